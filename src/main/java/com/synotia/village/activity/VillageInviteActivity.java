/*
 * Shows a village invitation received as an InviteVillageBean. The village detail is loaded by the
 * invite's group id, then the logo, name and member count are shown. If the user already belongs
 * to that group, the join controls are hidden. Joining applies only when the user has no group
 * code. Both apply and operation responses post the login bean on EventBus and close the screen on
 * success.
 */
package com.synotia.village.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.bumptech.glide.Glide;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;
import com.synotia.village.R;
import com.synotia.village.databinding.ActivityVillageInviteBinding;
import com.synotia.village.model.EmptyConfig;
import com.synotia.village.model.Response;
import com.synotia.village.model.bean.InviteVillageBean;
import com.synotia.village.model.bean.LoginBean;
import com.synotia.village.model.bean.VillageBean;
import com.synotia.village.utils.SPUtils;
import com.synotia.village.utils.ToastUtil;
import com.synotia.village.viewmodel.VillageViewModel;

import org.greenrobot.eventbus.EventBus;

public class VillageInviteActivity extends BaseActivity<VillageViewModel, ActivityVillageInviteBinding> {

    /**
     * Source of the group id for every request and of the inviter name in the invite text.
     */
    private InviteVillageBean inviteBean;
    private LoginBean mLoginBean;
    private VillageBean mVillageBean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_village_invite);
        ShowEmptyView(EmptyConfig.newInstance(EmptyConfig.SHOW_LOADING));
    }

    @Override
    public void initView() {
        setTitle("村邀请");
        mLoginBean = SPUtils.getLoginBean();
        inviteBean = (InviteVillageBean) getIntent().getSerializableExtra("invite_group");
        viewModel.detailData.observe(this,this::showVillageDetail);
        viewModel.applyLiveData.observe(this,this::applyResult);
        // The operation result is handled like an apply result, with the same toast, post and
        // finish.
        viewModel.operaLiveData.observe(this,this::authResult);
        // The detail is requested by the invite's group id, and the result arrives in
        // showVillageDetail.
        viewModel.getVillageDetail(mLoginBean.getAssessToken(),
                mLoginBean.getUserId(),inviteBean.getGroupId(),null);

        bindingView.btnJoin.setOnClickListener((v) -> {
            // A user without a group code applies directly with type 3, and the loading dialog
            // stays up until applyResult runs.
            if (TextUtils.isEmpty(mLoginBean.getUser().getGroupCode())) {
                showLoading(null);
                viewModel.applyVillage(mLoginBean.getAssessToken(),
                        mLoginBean.getUserId(),inviteBean.getGroupId(),3);
            } else {
                if (mLoginBean.getUser().getGroupCode().isEmpty()) {
                    new QMUIDialog.MessageDialogBuilder(this)
                        .setMessage("加入该村后，你将会退出原来的村，是否继续加入该村")
                        .setCancelable(true)
                        .addAction(R.string.cancel, (dialog, index) -> dialog.dismiss())
                        .addAction(R.string.confirm, (dialog, index) -> {
                            dialog.dismiss();
                        }).create().show();
                } else {
                    // Users who already have a village are only told to quit it first; no request
                    // is sent.
                    ToastUtil.showToast("您已经有村了，请先退出原来的村");
                }
            }
        });
    }

    private void applyResult(Response response){
        dismissLoading();
        if (response != null && response.isRequestSuc()){
            ToastUtil.showToast("申请已经发送");
            // Posts the current login bean so EventBus subscribers can pick up the change before
            // the screen closes.
            EventBus.getDefault().post(mLoginBean);
            finish();
        }
    }

    private void authResult(Response response){
        dismissLoading();
        if (response.isRequestSuc()){
            ToastUtil.showToast("申请已经发送");
            EventBus.getDefault().post(mLoginBean);
            finish();
        }
    }

    /**
     * The invite text takes its name from the invitation (inviteBean), not from the loaded
     * detail.
     */
    private void showVillageDetail(VillageBean villageBean){
        if (villageBean != null){
            showContentView();
            this.mVillageBean = villageBean;
            Glide.with(this)
                    .load(villageBean.getGroupLogo())
                    .error(R.drawable.xui_ic_default_img)
                    .into(bindingView.villageLog);
            bindingView.villageName.setText(villageBean.getGroupName());
            bindingView.villageRealNum.setText(villageBean.getRealNumber()+"人");
            bindingView.inviteContent.setText(getResources().getString(R.string.invite_join_village,inviteBean.getName()));
            // Membership is checked against the invite's group id. A member sees no join button or
            // tip, and the invite text is replaced by a member notice.
            if (mLoginBean.getUser().getGroupCode()!=null
                    && mLoginBean.getUser().getGroupCode().equals(inviteBean.getGroupId())){
                bindingView.btnJoin.setVisibility(View.GONE);
                bindingView.layoutTip.setVisibility(View.GONE);
                bindingView.inviteContent.setText("您已经是该村成员");
            }
        }
    }
}
