/*
 * Fetches a notice's detail by id and holds it in data. Unlike the neighbouring models it doesn't
 * extend Response and only implements Serializable, so data is its only field. getNoticeDetail
 * sends token, user id and notice id on the io scheduler and reports to the listener on the main
 * thread.
 */
package com.synotia.village.model;

import com.synotia.village.http.HttpClient;
import com.synotia.village.http.RequestImpl;
import com.synotia.village.model.bean.NoticeDetailBean;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.Serializable;

public class NoticeDetailModel implements Serializable {
    private NoticeDetailBean data;


    public NoticeDetailBean getData() {
        return data;
    }

    public void setData(NoticeDetailBean data) {
        this.data = data;
    }

    public static void getNoticeDetail(String token,String userId,String noticeId, final RequestImpl<NoticeDetailModel> listener) {
        HttpClient.Builder.getZhiDService()
                .noticeDetail(token, userId, noticeId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<NoticeDetailModel>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Handing over the Disposable lets the caller cancel the detail request if
                        // it no longer needs the result.
                        listener.addSubscription(d);
                    }

                    @Override
                    public void onNext(NoticeDetailModel noticeDetailModel) {
                        listener.loadSuccess(noticeDetailModel);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Network and decoding failures alike reach the listener here, with
                        // nothing logged.
                        listener.loadFailed(e);
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }
}
