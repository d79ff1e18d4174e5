/*
 * Models a user search reply and issues the search. searchUser asks the service for one page and
 * runs the call on the RxJava io scheduler. It delivers the parsed UserModel, or the error, to the
 * listener on the Android main thread. The listener first receives the Disposable, then either the
 * reply or the error. FriendBean holds one matching user.
 */
package com.synotia.village.model;

import com.synotia.village.http.HttpClient;
import com.synotia.village.http.RequestImpl;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.Serializable;
import java.util.List;

public class UserModel extends Response {
    /**
     * Stays null when the reply has no data field.
     */
    private List<FriendBean> data;

    public List<FriendBean> getData() {
        return data;
    }

    /**
     * Users whose nickname or phone number match content, 10 a page.
     */
    public static void searchUser(String token, String userId, String content, int pageIndex, String groupId,
                                  String searchUserIds, final RequestImpl<UserModel> listener) {
        // The page size is fixed at 10 and the argument after it is the literal 1; only pageIndex
        // picks the page.
        HttpClient.Builder.getZhiDService()
                .searchUser(token, userId, content, pageIndex, 10, 1, groupId, searchUserIds)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<UserModel>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // The listener gets the Disposable before any result, so it can dispose
                        // the call before it ends.
                        listener.addSubscription(d);
                    }

                    @Override
                    public void onNext(UserModel model) {
                        // The reply's own code is not checked here; isRequestSuc on the model
                        // tells success from failure.
                        listener.loadSuccess(model);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A failed call ends the stream here, and onComplete then does not run.
                        listener.loadFailed(e);
                    }

                    // Nothing to do, because the single reply was already handled in onNext.
                    @Override
                    public void onComplete() {
                    }
                });
    }

    /**
     * isFriend 2: already a friend.
     */
    public static class FriendBean implements Serializable {
        private String userId;
        private String nickname;
        private String headimgurl;
        private int isFriend;

        public String getUserId() {
            return userId;
        }

        public String getNickname() {
            return nickname;
        }

        public String getHeadimgurl() {
            return headimgurl;
        }

        public int getIsFriend() {
            return isFriend;
        }
    }
}
