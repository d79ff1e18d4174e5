/*
 * Shows the verify-code layout only, since initView has nothing to set up for this screen.
 */
package com.synotia.village.activity;

import android.os.Bundle;

import com.synotia.village.R;

public class VerifyCodeActivity extends BaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_verify_code);
    }

    @Override
    public void initView() {

    }
}
