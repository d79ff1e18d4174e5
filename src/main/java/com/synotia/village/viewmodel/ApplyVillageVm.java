/*
 * Submits a request to join a village, using the bound applyDec text as the description, and posts
 * the server Response to liveData, or null on any error. The request runs on the IO scheduler and
 * its callbacks run on the main thread, so liveData can be set directly with setValue. The
 * subscription is handed to addDisposable from BaseViewModel and is not kept anywhere in this
 * class.
 */
package com.synotia.village.viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableField;
import androidx.lifecycle.MutableLiveData;

import com.synotia.village.http.ApiException;
import com.synotia.village.http.HttpClient;
import com.synotia.village.model.Response;
import com.synotia.village.utils.ToastUtil;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

/**
 * 申请加入村子
 */
public class ApplyVillageVm extends BaseViewModel{

    public ObservableField<String> applyDec = new ObservableField<>();

    public final MutableLiveData<Response> liveData = new MutableLiveData<>();

    public ApplyVillageVm(@NonNull Application application) {
        super(application);
    }


    /**
     * pushType is forwarded unchanged. A null description is sent as an empty string so the
     * service always gets a value.
     */
    public void applyVillage(String token,  String userId, String villageId, int pushType){

        Observable<Response> observable = HttpClient.Builder.getZhiDService().applyVillage(token, userId, villageId, pushType
                , applyDec.get() == null ? "" : applyDec.get());
        observable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Response>() {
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
                        // ApiException messages are shown unchanged. Every other failure gets one
                        // fixed message, so raw exception text from those errors is never shown
                        // here.
                        if (e instanceof ApiException){
                            ToastUtil.showToast(e.getMessage());
                        }else {
                            ToastUtil.showToast("加入失败，请重试");
                        }
                        // Set after the toast, so observers see null in both error branches and
                        // cannot tell them apart.
                        liveData.setValue(null);
                    }

                    @Override
                    public void onComplete() {

                    }
                });

    }
}
