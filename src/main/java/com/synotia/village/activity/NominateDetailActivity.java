/*
 * Shows one person's details in one of two modes, chosen by the "elect_type" extra and keyed by
 * the "elect_user_id" extra. Mode 1 loads candidate detail and offers a single vote. Any other
 * value loads nomination detail and offers nominating, or canvassing when the user's recorded
 * choice is this person. Both modes show only the first entry of the returned candidate list. A
 * successful vote posts Operation.VOT_SUC on EventBus and closes the screen, and a successful
 * nomination closes it. Canvassing opens a friend picker and sends one chat message per chosen
 * member.
 */
package com.synotia.village.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMMessage;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;
import com.synotia.village.R;
import com.synotia.village.databinding.ActivityNominateDetailBinding;
import com.synotia.village.enums.Operation;
import com.synotia.village.model.CandiDataModel;
import com.synotia.village.model.CanidateUserModel;
import com.synotia.village.model.EmptyConfig;
import com.synotia.village.model.NominationModel;
import com.synotia.village.model.NominationUserModel;
import com.synotia.village.model.Response;
import com.synotia.village.model.VMemberModel;
import com.synotia.village.model.bean.CanvassMessageBean;
import com.synotia.village.model.bean.LoginBean;
import com.synotia.village.model.bean.MemBerBeansModel;
import com.synotia.village.model.bean.NiminationBean;
import com.synotia.village.utils.SPUtils;
import com.synotia.village.utils.ToastUtil;
import com.synotia.village.viewmodel.VillageViewModel;

import org.greenrobot.eventbus.EventBus;

/**
 * 提名人详情
 */
public class NominateDetailActivity extends BaseActivity<VillageViewModel, ActivityNominateDetailBinding> {

    /**
     * 1 selects candidate mode and anything else selects nomination mode; a missing extra gives 0,
     * which means nomination mode.
     */
    private int mCurrentType;
    /**
     * Id passed to whichever detail request the mode selects.
     */
    private String mUserId;
    /**
     * Set only in nomination mode; onActivityResult returns early while it is null.
     */
    private NiminationBean niminationBean;
    /**
     * Request code for the friend picker, matched in onActivityResult.
     */
    public int REQUEST_CODE = 0x01;
    private LoginBean loginBean;

