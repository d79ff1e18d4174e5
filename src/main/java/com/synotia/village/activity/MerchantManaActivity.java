/*
 * Sets the activity_merchant_mana layout when created; initView is empty, so this screen adds no
 * listeners, data loading or title of its own.
 */
package com.synotia.village.activity;

import android.os.Bundle;

import com.synotia.village.R;
import com.synotia.village.databinding.ActivityMerchantManaBinding;
import com.synotia.village.viewmodel.NoViewModel;

public class MerchantManaActivity extends BaseActivity<NoViewModel, ActivityMerchantManaBinding> {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_merchant_mana);
    }

    @Override
    public void initView() {

    }
}
