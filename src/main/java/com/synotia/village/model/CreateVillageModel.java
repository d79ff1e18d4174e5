package com.synotia.village.model;

import com.synotia.village.http.HttpClient;
import com.synotia.village.http.RequestImpl;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

/**
 * Response for creating a village. The data is a single string returned by the server.
 */
public class CreateVillageModel extends Response {
    private String data;

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }


    /**
     * 必填字段
     * @param groupName        村名字
     * @param groupDescription 村描述
     * @param groupLogo        村头像
     * @param userIds          成员
     * @param groupType        村类型
     * @param groupLat         纬度
     * @param groupLng         经度*/
    public static void createVillage(String token, String userId, String groupName,
                                     String groupDescription, String groupLogo,
                                     String userIds,
                                     String groupType, String groupLat, String groupLng,
                                     RequestImpl<CreateVillageModel> listener) {
        // All fields are strings, so swapping two of them still compiles. The order is name,
        // description, logo, user ids, type, latitude, longitude.
        HttpClient.Builder.getZhiDService().createVillage(token, userId, groupName, groupDescription,
                groupLogo, userIds, groupType, groupLat, groupLng)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<CreateVillageModel>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // The Disposable is handed to the listener.
                        listener.addSubscription(d);
                    }

                    @Override
                    public void onNext(CreateVillageModel createVillageModel) {
                        listener.loadSuccess(createVillageModel);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Failures go only to the listener and are not logged here.
                        listener.loadFailed(e);
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }
}
