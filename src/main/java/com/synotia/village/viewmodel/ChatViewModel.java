/*
 * Carries no fields or requests beyond what BaseViewModel provides.
 */
package com.synotia.village.viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;

public class ChatViewModel extends BaseViewModel {

    public ChatViewModel(@NonNull Application application) {
        super(application);
    }


}
