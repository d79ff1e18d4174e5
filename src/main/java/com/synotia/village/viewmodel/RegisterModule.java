/*
 * Backs the sign-up screen: its bound fields hold the phone number, password, code and agreement
 * state, and its methods request and check a verification code for that number, upload images and
 * submit the registration. enableRegister only checks local fields and sends nothing, so the
 * caller runs it before register. Each request reports through its own LiveData, and every failure
 * path posts null so the screen can stop waiting. Errors of type ApiException have their message
 * shown as a toast.
 */
package com.synotia.village.viewmodel;

import android.app.Application;
import android.text.TextUtils;

import androidx.databinding.ObservableField;
import androidx.lifecycle.MutableLiveData;

import com.synotia.village.R;
import com.synotia.village.face.Util;
import com.synotia.village.http.ApiException;
import com.synotia.village.http.HttpClient;
import com.synotia.village.http.RequestImpl;
import com.synotia.village.model.RegisterModel;
import com.synotia.village.model.Response;
import com.synotia.village.model.UploadModel;
import com.synotia.village.model.VcodeModel;
import com.synotia.village.utils.ToastUtil;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.List;
import java.util.Map;

public class RegisterModule extends BaseViewModel {

    /**
     * The phone number; getVerifyCode and verifyCode both send it as the mobile number.
     */
    public final ObservableField<String> username = new ObservableField<>();
    public final ObservableField<String> password = new ObservableField<>();
    public final ObservableField<String> verifyCode = new ObservableField<>();
    /**
     * Starts as false rather than null, so a bound checkbox has a defined initial state.
     */
    public final ObservableField<Boolean> isAgreed = new ObservableField<>(false);

    public MutableLiveData<UploadModel> uploadLiveData = new MutableLiveData<>();
    public MutableLiveData<Response> verifyCodeLiveData = new MutableLiveData<>();

    /**
     * Private, but getVerifyData returns this same mutable instance.
     */
    private MutableLiveData<VcodeModel> verifyData = new MutableLiveData<>();

    public MutableLiveData<VcodeModel> getVerifyData() {
        return verifyData;
    }

    private MutableLiveData<Response> registerData = new MutableLiveData<>();

    public MutableLiveData<Response> getRegisterData() {
        return registerData;
    }

    public RegisterModule(Application application) {
        super(application);
    }

    /**
     * 上传图片到服务器
     *
     * @param files
     * @param type 操作类型
     */
    public void uploadImage(final List<File> files, int type) {
        // type is passed to UploadModel unchanged; on failure the toast is shown first, then null
        // is posted.
        UploadModel.uploadImg(files, type, new RequestImpl<UploadModel>() {
            @Override
            public void loadSuccess(UploadModel uploadModel) {
                uploadLiveData.setValue(uploadModel);
            }

            @Override
            public void loadFailed(Throwable e) {
                ToastUtil.showToast("上传图片失败！");
                uploadLiveData.setValue(null);
            }

            @Override
            public void addSubscription(Disposable disposable) {
                addDisposable(disposable);
            }

        });
    }

    /**
     * 获取验证码
     */
    public void getVerifyCode() {
        // The empty check runs first, so Util.isPhoneNumber never receives null or "". An invalid
        // number shows a toast and posts null, so the screen closes its loading dialog.
        if (!TextUtils.isEmpty(username.get()) && Util.isPhoneNumber(username.get())) {
            VcodeModel.getResponse("1001", username.get(), "YOUR_APP_KEY", new RequestImpl<VcodeModel>() {
                @Override
                public void loadSuccess(VcodeModel vcodeModel) {
                    verifyData.setValue(vcodeModel);
                }

                @Override
                public void loadFailed(Throwable e) {
                    // Only ApiException messages are shown here; other errors, such as network
                    // failures, post null with no toast.
                    if (e instanceof ApiException) {
                        ToastUtil.showToast(e.getMessage());
                    }
                    verifyData.setValue(null);
                }

                @Override
                public void addSubscription(Disposable disposable) {
                    addDisposable(disposable);
                }
            });
        } else {
            ToastUtil.showToast("请输入正确的手机号码");
            verifyData.setValue(null);
        }

    }

    /**
     * 验证验证码
     */
    public void verifyCode() {
        // Reads the code and phone fields at call time and sends them with a fixed mode of 1.
        HttpClient.Builder.getZhiDService().verifyCode(verifyCode.get(), username.get(), 1)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Response>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable(d);
                    }

                    @Override
                    public void onNext(Response response) {
                        // Carries the server's Response; null arrives only after an error.
                        verifyCodeLiveData.setValue(response);
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (e instanceof ApiException) {
                            ToastUtil.showToast(e.getMessage());
                        } else {
                            ToastUtil.showToast("服务器异常,请稍后重试！");
                        }
                        verifyCodeLiveData.setValue(null);
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * 注册
     *
     * @param map
     */
    public void register(Map<String, String> map) {
        // The caller builds the map of form fields; this method adds no keys and passes the
        // leading 1 through unchanged.
        RegisterModel.register(1, map, new RequestImpl<Response>() {
            @Override
            public void loadSuccess(Response response) {
                registerData.setValue(response);
            }

            @Override
            public void loadFailed(Throwable e) {
                if (e instanceof ApiException) {
                    ToastUtil.showToast(e.getMessage());
                } else {
                    ToastUtil.showToast(R.string.server_error);
                }
                registerData.setValue(null);
            }

            @Override
            public void addSubscription(Disposable disposable) {
                addDisposable(disposable);
            }
        });
    }

    /**
     * 条件是否允许注册
     *
     * @return 是否通过
     */
    public boolean enableRegister() {
        // Checks run in a fixed order and stop at the first failure, so the user sees one toast at
        // a time: an empty phone is reported before an empty password.
        if (TextUtils.isEmpty(username.get())) {
            ToastUtil.showToast("请输入手机号码");
            return false;
        }
        if (TextUtils.isEmpty(password.get())) {
            ToastUtil.showToast("请输入密码");
            return false;
        }
        // password.get() is non-null here because of the check above. Lengths under 8 are
        // rejected, as on the reset-password screens.
        if (password.get().length() < 8) {
            ToastUtil.showToast(R.string.hint_input_pwd);
            return false;
        }
        if (TextUtils.isEmpty(verifyCode.get())) {
            ToastUtil.showToast("请输入验证码");
            return false;
        }
        // Reached only when all four checks pass. Nothing is sent, so true does not mean the code
        // was verified.
        return true;
    }
}
