/*
 * Lets the user apply to join a village passed in the intent. A non-empty reason is required
 * before applyVillage is called with the stored login's token and id, the village's group id and
 * type 1. A live counter shows how many of the 300 characters remain. On success the activity
 * saves the login, records the village's chat id, logo and name as a user in the local database,
 * and closes.
 */
package com.synotia.village.activity;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

import com.hyphenate.easeui.domain.EaseUser;
import com.zh.core.utils.KeyboardUtils;
import com.synotia.village.R;
import com.synotia.village.databinding.ActivityApplyVillageBinding;
import com.synotia.village.model.Response;
import com.synotia.village.model.bean.LoginBean;
import com.synotia.village.model.bean.VillageBean;
import com.synotia.village.sql.VillageSQLManager;
import com.synotia.village.utils.SPUtils;
import com.synotia.village.utils.ToastUtil;
import com.synotia.village.viewmodel.ApplyVillageVm;

public class ApplyVillageActivity extends BaseActivity<ApplyVillageVm, ActivityApplyVillageBinding> {

	private VillageBean mVillageBean;
	private LoginBean mLoginBean;
	
	/**
	 * Limit for the reason text. The counter below shows maxCount minus the current length.
	 */
	private int maxCount = 300;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_apply_village);
		bindingView.setViewModel(viewModel);
	}
	
	@Override
	public void initView() {
		mVillageBean = (VillageBean) getIntent().getSerializableExtra("village");
		mLoginBean = SPUtils.getLoginBean();
		setTitle("申请村籍");
		addRightTextBtn("确定", R.id.topbar_right_about_button, v -> {
			KeyboardUtils.hideSoftInput(this,v);
			// If either bean is missing, the tap does nothing and shows no message.
			if(mLoginBean != null && mVillageBean != null) {
				if(TextUtils.isEmpty(viewModel.applyDec.get())) {
					ToastUtil.showToast("加入理由不能为空");
					return;
				}
				showLoading("正在请求...");
				viewModel.applyVillage(mLoginBean.getAssessToken(), mLoginBean.getUserId(), 
						mVillageBean.getGroupId(),1);
			}
			
		});
		viewModel.liveData.observe(this, response -> applyResult(response));
		bindingView.applyDec.addTextChangedListener(new TextWatcher() {
			@Override public void beforeTextChanged(CharSequence s, int start, int count, int after) {
				
			}
			@Override public void onTextChanged(CharSequence s, int start, int before, int count) {
				
			}
			@Override public void afterTextChanged(Editable s) {
				// Past the limit the counter keeps its last value and a toast appears on each
				// further edit. For example, 301 characters gives 300 - 301 = -1, so the counter
				// is not updated.
				if(maxCount - s.length() < 0) {
					ToastUtil.showToast("最多只能输入300个字符");
					return;
				}
				bindingView.editCount.setText(String.valueOf(maxCount - s.length()));
			}
		});
	}
	
	private void applyResult(Response response) {
		dismissLoading();
		if(response != null && response.isRequestSuc()) {
			ToastUtil.showToast("申请成功");
			// Re-saves the login that was loaded in initView, which this activity does not modify.
			SPUtils.saveLoginBean(mLoginBean);
			EaseUser villageUser = new EaseUser(mVillageBean.getChatId());
			villageUser.setAvatar(mVillageBean.getGroupLogo());
			villageUser.setNickname(mVillageBean.getGroupName());
			VillageSQLManager.getInstance().insertUser(villageUser);
			finish();
		}
	}
	
}
