/*
 * Shows the members of a village group as an alphabetical list in sticky sections. Depending on
 * the "vfriend_type" extra, it either lets the user pick members or opens a member's details on
 * tap. Members come from viewModel.getVillageMember through memberLiveData into loadVFriendList,
 * which builds the sections held in contactList. In a picking mode, taps update mSelectBeans, and
 * the top-bar button hands that list on in one of three ways: as an EventBus event for the meeting
 * pickers, as an activity result for canvassing, or, for impeachment, by creating the meeting and
 * messaging each picked member in votResult. Without a known mode it browses the group named by
 * the "group_id" extra.
 */
package com.synotia.village.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.easeui.domain.EaseUser;
import com.hyphenate.easeui.model.ImpeachBean;
import com.qmuiteam.qmui.widget.section.QMUISection;
import com.qmuiteam.qmui.widget.section.QMUIStickySectionAdapter;
import com.synotia.village.R;
import com.synotia.village.adapter.QDMemberSectionAdapter;
import com.synotia.village.databinding.ActivityFriendFindBinding;
import com.synotia.village.model.EmptyConfig;
import com.synotia.village.model.VMemberModel;
import com.synotia.village.model.bean.LoginBean;
import com.synotia.village.model.bean.MemBerBeansModel;
import com.synotia.village.model.bean.VotResponse;
import com.synotia.village.sql.VillageSQLManager;
import com.synotia.village.support.MemberSectionItem;
import com.synotia.village.support.SectionHeader;
import com.synotia.village.utils.ChinesePinyinUtility;
import com.synotia.village.utils.PinyinComparator;
import com.synotia.village.utils.SPUtils;
import com.synotia.village.utils.ToastUtil;
import com.synotia.village.viewmodel.VillageViewModel;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class VFriendFindActivity extends BaseActivity<VillageViewModel, ActivityFriendFindBinding> {

    protected QMUIStickySectionAdapter<SectionHeader, MemberSectionItem, QMUIStickySectionAdapter
            .ViewHolder> mAdapter;
    private LinearLayoutManager mLayoutManager;
    /**
     * The group whose members are loaded. It is the logged-in user's group code unless browse mode
     * replaces it with the "group_id" extra.
     */
    private String mGroupId;
    private LoginBean mLoginBean;
    /**
     * Page number sent with the member request.
     */
    private int pageIndex = 1;
    /**
     * Sections in display order, head sections first and then letter sections. The letter bar
     * listener scans the same list to scroll.
     */
    private ArrayList<QMUISection<SectionHeader, MemberSectionItem>> contactList = new ArrayList();
    private ChinesePinyinUtility mPinyinUtils = new ChinesePinyinUtility();
    /**
     * Picked members in tap order. This same list object is handed to MemBerBeansModel on
     * delivery.
     */
    private List<VMemberModel.MemberBean> mSelectBeans = new ArrayList<>();
    /**
     * Mode from the "vfriend_type" extra, or 0 if absent. It selects the button, the tap behavior
     * and how results are delivered.
     */
    private int mCurrentType;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_friend_find);
        // The SHOW_LOADING empty view shows until the first member response arrives.
        ShowEmptyView(EmptyConfig.newInstance(EmptyConfig.SHOW_LOADING));
    }

    private String impeachContent;

    @Override
    public void initView() {
        mCurrentType = getIntent().getIntExtra("vfriend_type", 0);
        mLoginBean = SPUtils.getLoginBean();
        mGroupId = mLoginBean.getUser().getGroupCode();
        setTitle("选择好友");
        if (mCurrentType == StartMeetActivity.FRIEND_PICK) {
            // The confirm button needs at least one pick. The selection goes to
            // StartMeetActivity.onReceiveMemberBeans as an event, and the screen closes.
            addRightTextBtn("确认", R.id.topbar_right_about_button, v -> {
                if (mSelectBeans.isEmpty()) {
                    ToastUtil.showToast("请选择至少一名好友");
                    return;
                }
                EventBus.getDefault().post(new MemBerBeansModel()
                        .setType(mCurrentType)
                        .setMemberBeanList(mSelectBeans));
                finish();
            });
        } else if (mCurrentType == StartMeetActivity.SEND_SUPPORT_PICK) {
            // Same delivery as FRIEND_PICK under a send label. The receiver starts the support
            // request from it.
            addRightTextBtn("发送", R.id.topbar_right_about_button, v -> {
                if (mSelectBeans.isEmpty()) {
                    ToastUtil.showToast("请选择至少一名好友");
                    return;
                }
                EventBus.getDefault().post(new MemBerBeansModel()
                        .setType(mCurrentType)
                        .setMemberBeanList(mSelectBeans));
                finish();
            });
        } else if (mCurrentType == StartMeetActivity.IMPEACH_HEADER) {
            addRightTextBtn("发送", R.id.topbar_right_about_button, v -> {
                if (mSelectBeans.isEmpty()) {
                    ToastUtil.showToast("请选择至少一名好友");
                    return;
                }
                showLoading(null);
                // The impeachment text is read from the extra at send time and kept for votResult,
                // which puts it into each message.
                impeachContent = getIntent().getStringExtra("impeach");
                // The observer is attached only in this mode, so votResult never runs for the
                // other pickers.
                viewModel.buildGroupLiveData.observe(this,this::votResult);

                // Creates the impeachment meeting in the login user's group with fixed codes 2 and
                // 2, no amount and no member list. The picks are used only after the response
                // arrives.
                viewModel.buildGroup(mLoginBean.getAssessToken(), mLoginBean.getUserId(), mGroupId,
                        2, 2, impeachContent, null, 0, 0, null);
            });
        } else if (mCurrentType == NominateActivity.USER_CANVASS) {
            addRightTextBtn("发送", R.id.topbar_right_about_button, v -> {
                if (mSelectBeans.isEmpty()) {
                    ToastUtil.showToast("请选择至少一名好友");
                    return;
                }
                // Canvass mode returns the picks to the caller as the "group_members" extra with
                // RESULT_OK instead of posting an event.
                Intent intent = new Intent();
                intent.putExtra("group_members", new MemBerBeansModel()
                        .setType(mCurrentType)
                        .setMemberBeanList(mSelectBeans));
                setResult(Activity.RESULT_OK, intent);
                finish();
            });
        } else {
            // Any other type is browse mode: it loads the group from the "group_id" extra, and
            // taps open details.
            mGroupId = getIntent().getStringExtra("group_id");
            setTitle("村友发现");
        }
        // The letter bar shows the touched letter in tvLetterOverlay.
        bindingView.sideLetterBar.setOverlay(bindingView.tvLetterOverlay);
        bindingView.pullToRefresh.setEnabled(false);
        mAdapter = new QDMemberSectionAdapter();
        // Observed before the request below is made, so the first response reaches
        // loadVFriendList.
        viewModel.memberLiveData.observe(this, this::loadVFriendList);
        // Default params would wrap the width. MATCH_PARENT makes each row span the list.
        mLayoutManager = new LinearLayoutManager(this) {
            @Override
            public RecyclerView.LayoutParams generateDefaultLayoutParams() {
                return new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup
                        .LayoutParams.WRAP_CONTENT);
            }
        };
        bindingView.sectionLayout.setLayoutManager(mLayoutManager);
        // The response to this request arrives on memberLiveData.
        viewModel.getVillageMember(mLoginBean.getToken().getAccessToken(), mLoginBean.getUser()
                .getId(), mGroupId, 2, "", pageIndex);
        // Scrolls to any section whose header text equals the touched letter. A letter with no
        // section does nothing.
        bindingView.sideLetterBar.setOnLetterChangedListener(letter -> {
            for (QMUISection<SectionHeader, MemberSectionItem> contactSection : contactList) {
                if (letter.equals(contactSection.getHeader().getText())) {
                    mAdapter.scrollToSectionHeader(contactSection, true);
                }
            }
        });

        // loadMore is empty and long clicks return false, so only plain taps act.
        mAdapter.setCallback(new QMUIStickySectionAdapter.Callback<SectionHeader, MemberSectionItem>() {
            @Override
            public void loadMore(QMUISection<SectionHeader, MemberSectionItem> section, boolean
                    isHeader) {

            }

            @Override
            public boolean onItemLongClick(QMUIStickySectionAdapter.ViewHolder holder, int position) {
                return false;
            }

            @Override
            public void onItemClick(QMUIStickySectionAdapter.ViewHolder holder, int position) {
                // Only section items react to taps. Headers and loading rows are ignored.
                if (mAdapter.getItemViewType(position) == QMUIStickySectionAdapter.ITEM_TYPE_SECTION_ITEM) {
                    // Picking modes toggle selection, otherwise open the member's details
                    if (mCurrentType == StartMeetActivity.FRIEND_PICK || mCurrentType == StartMeetActivity.IMPEACH_HEADER
                            || mCurrentType == StartMeetActivity.SEND_SUPPORT_PICK || mCurrentType == NominateActivity.USER_CANVASS) {
                        // Toggles the item's flag, then keeps mSelectBeans and the check mark in
                        // step with it. Selecting adds the member, and deselecting removes it by
                        // equality.
                        mAdapter.getSectionItem(position).setSelect(!mAdapter.getSectionItem
                                (position).isSelect());
                        if (mAdapter.getSectionItem(position).isSelect()) {
                            mSelectBeans.add(mAdapter.getSectionItem(position).getMemberBean());
                            holder.itemView.findViewById(R.id.image_select)
                                    .setVisibility(View.VISIBLE);
                        } else {
                            mSelectBeans.remove(mAdapter.getSectionItem(position).getMemberBean());
                            holder.itemView.findViewById(R.id.image_select)
                                    .setVisibility(View.GONE);
                        }
                    } else {
                        // Browse mode opens the member's details by user id.
                        startActivity(new Intent(VFriendFindActivity.this, FriendDetailActivity.class)
                                .putExtra("user_id", mAdapter.getSectionItem(position).getMemberBean()
                                        .getUserId()));
                    }
                }
            }
        });
    }

    /**
     * Handles the impeachment meeting response. A null response closes the screen without
     * messaging. Otherwise the meeting id from the response data goes into an ImpeachBean of type
     * "11" that is sent to each picked member.
     */
    private void votResult(VotResponse response) {
        dismissLoading();
        if (response == null) {
            finish();
            return;
        }
        ImpeachBean impeachBean = new ImpeachBean();
        impeachBean.setContent(impeachContent);
        impeachBean.setType("11");
        impeachBean.setMeetId(response.getData());
        // One text message per picked member, carrying the bean as JSON with inviteType 11, so
        // three picks send three messages. Local user records are added only for ids not stored
        // yet.
        for (VMemberModel.MemberBean memberBean : mSelectBeans) {
            EMMessage sendMessage = EMMessage.createTxtSendMessage("弹劾村长", memberBean.getUserId());
            sendMessage.setAttribute("inviteData", new Gson().toJson(impeachBean));
            sendMessage.setAttribute("inviteType", 11);
            EMClient.getInstance().chatManager().sendMessage(sendMessage);
            EaseUser easeUser = VillageSQLManager.getInstance().getEaseUser(memberBean.getUserId());
            if (easeUser == null) {
                easeUser = new EaseUser(memberBean.getUserId());
                easeUser.setAvatar(memberBean.getUserheadimgurl());
                easeUser.setNickname(memberBean.getGroupNickname());
                VillageSQLManager.getInstance().insertUser(easeUser);
            }
        }
        ToastUtil.showToast("发送成功");
        // Closes after sending. StartMeetActivity gets no event in this mode.
        finish();
    }


    /**
     * Builds contactList from a member response and hands it to the adapter.
     */
    private void loadVFriendList(VMemberModel vMemberModel) {
        // Cleared first so a repeated response does not duplicate sections. An empty or missing
        // list shows the ONE_LINE_TIP empty view.
        contactList.clear();
        if (vMemberModel == null) {
            ShowEmptyView(EmptyConfig.newInstance(EmptyConfig.ONE_LINE_TIP));
            return;
        }

        if (vMemberModel.getData() == null || vMemberModel.getData().size() <= 0) {
            ShowEmptyView(EmptyConfig.newInstance(EmptyConfig.ONE_LINE_TIP));
            return;
        }
        // Replaces the loading view set in onCreate with the list.
        showContentView();
        List<VMemberModel.MemberBean> memberBeans = vMemberModel.getData();

        // Members whose group type is not 1 get their own head section and leave the letter list
        Iterator<VMemberModel.MemberBean> iterator = memberBeans.iterator();
        while (iterator.hasNext()) {
            VMemberModel.MemberBean memberBean = iterator.next();
            // Each such member becomes a separate one-item section under the same "村长" header, so
            // two of them give two sections. Removing through the iterator keeps the loop valid
            // while the list shrinks.
            if(memberBean.getGroupType()!=1){
                SectionHeader header = new SectionHeader("村长");
                List<MemberSectionItem> sectionItems = new ArrayList<>();
                sectionItems.add(new MemberSectionItem(memberBean));
                QMUISection<SectionHeader, MemberSectionItem> section = new QMUISection
                        (header, sectionItems, false);
                contactList.add(section);
                iterator.remove();
            }
        }

        // Sort keys come from group nicknames, and PinyinComparator orders the members by them.
        // The grouping below relies on members with the same first letter being adjacent after
        // this sort.
        for (VMemberModel.MemberBean memberBean : memberBeans) {
            memberBean.setPinyin(mPinyinUtils.getSortKey(memberBean
                    .getGroupNickname()));
        }
        Collections.sort(memberBeans, new PinyinComparator());

        List<MemberSectionItem> memberItems = new ArrayList<>();
        // Splits the sorted list into runs of equal first letter. A section for the previous run
        // is created when the letter changes, and the final run is closed at the last index. For
        // first letters A, A, B, header A is created at i = 2 and header B also at i = 2, since
        // that is the last index. If every member went to a head section, this loop does not run
        // and only head sections show.
        for (int i = 0; i < memberBeans.size(); i++) {
            if (i == 0 || !memberBeans.get(i).getFirstLetter().equals(memberBeans.get(i - 1)
                    .getFirstLetter())) {
                if (!memberItems.isEmpty()) {
                    SectionHeader header = new SectionHeader(memberBeans.get(i - 1)
                            .getFirstLetter());
                    QMUISection<SectionHeader, MemberSectionItem> section = new QMUISection
                            (header, memberItems, false);
                    contactList.add(section);
                }
                memberItems.clear();
            }
            memberItems.add(new MemberSectionItem(memberBeans.get(i)));
            if (i == memberBeans.size() - 1) {
                SectionHeader header = new SectionHeader(memberBeans.get(i).getFirstLetter
                        ());
                QMUISection<SectionHeader, MemberSectionItem> section = new QMUISection
                        (header, memberItems, false);
                contactList.add(section);
            }
        }
        // Sections are set on the adapter before it is attached to sectionLayout.
        mAdapter.setData(contactList);
        bindingView.sectionLayout.setAdapter(mAdapter, true);
    }
}
