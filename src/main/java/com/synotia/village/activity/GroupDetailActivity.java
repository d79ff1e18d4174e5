/*
 * Shows one group chat's details and settings, starting from the group bean in the "group" extra
 * and the signed-in user read from SPUtils. Group data comes from two sources kept side by side.
 * One is the app server through ContactVm, whose LiveData results land in the show and result
 * handlers. The other is the IM SDK's GroupInfoProvider, which supplies the group name and carries
 * out renames and quitting. Renaming and quitting call both sources at once without waiting for
 * either. The member grid is refilled by asking for the first member page again after invites,
 * nickname changes and removals reported over EventBus.
 */
package com.synotia.village.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;

import com.qmuiteam.qmui.widget.dialog.QMUIDialog;
import com.qmuiteam.qmui.widget.dialog.QMUIDialogAction;
import com.qmuiteam.qmui.widget.grouplist.QMUICommonListItemView;
import com.qmuiteam.qmui.widget.grouplist.QMUIGroupListView;
import com.tencent.imsdk.v2.V2TIMCallback;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.qcloud.tim.uikit.base.IUIKitCallBack;
import com.tencent.qcloud.tim.uikit.modules.group.info.GroupInfo;
import com.tencent.qcloud.tim.uikit.modules.group.info.GroupInfoProvider;
import com.tencent.qcloud.tim.uikit.utils.TUIKitLog;
import com.synotia.village.R;
import com.synotia.village.adapter.GroupMemberAdapter;
import com.synotia.village.databinding.ActivityGroupDetailBinding;
import com.synotia.village.enums.Operation;
import com.synotia.village.model.ChatMemberModel;
import com.synotia.village.model.GroupChatModel;
import com.synotia.village.model.Response;
import com.synotia.village.model.bean.ChatGroupUserBean;
import com.synotia.village.model.bean.LoginBean;
import com.synotia.village.utils.SPUtils;
import com.synotia.village.utils.ToastUtil;
import com.synotia.village.viewmodel.ContactVm;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 群详情界面
 */
