/*
 * Backs the dynamic feed and its detail, comment, operation, image upload and profile edit
 * requests. Each public method wraps a LiveData in a RequestImpl, hands it to a static model call,
 * and passes the resulting Disposable to addDisposable; success publishes the model and failure
 * publishes null. Comments and operations share one private liveData and wrap their outcome in
 * OperationResult, whose request type lets a single observer tell which call finished. Feed pages
 * go to mDynamicData through its getter, while detail, upload and user updates use public fields.
 */
package com.synotia.village.viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.synotia.village.http.ApiException;
import com.synotia.village.http.RequestImpl;
import com.synotia.village.model.CommentModel;
import com.synotia.village.model.DynamicDetailModel;
import com.synotia.village.model.DynamicModel;
import com.synotia.village.model.Response;
import com.synotia.village.model.SelfModel;
import com.synotia.village.model.UploadModel;
import com.synotia.village.utils.LogKt;
import com.synotia.village.utils.ToastUtil;

import io.reactivex.disposables.Disposable;

import java.io.File;
import java.util.List;
import java.util.Map;

public class DynamicViewModule extends BaseViewModel {
    public static final String TAG = DynamicViewModule.class.getSimpleName();
    /**
     * Sent to DynamicModel.getDynamicList as the page size on every load.
     */
    public int mDefaultPageSize = 10;

    private MutableLiveData<DynamicModel> mDynamicData = new MutableLiveData<>();
    /**
     * Carries an OperationResult from both comment and operationDynamic; a null model inside it
     * marks failure, while the request type is set in every case.
     */
    private MutableLiveData<OperationResult> liveData = new MutableLiveData<>();
    public MutableLiveData<DynamicDetailModel> detailLiveData = new MutableLiveData<>();
    public MutableLiveData<UploadModel> data = new MutableLiveData<>();
    public MutableLiveData<SelfModel> updateBeanData = new MutableLiveData<>();

    public DynamicViewModule(@NonNull Application application) {
        super(application);
    }

    public MutableLiveData<DynamicModel> getDynamicData() {
        return mDynamicData;
    }

    public MutableLiveData<OperationResult> getLiveData() {
        return liveData;
    }

    /**
     * pageIndex is passed through unchanged; the page size is always mDefaultPageSize, so a caller
     * changes it by writing that field before loading.
     */
    public void loadDynamicList(String assessToken, String userId, int searchType, int pageIndex) {
        RequestImpl<DynamicModel> request = new RequestImpl<DynamicModel>() {
            @Override
            public void loadSuccess(DynamicModel dynamicModel) {
                LogKt.logDebug(TAG, " load dynamic suc and size: " + dynamicModel.getDynamicBeans().size());
                // An empty page is published as it is; null stands for a failure only.
                mDynamicData.setValue(dynamicModel);
            }

            @Override
            public void loadFailed(Throwable e) {
                LogKt.logDebug(TAG, " load dynamic fail: " + e.getMessage());
                mDynamicData.setValue(null);
            }

            @Override
            public void addSubscription(Disposable disposable) {
                addDisposable(disposable);
            }
        };

        DynamicModel.getDynamicList(assessToken, userId, searchType, pageIndex, mDefaultPageSize, request);
    }

    public void comment(String assessToken, String userId, String dynamicsId, String receivedId, String content) {
        RequestImpl<CommentModel> request = new RequestImpl<CommentModel>() {
            @Override
            public void loadSuccess(CommentModel model) {
                LogKt.logDebug(TAG, " comment: " + model.toString());
                // CommentModel is accepted as the Response of OperationResult, and the result is
                // tagged with DynamicModel.COMMENT so observers of the shared liveData can tell it
                // from operationDynamic results.
                liveData.setValue(new OperationResult(DynamicModel.COMMENT, model));
            }

            @Override
            public void loadFailed(Throwable e) {
                LogKt.logDebug(TAG, " comment fail: " + e.getMessage());
                // Failure keeps the COMMENT tag but carries a null model.
                liveData.setValue(new OperationResult(DynamicModel.COMMENT, null));
            }

            @Override
            public void addSubscription(Disposable disposable) {
                addDisposable(disposable);
            }
        };

        CommentModel.commentDynamic(assessToken, userId, dynamicsId, receivedId, content, request);
    }

