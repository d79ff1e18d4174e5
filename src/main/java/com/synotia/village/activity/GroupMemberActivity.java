/*
 * Lists up to 200 members of a group in a five-column grid and works in one of three modes chosen
 * by the int extra "group_member_type". Type 0, the default, only lets a tap open another member's
 * profile. OPERATE_MEMBER_TYPE removes the selected members through the server, then posts
 * DELETE_GROUP_MEMBER on EventBus and closes. SEND_MEMBER_TYPE sends a canvass request for the
 * selected members and closes on success. In both selection modes the top bar button joins the
 * selected IDs into one comma-separated string.
 */
package com.synotia.village.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.recyclerview.widget.GridLayoutManager;

import com.synotia.village.R;
import com.synotia.village.adapter.GroupMemberAdapter;
import com.synotia.village.databinding.ActivityGroupMemberBinding;
import com.synotia.village.enums.Operation;
import com.synotia.village.model.ChatMemberModel;
import com.synotia.village.model.EmptyConfig;
import com.synotia.village.model.GroupChatModel;
import com.synotia.village.model.Response;
import com.synotia.village.model.bean.ChatGroupUserBean;
import com.synotia.village.model.bean.LoginBean;
import com.synotia.village.utils.SPUtils;
import com.synotia.village.utils.ToastUtil;
import com.synotia.village.viewmodel.ContactVm;

import org.greenrobot.eventbus.EventBus;

import java.util.List;

/**
 * 群成员界面
 */
