/*
 * Lets a logged-in user change the phone number on their account through three requests chained by
 * the view model's live data. A tap on the code button checks the typed number and asks for an SMS
 * code, and a successful reply starts a 60-second countdown on that button. Confirm sends the code
 * with the number captured at the last code request. A passed check triggers the update, whose
 * success saves the new number into the stored login data, posts it on the event bus and closes
 * the screen.
 */
package com.synotia.village.activity;

import android.os.Bundle;
import android.text.TextUtils;

import com.synotia.village.R;
import com.synotia.village.databinding.ActivityResetPhoneBinding;
import com.synotia.village.face.Util;
import com.synotia.village.model.Response;
import com.synotia.village.model.VcodeModel;
import com.synotia.village.model.bean.LoginBean;
import com.synotia.village.utils.CountDownUtils;
import com.synotia.village.utils.SPUtils;
import com.synotia.village.utils.ToastUtil;
import com.synotia.village.viewmodel.UserViewModel;

import org.greenrobot.eventbus.EventBus;

/**
 * 修改手机号
 */
public class ResetPhoneActivity extends BaseActivity<UserViewModel, ActivityResetPhoneBinding> {
    private LoginBean loginBean;
    private CountDownUtils mCountDownUtils;
    private String phone;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_reset_phone);
    }

    @Override
    public void initView() {
        // Read once here; resetResult later edits this same object and saves it back, and the code
        // button compares against its current number.
        loginBean = SPUtils.getLoginBean();
        mCountDownUtils = new CountDownUtils();

        setTitle("修改手机号");
        viewModel.verifyData.observe(this, vcodeModel -> getVerifyResult(vcodeModel));
        viewModel.verifyCodeLiveData.observe(this, response -> verifyResult(response));
        viewModel.resetLiveData.observe(this, response -> resetResult(response));

        bindingView.textGetCode.setOnClickListener(v -> {
            // The number is captured only here, so confirm and the update use the number the code
            // was sent to, even if the field is edited afterwards.
            phone = bindingView.editPhone.getText().toString();

            if (TextUtils.isEmpty(phone) || !Util.isPhoneNumber(phone)) {
                ToastUtil.showToast("请输入正确的手机号码");
                return;
            }

            // Asking for a code to the number already on the account is refused before any request
            // is made.
            if (phone.equals(loginBean.getUser().getPhoneNumber())) {
                ToastUtil.showToast("您输入的手机号与登录账号相同");
                return;
            }

            showLoading("正在获取验证码");
            viewModel.getVerifyCode(phone);
        });

        bindingView.btnConfirm.setOnClickListener(v -> {
            String veriCode = bindingView.editVerifyCode.getText().toString();
            // This checks the captured number, not the field: if no code was ever requested, phone
            // is still null and the toast asks for a valid number.
            if (TextUtils.isEmpty(phone) || !Util.isPhoneNumber(phone)) {
                ToastUtil.showToast("请输入正确的手机号码");
                return;
            }
            if (TextUtils.isEmpty(veriCode)) {
                ToastUtil.showToast("请输入验证码");
                return;
            }
            showLoading("正在加载");
            viewModel.verifyCode(veriCode, phone, 1);
        });
    }

    private void resetResult(Response response) {
        dismissLoading();
        if (response != null && response.isRequestSuc()) {
            // The stored user is updated and saved before the post, so subscribers that receive
            // this LoginBean already see the new number.
            loginBean.getUser().setPhoneNumber(phone);
            SPUtils.saveLoginBean(loginBean);
            EventBus.getDefault().post(loginBean);
            finish();
        }
    }

    private void verifyResult(Response response) {
        dismissLoading();
        if (response != null && response.isRequestSuc()) {
            // The dialog from confirm was closed at the start of this method, so a fresh one
            // covers the update call and resetResult closes it.
            showLoading(null);
            viewModel.updatePhone(loginBean.getAssessToken(), loginBean.getUserId(), phone);
        }
    }

    private void getVerifyResult(VcodeModel vcodeModel) {
        dismissLoading();
        if (vcodeModel != null && vcodeModel.isRequestSuc()) {
            ToastUtil.showToast("验证码已经发送");
            startTimer();
        }
    }

    public void startTimer() {
        // Cancelling first means a repeated successful code request restarts the count instead of
        // running two countdowns on the same button.
        mCountDownUtils.cancel();
        mCountDownUtils.setCountDownInterval(1000)
                .setMillisInFuture(60000)
                .setFinishDelegate(() -> {
                    bindingView.textGetCode.setEnabled(true);
                    bindingView.textGetCode.setText("获取验证码");
                })
                .setTickDelegate(millisUntilFinished -> {
                    bindingView.textGetCode.setEnabled(false);
                    // Integer division truncates, so 59,400 ms left shows as 59 seconds.
                    long time = millisUntilFinished / 1000;
                    bindingView.textGetCode.setText(getResources().getString(R.string.has_send, time));
                });
        mCountDownUtils.start();
    }
}
