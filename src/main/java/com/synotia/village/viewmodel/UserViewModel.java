/*
 * Handles account changes for a user who is signed in or signed out: image upload, profile update,
 * password reset with or without login, phone rebinding, and requesting and checking verification
 * codes. Each method starts one request and reports through a LiveData field; on failure it shows
 * a toast and posts null, so observers must check for null. Requests built directly on the HTTP
 * service subscribe on the io scheduler and observe on the main thread, as setValue needs.
 * resetPwd and updatePhone share resetLiveData, so a screen using both cannot tell their results
 * apart by field alone.
 */
package com.synotia.village.viewmodel;

import android.app.Application;

import androidx.lifecycle.MutableLiveData;

import com.synotia.village.http.ApiException;
import com.synotia.village.http.HttpClient;
import com.synotia.village.http.RequestImpl;
import com.synotia.village.model.Response;
import com.synotia.village.model.SelfModel;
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

public class UserViewModel extends BaseViewModel {
    /**
     * Upload results; private, but getData returns this same mutable instance.
     */
    private MutableLiveData<UploadModel> data = new MutableLiveData<>();

    private MutableLiveData<SelfModel> updateBeanData = new MutableLiveData<>();

    /**
     * Written by both resetPwd and updatePhone with the server Response, or null on failure.
     */
    public MutableLiveData<Response> resetLiveData = new MutableLiveData<>();
    /**
     * Holds the VcodeModel from getVerifyCode, or null after a failure.
     */
    public MutableLiveData<VcodeModel> verifyData = new MutableLiveData<>();
    /**
     * Holds the server Response from verifyCode, or null after an error.
     */
    public MutableLiveData<Response> verifyCodeLiveData = new MutableLiveData<>();
    /**
     * Kept apart from resetLiveData, so the signed-out reset flow has its own result stream.
     */
    public MutableLiveData<Response> resetNoLoginLiveData = new MutableLiveData<>();

    public MutableLiveData<SelfModel> getUpdateBeanData() {
        return updateBeanData;
    }

    public MutableLiveData<UploadModel> getData() {
        return data;
    }

    public UserViewModel(Application application) {
        super(application);
    }

    /**
     * 上传图片到服务器
     *
     * @param files 图片集合
     * @param type 操作类型
     */
    public void uploadImage(final List<File> files, int type) {
        // All files are sent together in one uploadImg call, unlike PublishViewModule, which
        // uploads one file at a time.
        UploadModel.uploadImg(files, type, new RequestImpl<UploadModel>() {
            @Override
            public void loadSuccess(UploadModel uploadModel) {
                data.setValue(uploadModel);
            }

            @Override
            public void loadFailed(Throwable e) {
                ToastUtil.showToast("上传图片失败！");
                data.setValue(null);
            }

            @Override
            public void addSubscription(Disposable disposable) {
                addDisposable(disposable);
            }

        });
    }

    /**
     * 更新用户信息
     *
     * @param token
     * @param userId
     * @param map
     */
    public void updateUser(String token, String userId, Map<String, String> map) {
        // The map is sent as given and this method adds no keys, so the caller chooses which
        // profile fields change.
        SelfModel.updateUserInfo(token, userId, map, new RequestImpl<SelfModel>() {
            @Override
            public void loadSuccess(SelfModel selfModel) {
                updateBeanData.setValue(selfModel);
            }

            @Override
            public void loadFailed(Throwable e) {
                // An ApiException's message is shown to the user; any other error falls back to a
                // generic failure toast.
                if (e instanceof ApiException) {
                    ToastUtil.showToast(e.getMessage());
                } else {
                    ToastUtil.showToast("修改失败");
                }
                updateBeanData.setValue(null);
            }

            @Override
            public void addSubscription(Disposable disposable) {
                addDisposable(disposable);
            }
        });
    }

    /**
     * 重置登录密码
     */
    public void resetPwd(String userId, String oldPassword, String newPassword) {
        // No token is passed here, unlike updatePhone; only the user id and both passwords go to
        // the service.
        HttpClient.Builder.getZhiDService().resetPwd(userId, oldPassword, newPassword)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Response>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable(d);
                    }

                    @Override
                    public void onNext(Response response) {
                        resetLiveData.setValue(response);
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (e instanceof ApiException) {
                            ToastUtil.showToast(e.getMessage());
                        } else {
                            // Non-API errors get a fixed message; updatePhone and resetPwdNoLogin
                            // use the same text.
                            ToastUtil.showToast("服务器异常，修改失败！");
                        }
                        resetLiveData.setValue(null);
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    public void updatePhone(String token, String userId, String telephone) {
        // telephone is sent as given, with no format check in this method.
        HttpClient.Builder.getZhiDService().updateBindPhone(token, userId, telephone)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Response>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable(d);
                    }

                    @Override
                    public void onNext(Response response) {
                        resetLiveData.setValue(response);
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (e instanceof ApiException) {
                            ToastUtil.showToast(e.getMessage());
                        } else {
                            ToastUtil.showToast("服务器异常，修改失败！");
                        }
                        resetLiveData.setValue(null);
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * 未登录重置登录密码
     *
     * @param mobile
     * @param password
     */
    public void resetPwdNoLogin(String mobile, String password) {
        // Takes only the mobile number and new password, with no token or user id. The call
        // carries no verification code; verifyCode is the method in this class that checks one.
        HttpClient.Builder.getZhiDService().resetPwdNoLogin(mobile, password)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Response>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable(d);
                    }

                    @Override
                    public void onNext(Response response) {
                        resetNoLoginLiveData.setValue(response);
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (e instanceof ApiException) {
                            ToastUtil.showToast(e.getMessage());
                        } else {
                            ToastUtil.showToast("服务器异常，修改失败！");
                        }
                        resetNoLoginLiveData.setValue(null);
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * 验证验证码
     */
    public void verifyCode(String code, String mobile, int mode) {
        // mode is passed to the service unchanged, so the caller picks it; RegisterModule sends 1
        // for the same call.
        HttpClient.Builder.getZhiDService().verifyCode(code, mobile, mode)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Response>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable(d);
                    }

                    @Override
                    public void onNext(Response response) {
                        verifyCodeLiveData.setValue(response);
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (e instanceof ApiException) {
                            ToastUtil.showToast(e.getMessage());
                        } else {
                            // The wording here matches RegisterModule.verifyCode, which handles
                            // errors the same way.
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
     * 获取验证码
     *
     * @param mobile
     */
    public void getVerifyCode(String mobile) {
        // Unlike RegisterModule.getVerifyCode, the mobile is not checked for format here, so a
        // caller that needs that check must do it first.
        VcodeModel.getResponse("1001", mobile, "YOUR_APP_KEY", new RequestImpl<VcodeModel>() {
            @Override
            public void loadSuccess(VcodeModel vcodeModel) {
                verifyData.setValue(vcodeModel);
            }

            @Override
            public void loadFailed(Throwable e) {
                // Here non-API errors also get a toast, whereas RegisterModule.getVerifyCode stays
                // silent for them.
                if (e instanceof ApiException) {
                    ToastUtil.showToast(e.getMessage());
                } else {
                    ToastUtil.showToast("获取验证码失败，请重试！");
                }
                verifyData.setValue(null);
            }

            @Override
            public void addSubscription(Disposable disposable) {
                addDisposable(disposable);
            }
        });
    }

}
