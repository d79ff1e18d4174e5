/*
 * Loads notices through NoticeModel for the given notice types and group and publishes the
 * NoticeModel to liveData, or null on failure, with no toast. The request's Disposable is passed
 * to addDisposable.
 */
package com.synotia.village.viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.synotia.village.http.RequestImpl;
import com.synotia.village.model.NoticeModel;

import io.reactivex.disposables.Disposable;

public class NoticeViewModel extends BaseViewModel {
    public MutableLiveData<NoticeModel> liveData = new MutableLiveData<>();

    public NoticeViewModel(@NonNull Application application) {
        super(application);
    }

    /**
     * noticeTypes and groupId are passed through unchanged; no filtering happens here.
     */
    public void getNoticeList(String assessToken, String userId, String noticeTypes, String groupId) {
        RequestImpl<NoticeModel> request = new RequestImpl<NoticeModel>() {
            @Override
            public void loadSuccess(NoticeModel noticeModel) {
                liveData.setValue(noticeModel);
            }

            @Override
            public void loadFailed(Throwable e) {
                // Null is the only failure signal observers receive.
                liveData.setValue(null);
            }

            @Override
            public void addSubscription(Disposable disposable) {
                addDisposable(disposable);
            }
        };

        NoticeModel.getNoticeList(assessToken, userId, noticeTypes, groupId, request);
    }
}
