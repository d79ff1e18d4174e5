/*
 * Drives the friend-application screen: it loads a friend list through FriendModel and sends
 * accept or friend operations straight to the HTTP service, publishing each outcome to LiveData.
 * The list goes to liveData and both operations go to agreeLiveData, with null meaning the call
 * failed. Every request's Disposable is passed to addDisposable from BaseViewModel. The direct
 * service calls run on the io scheduler and deliver on the Android main thread, so setValue is
 * called on the thread LiveData requires.
 */
package com.synotia.village.viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.synotia.village.http.HttpClient;
import com.synotia.village.http.RequestImpl;
import com.synotia.village.model.FriendModel;
import com.synotia.village.model.Response;
import com.synotia.village.utils.ToastUtil;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class DealApplyVm extends BaseViewModel {
    public MutableLiveData<FriendModel> liveData = new MutableLiveData<>();
    /**
     * Shared by agreeApply and operaFriend, so an observer sees whichever of the two finished last
     * and cannot tell them apart from the value alone.
     */
    public MutableLiveData<Response> agreeLiveData = new MutableLiveData<>();

    public DealApplyVm(@NonNull Application application) {
        super(application);
    }

    public void getFriendList(String assessToken, String userId, String status, String chatId) {
        RequestImpl<FriendModel> request = new RequestImpl<FriendModel>() {
            @Override
            public void loadSuccess(FriendModel friendModel) {
                liveData.setValue(friendModel);
            }

            @Override
            public void loadFailed(Throwable e) {
                liveData.setValue(null);
            }

            @Override
            public void addSubscription(Disposable disposable) {
                addDisposable(disposable);
            }
        };

        // The null argument fills a FriendModel.getAllFriend parameter that this screen leaves
        // unset.
        FriendModel.getAllFriend(assessToken, userId, status, chatId, null, request);
    }

    public void agreeApply(String assessToken, String userId, String applyId, String answer) {
        Observable<Response> observable = HttpClient.Builder.getZhiDService().applyFriend(assessToken, userId, applyId, answer);
        Observer<Response> observer = new Observer<Response>() {

            @Override
            public void onSubscribe(Disposable d) {
                addDisposable(d);
            }

            @Override
            public void onNext(Response response) {
                agreeLiveData.setValue(response);
            }

            @Override
            public void onError(Throwable e) {
                // Failure is reported three ways: the stack trace is printed, observers receive
                // null, and a fixed retry toast is shown.
                e.printStackTrace();
                agreeLiveData.setValue(null);
                ToastUtil.showToast("操作失败，请重试");
            }

            @Override
            public void onComplete() {

            }
        };

        // Nothing is sent until subscribe; subscribeOn moves the network call off the main thread
        // while observeOn returns the callbacks to it.
        observable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(observer);
    }

    public void operaFriend(String assessToken, String userId, String friendId, int operation) {
        Observable<Response> observable = HttpClient.Builder.getZhiDService().operaFriend(assessToken, userId, friendId, operation);
        Observer<Response> observer = new Observer<Response>() {
            @Override
            public void onSubscribe(Disposable d) {
                addDisposable(d);
            }

            @Override
            public void onNext(Response response) {
                agreeLiveData.setValue(response);
            }

            @Override
            public void onError(Throwable e) {
                e.printStackTrace();
                agreeLiveData.setValue(null);
                ToastUtil.showToast("操作失败，请重试");
            }

            @Override
            public void onComplete() {

            }
        };

        observable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(observer);
    }

}
