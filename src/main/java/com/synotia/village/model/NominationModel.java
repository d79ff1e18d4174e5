/*
 * Loads one nomination's detail or a page of nominations for a notice, and both results decode
 * into the same NiminationBean field. Each call reads the saved login from SPUtils for token and
 * user id, so a login must have been stored first. A null login bean throws before any request is
 * made. Both run on the io scheduler and report to the listener on the main thread.
 */
package com.synotia.village.model;

import com.synotia.village.http.HttpClient;
import com.synotia.village.http.RequestImpl;
import com.synotia.village.model.bean.LoginBean;
import com.synotia.village.model.bean.NiminationBean;
import com.synotia.village.utils.SPUtils;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class NominationModel extends Response {
    /**
     * Both calls decode into this one field, which is read through getNiminationBean.
     */
    private NiminationBean data;

    /**
     * Only the token and user id from the saved login go out with nominationId; no group code is
     * sent here.
     */
    public static void getNominationDetail(String nominationId, final RequestImpl<NominationModel> listener) {
        LoginBean loginBean = SPUtils.getLoginBean();
        HttpClient.Builder.getZhiDService()
                .getNominationDetail(loginBean.getAssessToken(), loginBean.getUserId(), nominationId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<NominationModel>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        listener.addSubscription(d);
                    }

                    @Override
                    public void onNext(NominationModel nominationDetail) {
                        listener.loadSuccess(nominationDetail);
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

    /**
     * Adds the saved user's group code, so both the login bean and its user object must be
     * non-null. noticeId, the content filter and page follow, and a fixed 100 comes after page in
     * every request.
     */
    public static void getNominationList(String noticeId, String content, int page, final RequestImpl<NominationModel> listener) {
        LoginBean loginBean = SPUtils.getLoginBean();
        HttpClient.Builder.getZhiDService()
                .getNominationList(loginBean.getAssessToken(), loginBean.getUserId(), loginBean.getUser().getGroupCode(), noticeId, content, page, 100)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<NominationModel>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Registering the Disposable lets the listener's owner cancel the list
                        // request before it returns.
                        listener.addSubscription(d);
                    }

                    @Override
                    public void onNext(NominationModel nominationModel) {
                        listener.loadSuccess(nominationModel);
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

    public NiminationBean getNiminationBean() {
        return data;
    }

    public void setNiminationBean(NiminationBean data) {
        this.data = data;
    }
}
