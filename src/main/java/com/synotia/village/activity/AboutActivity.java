/*
 * Shows the about screen: a version label formatted from a fixed version string, and a button that
 * only shows a toast saying the app is already current. A static helper reads the installed
 * version name from the package manager.
 */
package com.synotia.village.activity;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.util.Log;

import com.synotia.village.R;
import com.synotia.village.databinding.ActivityAboutBinding;
import com.synotia.village.utils.ToastUtil;
import com.synotia.village.viewmodel.NoViewModel;

public class AboutActivity extends BaseActivity<NoViewModel, ActivityAboutBinding>{

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_about);
	}
	
	@Override
	public void initView() {
		setTitle("关于");
		bindingView.versionName.setText(getResources().getString(R.string.version_name,"1.1.2"));
		bindingView.btnVersion.setOnClickListener(v->ToastUtil.showToast("已经是最新版本"));
	}
	/**
	 * 获取当前应用程序的版本名称
	 */
	public static String getAppVersionName(Context context) {
		// Returned unchanged if the package lookup throws NameNotFoundException.
		String versionName = "";
		try {
			// ---get the package info---
			PackageManager pm = context.getApplicationContext().getPackageManager();
			// Flags of 0 ask for the basic package info, which is enough to read versionName.
			PackageInfo pi = pm.getPackageInfo(context.getPackageName(), 0);
			versionName = pi.versionName;
		} catch (PackageManager.NameNotFoundException e) {
			Log.e("", e.getMessage());
		}
		return versionName;
	}
}
