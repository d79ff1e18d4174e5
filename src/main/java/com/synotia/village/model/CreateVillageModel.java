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
     * @param provinceCode 省code
     * @param cityCode     市code
     * @param countryCode  区code
     * @param villageName  村名字
     * @param address      地址
     * @param lng          经度
     * @param lat          纬度*/
    public static void createVillage(String token, String userId, String provinceCode,
                                     String cityCode, String countryCode,
                                     String villageName,
                                     String address, String lng, String lat,
                                     RequestImpl<CreateVillageModel> listener) {
        // All fields are strings, so swapping two of them still compiles. The order is province,
        // city, county code, name, address, longitude, latitude.
        HttpClient.Builder.getZhiDService().createVillage(token, userId, provinceCode, cityCode,
                countryCode, villageName, address, lng, lat)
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
