/*
 * Loads one friend's details and sends a friend action to the server, publishing each outcome
 * through one of two LiveData fields that the screen observes. getFriendDetail goes through
 * FriendDetailModel's callback wrapper, while operaFriend subscribes to the HTTP service directly
 * with RxJava. Both paths pass their subscription to addDisposable and write null on failure, so
 * observers must treat null as the error signal.
 */
package com.synotia.village.viewmodel;

import android.app.Application;

import androidx.lifecycle.MutableLiveData;

import com.synotia.village.http.HttpClient;
import com.synotia.village.http.RequestImpl;
import com.synotia.village.model.FriendDetailModel;
import com.synotia.village.model.Response;
import com.synotia.village.model.bean.FriendDetailBean;
import com.synotia.village.utils.ToastUtil;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

/**
 * 操作好友模块
 */
public class OperateUserVm extends BaseViewModel {
    /**
     * Holds the unwrapped FriendDetailBean from the last detail request, or null after a failed
     * one.
     */
    public MutableLiveData<FriendDetailBean> liveData = new MutableLiveData<>();
    /**
     * Receives the raw server Response of the last friend action, or null when the request
     * errored.
     */
    public MutableLiveData<Response> operateLiveData = new MutableLiveData<>();

    public OperateUserVm(Application application) {
        super(application);
    }

    /**
     * 获取好友的详情
     *
     * @param token
     * @param userId
     * @param matchId
     */
    public void getFriendDetail(String token, String userId, String matchId) {
        FriendDetailModel.getFriendDetail(token, userId, matchId, new RequestImpl<FriendDetailModel>() {
            @Override
            public void loadSuccess(FriendDetailModel friendDetailModel) {
                // Unwraps the model and posts only its data bean, so a success whose data is null
                // looks the same to observers as a failure.
                liveData.setValue(friendDetailModel.getData());
            }

            @Override
            public void loadFailed(Throwable e) {
                liveData.setValue(null);
            }

            @Override
            public void addSubscription(Disposable disposable) {
                addDisposable(disposable);
            }
        });
    }

    /**
     * 好友的操作
     *
     * @param token
     * @param userId
     * @param friendId
     * @param operationType 操作类型
     */
    public void operaFriend(String token, String userId, String friendId, int operationType) {
        // The request runs on the io scheduler and results are observed on the main thread, which
        // setValue requires; LiveData throws if setValue is called from any other thread.
        HttpClient.Builder.getZhiDService().operaFriend(token, userId, friendId, operationType)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Response>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable(d);
                    }

                    @Override
                    public void onNext(Response response) {
                        operateLiveData.setValue(response);
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        operateLiveData.setValue(null);
                        ToastUtil.showToast("操作失败，请重试");
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }
}
