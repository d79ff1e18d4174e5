/*
 * Shows a pending friend request from a ContactBean passed in the intent and lets the user accept
 * or reject it. Both buttons show a loader and call operaFriend with the stored login's token and
 * id plus the contact's id; they differ only in the final code, 2 or 3. On a successful response
 * the activity shows a toast, posts LOAD_CONTACT on EventBus and closes. Otherwise it only hides
 * the loader.
 */
package com.synotia.village.activity;

import android.os.Bundle;
import android.text.TextUtils;

import com.bumptech.glide.Glide;
import com.synotia.village.R;
import com.synotia.village.databinding.ActivityApplyBinding;
import com.synotia.village.enums.Operation;
import com.synotia.village.model.Response;
import com.synotia.village.model.bean.ContactBean;
import com.synotia.village.model.bean.LoginBean;
import com.synotia.village.utils.SPUtils;
import com.synotia.village.utils.ToastUtil;
import com.synotia.village.viewmodel.FriendDetailVm;

import org.greenrobot.eventbus.EventBus;

public class ApplyActivity extends BaseActivity<FriendDetailVm, ActivityApplyBinding> {

    private ContactBean contactBean;
    LoginBean mLoginBean;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_apply);

    }
	
	@Override
	public void initView() {
		mLoginBean = SPUtils.getLoginBean();
		setTitle("好友申请");
		// The extra is keyed "user_id" but carries the whole ContactBean. It is dereferenced right
		// away, so the caller must supply it.
		contactBean = (ContactBean) getIntent().getSerializableExtra("user_id");
		Glide.with(this).load(contactBean.getHeadimgurl())
				.error(R.drawable.vector_default_icon)
				.into(bindingView.userIcon);
		bindingView.userName.setText(contactBean.getNickname());
		// Only "1" maps to 男; an empty value or any other value shows 女.
		bindingView.sex.setText(TextUtils.isEmpty(contactBean.getSex()) ? "女" : (contactBean.getSex().equals("1") ? "男" : "女"));
		bindingView.userAddress.setText(contactBean.getAddress());
		bindingView.signature.setText(contactBean.getSignature());
		bindingView.contactFrom.setText(contactBean.getSource());
		
		viewModel.operateLiveData.observe(this, response -> operateUser(response));
		bindingView.agree.setOnClickListener(v -> {
			showLoading(null);
			viewModel.operaFriend(mLoginBean.getAssessToken(), mLoginBean.getUserId(), 
					contactBean.getUserId(), 2);
		});
		bindingView.refuse.setOnClickListener(v -> {
			showLoading(null);
			viewModel.operaFriend(mLoginBean.getAssessToken(), mLoginBean.getUserId(), 
					contactBean.getUserId(), 3);
		});
	}
	private void operateUser(Response response) {
		dismissLoading();
		if(response != null && response.isRequestSuc()) {
			ToastUtil.showToast("操作成功");
			EventBus.getDefault().post(Operation.LOAD_CONTACT);
			finish();
		}
	}
}
