package com.synotia.village.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.lifecycle.Observer;

import com.hyphenate.EMCallBack;
import com.hyphenate.chat.EMClient;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;
import com.tencent.imsdk.v2.V2TIMCallback;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMUserFullInfo;
import com.tencent.qcloud.tim.uikit.TUIKit;
import com.tencent.qcloud.tim.uikit.base.IUIKitCallBack;
import com.tencent.qcloud.tim.uikit.config.TUIKitConfigs;
import com.synotia.village.R;
import com.synotia.village.databinding.ActivityLoginBinding;
import com.synotia.village.model.LoginModel;
import com.synotia.village.model.UserSigModel;
import com.synotia.village.model.VcodeModel;
import com.synotia.village.model.bean.LoginBean;
import com.synotia.village.utils.CountDownUtils;
import com.synotia.village.utils.LogKt;
import com.synotia.village.utils.SPUtils;
import com.synotia.village.utils.ToastUtil;
import com.synotia.village.viewmodel.BaseViewModel;
import com.synotia.village.viewmodel.LoginViewModel;

import org.greenrobot.eventbus.EventBus;

public class LoginActivity extends BaseActivity<LoginViewModel, ActivityLoginBinding> implements View.OnClickListener, BaseViewModel.ControlDialogListener {
    private static final  String TAG = "LoginActivity";
    private TextView mTextLoginType;
    private EditText mEditPassWord;
    private FrameLayout mLayoutVerify;
    private boolean isPassWordLogin = true;
    private CountDownUtils countDownUtils;
    private LoginBean mLoginBean;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        QMUIStatusBarHelper.translucent(this);
        QMUIStatusBarHelper.setStatusBarLightMode(this);
        showContentView();
        setToolBarVisible(false);
        bindingView.setViewModel(viewModel);
        viewModel.setControlDialogListener(this);

    }

    @Override
    public void initView() {
        mTextLoginType = bindingView.loginType;
        mEditPassWord = bindingView.password;
        mLayoutVerify = bindingView.layoutVerifyCode;
        mTextLoginType.setOnClickListener(this);
        bindingView.btnLogin.setOnClickListener(this);
        bindingView.userRegister.setOnClickListener(this);
        bindingView.getVerifyCode.setOnClickListener(this);
        initUserProtoView();
        viewModel.getLoginLiveData().observe(this, this::loginSuccess);
        viewModel.getVerifyData().observe(this, this::getVerifyResult);
        viewModel.userSigLiveData.observe(this, new Observer<UserSigModel>() {
            @Override
            public void onChanged(UserSigModel model) {
                if (model != null) {
                    SPUtils.putString("tuikit_usg",model.getUsersig().getUsersig());
                    loginTuikit(model.getUsersig().getUsersig());
                }
            }
        });
        bindingView.forgetPwd.setOnClickListener(v ->{
            startActivity(new Intent(LoginActivity.this,ResetPwdActivity_2.class));
        });
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.login_type:
                isPassWordLogin = !isPassWordLogin;
                mTextLoginType.setText(isPassWordLogin ? R.string.login_verify_code : R.string.password_login);
                mEditPassWord.setVisibility(isPassWordLogin ? View.VISIBLE : View.GONE);
                mLayoutVerify.setVisibility(isPassWordLogin ? View.GONE : View.VISIBLE);
                break;
            case R.id.user_register:
                Intent intent = new Intent(LoginActivity.this, RegisterActivity.class);
                startActivity(intent);
                break;
            case R.id.btn_login:
                hideSoftKeyBoard(this);
                viewModel.login(isPassWordLogin ? LoginModel.PASSWORD : LoginModel.VERIFY_CODE);
                break;
            case R.id.get_verify_code:
                hideSoftKeyBoard(this);
                viewModel.getVerifyCode();
                break;
        }
    }

    public void loginTuikit(String usersig) {
        TUIKit.login(mLoginBean.getUserId(), usersig, new IUIKitCallBack() {
            @Override
            public void onError(String module, final int code, final String errMsg) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        ToastUtil.showToast("登录失败, errCode = " + code + ", errInfo = " + errMsg);
                    }
                });
                LogKt.logInfo(TAG,"imLogin errorCode = " + code + ", errorInfo = " + errMsg);
            }

            @Override
            public void onSuccess(Object data) {
                LogKt.logDebug(TAG,"tuikit login success");
                updateUserInfo();
                SPUtils.putBoolean("is_login_status",true);
                SPUtils.saveLoginBean(mLoginBean);
                EventBus.getDefault().postSticky(mLoginBean);
                Intent intent = new Intent(LoginActivity.this, AdDisplayActivity.class);
                startActivity(intent);
                finish();
            }
        });
    }

    public void updateUserInfo() {
        V2TIMUserFullInfo v2TIMUserFullInfo = new V2TIMUserFullInfo();
        v2TIMUserFullInfo.setFaceUrl(mLoginBean.getUser().getHeadimgurl());
        v2TIMUserFullInfo.setNickname(mLoginBean.getUser().getNickname());
        V2TIMManager.getInstance().setSelfInfo(v2TIMUserFullInfo, new V2TIMCallback() {
            @Override
            public void onError(final int code, final String desc) {
                LogKt.logInfo(TAG,"modifySelfProfile err code = " + code + ", desc = " + desc);
            }

            @Override
            public void onSuccess() {
                LogKt.logInfo(TAG,"modifySelfProfile success");
                TUIKitConfigs.getConfigs().getGeneralConfig().setUserFaceUrl(mLoginBean.getUser().getHeadimgurl());
                TUIKitConfigs.getConfigs().getGeneralConfig().setUserNickname(mLoginBean.getUser().getNickname());
            }
        });
    }

    public void loginSuccess(LoginModel model) {
        if (model.isRequestSuc()){
            mLoginBean = model.getLoginBean();
            viewModel.getUserSig(mLoginBean.getUserId());

        }else {
            ToastUtil.showToast(model.getMessage());
        }
    }

    public void loginHx(LoginBean loginBean) {
        EMClient.getInstance().logout(false);
        EMClient.getInstance().login(loginBean.getUser().getId(), loginBean.getAssessToken(), new EMCallBack() {
            @Override
            public void onSuccess() {
                EMClient.getInstance().groupManager().loadAllGroups();
                EMClient.getInstance().chatManager().loadAllConversations();
                runOnUiThread(()->{
                    LogKt.logDebug(TAG,"hx login success");
                    SPUtils.putBoolean("is_login_status",true);
                    SPUtils.saveLoginBean(loginBean);
                    EventBus.getDefault().postSticky(loginBean);
                    Intent intent = new Intent(LoginActivity.this, AdDisplayActivity.class);
                    startActivity(intent);
                    finish();
                });
            }

            @Override
            public void onError(int code, String error) {
                LogKt.logDebug(TAG," hx login onError"+error);
                runOnUiThread(()->{
                    ToastUtil.showToast("登录失败,"+error);
                });
            }

            @Override
            public void onProgress(int progress, String status) {
                LogKt.logDebug(TAG,"hx login progress:"+status);
            }
        });
    }

    public void getVerifyResult(VcodeModel model) {
        LogKt.logDebug(TAG, "model:" + model.toString());
        if (model.isRequestSuc()) {
            ToastUtil.showToast(R.string.get_verify_code_suc);
            if (countDownUtils == null) {
                countDownUtils = CountDownUtils.getCountDownTimer();
            } else {
                countDownUtils.cancel();
            }
            countDownUtils.setCountDownInterval(1000)
                    .setMillisInFuture(60000)
                    .setFinishDelegate(() -> {
                        bindingView.getVerifyCode.setText(R.string.get_verify);
                        bindingView.getVerifyCode.setEnabled(true);
                        bindingView.getVerifyCode.setTextColor(getResources().getColor(R.color.color_text_blue));
                    })
                    .setTickDelegate(millisUntilFinished -> {
                        bindingView.getVerifyCode.setEnabled(false);
                        bindingView.getVerifyCode.setText(getResources().getString(R.string.has_send, millisUntilFinished / 1000));
                    });
            countDownUtils.start();
        } else {
            ToastUtil.showToast(R.string.get_verify_code_fail);
        }
    }

    public void initUserProtoView() {
        String protoStr = bindingView.userProto.getText().toString().trim();
        SpannableString spannableString = new SpannableString(protoStr);
        spannableString.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                startActivity(new Intent(LoginActivity.this, RuleActivity.class).putExtra("web_url", "https://rules.example/report/rule/rule1.html"));
            }
        }, 6, 10, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                startActivity(new Intent(LoginActivity.this, RuleActivity.class).putExtra("web_url", "https://rules.example/report/rule/rule1.html"));
            }
        }, 11, 15, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.color_text_blue)), 6, 10, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.color_text_blue)), 11, 15, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        bindingView.userProto.setText(spannableString);
        bindingView.userProto.setMovementMethod(LinkMovementMethod.getInstance());
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (countDownUtils != null) {
            countDownUtils.cancel();
            countDownUtils = null;
        }
    }

    @Override
    public void show(String errorMsg) {
        showLoading(errorMsg);
    }

    @Override
    public void dismiss() {
        dismissLoading();
    }
}
