/*
 * Loads pages of vote entries and submits a villager's vote through two calls on the same service
 * that VillageModel uses. Both static methods read the access token, user id and group code from
 * the LoginBean that SPUtils.getLoginBean() returns at call time. Each runs its request on an
 * RxJava IO thread, then delivers results to a RequestImpl listener on the Android main thread:
 * the Disposable first, then the result or the error. VoteModel is also the body type for the list
 * call, and its data field holds the VotListBean rows.
 */
package com.synotia.village.model;

import com.synotia.village.http.HttpClient;
import com.synotia.village.http.RequestImpl;
import com.synotia.village.model.bean.LoginBean;
import com.synotia.village.model.bean.VotListBean;
import com.synotia.village.utils.SPUtils;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class VoteModel extends Response {
    private List<VotListBean> data;

    public static void getVotList(String meetingStatus, int searchType, int pageIndex, final RequestImpl<VoteModel> listener) {
        // The bean and its getUser() result are dereferenced without checks, so a saved login must
        // exist before this is called.
        final LoginBean loginBean = SPUtils.getLoginBean();
        // The last argument is a fixed page size of 10.
        HttpClient.Builder.getZhiDService().getVoteList(
                loginBean.getAssessToken(),
                loginBean.getUserId(),
                loginBean.getUser().getGroupCode(),
                meetingStatus,
                searchType,
                pageIndex,
                10)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<VoteModel>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        listener.addSubscription(d);

                    }

                    @Override
                    public void onNext(VoteModel value) {
                        listener.loadSuccess(value);
                    }

                    @Override
                    public void onError(Throwable e) {
                        listener.loadFailed(e);
                    }

                    // onComplete is empty in both observers, so the listener never receives
                    // completion as a separate callback.
                    @Override
                    public void onComplete() {

                    }
                });

    }

    /**
     * Sends modelId, status, upType and toUserId with the caller's credentials. The reply is read
     * only as a plain Response and handed to loadSuccess unchanged.
     */
    public static void villageVot(String modelId, int status, String upType, String toUserId, final RequestImpl<Response> listener) {
        LoginBean loginBean = SPUtils.getLoginBean();
        HttpClient.Builder.getZhiDService().villagerVot(
                loginBean.getAssessToken(),
                loginBean.getUserId(),
                loginBean.getUser().getGroupCode(),
                modelId,
                status,
                upType,
                toUserId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Response>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        listener.addSubscription(d);

                    }

                    @Override
                    public void onNext(Response value) {
                        listener.loadSuccess(value);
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

    public List<VotListBean> getData() {
        return data;
    }

    public void setData(List<VotListBean> data) {
        this.data = data;
    }
}
