/*
 * Response holding a list of DynamicBean items, with static calls to fetch a page of dynamics and
 * to delete, like or unlike one. The int constants choose the action in operationDynamic. Both
 * calls run on the IO scheduler and deliver on the Android main thread. Both pass the Disposable
 * to the listener through addSubscription and log errors at debug level under TAG after the
 * listener has been told.
 */
package com.synotia.village.model;

import com.google.gson.annotations.SerializedName;
import com.synotia.village.http.HttpClient;
import com.synotia.village.http.RequestImpl;
import com.synotia.village.model.bean.DynamicBean;
import com.synotia.village.utils.LogKt;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.List;

public class DynamicModel extends Response {

    public static final String TAG = DynamicModel.class.getSimpleName();

    /**
     * Action codes for operationDynamic: 1 deletes, 2 likes and 3 removes a like.
     */
    public static final int DELETE = 1;
    public static final int FABULOUS = 2;
    public static final int DELETE_FABULOUS = 3;
    public static final int COMMENT = 4;

    /**
     * The JSON key stays "data" although the Java field is DynamicBeans, so renaming the field
     * does not change what is read.
     */
    @SerializedName("data")
    private List<DynamicBean> DynamicBeans;

    public List<DynamicBean> getDynamicBeans() {
        return DynamicBeans;
    }

    public void setDynamicBeans(List<DynamicBean> DynamicBeans) {
        this.DynamicBeans = DynamicBeans;
    }

    /**
     * Source-only annotation, so it is discarded by the compiler and has no effect at run time.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface Type {


    }

    /**
     * 获取动态列表
     *
     * @param token
     * @param userId
     * @param searchType 1 朋友圈  2 截止  9 更多
     * @param pageIndex
     * @param pageSize
     * @param listener
     */
    public static void getDynamicList(String token, String userId,
                                      int searchType, int pageIndex,
                                      int pageSize,
                                      RequestImpl<DynamicModel> listener) {
        // searchType, pageIndex and pageSize are sent as given, and the returned list is read
        // through getDynamicBeans.
        HttpClient.Builder.getZhiDService().getDynamicList(token, userId, searchType, pageIndex, pageSize)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<DynamicModel>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        listener.addSubscription(d);
                    }

                    @Override
                    public void onNext(DynamicModel dynamicModel) {
                        listener.loadSuccess(dynamicModel);
                    }

                    @Override
                    public void onError(Throwable e) {
                        listener.loadFailed(e);
                        LogKt.logDebug(TAG, "onError exception: " + e);
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    public static void operationDynamic(int type,
                                        String token, String userId,
                                        String dynamicId,
                                        RequestImpl<Response> listener) {

        // Starts as null and is set by the switch: DELETE calls deleteDynamic, FABULOUS calls
        // likeDynamic and DELETE_FABULOUS calls unLikeDynamic. For example, type 2 sends a like
        // for dynamicId.
        Observable<Response> observable = null;
        switch (type) {
            case DELETE:
                observable = HttpClient.Builder.getZhiDService().deleteDynamic(token, userId, dynamicId);
                break;
            case FABULOUS:
                observable = HttpClient.Builder.getZhiDService().likeDynamic(token, userId, dynamicId);
                break;
            case DELETE_FABULOUS:
                observable = HttpClient.Builder.getZhiDService().unLikeDynamic(token, userId, dynamicId);
                break;
        }

        // Every action reports through this same observer, so the listener receives a plain
        // Response whatever the type.
        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Response>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        listener.addSubscription(d);
                    }

                    @Override
                    public void onNext(Response data) {
                        listener.loadSuccess(data);
                    }

                    @Override
                    public void onError(Throwable e) {
                        listener.loadFailed(e);
                        LogKt.logDebug(TAG, "delete dynamic onError: " + e);
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }
}
