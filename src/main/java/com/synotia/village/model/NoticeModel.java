/*
 * Loads a list of notices for a group and holds them as a list of NoticeBean. The fetch passes
 * token and user id through, and the response or error is handed to the listener.
 */
package com.synotia.village.model;

import com.synotia.village.http.HttpClient;
import com.synotia.village.http.RequestImpl;
import com.synotia.village.model.bean.NoticeBean;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class NoticeModel extends Response {
    /**
     * Gson leaves this null when the response has no data array, and an empty array gives an empty
     * list, so callers should handle both.
     */
    private List<NoticeBean> data;

    public List<NoticeBean> getData() {
        return data;
    }

    public void setData(List<NoticeBean> data) {
        this.data = data;
    }


    /**
     * noticeTypes is sent as given, next to the group id. Callbacks arrive on the main thread.
     */
    public static void getNoticeList(String token,String userId,String noticeTypes,String groupId, final RequestImpl<NoticeModel> listener) {
        HttpClient.Builder.getZhiDService()
                .getNoticeList(token, userId, noticeTypes,groupId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<NoticeModel>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // The Disposable is registered with the listener so the list request can
                        // be cancelled early.
                        listener.addSubscription(d);
                    }

                    @Override
                    public void onNext(NoticeModel noticeModel) {
                        listener.loadSuccess(noticeModel);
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
