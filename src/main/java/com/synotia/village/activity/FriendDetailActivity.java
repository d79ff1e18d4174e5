/*
 * Shows another user's profile and the friend actions that apply to them. initView registers
 * observers, shows a loading view and requests the details. When they arrive, showFriendDetail
 * stores them in mFriendBean, fills the views, points the send-message button at a chat, and
 * builds the bottom-sheet menu according to friendship status. Menu tags are routed in onClick to
 * a block or delete confirmation, and both call operaFriend. Results come through operateLiveData
 * to operateResult, or to deleteUser after a delete. A successful operation posts
 * Operation.LOAD_CONTACT and finishes.
 */
package com.synotia.village.activity;

import android.animation.ValueAnimator;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.bumptech.glide.Glide;
import com.qmuiteam.qmui.widget.dialog.QMUIBottomSheet;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;
import com.tencent.imsdk.v2.V2TIMConversation;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;
import com.synotia.village.R;
import com.synotia.village.databinding.ActivityFriendDetailBinding;
import com.synotia.village.enums.Operation;
import com.synotia.village.model.EmptyConfig;
import com.synotia.village.model.Response;
import com.synotia.village.model.bean.FriendDetailBean;
import com.synotia.village.model.bean.LoginBean;
import com.synotia.village.utils.SPUtils;
import com.synotia.village.utils.ToastUtil;
import com.synotia.village.viewmodel.FriendDetailVm;

import org.greenrobot.eventbus.EventBus;

public class FriendDetailActivity extends BaseActivity<FriendDetailVm, ActivityFriendDetailBinding> implements QMUIBottomSheet.BottomListSheetBuilder.OnSheetItemClickListener {

