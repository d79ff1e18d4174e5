/*
 * Updates the current user's signature on the server from a bound text field and reports the
 * refreshed SelfModel, or null on failure, through data.
 */
package com.synotia.village.viewmodel;

import android.app.Application;

import androidx.databinding.ObservableField;
import androidx.lifecycle.MutableLiveData;

import com.synotia.village.http.RequestImpl;
import com.synotia.village.model.SelfModel;
import com.synotia.village.utils.ToastUtil;

import io.reactivex.disposables.Disposable;

import java.util.HashMap;
import java.util.Map;

public class UpdateViewModel extends BaseViewModel {
    public static final String TAG = UpdateViewModel.class.getSimpleName();
    public final ObservableField<String> signName = new ObservableField<>();
    /**
     * Private, but getData returns this same mutable instance; it holds the latest SelfModel, or
     * null after a failed update.
     */
    private MutableLiveData<SelfModel> data = new MutableLiveData<>();

    public MutableLiveData<SelfModel> getData() {
        return data;
    }

    public UpdateViewModel(Application application) {
        super(application);
    }

    /**
     * Sends only the signature text, under the key "signature". A null signName goes into the map
     * as a null value.
     */
    public void updateSign(String token, String userId) {
        Map<String, String> map = new HashMap<>();
        map.put("signature", signName.get());
        // The one-entry map goes through SelfModel.updateUserInfo, the same call
        // UserViewModel.updateUser makes with a map built by its caller.
        SelfModel.updateUserInfo(token, userId, map, new RequestImpl<SelfModel>() {
            @Override
            public void loadSuccess(SelfModel selfModel) {
                data.setValue(selfModel);
            }

            @Override
            public void loadFailed(Throwable e) {
                // Null is posted before the toast; unlike UserViewModel.updateUser, server error
                // messages are not shown.
                data.setValue(null);
                ToastUtil.showToast("修改失败");
            }

            @Override
            public void addSubscription(Disposable disposable) {
                addDisposable(disposable);
            }
        });
    }

}
