/*
 * Creates a chat group through the service and returns a response whose data holds the new group's
 * ids. buildChatGroup runs the request on the IO scheduler and delivers on the Android main
 * thread. It passes the Disposable, the result or the error to the listener, and logs errors under
 * TAG.
 */
package com.synotia.village.model;

import com.synotia.village.http.HttpClient;
import com.synotia.village.http.RequestImpl;
import com.synotia.village.utils.LogKt;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.Serializable;

public class CreateChatModel extends Response {
    public static final String TAG = "CreateChatModel";

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Non-static inner class, so each instance holds a reference to an enclosing CreateChatModel.
     */
    public class DataBean implements Serializable{

        private String chatId;          //群聊返回群ID

        private String huanxinCode;     //群聊 环信群ID

        public String getChatId() {
            return chatId;
        }

        public void setChatId(String chatId) {
            this.chatId = chatId;
        }

        public String getHuanxinCode() {
            return huanxinCode;
        }

        public void setHuanxinCode(String huanxinCode) {
            this.huanxinCode = huanxinCode;
        }
    }

    public static void buildChatGroup(String token, String userId, int type,
                                      String name, String desc,
                                      String ids, RequestImpl<CreateChatModel> listener) {
        // The service takes name and desc before type, unlike this method's order of type, name,
        // desc. For example, buildChatGroup(t, u, 1, "n", "d", ids) sends name "n", desc "d", type
        // 1, then ids.
        HttpClient.Builder.getZhiDService().buildChatGroup(token, userId, name,
                desc,type,ids)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<CreateChatModel>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        listener.addSubscription(d);
                    }

                    @Override
                    public void onNext(CreateChatModel create) {
                        listener.loadSuccess(create);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The listener is told of the failure before the error is logged as a
                        // warning.
                        listener.loadFailed(e);
                        LogKt.logWarn(TAG,"onError ", e);
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }
}
