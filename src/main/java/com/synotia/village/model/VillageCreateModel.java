/*
 * Models a village history reply and fetches it. getVillageHis requests one page on the io
 * scheduler and hands the Disposable to the listener. It then passes the parsed reply, or the
 * error, to the listener on the main thread. HisBean is one event with its text and time as
 * strings.
 */
package com.synotia.village.model;

import com.synotia.village.http.HttpClient;
import com.synotia.village.http.RequestImpl;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.Serializable;
import java.util.List;

public class VillageCreateModel extends Response {
    /**
     * Stays null when the reply has no data field.
     */
    private List<HisBean> data;

    public List<HisBean> getData() {
        return data;
    }

    /**
     * One page of a village's history.
     */
    public static void getVillageHis(String token, String groupId, String userId, int pageSize, int pageIndex,
                                     final RequestImpl<VillageCreateModel> listener) {
        // pageSize and pageIndex go to the service unchanged, so paging is entirely up to the
        // caller.
        HttpClient.Builder.getZhiDService()
                .getVillageHis(token, groupId, userId, pageSize, pageIndex)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<VillageCreateModel>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // The listener gets the Disposable before any result and can dispose the
                        // call with it.
                        listener.addSubscription(d);
                    }

                    @Override
                    public void onNext(VillageCreateModel model) {
                        // The reply's code is not checked here; callers use isRequestSuc.
                        listener.loadSuccess(model);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A failed call ends here, and onComplete does not run.
                        listener.loadFailed(e);
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    /**
     * One event of a village's history; createTime "yyyy-MM-dd HH:mm:ss".
     */
    public static class HisBean implements Serializable {
        private String content;
        /**
         * Kept as the server's string. Because the pattern is fixed width with the largest unit
         * first, comparing two such strings as text orders them by time.
         */
        private String createTime;

        public String getContent() {
            return content;
        }

        public String getCreateTime() {
            return createTime;
        }
    }
}
