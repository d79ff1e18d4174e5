/*
 * Loads a user's friend list grouped by village, together with a count of new friends.
 * getVillageFriend sends the request on the io scheduler and reports to the listener on the main
 * thread. The reply nests VillageFriend, which holds FriendDataBean groups, and each group holds
 * ContactBean entries.
 */
package com.synotia.village.model;

import com.synotia.village.http.HttpClient;
import com.synotia.village.http.RequestImpl;
import com.synotia.village.model.bean.ContactBean;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.Serializable;
import java.util.List;

public class VillageFriendModel extends Response {
    /**
     * Stays null when the response lacks a data object; it is read through getData.
     */
    private VillageFriend data;

    public VillageFriend getData() {
        return data;
    }

    public void setData(VillageFriend data) {
        this.data = data;
    }

    /**
     * content filters the friends, and the caller passes token and user id. The work runs on io,
     * the result arrives on the main thread, and the Disposable goes to the listener.
     */
    public static void getVillageFriend(String token, String userId, String content, final RequestImpl<VillageFriendModel> listener) {
        HttpClient.Builder.getZhiDService()
                .friendListByVillage(token, userId, content)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<VillageFriendModel>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // The Disposable goes to the listener so a search can be cancelled, for
                        // example before a new content filter is sent.
                        listener.addSubscription(d);
                    }

                    @Override
                    public void onNext(VillageFriendModel villageFriendModel) {
                        listener.loadSuccess(villageFriendModel);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Failures are handed on as they are, with no logging here.
                        listener.loadFailed(e);
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    public static class VillageFriend implements Serializable {

        /**
         * newFriendCount : 0
         * friendData : [{"groupName":"系统通知","groupId":"1","friendList":[{"userId":"7","nick":"系统通知","photo":"123"}]}]
         */
        private int newFriendCount;
        /**
         * One entry per group, in the order the service sends them, each with its own friendList.
         * A missing array leaves this null, while newFriendCount, being an int, reads 0 when
         * absent.
         */
        private List<FriendDataBean> friendData;

        public int getNewFriendCount() {
            return newFriendCount;
        }

        public void setNewFriendCount(int newFriendCount) {
            this.newFriendCount = newFriendCount;
        }

        public List<FriendDataBean> getFriendData() {
            return friendData;
        }

        public void setFriendData(List<FriendDataBean> friendData) {
            this.friendData = friendData;
        }

        /**
         * One group: its name and id as strings and the contacts inside it. With the sample above
         * this gives one group with groupId "1" holding a single contact whose userId is "7".
         */
        public static class FriendDataBean implements Serializable {
            /**
             * groupName : 系统通知
             * groupId : 1
             * friendList : [{"userId":"7","nick":"系统通知","photo":"123"}]
             */

            private String groupName;
            private String groupId;
            /**
             * ContactBean entries decoded from the group's friend objects. This is null if
             * friendList is missing and empty if it is an empty array.
             */
            private List<ContactBean> friendList;

            public String getGroupName() {
                return groupName;
            }

            public void setGroupName(String groupName) {
                this.groupName = groupName;
            }

            public String getGroupId() {
                return groupId;
            }

            public void setGroupId(String groupId) {
                this.groupId = groupId;
            }

            public List<ContactBean> getFriendList() {
                return friendList;
            }

            public void setFriendList(List<ContactBean> friendList) {
                this.friendList = friendList;
            }

        }
    }
}
