/*
 * Shows a screen with no view model: onCreate inflates its bound layout, and initView makes the
 * status bar translucent, sets the top bar title and adds a back button.
 */
package com.synotia.village.activity;

import android.os.Bundle;

import com.qmuiteam.qmui.util.QMUIStatusBarHelper;
import com.synotia.village.R;
import com.synotia.village.databinding.ActivityChargeBinding;
import com.synotia.village.viewmodel.NoViewModel;

public class ChargeActivity extends BaseActivity<NoViewModel, ActivityChargeBinding> {


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_charge);
    }

    @Override
    public void initView() {
        QMUIStatusBarHelper.translucent(this);
        setTitle("充值");
        addLeftBackBtn();
    }
}
