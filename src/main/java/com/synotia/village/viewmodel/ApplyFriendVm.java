/*
 * Sends a friend request built from the method's arguments plus the two bound text fields, and
 * posts the outcome to liveData. applyFriend fills a query map, gets an Observable from the HTTP
 * service, runs it on the IO scheduler and delivers results on the main thread. liveData receives
 * the server Response on success and null on any error.
 */
package com.synotia.village.viewmodel;

import android.app.Application;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableField;
import androidx.lifecycle.MutableLiveData;

import com.synotia.village.http.HttpClient;
import com.synotia.village.model.Response;
import com.synotia.village.utils.ToastUtil;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;

public class ApplyFriendVm extends BaseViewModel {

    public ObservableField<String> applyTxt = new ObservableField<>();
    public ObservableField<String> remarks = new ObservableField<>();

    public MutableLiveData<Response> liveData = new MutableLiveData<>();


    public ApplyFriendVm(@NonNull Application application) {
        super(application);
    }


    /**
     * remarks and applyTxt are read when this method is called, so the bound fields must already
     * hold their final text.
     */
    public void applyFriend(String token,  String userId, String friendId, String source, String isPrivacy) {

        Map<String, String> query = new HashMap<>();
        query.put("token", token);
        query.put("userId", userId);
        query.put("friendId", friendId);
        query.put("source", source);
        // Only null leaves remarks out, so an empty string is still sent. With remarks "" the
        // query carries remarks="", but an empty applyTxt drops info entirely.
        if (remarks.get() != null) {
            query.put("remarks", remarks.get());
        }
        if (!TextUtils.isEmpty(applyTxt.get())) {
            query.put("info", applyTxt.get());
        }
        // HashMap accepts null values, so a null isPrivacy is still put into the query rather than
        // skipped.
        query.put("isPrivacy", isPrivacy);

        Observable<Response> observable = HttpClient.Builder.getZhiDService().applyFriend(query);
        observable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Response>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable(d);
                    }

                    @Override
                    public void onNext(Response response) {
                        // setValue works here only because observeOn moved delivery to the main
                        // thread; LiveData.setValue throws on any other thread.
                        liveData.setValue(response);
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        // Observers must treat null as failure. The toast shows the exception
                        // message for every error type, not only ApiException.
                        liveData.setValue(null);
                        ToastUtil.showToast(e.getMessage());
                    }

                    @Override
                    public void onComplete() {

                    }
                });

    }
}
