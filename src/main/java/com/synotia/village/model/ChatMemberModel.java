/*
 * Response holding a list of chat group users, with a static call that fetches group members by
 * chat id, chat codes, paging values and outIds. The request runs on the IO scheduler and its
 * Disposable, result or error reaches the RequestImpl listener on the Android main thread.
 */
package com.synotia.village.model;

import com.synotia.village.http.HttpClient;
import com.synotia.village.http.RequestImpl;
import com.synotia.village.model.bean.ChatGroupUserBean;
import com.synotia.village.utils.LogKt;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class ChatMemberModel extends Response {

    private List<ChatGroupUserBean> data;

    public List<ChatGroupUserBean> getData() {
        return data;
    }

    public void setData(List<ChatGroupUserBean> data) {
        this.data = data;
    }

    public static final String TAG = "ChatMemberModel";
    public static void getGroupMember(String token, String chatId,String chatCodes,
                                      String pageIndex,
                                      String pageSize,
                                      String outIds,
                                      RequestImpl<ChatMemberModel> listener) {
        // Paging values are strings and go to the service exactly as given, in the same order as
        // this method's parameters.
        HttpClient.Builder.getZhiDService().getChatGroupMember(token, chatId, chatCodes,
                pageIndex,pageSize,outIds)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ChatMemberModel>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        listener.addSubscription(d);
                    }

                    @Override
                    public void onNext(ChatMemberModel chatMemberModel) {
                        listener.loadSuccess(chatMemberModel);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The listener is told first, and then the error is logged as a warning
                        // under TAG.
                        listener.loadFailed(e);
                        LogKt.logWarn(TAG,"onError ", e);
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }
}
