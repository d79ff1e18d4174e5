/*
 * Fetches one page of VillageBean records from a remote service. VillageModel is also the response
 * body type for that call: the service's observable emits VillageModel instances, and their data
 * list holds the results. getVillageList runs the request on an RxJava IO thread and switches to
 * the Android main thread. It then gives the RequestImpl listener the Disposable first, followed
 * by either the decoded model or the error.
 */
package com.synotia.village.model;

import com.synotia.village.http.HttpClient;
import com.synotia.village.http.RequestImpl;
import com.synotia.village.model.bean.VillageBean;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class VillageModel extends Response {
    /**
     * Holds the rows of one page. Only setData writes it in this class, so it stays null until
     * set.
     */
    private List<VillageBean> data;

    public static void getVillageList(String assessToken,
                                      String userid,
                                      int searchType,
                                      String groupType,
                                      final String content,
                                      String searchGroupIds,
                                      final int page,
                                      int pageSize,
                                      final RequestImpl<VillageModel> listener
    ) {
        // the service takes groupType after content and searchGroupIds
        HttpClient.Builder.getZhiDService().getVillageList(
                assessToken,
                userid,
                searchType,
                content,
                searchGroupIds,
                groupType,
                page,
                pageSize)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<VillageModel>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Hands the listener this request's Disposable before any result arrives;
                        // disposing it stops later callbacks.
                        listener.addSubscription(d);
                    }

                    @Override
                    public void onNext(VillageModel value) {
                        listener.loadSuccess(value);
                    }

                    @Override
                    public void onError(Throwable e) {
                        listener.loadFailed(e);
                    }

                    // Completion is not passed on, so the listener only learns of success or
                    // failure.
                    @Override
                    public void onComplete() {

                    }
                });
    }

    public List<VillageBean> getData() {
        return data;
    }

    public void setData(List<VillageBean> data) {
        this.data = data;
    }
}
