/*
 * Creates a village, loads village details and runs a checkSurname request, posting each result to
 * its own LiveData and null on failure. Village creation goes through CreateVillageModel with a
 * RequestImpl callback. It either reads name and description from the bound editName and editShare
 * fields or takes them as arguments. The other two calls subscribe to the HTTP service on the IO
 * scheduler and observe on the main thread. verifyContent checks the same two bound fields, but
 * neither createVillage overload calls it, so callers must run it first.
 */
package com.synotia.village.viewmodel;

import android.app.Application;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableField;
import androidx.lifecycle.MutableLiveData;

import com.synotia.village.http.ApiException;
import com.synotia.village.http.HttpClient;
import com.synotia.village.http.RequestImpl;
import com.synotia.village.model.CreateVillageModel;
import com.synotia.village.model.VillageDetail;
import com.synotia.village.model.bean.VotResponse;
import com.synotia.village.utils.ToastUtil;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class CreateViewModel extends BaseViewModel {

    public final ObservableField<String> editName = new ObservableField<>();
    public final ObservableField<String> editShare = new ObservableField<>();
    public final ObservableField<Boolean> isChecked = new ObservableField<>();
    public MutableLiveData<CreateVillageModel> liveData = new MutableLiveData<>();
    public MutableLiveData<VillageDetail> detailData = new MutableLiveData<>();
    public MutableLiveData<VotResponse> checkLiveData = new MutableLiveData<>();


    public CreateViewModel(@NonNull Application application) {
        super(application);
    }


    /**
     * Reads editName and editShare at the moment of the call; either may be null or empty unless
     * verifyContent returned true first.
     */
    public void createVillage(String token, String userId, String groupLogo, String userIds,
                              String groupType, String groupLat, String groupLng){

        // Argument order: name and description come before groupLogo, ahead of the user ids, type
        // and coordinates.
        CreateVillageModel.createVillage(token, userId, editName.get(), editShare.get(), groupLogo, userIds,
                groupType, groupLat, groupLng, new RequestImpl<CreateVillageModel>() {
                    @Override
                    public void loadSuccess(CreateVillageModel result) {
                        liveData.setValue(result);
                    }

                    @Override
                    public void loadFailed(Throwable e) {
                        // An ApiException shows the server message; any other error gets one fixed
                        // creation-failure toast. The overload below handles errors the same way.
                        if (e instanceof ApiException){
                            ToastUtil.showToast(e.getMessage());
                        }else {
                            ToastUtil.showToast("创建失败");
                        }
                        liveData.setValue(null);
                    }

                    @Override
                    public void addSubscription(Disposable disposable) {
                        addDisposable(disposable);
                    }
                });
    }


    /**
     * Same request and callbacks as the overload above, but with name and description passed in
     * rather than read from the bound fields. Both overloads post to the same liveData, so an
     * observer cannot tell which one produced a result.
     */
    public void createVillage(String token, String userId, String groupName, String groupDescription, String groupLogo, String userIds,
                              String groupType, String groupLat, String groupLng){

        CreateVillageModel.createVillage(token, userId, groupName, groupDescription, groupLogo, userIds,
                groupType, groupLat, groupLng, new RequestImpl<CreateVillageModel>() {
                    @Override
                    public void loadSuccess(CreateVillageModel result) {
                        liveData.setValue(result);
                    }

                    @Override
                    public void loadFailed(Throwable e) {
                        if (e instanceof ApiException){
                            ToastUtil.showToast(e.getMessage());
                        }else {
                            ToastUtil.showToast("创建失败");
                        }
                        liveData.setValue(null);
                    }

                    @Override
                    public void addSubscription(Disposable disposable) {
                        addDisposable(disposable);
                    }
                });
    }

    public void getVillageDetail(String token, String userId, String groupId, String chatId){

        // The service takes chatId before groupId, the reverse of this method's parameter
        // order.
        Observable<VillageDetail> observable = HttpClient.Builder.getZhiDService().getVillageDetail(token, userId, chatId, groupId);
        observable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<VillageDetail>() {

                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable(d);
                    }

                    @Override
                    public void onNext(VillageDetail villageDetail) {
                        // Publishes the whole VillageDetail, not only its inner bean as ContactVm
                        // does.
                        detailData.setValue(villageDetail);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Every error type gets the same toast, shown after detailData is cleared.
                        detailData.setValue(null);
                        ToastUtil.showToast("请求失败");
                    }

                    @Override
                    public void onComplete() {

                    }
                });

    }

    public void checkSurname(String token, String userId) {

        Observable<VotResponse> observable = HttpClient.Builder.getZhiDService().checkSurname(token, userId);
        observable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<VotResponse>() {
                    @Override
                    public void onError(Throwable e) {
                        // Only ApiException text is shown; any other failure reaches observers
                        // only as a null checkLiveData.
                        if (e instanceof ApiException) {
                            ToastUtil.showToast(e.getMessage());
                        }
                        checkLiveData.setValue(null);
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable(d);
                    }

                    @Override
                    public void onNext(VotResponse votResponse) {
                        checkLiveData.setValue(votResponse);

                    }

                    @Override
                    public void onComplete() {

                    }
                });

    }


    /**
     * Checks the name before the description and stops at the first failure, so when both are
     * empty only the name prompt appears. For example, editName "" with editShare "x" returns
     * false, while "a" with "x" returns true. TextUtils.isEmpty counts null as empty.
     */
    public boolean verifyContent(){

        if (TextUtils.isEmpty(editName.get())){
            ToastUtil.showToast("请输入村名");
            return false;
        }
        if (TextUtils.isEmpty(editShare.get())){
            ToastUtil.showToast("请输入村描述");
            return false;
        }
        return true;
    }
}
