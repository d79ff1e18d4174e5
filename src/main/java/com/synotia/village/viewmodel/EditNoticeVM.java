/*
 * Publishes a group notice by calling the editNotice service directly and reports the Response
 * through liveData, with null on any error. The call runs on the io scheduler, results arrive on
 * the main thread, and its Disposable goes to addDisposable.
 */
package com.synotia.village.viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.synotia.village.http.HttpClient;
import com.synotia.village.model.Response;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class EditNoticeVM extends BaseViewModel {
    public MutableLiveData<Response> liveData = new MutableLiveData<>();

    public EditNoticeVM(@NonNull Application application) {
        super(application);
    }

    public void publishNotice(String assessToken, String userId, String groupCode, String title, String content) {
        // The service takes groupCode before userId, the reverse of this method's parameter order.
        Observable<Response> observable = HttpClient.Builder.getZhiDService().editNotice(assessToken, groupCode, userId, title, content);
        Observer<Response> observer = new Observer<Response>() {
            @Override
            public void onSubscribe(Disposable d) {
                addDisposable(d);
            }

            @Override
            public void onNext(Response response) {
                liveData.setValue(response);
            }

            @Override
            public void onError(Throwable e) {
                // No toast or log here; the screen learns of failure only from the null value.
                liveData.setValue(null);
            }

            @Override
            public void onComplete() {

            }
        };

        observable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(observer);
    }
}
