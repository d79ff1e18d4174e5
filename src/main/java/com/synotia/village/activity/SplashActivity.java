package com.synotia.village.activity;

import android.content.Intent;
import android.os.Bundle;

import com.synotia.village.R;
import com.synotia.village.databinding.ActivitySplashBinding;
import com.synotia.village.utils.SPUtils;
import com.synotia.village.viewmodel.NoViewModel;

/**
 * 启动页：首次启动进引导页，已登录进广告页，否则进登录页
 */
public class SplashActivity extends BaseActivity<NoViewModel, ActivitySplashBinding> {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        setToolBarVisible(false);
    }

    @Override
    public void initView() {
        Class<?> next;
        if (SPUtils.getBoolean("is_first_launch", true)) {
            next = GuideActivity.class;
        } else if (SPUtils.getBoolean("is_login_status", false) && SPUtils.getLoginBean() != null) {
            next = AdDisplayActivity.class;
        } else {
            next = LoginActivity.class;
        }
        startActivity(new Intent(this, next));
        finish();
    }
}
