/*
 * Fetches a user's group chats from the ZhiD service and holds them as GroupChatBean objects. The
 * request runs on the IO scheduler, and its result or error reaches the listener on the main
 * thread.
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

public class GroupChatModel extends Response {
    /**
     * Stays null when the reply carries no list, so callers must check before iterating.
     */
    private List<GroupChatBean> data;

    public List<GroupChatBean> getData() {
        return data;
    }

    /**
     * The user's group chats, or those with the given IM group ids (comma-joined).
     */
    public static void getGroupChat(String token, String userId, String chatCodes, final RequestImpl<GroupChatModel> listener) {
        // Same pattern as the other models: the IO scheduler runs the request, callbacks run on
        // the main thread, and the Disposable is handed to the listener so it can cancel.
        HttpClient.Builder.getZhiDService()
                .getChatGroupList(token, userId, chatCodes)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<GroupChatModel>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        listener.addSubscription(d);
                    }

                    @Override
                    public void onNext(GroupChatModel model) {
                        listener.loadSuccess(model);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // An error ends the stream here, and loadSuccess is not called for that
                        // request.
                        listener.loadFailed(e);
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    /**
     * A group chat: chatId on the server, chatCode the IM group id; chatType 2: a village chat.
     */
    public static class GroupChatBean implements Serializable {
        private String chatId;
        private String chatCode;
        private String chatName;
        private int chatType;
        private String createUserId;
        /**
         * int fields such as chatType and realNumber read 0 when the reply omits them, which is
         * neither 2 nor any real count.
         */
        private int realNumber;
        private String chatQrcode;
        private String groupName;
        private String groupId;

        public String getChatId() {
            return chatId;
        }

        public String getChatCode() {
            return chatCode;
        }

        public void setChatName(String chatName) {
            this.chatName = chatName;
        }

        public int getChatType() {
            return chatType;
        }

        public String getCreateUserId() {
            return createUserId;
        }

        public int getRealNumber() {
            return realNumber;
        }

        public String getChatQrcode() {
            return chatQrcode;
        }

        public String getGroupName() {
            return groupName;
        }

        public String getGroupId() {
            return groupId;
        }
    }
}
