/*
 * Resets a forgotten password without login in three stages on one screen: phone number, SMS code,
 * then new password. The confirm button acts according to mCurrentStage. Each reply comes back
 * through an observer registered in initView, which on success advances the stage and calls
 * showViewByStage to swap the visible input. Reaching stage 2 starts a 60-second countdown on the
 * resend text. Success in the last stage opens the login screen, and the countdown is cancelled
 * when the screen is destroyed.
 */
package com.synotia.village.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.synotia.village.R;
import com.synotia.village.databinding.ActivityResetPwd2Binding;
import com.synotia.village.model.Response;
import com.synotia.village.model.VcodeModel;
import com.synotia.village.utils.CountDownUtils;
import com.synotia.village.utils.ToastUtil;
import com.synotia.village.viewmodel.UserViewModel;

public class ResetPwdActivity_2 extends BaseActivity<UserViewModel, ActivityResetPwd2Binding> {
    /**
     * The stage (1 to 3) decides which input is shown and what the confirm button does. It
     * advances only when a successful response arrives.
     */
    private int mCurrentStage = 1;
    /**
     * These constants hold the same values 1 to 3 that mCurrentStage takes.
     */
    public static final int EDIT_PHONE = 1;
    public static final int EDIT_VERIFY = 2;
    public static final int EDIT_PWD = 3;
    private CountDownUtils mCountDownUtils;

    private String mCurrentPhone;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_reset_pwd_2);
    }

    @Override
    public void initView() {
        setTitle("忘记密码");
        mCountDownUtils = new CountDownUtils();
        showViewByStage();
        viewModel.verifyData.observe(this, vcodeModel -> getVerifyResult(vcodeModel));
        viewModel.verifyCodeLiveData.observe(this, response -> verifyResult(response));
        viewModel.resetNoLoginLiveData.observe(this, response -> resetPwdNoLogin(response));

        bindingView.btnConfirm.setOnClickListener(v -> {
            // The number is reread on every tap at every stage. From stage 2 on the phone field is
            // only hidden, so its text still holds the number the code was requested for.
            mCurrentPhone = bindingView.editPhoneNum.getText().toString();
            if (mCurrentStage == EDIT_PHONE) {
                // Only emptiness is checked here; the number's format is not validated on this
                // screen.
                if (TextUtils.isEmpty(mCurrentPhone)) {
                    ToastUtil.showToast("请输入手机号码");
                    return;
                }
                showLoading("正在获取验证码");
                viewModel.getVerifyCode(mCurrentPhone);
            } else if (mCurrentStage == EDIT_VERIFY) {
                String verify = bindingView.editVerifyCode.getText().toString();
                if (TextUtils.isEmpty(verify)) {
                    ToastUtil.showToast("请输入手机验证码");
                    return;
                }
                showLoading("正在加载");
                // The code is checked together with the number read at the top of this handler.
                viewModel.verifyCode(verify, mCurrentPhone, 1);
            } else if (mCurrentStage == EDIT_PWD) {
                String pwd = bindingView.editNewPwd.getText().toString();
                if (TextUtils.isEmpty(pwd)) {
                    ToastUtil.showToast("请输入密码");
                    return;
                }
                // The password is not trimmed here, so spaces count toward the 8-character
                // minimum.
                if (pwd.length() < 8) {
                    ToastUtil.showToast(R.string.hint_input_pwd);
                    return;
                }
                showLoading("正在加载");
                viewModel.resetPwdNoLogin(mCurrentPhone, pwd);
            }
        });

        // Resends to the stored number without a loading indicator. A successful reply goes through
        // getVerifyResult again, which sets stage 2 and restarts the countdown.
        bindingView.tvTimer.setOnClickListener(v -> {
            mCountDownUtils.cancel();
            viewModel.getVerifyCode(mCurrentPhone);
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancelling stops further tick and finish callbacks from updating tvTimer after the
        // screen is gone.
        if (mCountDownUtils != null) {
            mCountDownUtils.cancel();
            mCountDownUtils = null;
        }
    }

    private void resetPwdNoLogin(Response response) {
        // The dialog is closed on every reply; on failure the stage stays the same, so the user
        // can tap confirm again.
        dismissLoading();
        if (response != null && response.isRequestSuc()) {
            ToastUtil.showToast("修改成功");
            // On success the user is taken to the login screen and this screen closes.
            startActivity(new Intent(this, LoginActivity.class));
            finish();
        }
    }

    private void verifyResult(Response response) {
        dismissLoading();
        if (response != null && response.isRequestSuc()) {
            // A passed code check moves straight to the password stage, and the phone and code
            // inputs are hidden.
            mCurrentStage = EDIT_PWD;
            showViewByStage();
        }
    }

    private void getVerifyResult(VcodeModel vcodeModel) {
        dismissLoading();
        if (vcodeModel != null && vcodeModel.isRequestSuc()) {
            // The stage is set before showViewByStage so the code input appears; a resend from
            // tvTimer reaching here keeps the stage at 2.
            mCurrentStage = EDIT_VERIFY;
            ToastUtil.showToast("验证码已经发送");
            showViewByStage();
            startTimer();
        }
    }

    /**
     * For stages 1 to 3 exactly one of the three inputs is visible; any other value leaves
     * visibility as it was.
     */
    public void showViewByStage() {
        if (mCurrentStage == EDIT_PHONE) {
            bindingView.editPhoneNum.setVisibility(View.VISIBLE);
            bindingView.layoutVerify.setVisibility(View.GONE);
            bindingView.editNewPwd.setVisibility(View.GONE);
        } else if (mCurrentStage == EDIT_VERIFY) {
            bindingView.editPhoneNum.setVisibility(View.GONE);
            bindingView.layoutVerify.setVisibility(View.VISIBLE);
            bindingView.editNewPwd.setVisibility(View.GONE);
        } else if (mCurrentStage == EDIT_PWD) {
            bindingView.editPhoneNum.setVisibility(View.GONE);
            bindingView.layoutVerify.setVisibility(View.GONE);
            bindingView.editNewPwd.setVisibility(View.VISIBLE);
        }
    }

    public void startTimer() {
        // Cancelling first lets a resend restart the count from 60 instead of stacking a second
        // countdown.
        mCountDownUtils.cancel();
        mCountDownUtils.setCountDownInterval(1000)
                .setMillisInFuture(60000)
                .setFinishDelegate(() -> {
                    bindingView.tvTimer.setEnabled(true);
                    bindingView.tvTimer.setText("获取验证码");
                })
                .setTickDelegate(millisUntilFinished -> {
                    bindingView.tvTimer.setEnabled(false);
                    // Integer division truncates, so 30,900 ms left shows as 30 seconds.
                    long time = millisUntilFinished / 1000;
                    bindingView.tvTimer.setText(getResources().getString(R.string.has_send, time));
                });
        mCountDownUtils.start();
    }
}
