/*
 * Asks the service whether the meeting and campaign flags are set for a user's group, and holds
 * both as booleans in MeetFlag. getMeetFlag passes token, user id and group code, and delivers the
 * result or error to the listener.
 */
package com.synotia.village.model;

import com.synotia.village.http.HttpClient;
import com.synotia.village.http.RequestImpl;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.Serializable;

public class MeetFlagModel extends Response {
    private MeetFlag data;

    public MeetFlag getData() {
        return data;
    }

    public void setData(MeetFlag data) {
        this.data = data;
    }

    public static class MeetFlag implements Serializable {
        /**
         * Primitive flags read false when the JSON omits them, so an absent flag can't be told
         * apart from false.
         */
        private boolean meetingFlag;
        public boolean getMeetingFlag() {
            return meetingFlag;
        }

        public void setMeetingFlag(boolean meetingFlag) {
            this.meetingFlag = meetingFlag;
        }

        public boolean getCampaignFlag() {
            return campaignFlag;
        }

        public void setCampaignFlag(boolean campaignFlag) {
            this.campaignFlag = campaignFlag;
        }

        private boolean campaignFlag;
    }

    public static void getMeetFlag(String token, String userId, String groupCode, final RequestImpl<MeetFlagModel> listener) {
        // observeOn comes before subscribeOn here, but subscribeOn still moves the request to the
        // io scheduler wherever it sits in the chain, and observeOn puts every later callback on
        // the main thread, so the threading matches the other models.
        HttpClient.Builder.getZhiDService()
                .getMeetFlag(token, userId, groupCode)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<MeetFlagModel>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        listener.addSubscription(d);
                    }

                    @Override
                    public void onNext(MeetFlagModel meetFlagModel) {
                        listener.loadSuccess(meetFlagModel);
                    }

                    @Override
                    public void onError(Throwable e) {
                        listener.loadFailed(e);
                    }

                    @Override
                    public void onComplete() {

                    }

                });
    }
}
