/*
 * Requests a verification code for a phone number and holds the service's string reply in data.
 */
package com.synotia.village.model;

import com.synotia.village.http.HttpClient;
import com.synotia.village.http.RequestImpl;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class VcodeModel extends Response {
    private String data;

    /**
     * The listener has no type argument, so any RequestImpl is accepted and gets the VcodeModel as
     * its result. platSource and key are passed through unchanged.
     */
    public static void getResponse(String platSource, final String phoneNumber, String key, final RequestImpl listener) {
        HttpClient.Builder.getZhiDService()
                .getVerifyCode(platSource, phoneNumber, key)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<VcodeModel>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        listener.addSubscription(d);
                    }

                    @Override
                    public void onNext(VcodeModel value) {
                        listener.loadSuccess(value);
                    }

                    @Override
                    public void onError(Throwable e) {
                        listener.loadFailed(e);
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }

    /**
     * Includes the inherited code and message next to data and quotes the strings, so a null data
     * prints as 'null'.
     */
    @Override
    public String toString() {
        return "VcodeModel{" +
                "data='" + data + '\'' +
                ", code=" + code +
                ", message='" + message + '\'' +
                '}';
    }
}
