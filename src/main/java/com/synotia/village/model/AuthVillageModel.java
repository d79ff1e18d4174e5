/*
 * Sends the village invite authorisation request for a token and user id, and relays the outcome
 * to a RequestImpl listener.
 */
package com.synotia.village.model;

import com.synotia.village.http.HttpClient;
import com.synotia.village.http.RequestImpl;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class AuthVillageModel extends Response {
    public static void authVillage(String token, String userId, RequestImpl<AuthVillageModel> listener) {
        // The request runs on the IO scheduler and results arrive on the Android main thread. The
        // Disposable is handed to the listener through addSubscription, and the decoded model or
        // the error goes to loadSuccess or loadFailed. onComplete does nothing, since onNext
        // already delivers each result.
        HttpClient.Builder.getZhiDService().authVillageInvite(token, userId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<AuthVillageModel>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        listener.addSubscription(d);
                    }

                    @Override
                    public void onNext(AuthVillageModel authVillageModel) {
                        listener.loadSuccess(authVillageModel);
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
}
