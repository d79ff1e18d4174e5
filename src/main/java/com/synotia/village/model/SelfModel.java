/*
 * Sends updated user fields and holds the user record the service returns. updateUserInfo passes
 * token, user id and a map of changed fields, and reports the result or the error to the listener
 * on the main thread.
 */
package com.synotia.village.model;

import com.google.gson.annotations.SerializedName;
import com.synotia.village.http.HttpClient;
import com.synotia.village.http.RequestImpl;
import com.synotia.village.model.bean.LoginBean;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.Map;

public class SelfModel extends Response {
    /**
     * Decoded from the "data" key as LoginBean.UserBean, the same user type held inside LoginBean.
     */
    @SerializedName("data")
    private LoginBean.UserBean userBean;

    /**
     * The map's keys and values go to the service unchanged; nothing here checks them.
     */
    public static void updateUserInfo(String token, String userId, Map<String, String> map, final RequestImpl<SelfModel> listener) {

        HttpClient.Builder.getZhiDService()
                .updateUser(token, userId, map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<SelfModel>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Registering the Disposable lets the update be cancelled if its screen
                        // closes first.
                        listener.addSubscription(d);
                    }

                    @Override
                    public void onNext(SelfModel selfModel) {
                        listener.loadSuccess(selfModel);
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

    public LoginBean.UserBean getUserBean() {
        return userBean;
    }

    public void setUserBean(LoginBean.UserBean userBean) {
        this.userBean = userBean;
    }
}
