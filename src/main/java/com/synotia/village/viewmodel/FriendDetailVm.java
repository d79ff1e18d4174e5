/*
 * Serves a friend's detail screen: getFriendDetail loads through FriendDetailModel and publishes
 * the unwrapped FriendDetailBean to liveData, and operaFriend calls the service directly and
 * publishes the Response to operateLiveData. Null in either field marks a failed call. Both paths
 * hand their Disposable to addDisposable, and the direct call runs on the io scheduler with
 * results delivered on the main thread.
 */
package com.synotia.village.viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.synotia.village.http.HttpClient;
import com.synotia.village.http.RequestImpl;
import com.synotia.village.model.FriendDetailModel;
import com.synotia.village.model.Response;
import com.synotia.village.model.bean.FriendDetailBean;
import com.synotia.village.utils.ToastUtil;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class FriendDetailVm extends BaseViewModel {
    public MutableLiveData<FriendDetailBean> liveData = new MutableLiveData<>();
    public MutableLiveData<Response> operateLiveData = new MutableLiveData<>();
    private MutableLiveData<Response> publishData = new MutableLiveData<>();

    public FriendDetailVm(@NonNull Application application) {
        super(application);
    }

    public void getFriendDetail(String assessToken, String userId, String matchId) {
        RequestImpl<FriendDetailModel> request = new RequestImpl<FriendDetailModel>() {
            @Override
            public void loadSuccess(FriendDetailModel friendDetailModel) {
                // Only the bean inside the model is published, so observers never see the
                // FriendDetailModel wrapper itself.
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
        };

        FriendDetailModel.getFriendDetail(assessToken, userId, matchId, request);
    }

    public void operaFriend(String assessToken, String userId, String friendId, int operation) {
        // operation is passed to the service as is; this class does not check its value.
        Observable<Response> observable = HttpClient.Builder.getZhiDService().operaFriend(assessToken, userId, friendId, operation);
        Observer<Response> observer = new Observer<Response>() {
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
                // On error the stack trace is printed, observers get null, and a fixed retry toast
                // is shown; no retry happens here.
                e.printStackTrace();
                operateLiveData.setValue(null);
                ToastUtil.showToast("操作失败，请重试");
            }

            @Override
            public void onComplete() {

            }
        };
        // Subscribing here starts the request at once.
        observable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(observer);
    }

}
