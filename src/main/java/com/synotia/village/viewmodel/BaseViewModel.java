package com.synotia.village.viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

/**
 * Base of the app's ViewModels: collects the requests' Disposables and disposes of them when the
 * ViewModel is cleared; screens that show a progress dialog register a ControlDialogListener.
 */
public class BaseViewModel extends AndroidViewModel {
    private final CompositeDisposable disposables = new CompositeDisposable();
    protected ControlDialogListener listener;

    public BaseViewModel(@NonNull Application application) {
        super(application);
    }

    protected void addDisposable(Disposable disposable) {
        disposables.add(disposable);
    }

    public void setControlDialogListener(ControlDialogListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        disposables.clear();
        listener = null;
    }

    /**
     * Shows and hides the screen's progress dialog while a request runs.
     */
    public interface ControlDialogListener {
        void show(String msg);

        void dismiss();
    }
}
