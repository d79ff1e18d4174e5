/*
 * Sends one user's nomination to the service and reports the outcome to the listener. The request
 * runs on the io scheduler, and the callbacks arrive on the main thread.
 */
package com.synotia.village.model;

import com.synotia.village.http.HttpClient;
import com.synotia.village.http.RequestImpl;
import com.synotia.village.model.bean.LoginBean;
import com.synotia.village.utils.SPUtils;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class NominationUserModel extends Response {
    /**
     * Sends nominationId and the target toUserId together with the stored login's token, user id and
     * group code, so a saved login is required. The class adds no fields of its own.
     */
    public static void nominationUser(String toUserId, String nominationId, final RequestImpl<NominationUserModel> listener) {
        // Both the saved login and its user object are dereferenced, so either being null throws
        // before the request is built and the listener is never called.
        LoginBean loginBean = SPUtils.getLoginBean();
        HttpClient.Builder.getZhiDService()
                .userNomination(loginBean.getAssessToken(), loginBean.getUserId(), loginBean.getUser().getGroupCode(), toUserId, nominationId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<NominationUserModel>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // The Disposable goes to the listener so the request can be cancelled with
                        // its owner.
                        listener.addSubscription(d);
                    }

                    @Override
                    public void onNext(NominationUserModel nominationModel) {
                        listener.loadSuccess(nominationModel);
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
