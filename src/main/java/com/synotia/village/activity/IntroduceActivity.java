/*
 * Lets the user write a campaign manifesto and an optional introduction, then submit a candidacy
 * for the NoticeBean passed in the notice_bean extra. A counter shows how many of the 80
 * characters are left. finish is overridden so that leaving asks for confirmation. A successful
 * result posts Operation.CANADITE_SUC on EventBus, opens NominateActivity with the same notice,
 * and closes through super.finish so that no dialog appears.
 */
package com.synotia.village.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

import com.qmuiteam.qmui.widget.dialog.QMUIDialog;
import com.synotia.village.R;
import com.synotia.village.databinding.ActivityIntroduceSelfBinding;
import com.synotia.village.enums.Operation;
import com.synotia.village.model.bean.LoginBean;
import com.synotia.village.model.bean.NoticeBean;
import com.synotia.village.model.bean.VotResponse;
import com.synotia.village.utils.SPUtils;
import com.synotia.village.utils.ToastUtil;
import com.synotia.village.viewmodel.VillageViewModel;

import org.greenrobot.eventbus.EventBus;

public class IntroduceActivity extends BaseActivity<VillageViewModel, ActivityIntroduceSelfBinding> {

    private LoginBean mLoginBean;
    private NoticeBean mNoticeBean;
    private String manifesto;
    private String introduction;
    /**
     * Counter base: shareCount shows maxCount minus the current length, so 75 characters shows 5.
     */
    private int maxCount = 80;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_introduce_self);
    }

    @Override
    public void initView() {
        mNoticeBean = (NoticeBean) getIntent().getSerializableExtra("notice_bean");
        mLoginBean = SPUtils.getLoginBean();
        setTitle("竞选宣言");
        //限制最多只能输入80个字符
        bindingView.selfManifesto.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // At 81 characters, 80 - 81 = -1, so the toast is shown and the counter keeps its
                // last value; the text itself is not shortened here.
                if (maxCount - s.length()  < 0){
                    ToastUtil.showToast("最多只能输入80个字符");
                    return;
                }
                bindingView.shareCount.setText(String.valueOf(maxCount - s.length()));
            }
        });
        viewModel.userCandidateLiveData.observe(this,this::candidateResult);
        bindingView.confirm.setOnClickListener(v -> {
            manifesto = bindingView.selfManifesto.getText().toString();
            introduction = bindingView.editIntroduce.getText().toString();
            // Only the manifesto is required; the introduction may be empty.
            if (TextUtils.isEmpty(manifesto)){
                ToastUtil.showToast("竞选宣言不能为空");
                return;
            }
            // Without a notice extra the click does nothing and shows no message.
            if(mNoticeBean==null) {
                return;
            }
            showLoading("正在请求...");
            // Token, user id and group code come from the LoginBean read from SPUtils in initView.
            viewModel.userCandidate(mLoginBean.getAssessToken(),mLoginBean.getUserId(),mLoginBean.getUser().getGroupCode(),
                    mNoticeBean.getNoticeId(),manifesto,introduction);
        });
    }

    @Override
    public void finish() {
        // Every call to this.finish shows the dialog instead of closing; only the confirm action
        // actually closes the screen.
        new QMUIDialog.MessageDialogBuilder(this)
                .setMessage("你还没有提交个人介绍，确定继续退出吗？")
                .setCancelable(true)
                .addAction(R.string.cancel, (dialog, index) -> dialog.dismiss())
                .addAction(R.string.confirm, (dialog, index) -> {
                    // super.finish reaches Activity.finish directly; calling finish here would
                    // open the dialog again.
                    super.finish();
                    dialog.dismiss();
                })
                .show();
    }

    private void candidateResult(VotResponse res) {
        dismissLoading();
        // Any non-null response counts as success; a null one only dismisses loading and leaves
        // the screen open.
        if (res != null) {
            ToastUtil.showToast("竞选成功");
            EventBus.getDefault().post(Operation.CANADITE_SUC);
            startActivity(new Intent(this, NominateActivity.class).putExtra("notice_bean",mNoticeBean));
            // super.finish skips the exit dialog after a successful submission.
            super.finish();
        }
    }
}
