/*
 * Compresses and uploads images, publishes a post with text and image paths, and files complaints,
 * reporting results through LiveData fields. uploadImage runs each image through Luban and uploads
 * every compressed file on its own, posting each upload result to uploadData. publish and complain
 * join their image paths into one comma-separated string and call the HTTP service on the io
 * scheduler, delivering on the main thread. Both of those write to publishData, so an observer of
 * that field sees the results of either request.
 */
package com.synotia.village.viewmodel;

import android.app.Application;
import android.content.Context;

import androidx.databinding.ObservableField;
import androidx.lifecycle.MutableLiveData;

import com.synotia.village.http.HttpClient;
import com.synotia.village.http.RequestImpl;
import com.synotia.village.model.Response;
import com.synotia.village.model.UploadModel;
import com.synotia.village.utils.ToastUtil;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

public class PublishViewModule extends BaseViewModel {
    public static final String TAG = PublishViewModule.class.getSimpleName();
    /**
     * Two-way bound post text; publish reads it at call time and sends an empty string when it is
     * unset.
     */
    public final ObservableField<String> circleTxt = new ObservableField<>();
    /**
     * Shared by publish and complain. It holds the server Response, or null after a failed
     * complaint, while a failed publish shows a toast and leaves the old value in place.
     */
    public MutableLiveData<Response> publishData = new MutableLiveData<>();
    /**
     * Receives one UploadModel per successfully uploaded image, so a batch of three images can
     * fire this three times.
     */
    public MutableLiveData<UploadModel> uploadData = new MutableLiveData<>();

    public PublishViewModule(Application application) {
        super(application);
    }

    /**
     * imgPaths are compressed asynchronously; the method returns before any upload starts, and
     * results arrive only through uploadData or a toast.
     */
    public void uploadImage(Context context, List<String> imgPaths) {
        Luban.with(context)
                .load(imgPaths)
                .ignoreBy(100)
                .setCompressListener(new OnCompressListener() {
                    @Override
                    public void onStart() {

                    }

                    @Override
                    public void onSuccess(final File file) {
                        // Luban calls onSuccess once per compressed file, so each file is wrapped
                        // in its own one-element list and uploaded separately rather than as a
                        // batch.
                        List<File> imgs = new ArrayList<>();
                        imgs.add(file);
                        UploadModel.uploadImg(imgs, 4, new RequestImpl<UploadModel>() {
                            @Override
                            public void loadSuccess(UploadModel uploadModel) {
                                uploadData.setValue(uploadModel);
                            }

                            @Override
                            public void loadFailed(Throwable e) {
                                // Failures are reported per file by name and post nothing, so
                                // uploadData keeps its last value.
                                ToastUtil.showToast(file.getName() + "上传失败！");
                            }

                            @Override
                            public void addSubscription(Disposable disposable) {
                                addDisposable(disposable);
                            }
                        });
                    }

                    @Override
                    public void onError(Throwable e) {

                    }
                }).launch();
    }

    /**
     * 发布动态
     *
     * @param token
     * @param userId
     * @param rangeStatus
     * @param images
     */
    public void publish(String token, final String userId, final int rangeStatus, List<String> images) {
        // Joins paths with commas: ["a.jpg", "b.jpg"] becomes "a.jpg,b.jpg," and the trailing
        // comma is then removed to give "a.jpg,b.jpg". A null or empty list leaves the builder
        // empty, so the server gets "".
        StringBuilder stringBuilder = new StringBuilder();
        if (images != null && images.size() > 0) {
            for (String path : images) {
                stringBuilder.append(path);
                stringBuilder.append(",");
            }
            stringBuilder.deleteCharAt(stringBuilder.lastIndexOf(","));
        }
        String circle = this.circleTxt.get() == null ? "" : this.circleTxt.get();
        HttpClient.Builder.getZhiDService().publishDynamic(token, userId, circle, rangeStatus,
                stringBuilder.toString()).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Response>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable(d);
                    }

                    @Override
                    public void onNext(Response response) {
                        publishData.setValue(response);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Unlike complain, a failed publish posts no null, so an observer waiting
                        // on publishData receives nothing.
                        ToastUtil.showToast("发布失败");
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * 投诉卖家，动态
     *
     * @param token
     * @param userId
     * @param complainId
     * @param complainType
     * @param reason
     * @param content
     * @param images
     */
    public void complain(String token, final String userId, String complainId, int complainType, String reason, String content, List<String> images) {
        // Same comma join as in publish; no images yields an empty string.
        StringBuilder stringBuilder = new StringBuilder();
        if (images != null && images.size() > 0) {
            for (String path : images) {
                stringBuilder.append(path);
                stringBuilder.append(",");
            }
            stringBuilder.deleteCharAt(stringBuilder.lastIndexOf(","));
        }
        // The service takes complainId before userId, the reverse of this method's parameter
        // order.
        HttpClient.Builder.getZhiDService().complain(token, complainId, userId, reason,
                content, complainType, stringBuilder.toString())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Response>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable(d);
                    }

                    @Override
                    public void onNext(Response response) {
                        publishData.setValue(response);
                    }

                    @Override
                    public void onError(Throwable e) {
                        publishData.setValue(null);
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

}