public class GroupMemberActivity extends BaseActivity<ContactVm, ActivityGroupMemberBinding> implements GroupMemberAdapter.OnAddPicClickListener {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_group_member);
        // The empty view with SHOW_LOADING shows until showMemberList switches to the content view.
        ShowEmptyView(EmptyConfig.newInstance(EmptyConfig.SHOW_LOADING));
    }

    private GroupMemberAdapter memberAdapter;

    /**
     * Mode value sent by GroupDetailActivity.onReduceClick when members are to be removed.
     */
    public static final int OPERATE_MEMBER_TYPE = 1;

    private LoginBean mLoginBean;

    /**
     * 拉票发送类型
     */
    public static final int SEND_MEMBER_TYPE = 2;

    private GroupChatModel.GroupChatBean mGroupBean;

    /**
     * Read once from the intent; any value other than the two constants behaves as viewing mode.
     */
    private int mCurrentType;

    @Override
    public void initView() {

        mCurrentType = getIntent().getIntExtra("group_member_type", 0);
        mLoginBean = SPUtils.getLoginBean();
        setTitle("聊天成员");
        mGroupBean = (GroupChatModel.GroupChatBean) getIntent().getSerializableExtra("group");

        GridLayoutManager layoutManager = new GridLayoutManager(GroupMemberActivity.this, 5, GridLayoutManager.VERTICAL, false);
        memberAdapter = new GroupMemberAdapter(GroupMemberActivity.this, this);
        viewModel.chatMemberLivedata.observe(GroupMemberActivity.this, this::showMemberList);
        // One request for up to 200 members; this screen does no paging.
        viewModel.getGroupMember(mGroupBean.getChatId(), "", "1", "200", "");
        bindingView.recyclerView.setLayoutManager(layoutManager);
        bindingView.recyclerView.setAdapter(memberAdapter);

        if (mCurrentType == OPERATE_MEMBER_TYPE) {
            // Removal results come through updateLiveData, which is observed only in this mode.
            viewModel.updateLiveData.observe(this, this::deleteMember);
            memberAdapter.setDeleteMemberMode(true);
            addRightTextBtn("确认", R.id.topbar_right_about_button, view -> {
                StringBuilder builder = new StringBuilder();
                List<ChatGroupUserBean> userBeans = memberAdapter.getSelectList();
                // For selected IDs 7 and 9 this builds "7,9,"; an empty string means nothing was
                // selected, and the tap does nothing.
                for (ChatGroupUserBean userBean : userBeans) {
                    if (userBean.isSelected()) {
                        builder.append(userBean.getUserId());
                        builder.append(",");
                    }
                }
                String ids = builder.toString();
                if (TextUtils.isEmpty(ids)) {
                    return;
                }
                // Drops the trailing comma, giving "7,9".
                builder.deleteCharAt(builder.lastIndexOf(","));
                showLoading("正在删除");
                // Uses the same quit call as leaving a group, given the chosen IDs in place of the
                // signed-in user.
                viewModel.quitGroup(mGroupBean.getChatId(), builder.toString());
            });

        } else if (mCurrentType == SEND_MEMBER_TYPE) {
            viewModel.canvassLiveData.observe(this, this::canvassResult);
            memberAdapter.setDeleteMemberMode(true);
            addRightTextBtn("发送", R.id.topbar_right_about_button, view -> {
                List<ChatGroupUserBean> userBeans = memberAdapter.getSelectList();
                StringBuilder builder = new StringBuilder();
                for (ChatGroupUserBean userBean : userBeans) {
                    if (userBean.isSelected()) {
                        builder.append(userBean.getUserId());
                        builder.append(",");
                    }
                }
                String ids = builder.toString();
                if (TextUtils.isEmpty(ids)) {
                    return;
                }
                showLoading("正在发送");
                builder.deleteCharAt(builder.lastIndexOf(","));
                // Sends the server group ID, not the chat ID used elsewhere on this screen, along
                // with the signed-in user's ID.
                viewModel.canvassForSelf(mGroupBean.getGroupId(), mLoginBean.getUserId(), builder.toString(), 6);
            });

        }
        //成员点击
        memberAdapter.setOnItemClickListener((index, view) -> {
            ChatGroupUserBean info = memberAdapter.getSelectList().get(index);

            // In the selection modes a tap opens nothing; the signed-in user's own cell opens
            // nothing in any mode.
            if (mCurrentType == OPERATE_MEMBER_TYPE || mCurrentType == SEND_MEMBER_TYPE) {
                return;
            }

            if (!mLoginBean.getUserId().equals(info.getUserId())) {
                startActivity(new Intent(GroupMemberActivity.this, FriendDetailActivity.class)
                        .putExtra("user_id", info.getUserId())
                );
            }
        });

    }


    /**
     * A successful response is reported as sent and closes the screen; a failed one shows its message.
     */
    private void canvassResult(Response response) {
        // A null response only clears the loading state.
        dismissLoading();
        if (response != null && response.isRequestSuc()) {
            ToastUtil.showToast("拉票发送成功");
            finish();
        } else if (response != null) {
            ToastUtil.showToast(response.getMessage());
        }
    }

    private void deleteMember(Response response) {
        dismissLoading();
        if (response == null || !response.isRequestSuc()) {
            ToastUtil.showToast("删除失败，请重试");
            return;
        }
        ToastUtil.showToast("删除成功");
        // Posted before finish, so the detail screen's grid is already reloading when it shows
        // again.
        EventBus.getDefault().post(Operation.DELETE_GROUP_MEMBER);
        finish();
    }

    private void showMemberList(ChatMemberModel chatMemberModel) {
        // The loading view is replaced first, whatever the response.
        showContentView();
        // A null response or null data shows the empty view with ONE_LINE_TIP.
        if (chatMemberModel != null && chatMemberModel.getData() != null) {
            memberAdapter.setSelectList(chatMemberModel.getData());
            memberAdapter.notifyDataSetChanged();
        } else {
            ShowEmptyView(EmptyConfig.newInstance(EmptyConfig.ONE_LINE_TIP));
        }

    }

    /**
     * Both adapter callbacks are empty here, so the adapter's add and remove actions start nothing
     * on this screen.
     */
    @Override
    public void onAddPicClick() {
    }

    @Override
    public void onReduceClick() {

    }
}
