/*
 * Loads the user's friends through ContactVm, sorts them by pinyin sort key, and groups them into
 * letter sections shown with a side letter bar for jumping. The confirm button joins the checked
 * friends' user ids into a comma-separated string and acts on the invite_user extra. With
 * build_group it creates a chat group that also includes the current user. With village_invite it
 * sends a custom IM message describing the village to each selected id. With anything else it
 * returns the ids to the caller. contactList is filled by loadVFriendList and read by both the
 * confirm handler and the letter bar.
 */
package com.synotia.village.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.qmuiteam.qmui.widget.section.QMUISection;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.imsdk.v2.V2TIMSendCallback;
import com.synotia.village.R;
import com.synotia.village.adapter.QDInviteUserAdapter;
import com.synotia.village.databinding.ActivityInviteUserBinding;
import com.synotia.village.model.CreateChatModel;
import com.synotia.village.model.EmptyConfig;
import com.synotia.village.model.FriendModel;
import com.synotia.village.model.bean.ContactBean;
import com.synotia.village.model.bean.InviteVillageBean;
import com.synotia.village.model.bean.LoginBean;
import com.synotia.village.model.bean.VillageBean;
import com.synotia.village.support.ContactSectionItem;
import com.synotia.village.support.SectionHeader;
import com.synotia.village.utils.ChinesePinyinUtility;
import com.synotia.village.utils.ContactComparator;
import com.synotia.village.utils.ResUtils;
import com.synotia.village.utils.SPUtils;
import com.synotia.village.utils.ToastUtil;
import com.synotia.village.viewmodel.ContactVm;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class InviteUserActivity extends BaseActivity<ContactVm, ActivityInviteUserBinding> {

    private static final String TAG = "InviteUserActivity";
    private LoginBean mLoginBean;
    private LinearLayoutManager mLayoutManager;
    private QDInviteUserAdapter mAdapter;
    /**
     * A null or unrecognised value falls through to the branch that returns the ids as an activity
     * result.
     */
    private String mInviteType;
    private VillageBean mVillageBean;
    /**
     * The same section objects are handed to the adapter, so the checked state read on confirm is
     * the state toggled in the list.
     */
    private List<QMUISection<SectionHeader, ContactSectionItem>> contactList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_invite_user);
        // The loading state stays until loadVFriendList switches to the content view or to an
        // empty tip.
        ShowEmptyView(EmptyConfig.newInstance(EmptyConfig.SHOW_LOADING));
    }

    @Override
    public void initView() {
        mInviteType = getIntent().getStringExtra("invite_user");
        mVillageBean = (VillageBean) getIntent().getSerializableExtra("village");
        setTitle(ResUtils.getString(R.string.invite_user));
        addRightTextBtn(getResources().getString(R.string.confirm), R.id.topbar_right_text_button,
                view -> {
                    //返回选择用户IDS
                    StringBuilder userIds = new StringBuilder();
                    // Sections and items are walked in display order, and each checked id gets a
                    // trailing comma; for example, ids 7 and 9 give "7,9,", which is trimmed to
                    // "7,9".
                    for (int i = 0; i < contactList.size(); i++) {
                        for (int index = 0; index < contactList.get(i).getItemCount(); index++) {
                            ContactSectionItem item = contactList.get(i).getItemAt(index);
                            if (item.isChecked()) {
                                userIds.append(item.getFriendBean().getUserId()).append(",");
                            }
                        }
                    }
                    // The guard matters because with nothing selected lastIndexOf returns -1, and
                    // deleteCharAt(-1) would throw StringIndexOutOfBoundsException.
                    if (!TextUtils.isEmpty(userIds.toString())) {
                        userIds.deleteCharAt(userIds.lastIndexOf(","));
                    }
                    if (mInviteType != null && mInviteType.equals("build_group")) {
                        if (TextUtils.isEmpty(userIds.toString())) {
                            ToastUtil.showToast("请至少选择一位好友");
                            return;
                        }
                        // The current user is appended after the trim, so the member list becomes
                        // "7,9," followed by the user's own id.
                        userIds.append(",").append(mLoginBean.getUserId());
                        showLoading("正在创建...");
                        // The reply comes back through chatLiveData to buildGroup, which dismisses
                        // the loading dialog.
                        viewModel.buildChatGroup(
                                mLoginBean.getAssessToken(),
                                mLoginBean.getUserId(),
                                "群聊", "群聊", 1,
                                userIds.toString());
                    } else if (mInviteType != null && mInviteType.equals("village_invite")) {
                        if (TextUtils.isEmpty(userIds.toString())) {
                            ToastUtil.showToast("请至少选择一位好友");
                            return;
                        }
                        // Splitting on commas turns the trimmed string back into individual ids.
                        sendMessage(mVillageBean,userIds.toString().split(","));
                        finish();
                    } else {
                        // This branch returns RESULT_OK even when no friend is checked, in which
                        // case the extra is an empty string.
                        Intent data = new Intent();
                        data.putExtra("invite_user", userIds.toString());
                        setResult(RESULT_OK, data);
                        finish();
                    }
                });
        // The friend-list request below dereferences mLoginBean, so it must be assigned first; the
        // confirm lambda reads it only at click time.
        mLoginBean = SPUtils.getLoginBean();
        //绑定SideBar和悬浮字母的view
        bindingView.sideLetterBar.setOverlay(bindingView.tvLetterOverlay);
        bindingView.pullToRefresh.setEnabled(false);
        mAdapter = new QDInviteUserAdapter();
        viewModel.passLiveData.observe(this, this::loadVFriendList);
        viewModel.chatLiveData.observe(this, this::buildGroup);
        // The override makes default row params fill the width and wrap their height.
        mLayoutManager = new LinearLayoutManager(this) {
            @Override
            public RecyclerView.LayoutParams generateDefaultLayoutParams() {
                return new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            }
        };
        bindingView.sectionLayout.setLayoutManager(mLayoutManager);
        // This request takes the token through getToken().getAccessToken() and the id through
        // getUser().getId(), while the other requests use getAssessToken() and getUserId().
        viewModel.getFriendList(
                mLoginBean.getToken().getAccessToken(),
                mLoginBean.getUser().getId(),
                "2", "");
        bindingView.sideLetterBar.setOnLetterChangedListener(letter -> {
            for (QMUISection<SectionHeader, ContactSectionItem> section : contactList) {
                // A scroll is triggered for every section whose header text equals the tapped
                // letter.
                if (letter.equals(section.getHeader().getText())) {
                    mAdapter.scrollToSectionHeader(section, true);
                }
            }
        });
    }

    private void buildGroup(CreateChatModel createChatModel) {
        dismissLoading();
        // Only a successful model closes the screen; a null or failed one shows a toast and keeps
        // the current selections.
        if (createChatModel != null && createChatModel.isRequestSuc()) {
            finish();
            return;
        }
        ToastUtil.showToast("服务器异常，群聊建立失败");
    }

    private void loadVFriendList(FriendModel friendModel) {
        if (friendModel != null) {
            showContentView();
            List<ContactBean> contactBeans = friendModel.getData();
            // An empty list shows the one-line tip instead of sections.
            if (contactBeans.isEmpty()) {
                ShowEmptyView(EmptyConfig.newInstance(EmptyConfig.ONE_LINE_TIP));
                return;
            }
            for (ContactBean contactBean : contactBeans) {
                // Each nickname's sort key is stored on its bean before sorting, so
                // ContactComparator can order the beans by it.
                contactBean.setPinyin(
                        new ChinesePinyinUtility().getSortKey(contactBean.getNickname()));
            }
            Collections.sort(contactBeans, new ContactComparator());
            List<ContactSectionItem> datas = new ArrayList<>();
            for (int i = 0; i < contactBeans.size(); i++) {
                // After sorting, equal first letters are adjacent, so a section ends where the
                // letter changes; for letters A,A,B, the step at i=2 flushes [A,A] under the
                // header of item i-1, and the step at i=2 as the last item flushes [B].
                if (i == 0 || !contactBeans.get(i).getFirstLetter().equals(
                        contactBeans.get(i - 1).getFirstLetter())) {
                    if (!datas.isEmpty()) {
                        SectionHeader header = new SectionHeader(contactBeans.get(i - 1).getFirstLetter());
                        QMUISection<SectionHeader, ContactSectionItem> section =
                                new QMUISection(header, datas, false);
                        contactList.add(section);
                    }
                    datas.clear();
                }
                datas.add(new ContactSectionItem(contactBeans.get(i)));
                if (i == contactBeans.size() - 1) {
                    // The last item always closes the final section, because no later letter
                    // change will flush it.
                    SectionHeader header = new SectionHeader(contactBeans.get(i).getFirstLetter());
                    QMUISection<SectionHeader, ContactSectionItem> section = new QMUISection(header, datas, false);
                    contactList.add(section);
                }
                mAdapter.setData(contactList);
                bindingView.sectionLayout.setAdapter(mAdapter, true);
            }
        } else {
            // A null model shows the same tip as an empty friend list.
            ShowEmptyView(EmptyConfig.newInstance(EmptyConfig.ONE_LINE_TIP));
        }
    }

    /**
     * 发送村邀请信息到选中的好友
     */
    private void sendMessage(VillageBean villageBean, String[] userIds) {
        if (userIds != null && villageBean != null) {
            // A missing creator gives an empty nickname; one JSON payload is built and reused as
            // the same message for every recipient.
            String msg = new Gson().toJson(new InviteVillageBean(villageBean.getCreater()==null?"":villageBean.getCreater().getNickname(),
                    villageBean.getGroupName(),villageBean.getGroupId(),villageBean.getGroupLogo()));
            Log.d("devlog"," sendMessage:" + msg);
            V2TIMMessage message =
                    V2TIMManager.getMessageManager().createCustomMessage(msg.getBytes());
            for (String userId : userIds) {
                // Reaching the current user's id returns at once, so later ids get no message and
                // the finish below is not reached.
                if(userId.equals(mLoginBean.getUserId())) {
                    return;
                }
                // The null group id makes this a one-to-one send to userId; the callbacks are
                // empty, so send results are not reported to the user.
                V2TIMManager.getMessageManager().sendMessage(message, userId, null, V2TIMMessage.V2TIM_PRIORITY_DEFAULT,
                        false, null, new V2TIMSendCallback<V2TIMMessage>() {
                            @Override
                            public void onError(int code, String desc) {
                            }

                            @Override
                            public void onProgress(int progress) {
                            }

                            @Override
                            public void onSuccess(V2TIMMessage v2TIMMessage) {
                            }
                        });
            }
            finish();
        }
    }
}
