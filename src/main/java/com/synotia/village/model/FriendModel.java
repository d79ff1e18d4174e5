/*
 * Response holding a list of ContactBean entries, with a static call that fetches friends for a
 * token and user id, sending status, chat id and content along. The request runs on the IO
 * scheduler and results reach the RequestImpl listener on the Android main thread.
 */
package com.synotia.village.model;

import com.synotia.village.http.HttpClient;
import com.synotia.village.http.RequestImpl;
import com.synotia.village.model.bean.ContactBean;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class FriendModel extends Response {
    /**
     * Read by field name, so the JSON key this maps to is "data".
     */
    private List<ContactBean> data;

    public List<ContactBean> getData() {
        return data;
    }

    public void setData(List<ContactBean> data) {
        this.data = data;
    }

    public static void getAllFriend(String token, String userId, String status, String chatId, String content,
                                    RequestImpl<FriendModel> listener) {
        // status, chatId and content are passed to the service as strings, unchanged.
        HttpClient.Builder.getZhiDService().getAllFriendList(token, userId, status, chatId, content)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<FriendModel>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        listener.addSubscription(d);
                    }

                    @Override
                    public void onNext(FriendModel friendModel) {
                        listener.loadSuccess(friendModel);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The stack trace is printed first, and then the error is handed to the
                        // listener; nothing happens on completion.
                        e.printStackTrace();
                        listener.loadFailed(e);
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }
}