public class GroupDetailActivity extends BaseActivity<ContactVm, ActivityGroupDetailBinding> implements GroupMemberAdapter.OnAddPicClickListener {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_group_detail);
    }

    /**
     * Grid adapter whose list is replaced whole by showMemberList; member clicks index into that
     * same list.
     */
    private GroupMemberAdapter memberAdapter;

    /**
     * Group data from the IM SDK, null until loadGroupInfo succeeds; while it is null,
     * editGroupName offers an empty default name.
     */
    private GroupInfo mV2TIMGroupInfo;

    /**
     * Created in initView and loaded with this group's chat code. The rename, nickname and quit
     * calls pass no group ID, so they rely on the group this provider loaded.
     */
    private GroupInfoProvider mProvider;


    /**
     * Request code for the invite screen, matched in onActivityResult.
     */
    private static final int INVITE_USER = 1;

    /**
     * 群聊名称
     */
    QMUICommonListItemView chatNameItem;

    /**
     * 群二维码
     */
    private QMUICommonListItemView chatQrCodeItem;

    /**
     * 群公告
     */
    private QMUICommonListItemView chatReportItem;

    /**
     * 群管理
     */
    private QMUICommonListItemView chatManaItem;

    /**
     * 查找聊天记录
     */
    private QMUICommonListItemView chatRecordItem;

    /**
     * 消息免打扰
     */
    private QMUICommonListItemView notifyItem;

    /**
     * 在本群昵称
     */
    private QMUICommonListItemView userChatNameItem;

    /**
     * 投诉
     */
    private QMUICommonListItemView complainItem;

    /**
     * 清空聊天记录
     */
    private QMUICommonListItemView emptyRecordItem;

    private LoginBean mLoginBean;

    /**
     * Holds the last text confirmed in either the group-name or the nickname dialog; updateResult
     * copies it into the bean's chat name, whichever dialog set it.
     */
    String nickName;

    /**
     * Starts as the intent's bean and is replaced by the server's first result in showGroupInfo.
     */
    GroupChatModel.GroupChatBean mGroupBean;

    /**
     * True only when the signed-in user created the group; passed to the adapter in initView.
     */
    private boolean isGroupManager;
    /**
     * Comma-joined IDs from the invite screen, kept after the result is handled.
     */
    private String userIds;

    @Override
    public void initView() {
        setTitle("群详情");
        mLoginBean = SPUtils.getLoginBean();
        mGroupBean = (GroupChatModel.GroupChatBean) getIntent().getSerializableExtra("group");
        // Manager status is set once from the intent bean's creator ID and is not worked out again
        // when showGroupInfo replaces the bean.
        isGroupManager = mLoginBean.getUserId().equals(mGroupBean.getCreateUserId());
        viewModel.groupLiveData.observe(this, this::showGroupInfo);
        // The response goes to showGroupInfo, which then asks for the members, so the grid fills
        // in two steps.
        viewModel.getChatGroupList(mGroupBean.getChatCode());
        // The setting rows must exist before loadGroupInfo below, because its success callback
        // writes into chatNameItem.
        initSelectionItems();

        mProvider = new GroupInfoProvider();
        // The chat code serves as the IM group ID here and in clearGroupHistory; on error nothing
        // is shown and the name row keeps its empty detail.
        mProvider.loadGroupInfo(mGroupBean.getChatCode(), new IUIKitCallBack() {
            @Override
            public void onSuccess(Object data) {
                mV2TIMGroupInfo = (GroupInfo) data;
                Log.d("GroupDetail", " mV2TIMGroupInfo:" + mV2TIMGroupInfo.getGroupName());
                chatNameItem.setDetailText(mV2TIMGroupInfo.getGroupName());
            }

            @Override
            public void onError(String module, int errCode, String errMsg) {

            }
        });

        GridLayoutManager layoutManager = new GridLayoutManager(GroupDetailActivity.this, 5, GridLayoutManager.VERTICAL, false);
        memberAdapter = new GroupMemberAdapter(GroupDetailActivity.this, this);
        memberAdapter.setIsManager(isGroupManager);

        viewModel.chatMemberLivedata.observe(this, this::showMemberList);
        viewModel.updateLiveData.observe(this, this::updateResult);
        viewModel.pushUsersLiveData.observe(this, this::pushUsers);
        viewModel.remarkLiveData.observe(this, this::remarkName);
        //成员点击
        memberAdapter.setOnItemClickListener((index, view) -> {
            // Taps do nothing until a member list has arrived, and tapping the signed-in user's
            // own cell opens nothing.
            if (memberAdapter.getSelectList() != null && !memberAdapter.getSelectList().isEmpty()) {
                ChatGroupUserBean info = memberAdapter.getSelectList().get(index);
                if (!info.getUserId().equals(mLoginBean.getUserId())) {
                    startActivity(new Intent(this, FriendDetailActivity.class)
                            .putExtra("user_id", info.getUserId())
                    );
                }
            }
        });
        bindingView.recyclerView.setLayoutManager(layoutManager);
        bindingView.recyclerView.setAdapter(memberAdapter);
        // The full list opens without a group_member_type extra, so GroupMemberActivity falls back
        // to type 0, its plain viewing mode.
        bindingView.layoutQueryAll.setOnClickListener(view -> {
            startActivity(new Intent(this, GroupMemberActivity.class)
                    .putExtra("group", mGroupBean)
            );
        });

    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    private void showGroupInfo(GroupChatModel groupChatModel) {
        // Returns quietly on a null or failed response or an empty list, leaving the current bean
        // in place.
        if (groupChatModel == null || !groupChatModel.isRequestSuc() || groupChatModel.getData().isEmpty()) {
            return;
        }
        // Only the first group in the response is used.
        mGroupBean = groupChatModel.getData().get(0);
        // For chat type 2 the member count and grid are left untouched.
        if (mGroupBean.getChatType() != 2) {
            bindingView.memberNum.setText("共" + mGroupBean.getRealNumber() + "人");
            // Every refresh on this screen asks for page 1 with 10 members; the complete list
            // opens from layoutQueryAll.
            viewModel.getGroupMember(mGroupBean.getChatId(), "", "1", "10", "");
        }

    }

    private void updateResult(Response response) {
        // A null response and a failed one share the same toast.
        if (response == null || !response.isRequestSuc()) {
            ToastUtil.showToast("更新失败");
            return;
        }
        ToastUtil.showToast(response.getMessage());
        // Only the local bean changes here; the name row is updated by the provider callback in
        // editGroupName.
        mGroupBean.setChatName(nickName);

    }

    private void showMemberList(ChatMemberModel memberModel) {
        // A failed or null response leaves the previous list on screen.
        if (memberModel != null && memberModel.isRequestSuc()) {
            memberAdapter.setSelectList(memberModel.getData());
            memberAdapter.notifyDataSetChanged();
        }
    }

    /**
     * 初始化设置项
     */
    public void initSelectionItems() {
        // Rows are created first and then grouped into sections; the QR code, notice and
        // management rows are built but hidden.
        chatNameItem = bindingView.groupListView.createItemView(null, "群聊名称", "", QMUICommonListItemView.HORIZONTAL, QMUICommonListItemView.ACCESSORY_TYPE_CHEVRON);
        chatQrCodeItem = bindingView.groupListView.createItemView(null, "群二维码", "", QMUICommonListItemView.HORIZONTAL, QMUICommonListItemView.ACCESSORY_TYPE_CHEVRON);
        chatQrCodeItem.setVisibility(View.GONE);
        chatReportItem = bindingView.groupListView.createItemView(null, "群公告", "", QMUICommonListItemView.HORIZONTAL, QMUICommonListItemView.ACCESSORY_TYPE_CHEVRON);
        chatReportItem.setVisibility(View.GONE);
        chatManaItem = bindingView.groupListView.createItemView(null, "群管理", "", QMUICommonListItemView.HORIZONTAL, QMUICommonListItemView.ACCESSORY_TYPE_CHEVRON);
        chatManaItem.setVisibility(View.GONE);

        QMUIGroupListView.newSection(this)
                .addItemView(chatNameItem, view -> editGroupName())
                .addItemView(chatQrCodeItem, view -> {
                    Intent intent = new Intent(GroupDetailActivity.this, QrCodeActivity.class);
                    intent.putExtra("group", mGroupBean);
                    intent.putExtra("web_url", 3);
                    startActivity(intent);
                })
                .addItemView(chatReportItem, view -> {

                })
                .addItemView(chatManaItem, view -> {

                })
                .addTo(bindingView.groupListView);

        chatRecordItem = bindingView.groupListView.createItemView(null, "查找聊天记录", "图片，视频，文件等", QMUICommonListItemView.HORIZONTAL, QMUICommonListItemView.ACCESSORY_TYPE_CHEVRON);
        notifyItem = bindingView.groupListView.createItemView(null, "消息免打扰", null, QMUICommonListItemView.HORIZONTAL, QMUICommonListItemView.ACCESSORY_TYPE_SWITCH);
        // Saved under a key of its own for each group (the group's chat code).
        notifyItem.getSwitch().setOnCheckedChangeListener((buttonView, isChecked) -> {
            SPUtils.putBoolean("group_no_disturb" + mGroupBean.getChatCode(), isChecked);
        });
        // If setChecked changes the switch, the listener stores the same value again, so the saved
        // setting stays the same.
        notifyItem.getSwitch().setChecked(SPUtils.getBoolean("group_no_disturb" + mGroupBean.getChatCode(), false));
        QMUIGroupListView.newSection(this)
                .addItemView(notifyItem, view -> {

                })
                .addTo(bindingView.groupListView);

        userChatNameItem = bindingView.groupListView.createItemView(null, "在本群昵称", "", QMUICommonListItemView.HORIZONTAL, QMUICommonListItemView.ACCESSORY_TYPE_CHEVRON);
        complainItem = bindingView.groupListView.createItemView(null, "投诉", "", QMUICommonListItemView.HORIZONTAL, QMUICommonListItemView.ACCESSORY_TYPE_CHEVRON);
        QMUIGroupListView.newSection(this)
                .addItemView(userChatNameItem, view -> editNickName())
                .addItemView(complainItem, view -> startActivity(new Intent(GroupDetailActivity.this, ComplainActivity.class)
                        .putExtra("group_id", mGroupBean.getChatId())
                        .putExtra("complain_type", 2)))
                .addTo(bindingView.groupListView);
        emptyRecordItem = bindingView.groupListView.createItemView(null, "清空聊天记录", "", QMUICommonListItemView.HORIZONTAL, QMUICommonListItemView.ACCESSORY_TYPE_CHEVRON);
        QMUIGroupListView.newSection(this)
                .addItemView(emptyRecordItem, view -> {
                    showEmptyHistoryDialog();
                })
                .addTo(bindingView.groupListView);
        // Loading is dismissed only on the provider's error, since success closes the screen.
        bindingView.btnQuit.setOnClickListener(view -> {
            showLoading("正在退出");
            quitGroup();
        });

    }

    @Override
    public void onAddPicClick() {
        // The result comes back through onActivityResult with request code INVITE_USER.
        Intent intent = new Intent(this, InviteUserActivity.class);
        startActivityForResult(intent, INVITE_USER);
    }

    /**
     * Opens the member list in removal mode. A successful removal there posts DELETE_GROUP_MEMBER,
     * and operateResult then reloads this grid.
     */
    @Override
    public void onReduceClick() {
        startActivity(new Intent(GroupDetailActivity.this, GroupMemberActivity.class)
                .putExtra("group", mGroupBean)
                .putExtra("group_member_type", GroupMemberActivity.OPERATE_MEMBER_TYPE)
        );
    }

    public void modifyMyGroupNickname(String nickname) {
        // Failures are only logged and success does nothing visible, so the user gets no feedback
        // from this call.
        mProvider.modifyMyGroupNickname(nickname, new IUIKitCallBack() {
            @Override
            public void onError(String module, int errCode, String errMsg) {
                Log.e("modifyMyGroupNickname", errCode + ":" + errMsg);
            }

            @Override
            public void onSuccess(Object data) {

            }
        });
    }

    /**
     * 邀请成员返回信息
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == INVITE_USER) {
            // A cancelled invite screen sends nothing; on RESULT_OK the extra holds the chosen IDs
            // joined by commas, for example "12,34".
            if (resultCode == Activity.RESULT_OK) {
                //得到邀请的用户id
                userIds = data.getStringExtra("invite_user");
                String[] contactIds = userIds.split(",");
                showLoading(null);
                // The loading shown just before is dismissed in pushUsers when the response
                // arrives.
                viewModel.pushGroupUsers(mLoginBean.getAssessToken(), mLoginBean.getUserId(),
                        mGroupBean.getChatId(), userIds);

            }
        }
    }

    private void pushUsers(Response response) {
        // Loading is dismissed first, so even a null response clears it.
        dismissLoading();
        if (response != null) {
            ToastUtil.showToast(response.getMessage());
            // Reloads the first member page and the group list; the group list result reaches
            // showGroupInfo, which updates the member count and asks for the page once more.
            viewModel.getGroupMember(mGroupBean.getChatId(), "", "1", "10", "");
            //调用接口更新
            viewModel.getChatGroupList(mGroupBean.getChatCode());
        }

    }

    /**
     * Renames the group through the IM provider and on the app server (its result arrives in
     * updateResult). The local bean and the row change only after the provider reports success.
     */
    public void editGroupName() {
        QMUIDialog.EditTextDialogBuilder builder = new QMUIDialog.EditTextDialogBuilder(this);
        builder.setInputType(InputType.TYPE_CLASS_TEXT)
                .setTitle("修改群聊名称")
                .setDefaultText(mV2TIMGroupInfo != null ? mV2TIMGroupInfo.getGroupName() : "")
                .setPlaceholder(getResources().getString(R.string.hint_input_nick))
                .addAction(new QMUIDialogAction(this, R.string.cancel, (dialog, index) -> {
                    dialog.dismiss();
                }))
                .addAction(new QMUIDialogAction(this, R.string.confirm, (dialog, index) -> {
                    nickName = builder.getEditText().getText().toString();
                    // An empty name shows a toast and keeps the dialog open, since dismiss is not
                    // reached.
                    if (TextUtils.isEmpty(nickName)) {
                        ToastUtil.showToast(R.string.toast_nick_empty);
                        return;
                    }
                    mProvider.modifyGroupInfo(nickName, 1, new IUIKitCallBack() {
                        @Override
                        public void onSuccess(Object data) {
                            mGroupBean.setChatName(nickName);
                            chatNameItem.setDetailText(nickName);
                        }

                        @Override
                        public void onError(String module, int errCode, String errMsg) {
                            ToastUtil.showToast(errMsg);
                        }
                    });
                    // The server request goes out at once, alongside the provider call and without
                    // waiting for its answer.
                    viewModel.editChatGroup(mGroupBean.getChatId(), nickName, null);
                    dialog.dismiss();
                }));
        // The 10-character limit is attached after show() and limits text typed from then on.
        InputFilter[] filters = {new InputFilter.LengthFilter(10)};
        builder.create().show();
        builder.getEditText().setFilters(filters);
    }

    public void editNickName() {
        QMUIDialog.EditTextDialogBuilder builder = new QMUIDialog.EditTextDialogBuilder(this);
        builder.setInputType(InputType.TYPE_CLASS_TEXT)
                .setTitle("修改本群昵称")
                .setTextWatcher(new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {/**/}

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {/**/}

                    @Override
                    public void afterTextChanged(Editable s) {
                        // Typing or pasting past 15 characters, say 18, resets the text to its
                        // first 15 and shows a toast; setText runs this method again, but at 15
                        // characters nothing more happens.
                        if (s.length() > 15) {
                            builder.getEditText().setText(s.subSequence(0, 15));
                            ToastUtil.showToast("不能超过15个字符串");
                        }
                    }
                })
                .setPlaceholder(getResources().getString(R.string.hint_input_nick))
                .addAction(new QMUIDialogAction(this, R.string.cancel, (dialog, index) -> {
                    dialog.dismiss();
                }))
                .addAction(new QMUIDialogAction(this, R.string.confirm, (dialog, index) -> {
                    nickName = builder.getEditText().getText().toString();
                    // As in editGroupName, an empty value keeps the dialog open.
                    if (TextUtils.isEmpty(nickName)) {
                        ToastUtil.showToast(R.string.toast_nick_empty);
                        return;
                    }
                    //调用接口更新
                    viewModel.remarkNickname(mLoginBean.getAssessToken(), mLoginBean.getUserId(),
                            mGroupBean.getChatId(), nickName);
                    // The server's answer arrives in remarkName.
                    dialog.dismiss();
                }));
        builder.create().show();

    }

    private void remarkName(Response response) {
        if (response == null || !response.isRequestSuc()) {
            ToastUtil.showToast("更新失败");
            return;
        }
        // Reloads the member page so the new nickname shows in the grid.
        viewModel.getGroupMember(mGroupBean.getChatId(), "", "1", "10", "");
        ToastUtil.showToast(response.getMessage());
    }

    /**
     * 操作结果
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void operateResult(Operation result) {
        // Other Operation values are ignored here.
        if (result == Operation.DELETE_GROUP_MEMBER) {
            viewModel.getGroupMember(mGroupBean.getChatId(), "", "1", "10", "");
        }
    }

    /**
     * 显示清空聊天记录弹窗
     */
    public void showEmptyHistoryDialog() {
        final QMUIDialog.MessageDialogBuilder builder = new QMUIDialog.MessageDialogBuilder(this);
        builder.setMessage("确定清空聊天记录吗？")
                .setCancelable(true)
                .addAction(R.string.cancel, (dialog, index) -> {
                    dialog.dismiss();
                })
                .addAction(R.string.confirm, (dialog, index) -> {
                    // The dialog closes at once; clearing runs in the background and reports
                    // nothing to the user.
                    clearGroupHistory();
                    dialog.dismiss();
                })
                .show();


    }

    /**
     * 退出群聊
     */
    public void quitGroup() {
        // The app server takes the user off the member list; its result arrives in updateResult.
        viewModel.quitGroup(mGroupBean.getChatId(), mLoginBean.getUserId());
        // On success it returns to MainActivity and closes this screen. On failure it drops the
        // loading state and shows the provider's message.
        mProvider.quitGroup(new IUIKitCallBack() {
            @Override
            public void onSuccess(Object data) {
                ToastUtil.showToast("已经退出");
                // finish removes this screen, so Back from MainActivity does not return to the
                // group that was left.
                startActivity(new Intent(GroupDetailActivity.this, MainActivity.class));
                GroupDetailActivity.this.finish();

            }

            @Override
            public void onError(String module, int errCode, String errMsg) {
                TUIKitLog.e("quitGroup", errCode + ":" + errMsg);
                dismissLoading();
                ToastUtil.showToast(errMsg);
            }
        });
    }

    /**
     * 清空聊天记录
     */
    private void clearGroupHistory() {
        // A failure here is only logged; the user sees no message.
        V2TIMManager.getMessageManager().clearGroupHistoryMessage(mGroupBean.getChatCode(), new V2TIMCallback() {
            @Override
            public void onSuccess() {
                // the chat screen reads the emptied history when it opens again
            }

            @Override
            public void onError(int code, String desc) {
                TUIKitLog.e("clearGroupHistory", code + ":" + desc);
            }
        });
    }
}
