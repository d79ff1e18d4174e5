/*
 * Runs login: the data-bound username, password and verifyCode fields feed verification-code
 * requests and logins by code or password, and getUserSig fetches a signature for a given user.
 * login first checks the fields for the chosen type, builds a parameter map, shows a progress text
 * through the inherited listener, and publishes the LoginModel on success. The listener is shown
 * before each code or login request and dismissed in both callbacks. Failures only show toasts and
 * leave the LiveData as they were.
 */
package com.synotia.village.viewmodel;

import android.app.Application;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableField;
import androidx.lifecycle.MutableLiveData;

import com.synotia.village.R;
import com.synotia.village.http.ApiException;
import com.synotia.village.http.RequestImpl;
import com.synotia.village.model.LoginModel;
import com.synotia.village.model.UserSigModel;
import com.synotia.village.model.VcodeModel;
import com.synotia.village.utils.LogKt;
import com.synotia.village.utils.ResUtils;
import com.synotia.village.utils.ToastUtil;

import io.reactivex.disposables.Disposable;

import java.util.HashMap;

public class LoginViewModel extends BaseViewModel {
    public static final String TAG = "LoginViewModel";
    public final ObservableField<String> username = new ObservableField<>();
    public final ObservableField<String> password = new ObservableField<>();
    public final ObservableField<String> verifyCode = new ObservableField<>();
    private MutableLiveData<LoginModel> loginLiveData = new MutableLiveData<>();
    private MutableLiveData<VcodeModel> verifyData = new MutableLiveData<>();
    public MutableLiveData<UserSigModel> userSigLiveData = new MutableLiveData<>();

    public LoginViewModel(@NonNull Application application) {
        super(application);
    }

    public MutableLiveData<LoginModel> getLoginLiveData() {
        return loginLiveData;
    }

    public MutableLiveData<VcodeModel> getVerifyData() {
        return verifyData;
    }

    public void getVerifyCode() {
        // Only an empty username stops the request here; its format is not checked.
        if (TextUtils.isEmpty(username.get())) {
            ToastUtil.showToast("请输入手机号码");
            return;
        }

        // listener comes from BaseViewModel and may be null, so every show and dismiss is guarded.
        if (listener != null) {
            listener.show(ResUtils.getString(R.string.get_verify_ing));
        }


        RequestImpl<VcodeModel> request = new RequestImpl<VcodeModel>() {
            @Override
            public void loadSuccess(VcodeModel model) {
                verifyData.setValue(model);
                LogKt.logDebug(TAG, "suc:" + model.getMessage());
                if (listener != null) {
                    listener.dismiss();
                }
            }

            @Override
            public void loadFailed(Throwable e) {
                ToastUtil.showToast(e.getMessage());
                if (listener != null) {
                    listener.dismiss();
                }
            }

            @Override
            public void addSubscription(Disposable disposable) {
                addDisposable(disposable);
            }
        };

        // The current username is passed along with two fixed values.
        VcodeModel.getResponse("1001", username.get(), "YOUR_APP_KEY", request);
    }

    public void getUserSig(String userId) {
        RequestImpl<UserSigModel> request = new RequestImpl<UserSigModel>() {
            @Override
            public void loadSuccess(UserSigModel userSigModel) {
                userSigLiveData.setValue(userSigModel);
            }

            // Only ApiException failures are shown; other errors pass silently, and
            // userSigLiveData is not set, so observers receive nothing on failure.
            @Override
            public void loadFailed(Throwable e) {
                if (e instanceof ApiException) {
                    ToastUtil.showToast(e.getMessage());
                }
            }

            @Override
            public void addSubscription(Disposable disposable) {
                addDisposable(disposable);
            }
        };
        UserSigModel.getUserSig(userId, request);
    }

    public void login(int type) {
        // Validation comes before the progress text is shown, so rejected input never leaves the
        // listener showing.
        if (!verifyData(type)) {
            return;
        }

        // Raw HashMap; account is always present, and verify or password is added only for the
        // matching type. Example: PASSWORD with a filled username gives account and password,
        // while a type that is neither sends account alone.
        HashMap params = new HashMap<>();
        params.put("account", username.get());
        if (LoginModel.VERIFY_CODE == type) {
            params.put("verify", verifyCode.get());
        } else if (LoginModel.PASSWORD == type) {
            params.put("password", password.get());
        }

        if (listener != null) {
            listener.show(ResUtils.getString(R.string.login_ing));
        }

        RequestImpl<LoginModel> request = new RequestImpl<LoginModel>() {
            @Override
            public void loadSuccess(LoginModel loginModel) {
                loginLiveData.setValue(loginModel);
                if (listener != null) {
                    listener.dismiss();
                }
            }

            @Override
            public void loadFailed(Throwable e) {
                // The progress text is dismissed before any toast, and loginLiveData is left
                // unchanged on failure.
                if (listener != null) {
                    listener.dismiss();
                }
                if (e instanceof ApiException) {
                    ToastUtil.showToast(e.getMessage());
                } else {
                    ToastUtil.showToast(R.string.login_fail);
                }
            }

            @Override
            public void addSubscription(Disposable disposable) {
                addDisposable(disposable);
            }
        };

        LoginModel.login(type, params, request);
    }

    /**
     * Returns false after showing a toast for the first empty field, checking username before the
     * code or password. Example: PASSWORD with a username but an empty password shows the password
     * toast and returns false. Types other than the two known ones pass with no check.
     */
    private boolean verifyData(int type) {
        switch (type) {
            case LoginModel.VERIFY_CODE:
                if (TextUtils.isEmpty(username.get())) {
                    ToastUtil.showToast("请输入手机号码");
                    return false;
                }

                if (TextUtils.isEmpty(verifyCode.get())) {
                    ToastUtil.showToast("请输入验证码");
                    return false;
                }
                break;
            case LoginModel.PASSWORD:
                if (TextUtils.isEmpty(username.get())) {
                    ToastUtil.showToast("请输入手机号码");
                    return false;
                }

                if (TextUtils.isEmpty(password.get())) {
                    ToastUtil.showToast("请输入密码");
                    return false;
                }
                break;
            default:
                break;
        }

        return true;
    }

}
