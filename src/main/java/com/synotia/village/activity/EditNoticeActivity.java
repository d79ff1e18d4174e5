/*
 * Edits and publishes a notice for the id passed as the "publish_id" extra. The top-bar done
 * button checks title and content lengths, then calls publishNotice. publishResult finishes the
 * screen on success and posts Operation.PUBLISH_NOTICE on EventBus.
 */
package com.synotia.village.activity;

import android.os.Bundle;
import android.text.TextUtils;

import com.synotia.village.R;
import com.synotia.village.databinding.ActivityEditNoticeBinding;
import com.synotia.village.enums.Operation;
import com.synotia.village.model.Response;
import com.synotia.village.model.bean.LoginBean;
import com.synotia.village.utils.SPUtils;
import com.synotia.village.utils.ToastUtil;
import com.synotia.village.viewmodel.EditNoticeVM;

import org.greenrobot.eventbus.EventBus;

public class EditNoticeActivity extends BaseActivity<EditNoticeVM , ActivityEditNoticeBinding> {

    private LoginBean loginModel ;
    /**
     * Null when the intent lacks the extra; it is passed to publishNotice as is.
     */
    private String  mPublishId ;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_notice);
        loginModel = SPUtils.getLoginBean();
        mPublishId = getIntent().getStringExtra("publish_id");
    }

    @Override
    public void initView() {
        viewModel.liveData.observe(this , this::publishResult);
        setTitle("编辑公告");
        addRightTextBtn("完成", R.id.topbar_right_about_button, v->{
            String title = bindingView.noticeTitle.getText().toString();
            String content = bindingView.noticeContent.getText().toString();
            // Titles must be 4 to 15 characters, so 3 or 16 characters are rejected.
            if (TextUtils.isEmpty(title) || title.length() > 15 || title.length() < 4){
                ToastUtil.showToast("请输入正确的标题");
            }else if (TextUtils.isEmpty(content) || content.length() >200 || content.length() < 15) {
                ToastUtil.showToast("请输入发布内容");
            }else {
                   showLoading("正在发布");
                viewModel.publishNotice(loginModel.getToken().getAccessToken(),loginModel.getUser().getId(),mPublishId,title,content);
            }
        });
    }

    private void publishResult(Response response) {
        // Loading is dismissed for every result, null included.
        dismissLoading();
        // Only a successful response is shown as published; a null or failed one asks to retry.
        if (response != null && response.isRequestSuc()){
            ToastUtil.showToast("发布成功");
            EventBus.getDefault().post(Operation.PUBLISH_NOTICE);
            finish();
        }else {
            ToastUtil.showToast("发布失败，请重试");
        }
    }
}
