/*
 * Logs in by verification code or by password and holds the returned login data. login logs the
 * type and sends it with the form map to the service on the io scheduler. It delivers the response
 * or error to the listener on the main thread and logs both.
 */
package com.synotia.village.model;

import com.google.gson.annotations.SerializedName;
import com.synotia.village.http.HttpClient;
import com.synotia.village.http.RequestImpl;
import com.synotia.village.model.bean.LoginBean;
import com.synotia.village.utils.LogKt;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.HashMap;

public class LoginModel extends Response {
    public static final String TAG = "LoginModel";
    /**
     *  type：1 手机验证码登录 2:密码登录
     */
    public static final int VERIFY_CODE = 1;
    public static final int PASSWORD = 2;

    /**
     * With source retention the annotation is dropped at compile time, so it only marks the int
     * parameter for readers and tools, and nothing checks the value at run time.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface Type {
    }

    @SerializedName("data")
    private LoginBean loginBean;

    /**
     * type is sent as given next to map, and the constants above name its two values; the map's
     * fields go to the service unchanged.
     */
    public static void login(@Type int type, HashMap<String, String> map, final RequestImpl<LoginModel> listener) {
        LogKt.logDebug(TAG,"login type "+type);
        HttpClient.Builder.getZhiDService()
                .login(type, map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<LoginModel>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        listener.addSubscription(d);
                    }

                    @Override
                    public void onNext(LoginModel loginModel) {
                        // The whole response is logged through its toString before the listener
                        // sees it.
                        LogKt.logDebug(TAG,"login response "+loginModel.toString());
                        listener.loadSuccess(loginModel);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The listener is told first and the log line follows, so a listener that
                        // throws here skips the log.
                        listener.loadFailed(e);
                        LogKt.logDebug(TAG,"onError exception: "+e);
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }



    public LoginBean getLoginBean() {
        return loginBean;
    }

    public void setLoginBean(LoginBean loginBean) {
        this.loginBean = loginBean;
    }
}
