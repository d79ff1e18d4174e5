/*
 * Response wrapping one FriendDetailBean, with a static call that fetches a friend's detail for a
 * token, user id and match id. The request runs on the IO scheduler. The Disposable, the result or
 * the error reaches the RequestImpl listener on the Android main thread.
 */
package com.synotia.village.model;

import com.google.gson.annotations.SerializedName;
import com.synotia.village.http.HttpClient;
import com.synotia.village.http.RequestImpl;
import com.synotia.village.model.bean.FriendDetailBean;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class FriendDetailModel extends Response {

    /**
     * The annotation matches the field name, so the JSON key would stay "data" even if the field
     * were renamed.
     */
    @SerializedName("data")
    private FriendDetailBean data;


    public FriendDetailBean getData() {
        return data;
    }

    public void setData(FriendDetailBean data) {
        this.data = data;
    }

    public static void getFriendDetail(String token, String userId, String matchId,
                                       RequestImpl<FriendDetailModel> listener) {
        // matchId comes before userId in the service call, which is the reverse of this method's
        // parameters.
        HttpClient.Builder.getZhiDService().getFriendDetail(token, matchId, userId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<FriendDetailModel>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        listener.addSubscription(d);
                    }

                    @Override
                    public void onNext(FriendDetailModel friendDetailModel) {
                        listener.loadSuccess(friendDetailModel);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The stack trace is printed before the listener is told of the failure;
                        // onComplete does nothing.
                        e.printStackTrace();
                        listener.loadFailed(e);
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }
}
