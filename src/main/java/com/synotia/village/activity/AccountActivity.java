/*
 * Builds the account-and-security list from the stored login, with rows for the password, the
 * phone number and a hidden real-name item. Tapping the password or phone row opens the matching
 * reset screen. The activity is registered on the default EventBus from onCreate until onDestroy,
 * and any posted LoginBean refreshes the detail text of the phone row.
 */
package com.synotia.village.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.qmuiteam.qmui.widget.grouplist.QMUICommonListItemView;
import com.qmuiteam.qmui.widget.grouplist.QMUIGroupListView;
import com.synotia.village.R;
import com.synotia.village.databinding.ActivityAccoutSettingBinding;
import com.synotia.village.model.bean.LoginBean;
import com.synotia.village.utils.SPUtils;
import com.synotia.village.viewmodel.NoViewModel;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class AccountActivity extends BaseActivity<NoViewModel, ActivityAccoutSettingBinding>{

	private QMUICommonListItemView phoneItem;
	
	private LoginBean mLoginBean;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_accout_setting);
		
		// The guard prevents a second registration, which EventBus rejects by throwing.
		if (!EventBus.getDefault().isRegistered(this)) {
			EventBus.getDefault().register(this);
		}
	}
	
	@Override
	public void initView() {
		// Must run before initItemView, which dereferences this bean to read the phone number, so
		// a stored login is expected here.
		mLoginBean = SPUtils.getLoginBean();
		setTitle("账号与安全");
		initItemView();
	}
	public void initItemView() {
		QMUICommonListItemView psdItem = bindingView.groupListView.createItemView(null, "密码修改", null, QMUICommonListItemView.HORIZONTAL, QMUICommonListItemView.ACCESSORY_TYPE_CHEVRON);
		// Kept in a field so updatePhone can change its detail text later.
		phoneItem = bindingView.groupListView.createItemView(null, "手机号", mLoginBean.getUser().getPhoneNumber(), QMUICommonListItemView.HORIZONTAL, QMUICommonListItemView.ACCESSORY_TYPE_CHEVRON);
		QMUICommonListItemView authItem = bindingView.groupListView.createItemView(null, "实名认证", "未实名", QMUICommonListItemView.HORIZONTAL, QMUICommonListItemView.ACCESSORY_TYPE_CHEVRON);
		// Hidden, though it is still added to the section below.
		authItem.setVisibility(View.GONE);
		bindingView.groupListView.createItemView(null, "支付宝", null, QMUICommonListItemView.HORIZONTAL, QMUICommonListItemView.ACCESSORY_TYPE_CHEVRON);
		bindingView.groupListView.createItemView(null, "微信", null, QMUICommonListItemView.HORIZONTAL, QMUICommonListItemView.ACCESSORY_TYPE_CHEVRON);
		bindingView.groupListView.createItemView(null, "QQ", null, QMUICommonListItemView.HORIZONTAL, QMUICommonListItemView.ACCESSORY_TYPE_CHEVRON);
		bindingView.groupListView.createItemView(null, "新浪微博", "未绑定", QMUICommonListItemView.HORIZONTAL, QMUICommonListItemView.ACCESSORY_TYPE_CHEVRON);
		// 创建分组
		QMUIGroupListView.newSection(this)
				.addItemView(psdItem, v-> startActivity(new Intent(this,ResetPwdActivity.class)))
				.addItemView(phoneItem, v-> startActivity(new Intent(this,ResetPhoneActivity.class)))
				.addItemView(authItem, v-> {
					
				})
				.addTo(bindingView.groupListView);
	}
	
	@Subscribe(threadMode = ThreadMode.MAIN)
	public void updatePhone(LoginBean bean) {
		// ThreadMode.MAIN delivers the event on the UI thread, so the row can be updated directly
		// whatever thread posted the bean.
		phoneItem.setDetailText(bean.getUser().getPhoneNumber());
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		// Pairs with the register call in onCreate, so the destroyed activity no longer receives
		// LoginBean events.
		EventBus.getDefault().unregister(this);
	}
}
