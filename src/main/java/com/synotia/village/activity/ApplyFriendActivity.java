/*
 * Sends a friend request to the user whose id arrives as friend_id, using the LoginBean passed in
 * the intent rather than the stored one. A switch row sets whether that person is barred from
 * seeing the user's moments. The send button hides the keyboard, shows a loader and calls
 * applyFriend with this flag and a fixed source label. The activity closes once any result
 * arrives.
 */
package com.synotia.village.activity;

import android.os.Bundle;

import com.qmuiteam.qmui.widget.grouplist.QMUICommonListItemView;
import com.qmuiteam.qmui.widget.grouplist.QMUIGroupListView;
import com.zh.core.utils.KeyboardUtils;
import com.synotia.village.R;
import com.synotia.village.databinding.ActivityApplyFriendBinding;
import com.synotia.village.model.Response;
import com.synotia.village.model.bean.LoginBean;
import com.synotia.village.utils.ResUtils;
import com.synotia.village.utils.ToastUtil;
import com.synotia.village.viewmodel.ApplyFriendVm;

public class ApplyFriendActivity extends BaseActivity<ApplyFriendVm, ActivityApplyFriendBinding> {

	private LoginBean mLoginBean;
	
	private String friendId;
	
	/**
	 * Privacy flag sent with the request: "1" by default and "2" while the switch is checked.
	 */
	private String isPrivate = "1";
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_apply_friend);
		bindingView.setViewModel(viewModel);
	}
	
	@Override
	public void initView() {
		mLoginBean = (LoginBean) getIntent().getSerializableExtra("login_bean");
		friendId = getIntent().getStringExtra("friend_id");
		setTitle("添加好友");
		viewModel.liveData.observe(this,response -> applyResult(response));
		addRightTextBtn(ResUtils.getString(R.string.send), R.id.topbar_right_about_button, v -> {
			KeyboardUtils.hideSoftInput(this,v);
			showLoading(null);
			viewModel.applyFriend(mLoginBean.getToken().getAccessToken(), mLoginBean.getUser().getId(), friendId, "账户查找", isPrivate);
		});
		
		// 开关样式的列表项
		QMUICommonListItemView privacyItem = bindingView.groupListView.createItemView(null, "不让他看我的朋友圈", null, QMUICommonListItemView.HORIZONTAL, QMUICommonListItemView.ACCESSORY_TYPE_SWITCH);
		privacyItem.getSwitch().setOnCheckedChangeListener((buttonView, isChecked) -> {
			isPrivate = isChecked ? "2" : "1";
		});
		
		QMUIGroupListView.newSection(this)
				.addItemView(privacyItem, v -> {
				})
				.addTo(bindingView.groupListView);
		
		QMUIGroupListView.newSection(this).setTitle("开启后，对方不能够查看你的朋友圈，只能查看基本资料")
				.addTo(bindingView.groupListView);
		
	}
	
	private void applyResult(Response response) {
		dismissLoading();
		if(response != null && response.isRequestSuc()) {
			ToastUtil.showToast("申请成功发送");
		}
		// Runs even on failure, so the screen closes whether or not the request went through; only
		// the toast depends on success.
		finish();
	}
}
