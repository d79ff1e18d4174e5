/*
 * Response carrying one candidate's data, plus two static calls: one fetches a candidate's detail,
 * the other fetches a page of candidates. Both read the access token and user id from the stored
 * login bean and run the request on the IO scheduler. Both then deliver on the Android main
 * thread, passing the Disposable, the decoded model or the error to the RequestImpl listener.
 */
package com.synotia.village.model;

import com.synotia.village.http.HttpClient;
import com.synotia.village.http.RequestImpl;
import com.synotia.village.model.bean.LoginBean;
import com.synotia.village.utils.SPUtils;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class CandiDataModel extends Response {

    /**
     * Read by field name, so the JSON key this maps to is "data".
     */
    private CanidateUserModel data;

    public CanidateUserModel getData() {
        return data;
    }

    public void setData(CanidateUserModel data) {
        this.data = data;
    }

    public static void getCandidateDetail(String candidateId, RequestImpl<CandiDataModel> listener) {
        // Needs a saved login, because the token and user id come from the stored bean rather than
        // from the caller.
        LoginBean bean = SPUtils.getLoginBean();
        HttpClient.Builder.getZhiDService().getCandidateDetail(bean.getAssessToken(), bean.getUserId(), candidateId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<CandiDataModel>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        listener.addSubscription(d);
                    }

                    @Override
                    public void onNext(CandiDataModel candiDataModel) {
                        listener.loadSuccess(candiDataModel);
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
     * 获取参选列表，分页大小固定为 10
     *
     * @param noticeId    竞选公告
     * @param content     关键字
     * @param page        页码
     */
    public static void getCandiDataList(String noticeId, String content, int page, RequestImpl<CandiDataModel> listener) {
        // Besides the token and user id, the logged-in user's group code is sent ahead of noticeId
        // and content. page is passed exactly as given.
        LoginBean bean = SPUtils.getLoginBean();
        HttpClient.Builder.getZhiDService().getCandiDataList(bean.getAssessToken(), bean.getUserId(), bean.getUser().getGroupCode(), noticeId, content,
                page,10)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<CandiDataModel>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        listener.addSubscription(d);
                    }

                    @Override
                    public void onNext(CandiDataModel data) {
                        listener.loadSuccess(data);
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
