/*
 * Fetches one page of a group's village history through VillageCreateModel and publishes it on
 * liveData, or publishes null when the load fails. The page size is fixed by pageSize, so callers
 * choose only the page number.
 */
package com.synotia.village.viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.synotia.village.http.RequestImpl;
import com.synotia.village.model.VillageCreateModel;

import io.reactivex.disposables.Disposable;

public class VillageHisVm extends BaseViewModel {
    /**
     * This class never changes it, so every request asks for 10 items.
     */
    private int pageSize = 10;
    public final MutableLiveData<VillageCreateModel> liveData = new MutableLiveData<>();

    public VillageHisVm(@NonNull Application application) {
        super(application);
    }

    public void getVillageHis(String token, String groupId, String userId, int page) {
        // The arguments keep this method's order, with the fixed pageSize inserted before page.
        VillageCreateModel.getVillageHis(token, groupId, userId, pageSize,page,
                new RequestImpl<VillageCreateModel>() {
                    @Override
                    public void loadSuccess(VillageCreateModel createModel) {
                        liveData.setValue(createModel);
                    }

                    @Override
                    public void loadFailed(Throwable e) {
                        liveData.setValue(null);
                    }

                    @Override
                    public void addSubscription(Disposable d) {
                        addDisposable(d);
                    }
                });
    }
}