    /**
     * The profile user's id, taken from the "user_id" extra and used for the detail and delete
     * requests.
     */
    private String userId;
    private QMUIDialog qmuiDialog;
    private LoginBean mLoginBean;
    private FriendDetailBean mFriendBean;
    /**
     * Null until details load, so the top-bar "more" button does nothing before then.
     */
    private QMUIBottomSheet.BottomListSheetBuilder builder;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_friend_detail);
    }

    /**
     * The dialog is built once and reused; the isShowing check stops a second tap from showing it
     * twice.
     */
    public void showBlockDialog() {
        if (qmuiDialog == null) {
            qmuiDialog = new QMUIDialog.MessageDialogBuilder(this)
                    .setMessage("确定将该好友拉黑吗？")
                    .addAction(R.string.cancel, (dialog, index) -> dialog.dismiss())
                    .addAction(R.string.confirm, (dialog, index) -> {
                        // Fields are read when confirm is tapped, not when the dialog is built;
                        // the result goes to whichever observer operateLiveData has at that
                        // moment.
                        viewModel.operaFriend(mLoginBean.getAssessToken(), mLoginBean.getUserId(), mFriendBean.getUserId(), 6);
                        dialog.dismiss();
                    }).create();
        }
        if (!qmuiDialog.isShowing()) {
            qmuiDialog.show();
        }
    }

    public void showDeleteDialog() {
        // Unlike the block dialog, a new dialog is built on every call.
        new QMUIDialog.MessageDialogBuilder(this)
                .setMessage("确定将该好友删除吗？")
                .setCancelable(true)
                .addAction(R.string.cancel, (dialog, index) -> dialog.dismiss())
                .addAction(R.string.confirm, (dialog, index) -> {
                    showLoading("正在删除");
                    // deleteUser replaces operateResult and any earlier observer, so one response
                    // runs it once.
                    viewModel.operateLiveData.removeObservers(this);
                    viewModel.operateLiveData.observe(this, this::deleteUser);
                    viewModel.operaFriend(mLoginBean.getToken().getAccessToken(), mLoginBean.getUser().getId(), userId, 4);
                    dialog.dismiss();
                }).create().show();
    }

    private void deleteUser(Response response) {
        // Loading is dismissed for every response; a failed delete leaves the screen open.
        dismissLoading();
        if (response != null && response.isRequestSuc()) {
            ToastUtil.showToast("删除成功");
            EventBus.getDefault().post(Operation.LOAD_CONTACT);
            finish();
        }
    }

    @Override
    public void initView() {
        // This default handler serves the block operation; showDeleteDialog replaces it.
        viewModel.operateLiveData.observe(this, this::operateResult);
        // SHOW_LOADING stays until details arrive; TEXT_AND_BTN replaces it when they come back
        // null.
        ShowEmptyView(EmptyConfig.newInstance(EmptyConfig.SHOW_LOADING));
        bindingView.topbar.addLeftImageButton(R.drawable.vector_drawable_icon_back, R.id.qmui_topbar_item_left_back).setOnClickListener(v -> finish());

        bindingView.topbar.addRightImageButton(R.mipmap.more, R.id.topbar_right_about_button).setOnClickListener(v -> {
            if (builder != null)
                builder.build().show();
        });

        bindingView.collapsingTopbarLayout.setScrimUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
            }
        });

        viewModel.liveData.observe(this, this::showFriendDetail);
        userId = getIntent().getStringExtra("user_id");
        mLoginBean = SPUtils.getLoginBean();
        // Sends the access token, the profile user's id, then the signed-in user's own id.
        viewModel.getFriendDetail(mLoginBean.getAssessToken(), userId, mLoginBean.getUser().getId());
        bindingView.groupLayout.setOnClickListener(v -> {
            // This and the circle card read mFriendBean, which is set only in showFriendDetail.
            startActivity(new Intent(FriendDetailActivity.this, VillageDetailActivity.class).putExtra("village", mFriendBean.getGroup()));
        });

        bindingView.btnAddFriend.setOnClickListener(v -> {
            // The signed-in user's data and the target id are passed on so ApplyFriendActivity can
            // send the request.
            startActivity(new Intent(FriendDetailActivity.this, ApplyFriendActivity.class).putExtra("login_bean", mLoginBean).putExtra("friend_id", userId));
        });

        bindingView.btnSendMsg.setOnClickListener(v -> {
            // Until details load, send message goes to ApplyFriendActivity; showFriendDetail swaps
            // this for a chat launch.
            startActivity(new Intent(FriendDetailActivity.this, ApplyFriendActivity.class).putExtra("login_bean", mLoginBean).putExtra("friend_id", userId));
        });
        bindingView.cardCircle.setOnClickListener(v -> {
            startActivity(new Intent(FriendDetailActivity.this, MineDynamicActivity.class)
                    .putExtra("user_id", mFriendBean.getUserId())
                    .putExtra("nick_name", mFriendBean.getNickname())
                    .putExtra("head_url", mFriendBean.getHeadimgurl()));
        });
    }

    private void operateResult(Response response) {
        // The server's own message is shown as the toast; failures are ignored.
        if (response != null && response.isRequestSuc()) {
            ToastUtil.showToast(response.getMessage());
            EventBus.getDefault().post(Operation.LOAD_CONTACT);
            finish();
        }
    }

    @Override
    public void onClick(QMUIBottomSheet dialog, View itemView, int position, String tag) {
        // Tags come from the addItem calls in showFriendDetail; the sheet is dismissed for any tag.
        if (tag.equals("block")) {
            showBlockDialog();
        } else if (tag.equals("complain")) {
            startActivity(new Intent(this, ComplainActivity.class).putExtra("group_id", mFriendBean.getUserId()).putExtra("complain_type", 1));
        } else if (tag.equals("delete")) {
            showDeleteDialog();
        }
        dialog.dismiss();
    }

    private void showFriendDetail(FriendDetailBean friendDetail) {
        if (friendDetail != null) {
            mFriendBean = friendDetail;
            // A sex value of 2 fills the title format with the female pronoun; any other value
            // uses the male one.
            bindingView.title.setText(getResources().getString(R.string.locat_village,
                    mFriendBean.getSex() == 2 ? "她" : "他"));
            Glide.with(this).load(friendDetail.getHeadimgurl()).error(R.mipmap.bg_community).into(bindingView.imageView);

            // Hiding the toolbar and showing content replaces the loading view set in initView.
            setToolBarVisible(false);
            showContentView();
            bindingView.topbar.setTitle(friendDetail.getNickname());
            Glide.with(this).load(friendDetail.getHeadimgurl()).error(R.drawable.vector_default_icon).into(bindingView.friendIcon);
            bindingView.friendName.setText(friendDetail.getNickname());
            // Only the value 1 counts as verified; any other value shows the unverified label.
            bindingView.isAuth.setText(friendDetail.getIsAuthentication() == 1 ? "已实名" : "未实名");
            bindingView.signature.setText(friendDetail.getSignature());
            Glide.with(this).load(mFriendBean.getDynamicsImageUrl()).error(R.mipmap.bg_community).into(bindingView.circlePhoto);
            //判断村落是否存在
            if (friendDetail.getGroup() != null) {
                // The village row and its click handler appear only when the user belongs to a
                // group.
                bindingView.groupLayout.setVisibility(View.VISIBLE);
                bindingView.villageName.setText(friendDetail.getGroup().getGroupName());
                Glide.with(this).load(friendDetail.getGroup().getGroupLogo()).error(R.drawable.vector_default_icon).into(bindingView.villageIcon);
                bindingView.joinTime.setText(friendDetail.getPushGrouptime());
            } else {
                bindingView.groupLayout.setVisibility(View.GONE);
            }

            // The send-message button now opens a one-to-one chat with this user, replacing the
            // listener set in initView.
            bindingView.btnSendMsg.setOnClickListener(view -> {
                ChatInfo chatInfo = new ChatInfo();
                chatInfo.setType(V2TIMConversation.V2TIM_C2C);
                chatInfo.setId(friendDetail.getUserId());
                chatInfo.setChatName(friendDetail.getNickname());
                startActivity(new Intent(this, ChatActivity.class).putExtra("chat_info", chatInfo));
            });
            // A new builder is made on every call so menu items don't pile up; "complain" is
            // always the first item.
            builder = new QMUIBottomSheet.BottomListSheetBuilder(this)
                    .setGravityCenter(true)
                    .setAddCancelBtn(true)
                    .addItem("投诉", "complain")
                    .setOnSheetItemClickListener(this);
            // Only an isFriend value of 2 counts as an existing friend: that case adds delete
            // before block and shows send-message; any other value offers block only and shows
            // add-friend.
            if (mFriendBean.getIsFriend() != 2) {
                builder.addItem("加入黑名单", "block");
                bindingView.btnAddFriend.setVisibility(View.VISIBLE);
                bindingView.btnSendMsg.setVisibility(View.GONE);
            } else {
                builder.addItem("删除好友", "delete");
                builder.addItem("加入黑名单", "block");
                bindingView.btnAddFriend.setVisibility(View.GONE);
                bindingView.btnSendMsg.setVisibility(View.VISIBLE);
            }
        } else {
            ShowEmptyView(EmptyConfig.newInstance(EmptyConfig.TEXT_AND_BTN));
        }
    }
}
