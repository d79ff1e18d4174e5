/*
 * Edits the user's signature: the current value from the "login_bean" extra fills
 * viewModel.signName, and the done button calls UpdateViewModel.updateSign when the text box is
 * not empty. A successful update arrives as a SelfModel whose user replaces the one in the login
 * data, which is saved through SPUtils and posted on EventBus before the screen closes. A text
 * watcher shows how many of 20 characters remain.
 */
package com.synotia.village.activity;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

import com.synotia.village.R;
import com.synotia.village.databinding.ActivitySignNameBinding;
import com.synotia.village.model.SelfModel;
import com.synotia.village.model.bean.LoginBean;
import com.synotia.village.utils.SPUtils;
import com.synotia.village.utils.ToastUtil;
import com.synotia.village.viewmodel.UpdateViewModel;

import org.greenrobot.eventbus.EventBus;

public class SignNameActivity extends BaseActivity<UpdateViewModel, ActivitySignNameBinding> {

    /**
     * Used only for the remaining-count label and the warning toast; the watcher does not trim the
     * text.
     */
    private int maxCount = 20;
    private LoginBean loginBean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sign_name);
        bindingView.setViewModel(viewModel);
        initData();
    }


    public void initData(){
        // Requires the "login_bean" extra; getUser() is called on it two lines below.
        loginBean = (LoginBean) getIntent().getSerializableExtra("login_bean");
        viewModel.getData().observe(this,this::updateSuc);
        viewModel.signName.set(loginBean.getUser().getSignature());
    }

    private void updateSuc(SelfModel selfModel){


        // A null SelfModel is ignored and the screen stays open.
        if(selfModel != null){
            if(loginBean != null){
                loginBean.setUser(selfModel.getUserBean());
                SPUtils.saveLoginBean(loginBean);
                // Posting the updated LoginBean lets EventBus subscribers pick up the new
                // signature.
                EventBus.getDefault().post( loginBean);
            }
            ToastUtil.showToast("修改成功");
            finish();
        }
    }

    @Override
    public void initView() {
        setTitle("签名");
        addRightTextBtn("完成",R.id.topbar_right_about_button, v -> {
            hideSoftKeyBoard(this);
            String signName = bindingView.editSign.getText().toString();
            if(loginBean != null && !TextUtils.isEmpty(signName)){
                // Only the token and user id are passed; the typed text is checked for emptiness
                // but is not an argument.
                viewModel.updateSign(loginBean.getToken().getAccessToken(),loginBean.getUser().getId());
            }
        });
        bindingView.editSign.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // At 20 characters the label shows 0; at 21 or more it keeps its last value and
                // the toast appears on every further change.
                if(maxCount - s.length() < 0){
                    ToastUtil.showToast("最多只能输入20个字符");
                }else{
                    bindingView.editCount.setText(String.valueOf(maxCount - s.length()));
                }
            }
        });
    }
}
