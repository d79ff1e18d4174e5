/*
 * Runs the first step of phone registration: it requests an SMS code, runs a 60-second countdown
 * on the request button, then has the server check the code. On success it passes the phone,
 * password and code to FillUserActivity. The agreement checkbox stays disabled until the user
 * accepts both the service-agreement dialog and the privacy dialog. Each dialog's callback sets
 * its own flag, and the box is enabled and checked only while both flags are true. Field values
 * live in the bound RegisterModule, whose LiveData results return through getVerifyResult,
 * verifyCode and registerResult.
 */
package com.synotia.village.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;

import com.qmuiteam.qmui.util.QMUIStatusBarHelper;
import com.synotia.village.R;
import com.synotia.village.databinding.ActivityRegisterBinding;
import com.synotia.village.model.Response;
import com.synotia.village.model.VcodeModel;
import com.synotia.village.utils.BottomWebDialog;
import com.synotia.village.utils.CountDownUtils;
import com.synotia.village.utils.ToastUtil;
import com.synotia.village.viewmodel.RegisterModule;

public class RegisterActivity extends BaseActivity<RegisterModule, ActivityRegisterBinding> implements View.OnClickListener {
    private CountDownUtils countDownUtils;
    private BottomWebDialog bottomWebDialog;
    private BottomWebDialog bottomPrivacyDialog;
    /**
     * Set only by the two dialog callbacks; position 0 counts as agreeing.
     */
    private boolean isAgreePrivacy;
    private boolean isAgreeProto;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register);
        QMUIStatusBarHelper.translucent(this);
        // 设置状态栏浅色模式，设置状态栏深色文字及图标
        QMUIStatusBarHelper.setStatusBarLightMode(this);
        showContentView();
        // Binding the view model into the layout lets the input fields write the username,
        // password and verifyCode values that are read on success.
        bindingView.setViewModel(this.viewModel);

    }

    @Override
    public void onClick(View v) {
        // Hides the keyboard on every tap, before the case is chosen.
        hideSoftKeyBoard(this);//隐藏软键盘
        switch (v.getId()) {
            case R.id.get_verify_code:
                //验证码
                showLoading(null);
                viewModel.getVerifyCode();

                break;
            case R.id.btn_next:
                //下一步
                if (!viewModel.enableRegister()) {
                    return;
                }
                //请先同意服务协议，然后进入下一步
                if (!bindingView.registerAgree.isChecked() && !(isAgreeProto)) {
                    bottomWebDialog.setWeb("https://rules.example/report/rule/rule1.html");
                    bottomWebDialog.show();
                    return;
                }
                //请先同意隐私政策，然后进入下一步
                if (!bindingView.registerAgree.isChecked() && !(isAgreePrivacy)) {
                    bottomPrivacyDialog.setWeb("https://rules.example/report/rule/rule1.html");
                    bottomPrivacyDialog.show();
                    return;
                }
                // The loading dialog is dismissed in verifyCode once the check result arrives.
                showLoading(null);
                viewModel.verifyCode();
                break;
        }
    }

    @Override
    public void initView() {
        setToolBarVisible(false);

        initUserProtoView();
        bindingView.getVerifyCode.setOnClickListener(this);
        bindingView.btnNext.setOnClickListener(this);
        viewModel.getVerifyData().observe(this, this::getVerifyResult);
        viewModel.getRegisterData().observe(this, this::registerResult);
        viewModel.verifyCodeLiveData.observe(this,this::verifyCode);
        // Disabled so it cannot be ticked directly; only the dialog callbacks below enable and
        // check it.
        bindingView.registerAgree.setEnabled(false);
        bottomWebDialog = new BottomWebDialog(this,
                (int position) -> {
                    // Any position other than 0 clears the flag, which disables and unchecks the
                    // box even if it was ticked before.
                    isAgreeProto = position == 0;
                    bindingView.registerAgree.setEnabled(isAgreePrivacy && isAgreeProto);
                    bindingView.registerAgree.setChecked(isAgreePrivacy && isAgreeProto);
                }
        );

        bottomPrivacyDialog = new BottomWebDialog(this,
                (int position) -> {
                    isAgreePrivacy = position == 0;
                    bindingView.registerAgree.setEnabled(isAgreePrivacy && isAgreeProto);
                    bindingView.registerAgree.setChecked(isAgreePrivacy && isAgreeProto);
                }
        );
    }

    private void verifyCode(Response response) {
        dismissLoading();
        // On success the activity finishes after starting the next step, so Back does not return
        // to this form.
        if (response != null&& response.isRequestSuc()) {
            Intent intent = new Intent(this, FillUserActivity.class);
            intent.putExtra("phone_num",viewModel.username.get());
            intent.putExtra("password",viewModel.password.get());
            intent.putExtra("verify_code",viewModel.verifyCode.get());
            startActivity(intent);
            finish();
        }else {
            // On a failed check the countdown is cancelled and the button restored, so a new code
            // can be requested at once.
            if (countDownUtils!=null)
                countDownUtils.cancel();
            bindingView.getVerifyCode.setText(R.string.get_verify);
            bindingView.getVerifyCode.setTextColor(getResources().getColor(R.color.color_text_blue));
            bindingView.getVerifyCode.setEnabled(true);
        }
    }

    private void registerResult(Response response) {
        if (response != null) {
            if (response.isRequestSuc()) {
                ToastUtil.showToast(response.getMessage());
                finish();
            } else {
                ToastUtil.showToast(response.getMessage());
            }
        }
    }

    public void getVerifyResult(VcodeModel vcodeModel) {
        dismissLoading();
        if (vcodeModel == null) {
            return;
        }
        if (vcodeModel.isRequestSuc()) {
            ToastUtil.showToast("验证码获取成功！");
            // A single timer instance is kept; an existing one is cancelled before being
            // reconfigured, so a new code restarts the count from 60 seconds.
            if (countDownUtils == null) {
                //开始倒计时
                countDownUtils = CountDownUtils.getCountDownTimer();
            } else {
                countDownUtils.cancel();
            }
            // Ticks every 1000 ms over 60000 ms; each tick shows whole seconds, for example 59500
            // ms shows as 59.
            countDownUtils.setCountDownInterval(1000).
                    setMillisInFuture(60000)
                    .setFinishDelegate(() -> {
                        bindingView.getVerifyCode.setText(R.string.get_verify);
                        bindingView.getVerifyCode.setTextColor(getResources().getColor(R.color.color_text_blue));
                        bindingView.getVerifyCode.setEnabled(true);
                    })
                    .setTickDelegate(millisUntilFinished -> {
                        bindingView.getVerifyCode.setEnabled(false);
                        bindingView.getVerifyCode.setText(getResources().getString(R.string.has_send, millisUntilFinished / 1000));
                    }).start();
        } else {
            // Only a failure toast is shown here, and the button stays usable.
            ToastUtil.showToast("验证码获取失败！");
        }

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancelling and clearing the timer keeps its delegates from touching views after the
        // activity is destroyed.
        if (countDownUtils != null) {
            countDownUtils.cancel();
            countDownUtils = null;
        }
    }

    public void initUserProtoView() {
        // The spans below index into this trimmed text, so they depend on its exact characters.
        SpannableString spannableString = new SpannableString(bindingView.textCheck.getText().toString().trim());
        ClickableSpan clickableSpanProto = new ClickableSpan() {
            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                // The underline is removed; the link color comes from the ForegroundColorSpan set
                // over the same range.
                ds.setUnderlineText(false);
            }

            @Override
            public void onClick(View widget) {
                bottomWebDialog.setWeb("https://rules.example/report/rule/rule1.html");
                bottomWebDialog.show();
            }
        };


        ClickableSpan clickableSpanPrivacy = new ClickableSpan() {
            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setUnderlineText(false);
            }

            @Override
            public void onClick(View widget) {
                bottomPrivacyDialog.setWeb("https://rules.example/report/rule/rule1.html");
                bottomPrivacyDialog.show();
            }
        };
        // The fixed ranges 7–11 and 12–16 (end exclusive, four characters each) must match where
        // the two link titles sit in the layout's text; text shorter than 16 characters makes
        // setSpan throw IndexOutOfBoundsException.
        spannableString.setSpan(clickableSpanProto, 7, 11,  Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(clickableSpanPrivacy, 12, 16,  Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.color_text_blue)), 7, 11, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.color_text_blue)), 12, 16, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        bindingView.textCheck.setText(spannableString);
        // LinkMovementMethod is what routes taps to the ClickableSpans; without it the links would
        // not respond.
        bindingView.textCheck.setMovementMethod(LinkMovementMethod.getInstance());
    }
}
