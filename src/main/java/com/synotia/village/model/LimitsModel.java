/*
 * Fetches the current user's permissions within one group and holds the result. getLimitModel
 * sends token, user id and group code to the service, runs the call on the io scheduler and hands
 * each result or error to the listener on the Android main thread. Gson fills limitBean from the
 * response's "data" object, and LimitBean carries three group fields.
 */
package com.synotia.village.model;

import com.google.gson.annotations.SerializedName;
import com.synotia.village.http.HttpClient;
import com.synotia.village.http.RequestImpl;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.Serializable;

public class LimitsModel extends Response {
    /**
     * Filled from the "data" key of the response; it stays null when the response carries no data
     * object.
     */
    @SerializedName("data")
    private LimitBean limitBean;

    public static void getLimitModel(String token, String userId, String groupCode,
                                                      final RequestImpl<LimitsModel> listener) {
        HttpClient.Builder.getZhiDService()
                .getUserGroupPermission(token, userId, groupCode)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<LimitsModel>() {
                    // Handing the Disposable to the listener lets its owner cancel the request,
                    // for example when a screen closes, so no callback reaches a view that is
                    // gone.
                    @Override
                    public void onSubscribe(Disposable d) {
                        listener.addSubscription(d);
                    }

                    @Override
                    public void onNext(LimitsModel limitsModel) {
                        listener.loadSuccess(limitsModel);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The stack trace goes to standard error first, and then the listener
                        // receives the same Throwable.
                        e.printStackTrace();
                        listener.loadFailed(e);
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    public LimitBean getLimitBean() {
        return limitBean;
    }

    public void setLimitBean(LimitBean limitBean) {
        this.limitBean = limitBean;
    }


    public static class LimitBean implements Serializable{

        /**
         * groupType and groupStatus are boxed and stay null when the JSON leaves them out, while
         * groupHeadStatus is a primitive and reads 0 in that case, so an absent head status looks
         * the same as 0.
         */
        private Integer groupType;
        private int groupHeadStatus;
        private Integer groupStatus;


        @Override
        public String toString() {
            return "LimitBean{" +
                    "groupType=" + groupType +
                    ", groupHeadStatus=" + groupHeadStatus +
                    ", groupStatus=" + groupStatus +
                    '}';
        }

        public Integer getGroupType() {
            return groupType;
        }

        public void setGroupType(Integer groupType) {
            this.groupType = groupType;
        }

        public int getGroupHeadStatus() {
            return groupHeadStatus;
        }

        public void setGroupHeadStatus(int groupHeadStatus) {
            this.groupHeadStatus = groupHeadStatus;
        }

        public Integer getGroupStatus() {
            return groupStatus;
        }

        public void setGroupStatus(Integer groupStatus) {
            this.groupStatus = groupStatus;
        }
    }
}
