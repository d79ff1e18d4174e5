/*
 * Shows a full-screen ad with a translucent status bar and a ten-second countdown. When the
 * countdown ends, or when the user taps the skip label, the activity opens MainActivity and
 * finishes itself. The label shows the remaining seconds on each tick, and back presses are
 * ignored.
 */
package com.synotia.village.activity;

import android.content.Intent;
import android.os.Bundle;

import com.qmuiteam.qmui.util.QMUIStatusBarHelper;
import com.synotia.village.R;
import com.synotia.village.databinding.ActivityAdBinding;
import com.synotia.village.utils.CountDownUtils;
import com.synotia.village.viewmodel.NoViewModel;

public class AdDisplayActivity extends BaseActivity<NoViewModel, ActivityAdBinding> {

    private CountDownUtils mCountDownUtils;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ad);
        QMUIStatusBarHelper.translucent(this);

    }
	
	@Override
	public void initView() {
		setToolBarVisible(false);
		bindingView.testSkip.setOnClickListener(v->{
			startActivity(new Intent(this,MainActivity.class));
			finish();
		});
		
		mCountDownUtils = new CountDownUtils();
		// Ticks every 1000 ms over 10000 ms. A tick value of 7400 shows "7S" because
		// timeLapse/1000 truncates.
		mCountDownUtils.setCountDownInterval(1000)
    			.setMillisInFuture(10000)
    			.setFinishDelegate(()->{
        			startActivity(new Intent(this,MainActivity.class));
        			finish();
        		})
        		.setTickDelegate(timeLapse->{
                    bindingView.testSkip.setText(timeLapse/1000 + "S 跳过广告");
                });
        mCountDownUtils.start();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mCountDownUtils != null) {
            // Cancelling here keeps the timer's finish callback from launching MainActivity after
            // the activity is gone, for example after a skip.
            mCountDownUtils.cancel();
            mCountDownUtils = null;
        }
    }

    /**
     * The empty override swallows the back key, so the ad can only be left by skipping or by the
     * timeout.
     */
    @Override
    public void onBackPressed() {
    }
}