    public void getDynamicDetail(String assessToken, String userId, String dynamicId) {
        RequestImpl<DynamicDetailModel> request = new RequestImpl<DynamicDetailModel>() {
            @Override
            public void loadSuccess(DynamicDetailModel model) {
                detailLiveData.setValue(model);
            }

            @Override
            public void loadFailed(Throwable e) {
                detailLiveData.setValue(null);
            }

            @Override
            public void addSubscription(Disposable disposable) {
                addDisposable(disposable);
            }
        };

        DynamicDetailModel.getDynamicDetail(assessToken, userId, dynamicId, request);
    }

    /**
     * requestType is final so the anonymous callback can capture it; it is both sent to
     * DynamicModel.operationDynamic and echoed back in the OperationResult, letting one observer
     * handle several operation kinds.
     */
    public void operationDynamic(final int requestType, String assessToken, String userId, String dynamicId) {
        RequestImpl<Response> request = new RequestImpl<Response>() {
            @Override
            public void loadSuccess(Response response) {
                // The log text names deletion, but this path runs for every requestType passed in.
                LogKt.logDebug(TAG, "delete dynamic result: " + response.toString());
                liveData.setValue(new OperationResult(requestType, response));
            }

            @Override
            public void loadFailed(Throwable e) {
                LogKt.logDebug(TAG, " delete dynamic error: " + e.getMessage());
                liveData.setValue(new OperationResult(requestType, null));
            }

            @Override
            public void addSubscription(Disposable disposable) {
                addDisposable(disposable);
            }
        };

        DynamicModel.operationDynamic(requestType, assessToken, userId, dynamicId, request);
    }

    /**
     * All files in list go in one UploadModel.uploadImg call tagged with typeId; failure shows a
     * fixed toast before publishing null to data.
     */
    public void uploadImage(List<File> list, int typeId) {
        RequestImpl<UploadModel> request = new RequestImpl<UploadModel>() {
            @Override
            public void loadSuccess(UploadModel uploadModel) {
                data.setValue(uploadModel);
            }

            @Override
            public void loadFailed(Throwable e) {
                ToastUtil.showToast("上传图片失败！");
                data.setValue(null);
            }

            @Override
            public void addSubscription(Disposable disposable) {
                addDisposable(disposable);
            }
        };

        UploadModel.uploadImg(list, typeId, request);
    }

    public void updateUser(String assessToken, String userId, Map<String, String> map) {
        RequestImpl<SelfModel> request = new RequestImpl<SelfModel>() {
            @Override
            public void loadSuccess(SelfModel selfModel) {
                updateBeanData.setValue(selfModel);
            }

            @Override
            public void loadFailed(Throwable e) {
                // An ApiException's own message is shown to the user; any other failure shows a
                // fixed text instead.
                if (e instanceof ApiException) {
                    ToastUtil.showToast(e.getMessage());
                } else {
                    ToastUtil.showToast("修改失败");
                }
                updateBeanData.setValue(null);
            }

            @Override
            public void addSubscription(Disposable disposable) {
                addDisposable(disposable);
            }
        };

        // map carries the fields to change and is forwarded unchanged to SelfModel.updateUserInfo.
        SelfModel.updateUserInfo(assessToken, userId, map, request);
    }

    /**
     * Pairs a request type with the Response it produced, so one LiveData can carry results of
     * different calls; a null model means that call failed. Setters allow both parts to be changed
     * after construction.
     */
    public static class OperationResult {
        private Response model;
        private int requestType;

        public OperationResult(int requestType, Response model) {
            this.model = model;
            this.requestType = requestType;
        }

        public Response getModel() {
            return model;
        }

        public void setModel(Response model) {
            this.model = model;
        }

        public int getRequestType() {
            return requestType;
        }

        public void setRequestType(int requestType) {
            this.requestType = requestType;
        }
    }


}
