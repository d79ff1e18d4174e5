/*
 * Loads data for a village detail screen and sends operator requests, publishing each result
 * through its own LiveData field for the view to observe. Four request methods each fill one
 * field: limits, the operation response, the rule count and the village bean. Results are stored
 * with setValue, which must run on the main thread. The direct service calls switch to it with
 * observeOn, and the model-based calls need their RequestImpl callbacks to arrive there too. On
 * failure each field is set to null, so observers must read null as a failed request rather than
 * as empty data.
 */
package com.synotia.village.viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.synotia.village.http.ApiException;
import com.synotia.village.http.HttpClient;
import com.synotia.village.http.RequestImpl;
import com.synotia.village.model.LimitsModel;
import com.synotia.village.model.Response;
import com.synotia.village.model.RuleNumModel;
import com.synotia.village.model.VillageDetail;
import com.synotia.village.model.bean.VillageBean;
import com.synotia.village.utils.ToastUtil;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class VillageDetailViewModel extends BaseViewModel {
    /**
     * Set by getLimitBean; null after a failed load.
     */
    public MutableLiveData<LimitsModel> liveData = new MutableLiveData<>();
    /**
     * Receives the raw Response from operaVillage, or null on any error, including errors that
     * show no toast.
     */
    public MutableLiveData<Response> operaLiveData = new MutableLiveData<>();
    public MutableLiveData<RuleNumModel> ruleNumLiveData = new MutableLiveData<>();
    /**
     * Holds only the VillageBean unwrapped from VillageDetail, not the whole response object.
     */
    public MutableLiveData<VillageBean> detailData = new MutableLiveData<>();

    public VillageDetailViewModel(@NonNull Application application) {
        super(application);
    }



    public void getLimitBean(String token, String userId, String villageId) {
        // Delegates the request to LimitsModel. The three RequestImpl callbacks route success,
        // failure and the subscription back into this view model.
        LimitsModel.getLimitModel(token, userId, villageId, new RequestImpl<LimitsModel>() {
            @Override
            public void loadSuccess(LimitsModel limitsModel) {
                liveData.setValue(limitsModel);
            }

            @Override
            public void loadFailed(Throwable e) {
                liveData.setValue(null);
            }

            @Override
            public void addSubscription(Disposable d) {
                addDisposable(d);
            }
        });
    }

    /**
     * 做管理员
     * @param token
     * @param userId
     * @param groupId
     * @param reviewerIds
     * @param authType
     */
    public void operaVillage(String token, String userId, String groupId, String reviewerIds, int
            authType) {
        // subscribeOn(Schedulers.io()) runs the network call off the main thread, and
        // observeOn(mainThread) delivers the callbacks back on it. Without observeOn, the setValue
        // calls below would run on a background thread, which LiveData rejects.
        HttpClient.Builder.getZhiDService().operaVillage(token, userId, groupId,
                reviewerIds, authType).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<Response>() {
            @Override
            public void onSubscribe(@NonNull Disposable d) {
                addDisposable(d);
            }

            @Override
            public void onNext(@NonNull Response response) {
                operaLiveData.setValue(response);
            }

            @Override
            public void onError(@NonNull Throwable e) {
                // Only an ApiException shows its message to the user. Any other Throwable posts
                // null with no toast, so the null is then the only sign of the failure.
                if (e instanceof ApiException) {
                    ToastUtil.showToast(e.getMessage());
                }
                operaLiveData.setValue(null);
            }

            // Nothing to do here because onNext has already set the value. A stream that completes
            // without onNext leaves operaLiveData unchanged.
            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * 获取规则的数量可以自治
     */
    public void getRuleNum() {
        // Unlike the other requests in this class, no token or user id is passed to the model.
        RuleNumModel.getRuleNum(new RequestImpl<RuleNumModel>() {
            @Override
            public void loadSuccess(RuleNumModel model) {
                ruleNumLiveData.setValue(model);
            }

            @Override
            public void loadFailed(Throwable e) {
                ruleNumLiveData.setValue(null);
            }

            @Override
            public void addSubscription(Disposable d) {
                addDisposable(d);
            }
        });
    }

    public void getVillageDetail(String token, String userId, String groupId, String chatId) {
        // The service takes chatId before groupId, the reverse of this method's parameters. Keep
        // that argument order when editing either side.
        HttpClient.Builder.getZhiDService().getVillageDetail(token, userId, chatId, groupId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<VillageDetail>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {
                        addDisposable(d);
                    }

                    @Override
                    public void onNext(@NonNull VillageDetail villageDetail) {
                        // If getVillageBean returns null, observers get the same null they would
                        // get from a failed request.
                        detailData.setValue(villageDetail.getVillageBean());
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        detailData.setValue(null);
                        // Every error shows the same fixed toast, whatever its type, unlike
                        // operaVillage, which shows only ApiException messages.
                        ToastUtil.showToast("请求失败");
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

}
