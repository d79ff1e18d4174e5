/*
 * Shows the activity_search_2 layout with no view model and nothing set up in initView.
 */
package com.synotia.village.activity;

import android.os.Bundle;

import com.synotia.village.R;
import com.synotia.village.databinding.ActivitySearch2Binding;
import com.synotia.village.viewmodel.NoViewModel;

public class SearchActivity_2 extends BaseActivity<NoViewModel, ActivitySearch2Binding> {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_2);
    }
    @Override
    public void initView() {
    }
}
