/*
 * Manages village members: getVillageMember loads a page of members through VMemberModel into
 * liveData, and operaVillage sends an operation for the given reviewer ids straight to the service
 * and posts the Response to operaLiveData. Failures publish null to the matching field, with a
 * toast for load errors and for ApiException errors of the operation. Member loads always use
 * pageSize, and operaVillage needs no caller credentials because it reads them from the stored
 * login.
 */
package com.synotia.village.viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.synotia.village.http.ApiException;
import com.synotia.village.http.HttpClient;
import com.synotia.village.http.RequestImpl;
import com.synotia.village.model.Response;
import com.synotia.village.model.VMemberModel;
import com.synotia.village.model.bean.LoginBean;
import com.synotia.village.utils.SPUtils;
import com.synotia.village.utils.ToastUtil;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class NativeManaVm extends BaseViewModel {
    public MutableLiveData<VMemberModel> liveData = new MutableLiveData<>();
    public MutableLiveData<Response> operaLiveData = new MutableLiveData<>();
    /**
     * Page size for every member load; it is a public field, so a caller can change it before
     * calling getVillageMember.
     */
    public int pageSize = 100;

    public NativeManaVm(@NonNull Application application) {
        super(application);
    }

    public void getVillageMember(String assessToken, String userId, String groupId, int searchType, String content, int pageIndex) {
        RequestImpl<VMemberModel> request = new RequestImpl<VMemberModel>() {
            @Override
            public void loadSuccess(VMemberModel vMemberModel) {
                liveData.setValue(vMemberModel);
            }

            @Override
            public void loadFailed(Throwable e) {
                // A load failure always shows a fixed toast, then publishes null.
                ToastUtil.showToast("加载数据失败");
                liveData.setValue(null);
            }

            @Override
            public void addSubscription(Disposable disposable) {
                addDisposable(disposable);
            }
        };

        // In this call content comes before searchType.
        VMemberModel.getVillageMember(assessToken, userId, groupId, content, searchType, pageSize, pageIndex, request);
    }

    /**
     * Token, operator id and group code come from the stored login, so one must be saved with its
     * user. reviewerIds are the targets, passed separately from the logged-in user's id.
     */
    public void operaVillage(String reviewerIds, int authType) {
        LoginBean loginBean = SPUtils.getLoginBean();
        // All three credentials are read at call time, so a login saved after this ViewModel was
        // created is still picked up.
        Observable<Response> observable = HttpClient.Builder.getZhiDService().operaVillage(loginBean.getAssessToken(), loginBean.getUserId(), loginBean.getUser().getGroupCode(), reviewerIds, authType);
        Observer<Response> observer = new Observer<Response>() {
            @Override
            public void onSubscribe(Disposable d) {
                addDisposable(d);
            }

            @Override
            public void onNext(Response response) {
                operaLiveData.setValue(response);
            }

            @Override
            public void onError(Throwable e) {
                // Only ApiException messages are shown; other errors reach observers solely as
                // null.
                if (e instanceof ApiException) {
                    ToastUtil.showToast(e.getMessage());
                }
                operaLiveData.setValue(null);
            }

            @Override
            public void onComplete() {

            }
        };

        // Runs on the io scheduler and delivers to the main thread, where setValue is allowed.
        observable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(observer);
    }

}
