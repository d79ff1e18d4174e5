/*
 * Searches users by the text in a bound edit field and publishes the result page through
 * friendLiveData.
 */
package com.synotia.village.viewmodel;

import android.app.Application;
import android.text.TextUtils;

import androidx.databinding.ObservableField;
import androidx.lifecycle.MutableLiveData;

import com.synotia.village.http.RequestImpl;
import com.synotia.village.model.UserModel;
import com.synotia.village.utils.LogKt;
import com.synotia.village.utils.ToastUtil;

import io.reactivex.disposables.Disposable;

public class SearchFriendViewModel extends BaseViewModel {
    public static final String TAG = SearchFriendViewModel.class.getSimpleName();
    public final ObservableField<String> editContent = new ObservableField<>();
    public MutableLiveData<UserModel> friendLiveData = new MutableLiveData<>();

    public SearchFriendViewModel(Application application) {
        super(application);
    }

    public void toggleSearch(String token, String userId, int pageIndex) {
        // An empty or null query returns at once with no request and no LiveData update, so
        // observers see nothing.
        if (TextUtils.isEmpty(editContent.get())) {
            return;
        }
        // pageIndex is passed through, so the caller drives paging; each page replaces the
        // previous value rather than being appended.
        UserModel.searchUser(token, userId, editContent.get(), pageIndex, "", "", new RequestImpl<UserModel>() {
            @Override
            public void loadSuccess(UserModel userModel) {
                friendLiveData.setValue(userModel);
            }

            @Override
            public void loadFailed(Throwable e) {
                // Failures log the message, show a toast and post null, so the screen must treat
                // null as an empty result.
                LogKt.logDebug(TAG, e.getMessage());
                ToastUtil.showToast("没有搜索到内容");
                friendLiveData.setValue(null);
            }

            @Override
            public void addSubscription(Disposable disposable) {
                addDisposable(disposable);
            }
        });
    }
}
