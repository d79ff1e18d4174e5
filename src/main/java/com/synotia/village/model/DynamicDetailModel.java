/*
 * Response wrapping one DynamicBean, with a static call that fetches a single dynamic by id for a
 * token and user id. The request runs on the IO scheduler. The Disposable, the result or the error
 * is handed to the RequestImpl listener on the Android main thread.
 */
package com.synotia.village.model;

import com.synotia.village.http.HttpClient;
import com.synotia.village.http.RequestImpl;
import com.synotia.village.model.bean.DynamicBean;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class DynamicDetailModel extends Response {
    private DynamicBean data;

    public DynamicBean getData() {
        return data;
    }

    public void setData(DynamicBean data) {
        this.data = data;
    }


    public static void getDynamicDetail(String token, String userId, String id,
                                        RequestImpl<DynamicDetailModel> listener) {
        // Arguments go to the service in the same order they are received. onComplete is left
        // empty because onNext already passes each result to the listener.
        HttpClient.Builder.getZhiDService().getDynamicDetail(token, userId, id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<DynamicDetailModel>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        listener.addSubscription(d);
                    }

                    @Override
                    public void onNext(DynamicDetailModel dynamicDetailModel) {
                        listener.loadSuccess(dynamicDetailModel);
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
