/*
 * Registers an account and, when the reply is decoded as this type, exposes the returned
 * RegisterBean. register sends type and the field map to the service on the io scheduler. It
 * forwards the reply to the listener on the main thread and logs failures as warnings.
 */
package com.synotia.village.model;

import com.google.gson.annotations.SerializedName;
import com.synotia.village.http.HttpClient;
import com.synotia.village.http.RequestImpl;
import com.synotia.village.model.bean.RegisterBean;
import com.synotia.village.utils.LogKt;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.Map;

public class RegisterModel extends Response {
    public static final String TAG = "RegisterModel";
    @SerializedName("data")
    private RegisterBean registerBean;

    /**
     * The stream and listener are typed as Response, so a caller that needs registerBean has to
     * cast the result to RegisterModel.
     */
    public static void register(int type, Map<String, String> map, final RequestImpl<Response> listener) {

        HttpClient.Builder.getZhiDService()
                .register(type, map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Response>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        listener.addSubscription(d);
                    }

                    @Override
                    public void onNext(Response registerModel) {
                        listener.loadSuccess(registerModel);
                    }

                    @Override
                    public void onError(Throwable e) {
                        listener.loadFailed(e);
                        // The warning comes after the listener call and carries the Throwable, so
                        // its stack is logged too.
                        LogKt.logWarn(TAG,"onError ",e);
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    public RegisterBean getRegisterBean() {
        return registerBean;
    }

    public void setRegisterBean(RegisterBean registerBean) {
        this.registerBean = registerBean;
    }

    /**
     * Prints only registerBean, leaving out the inherited code and message.
     */
    @Override
    public String toString() {
        return "RegisterModel{" +
                "registerBean=" + registerBean +
                '}';
    }
}
