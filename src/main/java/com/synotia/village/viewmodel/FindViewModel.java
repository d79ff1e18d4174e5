/*
 * Loads a list of village entries through VillageModel and publishes only the bean list to
 * liveData, or null when the request fails. searchType is stored state set through setSearchType
 * and read on every getVillageList call, while all other filters come in as arguments.
 */
package com.synotia.village.viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.synotia.village.http.RequestImpl;
import com.synotia.village.model.VillageModel;
import com.synotia.village.model.bean.VillageBean;

import io.reactivex.disposables.Disposable;

import java.util.List;

public class FindViewModel extends BaseViewModel {
    /**
     * Starts at 3 and is sent as is until setSearchType replaces it; the value is not checked.
     */
    private int searchType = 3;
    private MutableLiveData<List<VillageBean>> liveData = new MutableLiveData<>();

    public FindViewModel(@NonNull Application application) {
        super(application);
    }

    public void setSearchType(int searchType) {
        this.searchType = searchType;
    }

    public MutableLiveData<List<VillageBean>> getLiveData() {
        return liveData;
    }

    public void getVillageList(String token, String userId, String searchGroupIds, String groupType, String content, int page, int pageSize) {
        RequestImpl<VillageModel> request = new RequestImpl<VillageModel>() {
            @Override
            public void loadSuccess(VillageModel villageModel) {
                // The VillageModel wrapper is dropped here; observers get only what getData()
                // returns.
                liveData.setValue(villageModel.getData());
            }

            @Override
            public void loadFailed(Throwable e) {
                liveData.setValue(null);
            }

            @Override
            public void addSubscription(Disposable disposable) {
                addDisposable(disposable);
            }
        };
        // In this call searchGroupIds moves after groupType and content.
        VillageModel.getVillageList(token, userId, searchType, groupType, content, searchGroupIds, page, pageSize, request);
    }
}
