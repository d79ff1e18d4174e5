/*
 * Shows one village's detail screen and the actions a user can take on it. It starts from a
 * VillageBean or a bare id passed in the intent and asks the view model for the server detail.
 * Four LiveData observers then form a chain: detail arrives (showVillageDetail), then limits are
 * requested (keepLimitBean), then the rule number is requested (checkRuleNum). Those results set
 * which buttons are enabled. The bottom button walks the user through authentication and
 * membership checks, and can lead to showQuitDialog, quitVillage and operaResult, which clears the
 * user's group locally and closes the screen. The login bean is shared state: it is read by every
 * check and replaced whenever loginBeanUpdate receives an EventBus LoginBean event.
 */
package com.synotia.village.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ImageView;

import com.qmuiteam.qmui.util.QMUIDisplayHelper;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;
import com.qmuiteam.qmui.widget.popup.QMUIPopup;
import com.qmuiteam.qmui.widget.popup.QMUIPopups;
import com.tencent.imsdk.v2.V2TIMConversation;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;
import com.synotia.village.R;
import com.synotia.village.databinding.LayoutVillageDetailBinding;
import com.synotia.village.model.EmptyConfig;
import com.synotia.village.model.LimitsModel;
import com.synotia.village.model.Response;
import com.synotia.village.model.RuleNumModel;
import com.synotia.village.model.bean.LoginBean;
import com.synotia.village.model.bean.VillageBean;
import com.synotia.village.utils.LogKt;
import com.synotia.village.utils.SPUtils;
import com.synotia.village.utils.ShareUtils;
import com.synotia.village.utils.ToastUtil;
import com.synotia.village.viewmodel.VillageDetailViewModel;
import com.zhouwei.mzbanner.holder.MZViewHolder;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * The type arguments bind this screen to VillageDetailViewModel and the generated binding for
 * layout_village_detail, reached through viewModel and bindingView.
 */
public class VillageDetailActivity extends BaseActivity<VillageDetailViewModel, LayoutVillageDetailBinding> {

