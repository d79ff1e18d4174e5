/*
 * Uploads image files as one multipart form and holds the string the service returns in data.
 * uploadImg builds one part per file and sends the parts with type on the io scheduler. It
 * delivers the reply to the listener on the main thread.
 */
package com.synotia.village.model;

import com.synotia.village.http.HttpClient;
import com.synotia.village.http.RequestImpl;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class UploadModel extends Response {
    private String data;

    public static void uploadImg(List<File> fileList, int type, final RequestImpl<UploadModel> listener) {
        // A null or empty list returns at once without calling the listener, so a caller waiting
        // for loadSuccess or loadFailed gets neither. The return also keeps build() from running
        // with no parts, which OkHttp rejects.
        if (fileList == null || fileList.isEmpty()) return;
        MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);
        //多张图片
        for (int i = 0; i < fileList.size(); i++) {
            RequestBody requestBody = RequestBody.create(MediaType.parse("multipart/form-data"), fileList.get(i));
            String fileName = fileList.get(i).getName();
            // Every file uses the same part name "file" with its own file name, so three files
            // give three "file" parts, each typed multipart/form-data.
            builder.addFormDataPart("file", fileName, requestBody);
        }

        // Only the list of built parts goes to the service call, together with type.
        HttpClient.Builder.getZhiDService()
                .uploadImg(type, builder.build().parts())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<UploadModel>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        listener.addSubscription(d);
                    }

                    @Override
                    public void onNext(UploadModel uploadModel) {
                        listener.loadSuccess(uploadModel);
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

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }
}
