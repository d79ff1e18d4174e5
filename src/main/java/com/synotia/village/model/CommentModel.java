/*
 * Sends a new comment on a post through the ZhiD service with RxJava, and keeps the reply's data,
 * which is the post's comment list.
 */
package com.synotia.village.model;

import com.synotia.village.http.HttpClient;
import com.synotia.village.http.RequestImpl;
import com.synotia.village.model.bean.CommentBean;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.Serializable;
import java.util.List;

/**
 * The base reply fields come from Response; this class adds only data.
 */
public class CommentModel extends Response {
    private CommentData data;

    /**
     * The reply's data: the post's comments after the new one.
     */
    public CommentData getData() {
        return data;
    }

    /**
     * Comments on a post; receivedId is the user answered.
     */
    public static void commentDynamic(String token, String userId, String dynamicsId, String receivedId,
                                      String content, final RequestImpl<CommentModel> listener) {
        // subscribeOn puts the request on the IO scheduler, and observeOn moves every callback to
        // the main thread, so the listener may touch views.
        HttpClient.Builder.getZhiDService()
                .commentDynamic(token, userId, dynamicsId, receivedId, content)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<CommentModel>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // The listener keeps the Disposable so it can cancel the request, for
                        // example when its screen closes.
                        listener.addSubscription(d);
                    }

                    @Override
                    public void onNext(CommentModel model) {
                        listener.loadSuccess(model);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Network failures and server errors both arrive here, and loadSuccess is
                        // then not called.
                        listener.loadFailed(e);
                    }

                    // Nothing to do here: the single reply was already delivered in onNext.
                    @Override
                    public void onComplete() {
                    }
                });
    }

    public static class CommentData implements Serializable {
        /**
         * null if the reply has no list.
         */
        private List<CommentBean> commentList;

        public List<CommentBean> getCommentList() {
            return commentList;
        }
    }
}
