/*
 * Requests a user signature string for a user id and holds it in UserSigBean. getUserSig runs on
 * the io scheduler and hands the response or the error to the listener on the main thread.
 */
package com.synotia.village.model;

import com.synotia.village.http.HttpClient;
import com.synotia.village.http.RequestImpl;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.Serializable;

public class UserSigModel extends Response {

    private UserSigBean data;

    /**
     * Returns the whole bean, not the string, so reading the signature takes
     * getUsersig().getUsersig().
     */
    public UserSigBean getUsersig() {
        return data;
    }

    public void setUsersig(UserSigBean usersig) {
        this.data = usersig;
    }
    /**
     * Only the user id is sent; no token goes with this request.
     */
    public static void getUserSig(String userId,final RequestImpl<UserSigModel> listener){
        HttpClient.Builder.getZhiDService()
                .getUserSig(userId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<UserSigModel>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        listener.addSubscription(d);
                    }

                    @Override
                    public void onNext(UserSigModel userSigModel) {
                        listener.loadSuccess(userSigModel);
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
    public static class UserSigBean implements Serializable {
        private String usersig;

        public String getUsersig() {
            return usersig;
        }

        public void setUsersig(String usersig) {
            this.usersig = usersig;
        }
    }
}