    private static final String TAG = "VillageDetailActivity";
    /**
     * Starts as the intent's "village" extra, which may be null when only "village_id" was passed,
     * and is replaced by the server bean in showVillageDetail. The click handlers and popup
     * actions read it when they fire.
     */
    private VillageBean villageBean;
    /**
     * Loaded from SPUtils in initView, swapped by loginBeanUpdate, and mutated in place by
     * operaResult before being saved and posted.
     */
    private LoginBean loginBean;
    /**
     * Filled by keepLimitBean from the limits response.
     */
    private LimitsModel.LimitBean limitBean;
    /**
     * Built once in initPopWindow and shown from the top-bar button that showDiffStatus adds for
     * members.
     */
    private QMUIPopup mListPopup;
    /**
     * Used only to request the detail when no "village" bean extra was given.
     */
    private String villageBeanId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_village_detail);
        bindingView.setViewModel(viewModel);
        initPopWindow();
    }

    @Override
    public void initView() {
        // The placeholder stays until showVillageDetail shows the content, or swaps in ONE_LINE_TIP
        // when the detail is null.
        ShowEmptyView(EmptyConfig.newInstance(EmptyConfig.SHOW_LOADING));
        // Each observer hands off to the next request: showVillageDetail calls getLimitBean, and
        // keepLimitBean calls getRuleNum.
        viewModel.detailData.observe(this, this::showVillageDetail);
        viewModel.operaLiveData.observe(this, this::operaResult);
        viewModel.liveData.observe(this, this::keepLimitBean);
        viewModel.ruleNumLiveData.observe(this, this::checkRuleNum);
        villageBean = (VillageBean) getIntent().getSerializableExtra("village");
        villageBeanId = getIntent().getStringExtra("village_id");
        loginBean = SPUtils.getLoginBean();
        // The group id comes from the bean when present, otherwise from the id extra; the fourth
        // argument is passed as null in both branches.
        if (villageBean!=null){
            viewModel.getVillageDetail(loginBean.getAssessToken(),
                    loginBean.getUserId(),villageBean.getGroupId(),null);
        }else {
            viewModel.getVillageDetail(loginBean.getAssessToken(),
                    loginBean.getUserId(),villageBeanId,null);
        }
        // This title is empty until the detail arrives; showVillageDetail sets it again from the
        // server data.
        setTitle(villageBean!=null?villageBean.getGroupName():"");
        // The carousel pages are three bundled drawable ids; BannerViewHolder turns each id into
        // an image.
        List<Integer> integers = new ArrayList<>();
        integers.add(R.mipmap.banner_1);
        integers.add(R.mipmap.banner_2);
        integers.add(R.mipmap.banner_3);
        bindingView.banner.setPages(integers, BannerViewHolder::new);
        bindingView.banner.start();

        /* 公告 */
        bindingView.layoutHead.setOnClickListener((v) -> {
            startActivity(new Intent(VillageDetailActivity.this,RuleActivity.class));
        });
        /* 聊天群 */
        bindingView.villageMeet.setOnClickListener((v) -> {
            // Builds a group-type ChatInfo from the village's chat id and name and passes it to
            // ChatActivity under "chat_info".
            ChatInfo chatInfo = new ChatInfo();
            chatInfo.setType(V2TIMConversation.V2TIM_GROUP);
            chatInfo.setId(villageBean.getChatId());
            chatInfo.setChatName(villageBean.getGroupName());
            Intent intent = new Intent(VillageDetailActivity.this, ChatActivity.class);
            intent.putExtra("chat_info", chatInfo);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
        });
        /* 申请加入 */
        bindingView.logout.setOnClickListener((v) -> {

            /* 成员未认证 */
            if (!loginBean.getUser().getIsAuthentication().equals("1")){
                new QMUIDialog.MessageDialogBuilder(VillageDetailActivity.this)
                        .setMessage(R.string.no_real_name_auth)
                        .setCancelable(true)
                        .addAction(R.string.cancel, (dialog, index) -> dialog.dismiss())
                        .addAction(R.string.auth, (dialog, index) -> {
                            dialog.dismiss();
                            startActivity(new Intent(VillageDetailActivity.this,AuthActivity.class));
                        })
                        .show();
                return;
            }
            /* 成员无村则申请加入 */
            if (TextUtils.isEmpty(loginBean.getUser().getGroupCode())){
                startActivity(new Intent(VillageDetailActivity.this,ApplyVillageActivity.class)
                        .putExtra("village",villageBean));
                return;
            }
            /* 成员有村且申请加入的不是自己的村 */
            if(!loginBean.getUser().getGroupCode().equals(villageBean.getGroupId())){
                new QMUIDialog.MessageDialogBuilder(VillageDetailActivity.this)
                        .setMessage("申请新的村，请退出原来的村")
                        .setCancelable(true)
                        .addAction(R.string.cancel, (dialog, index) -> {
                            dialog.dismiss();
                            // Cancel here closes the whole screen, not just the dialog.
                            finish();
                        })
                        .addAction(R.string.confirm, (dialog, index) -> {
                            // Quits the user's current village (their group code), not the village
                            // shown on this screen.
                            showQuitDialog(loginBean.getUser().getGroupCode());
                            dialog.dismiss();
                        })
                        .show();
                return;
            }
            /* 成员有村且当前村是自己村 */
            if (loginBean.getUser().getGroupCode().equals(villageBean.getGroupId())){
                showQuitDialog(loginBean.getUser().getGroupCode());
                return;
            }
        });
        /* 村历史 */
        bindingView.history.setOnClickListener((v) -> {
            startActivity(new Intent(VillageDetailActivity.this,VillageHisActivity.class)
                    .putExtra("group",villageBean));
        });
        /* 村二维码 */
        bindingView.layoutQr.setOnClickListener((v) -> {
            startActivity(new Intent(VillageDetailActivity.this,QrCodeActivity.class)
                    .putExtra("village",villageBean).putExtra("web_url",2));
        });
        /* 搜索 */
        bindingView.villageSearch.setOnClickListener((v) -> {
            startActivity(new Intent(VillageDetailActivity.this,SearchActivity.class)
                    .putExtra("search_type",0));
        });
        /* 村级管理 */
        bindingView.villageBelongMana.setOnClickListener(v -> {
            startActivity(new Intent(VillageDetailActivity.this,VillageNativeActivity.class)
                    .putExtra("group_id",villageBean.getGroupId()));
        });
        /* 乡亲寻人 */
        bindingView.layoutFind.setOnClickListener(v -> {
            startActivity(new Intent(VillageDetailActivity.this,VFriendFindActivity.class)
                    .putExtra("group_id", villageBean.getGroupId()));
        });
        /* 村民投诉 */
        bindingView.complain.setOnClickListener(v -> {
            startActivity(new Intent(VillageDetailActivity.this,ComplainActivity.class)
                    .putExtra("group_id",villageBean.getGroupId()));
        });
        /* 电子公告 */
        bindingView.publishAd.setOnClickListener(v -> {
            startActivity(new Intent(VillageDetailActivity.this,NoticeActivity.class)
                    .putExtra("notice_type",0).putExtra("group",villageBean));
        });
    }

    /**
     * The server bean replaces the intent bean before showDiffStatus runs, because that method
     * compares its group and head ids. A null result shows the ONE_LINE_TIP empty view.
     */
    private void showVillageDetail(VillageBean bean){
        if (bean != null) {
            this.villageBean = bean;
            showContentView();
            showDiffStatus();
            setTitle(bean.getGroupName());
            String headUserName = bean.getHeadUserName();
            // The header text fills R.string.cun_header_name with the head's name, or with the
            // literal "暂无村长" when the server sent none.
            bindingView.headerName.setText(getResources().getString(R.string.cun_header_name,headUserName==null?"暂无村长":headUserName));
            // The limits result arrives in keepLimitBean, which in turn requests the rule number.
            viewModel.getLimitBean(loginBean.getAssessToken(),loginBean.getUserId(),bean.getGroupId());
        } else {
            ShowEmptyView(EmptyConfig.newInstance(EmptyConfig.ONE_LINE_TIP));
        }
    }

    private void checkRuleNum(RuleNumModel ruleNum){
        try {
            if (ruleNum != null){
                // All three must hold. The village has no head, its real member count reaches the
                // threshold parsed from the rule content, and the user belongs to this village.
                // For example, content "10", realNumber 12, no head and a member user enables
                // village management. This method only ever enables the button. A non-numeric
                // content or a null along the way throws, the exception is caught, and the button
                // is left as showDiffStatus set it.
                if (TextUtils.isEmpty(villageBean.getHeadUserId())
                        && villageBean.getRealNumber() >= Integer.parseInt(ruleNum.getData().getContent())
                        && villageBean.getGroupId().equals(loginBean.getUser().getGroupCode())){
                    bindingView.villageBelongMana.setEnabled(true);
                }
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    @SuppressLint("SetTextI18n")
    public void showDiffStatus(){
        // The group code is null-checked before equals. Members get a top-bar button that opens
        // mListPopup.
        if (loginBean.getUser().getGroupCode()!=null
                && loginBean.getUser().getGroupCode().equals(villageBean.getGroupId())){ /* 本村成员 */
            addRightImageBtn(R.drawable.vector_drawable_add, R.id.topbar_right_about_button,
                        v -> {
                    mListPopup.show(v);
                });
            if (villageBean.getHeadUserId() != null
                    && villageBean.getHeadUserId().equals(loginBean.getUserId())){ /* 村长 */
                // Only the village head gets village management here; store and ad management stay
                // disabled in both member branches.
                bindingView.villageBelongMana.setEnabled(true);
                bindingView.storeMana.setEnabled(false);
                bindingView.adMana.setEnabled(false);
            }else {
                bindingView.villageBelongMana.setEnabled(false);
                bindingView.storeMana.setEnabled(false);
                bindingView.adMana.setEnabled(false);
            }
        }else {
            // Non-members lose chat, management and publishing, and the bottom button is
            // relabelled to apply for joining.
            bindingView.villageMeet.setEnabled(false);
            bindingView.villageBelongMana.setEnabled(false);
            bindingView.storeMana.setEnabled(false);
            bindingView.publishAd.setEnabled(false);
            bindingView.adMana.setEnabled(false);
            bindingView.logout.setText("申请加入");
        }
    }

    private void keepLimitBean(LimitsModel limitsModel){
        if (limitsModel != null){
            // The log line calls toString on getLimitBean, so it expects a non-null limit bean
            // whenever the model is non-null.
            LogKt.logDebug(TAG," limitBean:"+ limitsModel.getLimitBean().toString());
            limitBean = limitsModel.getLimitBean();
            // Requests the threshold that checkRuleNum compares against the village's real member
            // count.
            viewModel.getRuleNum();
            if (limitBean.getGroupType()!=null && limitBean.getGroupType() == 1){
                return;
            }
            if (limitBean.getGroupType()!=null && limitBean.getGroupType() == 2){
                return;
            }
            if (limitBean.getGroupType()!=null){
                return;
            }
        }
    }

    /**
     * Runs on the main thread, so clicks and requests made afterwards use the latest login state.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void loginBeanUpdate(LoginBean loginBean){
        this.loginBean = loginBean;
    }

    public void initPopWindow() {

        // The item order fixes the click mapping below: position 0 shares, 1 invites, and any
        // other position opens the QR code screen.
        String[] listItems = new String[]{
                "分享村", "邀请好友", "村二维码"
        };
        List<String> data = new ArrayList<>();
        Collections.addAll(data, listItems);
        ArrayAdapter adapter = new ArrayAdapter<>(this, R.layout.simple_list_item, data);
        // The popup is 130dp wide and 200dp tall, prefers to open below its anchor, and keeps 20dp
        // from the screen edges.
        mListPopup = QMUIPopups.listPopup(this,
                QMUIDisplayHelper.dp2px(this, 130),
                QMUIDisplayHelper.dp2px(this, 200),
                adapter,
                (parent, view, position, id) -> {
                    if (position == 0){
                        // Shares using the current user's name and the current villageBean.
                        ShareUtils.getInstance().showInviteDialog(VillageDetailActivity.this,
                                loginBean.getUser().getUserName(),villageBean);
                    }else if (position==1){
                        startActivity(new Intent(this,InviteUserActivity.class)
                                .putExtra("invite_user","village_invite")
                                .putExtra("village",villageBean));
                    }else {
                        startActivity(new Intent(this,QrCodeActivity.class)
                                .putExtra("village",villageBean).putExtra("web_url", 2));
                    }
                    // The popup closes after any item is chosen.
                    mListPopup.dismiss();
                })
                .preferredDirection(QMUIPopup.DIRECTION_BOTTOM)
                .edgeProtection(QMUIDisplayHelper.dp2px(this, 20))
                .offsetX(QMUIDisplayHelper.dp2px(this, 20))
                .dimAmount(0.3f)
                .shadow(true);
        mListPopup.arrow(true);
    }

    /**
     * 申请退出村子
     * @param groupId
     */
    public void quitVillage(String groupId){
        showLoading("正在请求...");
        // Sends operation type 3 with an empty fourth argument; the response reaches operaResult,
        // which also dismisses this loading dialog.
        viewModel.operaVillage(loginBean.getAssessToken(),loginBean.getUserId(),groupId,"",3);
    }

    /**
     * On success the group fields are cleared locally, the bean is saved and posted so subscribers
     * see the user has no village, and the screen closes. A null or failed response only ends the
     * loading state.
     */
    private void operaResult(Response response){
        dismissLoading();
        if (response != null && response.isRequestSuc()){
            ToastUtil.showToast("退出成功");
            // Both group fields are cleared so later membership checks treat the user as having no
            // village.
            loginBean.getUser().setGroupCode(null);
            loginBean.getUser().setGroup(null);
            SPUtils.saveLoginBean(loginBean);
            EventBus.getDefault().post(loginBean);
            finish();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Restarts the carousel paused in onPause.
        bindingView.banner.start();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // The carousel runs only while the screen shows; onResume starts it again.
        bindingView.banner.pause();
    }

    /**
     * Static, so it holds no reference to the activity. Each holder keeps the single ImageView
     * made in createView and reuses it in onBind, so createView must run first.
     */
    public static class BannerViewHolder implements MZViewHolder<Integer>{

        private ImageView mImageView;

        @Override
        public View createView(Context context) {
            // 返回页面布局
            View view = LayoutInflater.from(context).inflate(R.layout.banner_item, null);
            mImageView = view.findViewById(R.id.banner_image);
            return view;
        }

        @Override
        public void onBind(Context context, int position, Integer data) {
            // 数据绑定
            mImageView.setImageResource(data);
        }
    }

    /**
     * Confirm quits the given group through quitVillage; cancel only dismisses.
     */
    public void showQuitDialog(String groupId){
        new QMUIDialog.MessageDialogBuilder(VillageDetailActivity.this)
                .setMessage("退出本村后将失去本村的一切权益，确定退出？")
                .setCancelable(true)
                .addAction(R.string.cancel, (dialog, index) -> dialog.dismiss())
                .addAction(R.string.confirm, (dialog, index) -> {
                    dialog.dismiss();
                    quitVillage(groupId);
                })
                .show();
    }
}
