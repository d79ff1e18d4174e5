package com.synotia.village.viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableField;

/**
 * Holds real name and ID-card number for two-way data binding. It makes no requests of its own.
 */
public class AuthViewModel extends BaseViewModel {

    public final ObservableField<String> realName = new ObservableField<>();
    public final ObservableField<String> idCardNum = new ObservableField<>();

    public AuthViewModel(@NonNull Application application) {
        super(application);
    }
}
