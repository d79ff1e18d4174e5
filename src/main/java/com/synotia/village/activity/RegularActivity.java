/*
 * Shows a static rules screen: it inflates its layout and sets the title, with no view-model logic
 * or listeners.
 */
package com.synotia.village.activity;

import android.os.Bundle;

import com.synotia.village.R;
import com.synotia.village.databinding.ActivityRegularBinding;
import com.synotia.village.viewmodel.NoViewModel;

public class RegularActivity extends BaseActivity<NoViewModel, ActivityRegularBinding> {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_regular);
    }

    @Override
    public void initView() {
        setTitle("竞选规则");
    }
}