    public final static int USER_CANVASS = 0x05;
    /**
     * Candidate shown in candidate mode, kept for the vote button.
     */
    private CanidateUserModel.CandidateListBean candidateListBean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_nominate_detail);
    }

    @Override
    public void initView() {
        loginBean = SPUtils.getLoginBean();

        mCurrentType = getIntent().getIntExtra("elect_type",0);
        mUserId = getIntent().getStringExtra("elect_user_id");
        setTitle(mCurrentType==1?"竞选人详情":"候选人详情");
        // Both result observers are registered whatever the mode, before any request is made.
        viewModel.villageVotLiveData.observe(this,this::votResult);
        viewModel.userNominationLiveData.observe(this,this::nominationResult);
        if (mCurrentType==1){
            // 候选人
            ShowEmptyView(EmptyConfig.newInstance(EmptyConfig.SHOW_LOADING));
            viewModel.candidateLiveData.observe(this,this::showCandidateDetail);
            viewModel.getCandidateDetail(mUserId);
        }else {
            //提名人
            ShowEmptyView(EmptyConfig.newInstance(EmptyConfig.SHOW_LOADING));
            viewModel.detailLiveData.observe(this,this::showNominationDetail);
            viewModel.getNominationDetail(mUserId);
        }

    }

    /**
     * 设置候选人详情
     * @param candiDataModel
     */
    private void showCandidateDetail(CandiDataModel candiDataModel){
        showContentView();
        if (candiDataModel!=null&&candiDataModel.getData()!=null){

            // Only the first candidate in the returned list is shown.
            candidateListBean = candiDataModel.getData().getCandidateList().get(0);

            Glide.with(this)
                    .load(candidateListBean.getHeadimgurl())
                    .error(R.drawable.vector_default_icon)
                    .into(bindingView.userIcon);
            bindingView.currentSupport.setText(candidateListBean.getSupportNum()+"");
            // The rate field shows the candidate's ranking.
            bindingView.currentSupportRate.setText(candidateListBean.getRanking()+"");
            bindingView.txtIntroduce.setText(candidateListBean.getIntroduce());
            bindingView.userDec.setText(candidateListBean.getDescription());
            bindingView.userName.setText(candidateListBean.getNickname());
            // True when the recorded upUserId is this candidate, which shows the button as already
            // voted and disabled.
            boolean isUp = !TextUtils.isEmpty(candiDataModel.getData().getUpUserId()) && candiDataModel.getData().getUpUserId().equals(candidateListBean.getUserId());
            if (isUp){
                bindingView.confirm.setText("已投票");
                bindingView.confirm.setEnabled(false);
            }else {
                bindingView.confirm.setText("投票");
                // Enabled only when no upUserId is recorded: with upUserId "u1" and this candidate
                // "u2", the button reads 投票 but stays disabled.
                bindingView.confirm.setEnabled(!(candiDataModel.getData() == null || !TextUtils.isEmpty(candiDataModel.getData().getUpUserId())));
            }
            bindingView.titleNotice.setText("投票须知");
            bindingView.confirm.setOnClickListener(view->{
                // isUp is fixed when the detail is drawn, so the click ignores any later change.
                if (!isUp){
                    userVot(candidateListBean);
                }
            });
        }else {
            ShowEmptyView(EmptyConfig.newInstance(EmptyConfig.ONE_LINE_TIP).firstTip("候选人不存在"));
        }
    }

    /**
     * 设置提名内容
     * @param nominationModel
     */
    private void showNominationDetail(NominationModel nominationModel){
        showContentView();
        if (nominationModel!=null){
            niminationBean = nominationModel.getNiminationBean();
            bindingView.userDec.setText(niminationBean.getCandidateList().get(0).getDescription());
            bindingView.userName.setText(niminationBean.getCandidateList().get(0).getNickname());
            Glide.with(this)
                    .load(niminationBean.getCandidateList().get(0).getHeadimgurl())
                    .error(R.drawable.vector_default_icon)
                    .into(bindingView.userIcon);
            // In nomination mode the support field shows the nomination count, not the support
            // count.
            bindingView.currentSupport.setText(niminationBean.getCandidateList().get(0).getNominationNum()+"");
            bindingView.currentSupportRate.setText(niminationBean.getCandidateList().get(0).getRanking()+"");
            bindingView.txtIntroduce.setText(niminationBean.getCandidateList().get(0).getIntroduce());
            // True when the user's recorded choice is this first candidate, which turns the button
            // into canvassing.
            boolean isUp = !TextUtils.isEmpty(niminationBean.getUpUserId()) && niminationBean.getUpUserId().equals(niminationBean.getCandidateList().get(0).getUserId());
            bindingView.confirm.setOnClickListener(view->{
                // Canvassing opens the friend picker; otherwise a confirmed dialog sends the
                // nomination.
                if (isUp){
                    startActivityForResult(new Intent(NominateDetailActivity.this,VFriendFindActivity.class).putExtra("vfriend_type", USER_CANVASS),REQUEST_CODE);
                }else {
                    userNomination(niminationBean.getCandidateList().get(0));
                }
            });
            if (isUp){
                bindingView.confirm.setText("拉票");
                bindingView.confirm.setEnabled(true);
            }else {
                bindingView.confirm.setText("提名");
                // Nominating is enabled only while no upUserId is recorded, so a user whose
                // recorded choice is someone else sees a disabled button.
                bindingView.confirm.setEnabled(TextUtils.isEmpty(niminationBean.getUpUserId()));
            }
        }else {
            ShowEmptyView(EmptyConfig.newInstance(EmptyConfig.ONE_LINE_TIP).firstTip("竞选人不存在"));
        }
    }

    /**
     * 投票
     * @param candidateUserBean
     */
    public void userVot(CanidateUserModel.CandidateListBean candidateUserBean){
        // Only the confirm action sends the vote; votResult dismisses the loading dialog it shows.
        new QMUIDialog.MessageDialogBuilder(this)
                .setMessage("每人只有一次投票机会且只能为一人拉票，是否确认投给"+candidateUserBean.getNickname()+"？")
                .setCancelable(true)
                .addAction(R.string.cancel, (dialog, index) -> {
                    dialog.dismiss();
                })
                .addAction(R.string.confirm, (dialog, index) -> {
                    dialog.dismiss();
                    showLoading(null);
                    viewModel.villageVot(candidateUserBean.getNoticeId(),1,"3",candidateUserBean.getUserId());
                }).show();
    }

    private void votResult(Response response){
        // The loading dialog closes on any result; only a successful one announces the vote and
        // closes the screen.
        dismissLoading();
        if (response!=null&&response.isRequestSuc()){
            ToastUtil.showToast("投票成功");
            /* 更新投票页面 */
            EventBus.getDefault().post(Operation.VOT_SUC);
            finish();
        }
    }

    /**
     * 提名
     */
    public void userNomination(NiminationBean.CandidateListBean candidateListBean){
        new QMUIDialog.MessageDialogBuilder(this)
                .setMessage("每人只有一次提名机会且只能为一人拉票，是否确认提名"+candidateListBean.getNickname()+"？")
                .setCancelable(true)
                .addAction(R.string.cancel, (dialog, index) -> {
                    dialog.dismiss();
                })
                .addAction(R.string.confirm, (dialog, index) -> {
                    dialog.dismiss();
                    showLoading(null);
                    viewModel.userNomination(candidateListBean.getUserId(),candidateListBean.getNominationId());
                }).show();
    }

    /**
     * 提名的结果
     * @param nominationUserModel
     */
    private void nominationResult(NominationUserModel nominationUserModel){
        dismissLoading();
        // The screen closes on a successful result. Any other result leaves it open, with the
        // loading dialog already dismissed.
        if (nominationUserModel!=null && nominationUserModel.isRequestSuc()){
            ToastUtil.showToast("提名成功");
            finish();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_CODE&&resultCode== Activity.RESULT_OK){
            if (niminationBean==null){
                return;
            }
            MemBerBeansModel membersModel = (MemBerBeansModel) data.getSerializableExtra("group_members");
            // The payload names the first nomination entry, the same one the screen displays.
            CanvassMessageBean canvassMessageBean = new CanvassMessageBean(niminationBean.getCandidateList().get(0).getNominationId(),2,niminationBean.getCandidateList().get(0).getHeadimgurl(), null);
            canvassMessageBean.setInviterContent(loginBean.getUser().getNickname()+"邀请你为"+niminationBean.getCandidateList().get(0).getNickname()+"投票，点击帮助投票");
            // Sends one text message per selected member, with the JSON payload as "inviteData"
            // and 8 as "inviteType".
            for (VMemberModel.MemberBean memberBean:membersModel.getMemberBeanList()){
                EMMessage message = EMMessage.createTxtSendMessage("候选人拉票", memberBean.getUserId());
                message.setAttribute("inviteData",new Gson().toJson(canvassMessageBean));
                message.setAttribute("inviteType",8);
                EMClient.getInstance().chatManager().sendMessage(message);
            }
            // After sending, opens MainActivity and closes this screen without a toast.
            startActivity(new Intent(this,MainActivity.class));
            finish();
        }
    }
}
