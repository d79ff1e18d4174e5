/*
 * Declares a screen that inflates its bound layout with the contact view model and leaves initView
 * empty, so it adds no behaviour of its own.
 */
package com.synotia.village.activity;

import android.os.Bundle;

import com.synotia.village.R;
import com.synotia.village.databinding.ActivityChat2Binding;
import com.synotia.village.viewmodel.ContactVm;

public class ChatActivity_2 extends BaseActivity<ContactVm, ActivityChat2Binding> {


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_chat_2);
    }

    @Override
    public void initView() {

    }
}
