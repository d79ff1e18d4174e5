/*
 * Fetches a RuleNumBean from the service, runs the call on the io scheduler and delivers the
 * result or the error to the listener on the main thread.
 */
package com.synotia.village.model;

import com.synotia.village.http.HttpClient;
import com.synotia.village.http.RequestImpl;
import com.synotia.village.model.bean.RuleNumBean;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class RuleNumModel extends Response {
    private RuleNumBean data;

    public RuleNumBean getData() {
        return data;
    }

    public void setData(RuleNumBean data) {
        this.data = data;
    }

    /**
     * The request takes no arguments, so no token or user id goes with it, unlike most calls in
     * this package.
     */
    public static void getRuleNum(final RequestImpl<RuleNumModel> listener) {
        HttpClient.Builder.getZhiDService()
                .getRuleNum()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<RuleNumModel>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // The listener keeps the Disposable so the request can be cancelled with
                        // its owner.
                        listener.addSubscription(d);
                    }

                    @Override
                    public void onNext(RuleNumModel ruleNumModel) {
                        listener.loadSuccess(ruleNumModel);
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
