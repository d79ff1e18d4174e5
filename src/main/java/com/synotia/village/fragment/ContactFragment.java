/*
 * Shows the signed-in user's contacts as two foldable sticky sections: all friends, and the
 * friends in the user's own village group. It also puts an unread-request badge on the new-friend
 * row. initView wires up the list through initContacts and then asks ContactVm for friends. The
 * LiveData observer hands each result to initVFriendResult, which rebuilds both sections in the
 * shared contactList and gives them to the adapter. A pull-to-refresh gesture or an
 * Operation.LOAD_CONTACT event on the EventBus starts the same fetch again. The fragment stays
 * registered on the EventBus from initView until onDestroy.
 */
package com.synotia.village.fragment;

import android.content.Intent;
import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.qmuiteam.qmui.widget.pullRefreshLayout.QMUIPullRefreshLayout;
import com.qmuiteam.qmui.widget.section.QMUISection;
import com.qmuiteam.qmui.widget.section.QMUIStickySectionAdapter;
import com.synotia.village.R;
import com.synotia.village.activity.DealApplyActivity;
import com.synotia.village.activity.FriendDetailActivity;
import com.synotia.village.adapter.QDListWithDecorationSectionAdapter;
import com.synotia.village.databinding.FragmentContactBinding;
import com.synotia.village.enums.Operation;
import com.synotia.village.model.VillageFriendModel;
import com.synotia.village.model.bean.ContactBean;
import com.synotia.village.model.bean.LoginBean;
import com.synotia.village.sql.VillageSQLManager;
import com.synotia.village.support.ContactSectionItem;
import com.synotia.village.support.SectionHeader;
import com.synotia.village.utils.SPUtils;
import com.synotia.village.viewmodel.ContactVm;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import q.rorbin.badgeview.QBadgeView;

public class ContactFragment extends BaseFragment<ContactVm, FragmentContactBinding> {


    protected QMUIStickySectionAdapter<SectionHeader, ContactSectionItem, QMUIStickySectionAdapter.ViewHolder> mAdapter;
    private RecyclerView.LayoutManager mLayoutManager;

    /**
     * Sections handed to the adapter, rebuilt in place on each load, with the all-friends section
     * first and the village section second.
     */
    private ArrayList<QMUISection<SectionHeader, ContactSectionItem>> contactList = new ArrayList<>();
    /**
     * Friends from every group returned by a load; cleared at the start of each result.
     */
    private List<ContactBean> mAllFriends = new ArrayList<>();
    /**
     * Only the friends of the group whose id equals the user's group code; cleared together with
     * mAllFriends.
     */
    private List<ContactBean> mVFriends = new ArrayList<>();
   private LoginBean mLoginBean;

    /**
     * Created on the first show and set back to null on hide, so null means no badge is currently
     * shown.
     */
    private QBadgeView unreadFriendRequestBadgeView;

    /**
     * Puts the bean into the arguments under "login_bean"; initView takes its login data from
     * SPUtils.
     */
    public static ContactFragment newInstance(LoginBean bean) {
        ContactFragment contactFragment = new ContactFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("login_bean",bean);
        contactFragment.setArguments(bundle);
        return contactFragment;
    }

    @Override
    public int setContent() {
        return R.layout.fragment_contact;
    }

    @Override
    public void initView() {
        // EventBus throws if the same subscriber registers twice, so this check lets initView run
        // again for a new view without failing.
        if (!EventBus.getDefault().isRegistered(this)){
            EventBus.getDefault().register(this);
        }

        mLoginBean = SPUtils.getLoginBean();

        bindingView.setViewModel(viewModel);
        setToolBarVisible(false);
        showContentView();
        // The observer and adapter are set up before the first fetch below is started.
        initContacts();
        bindingView.layoutNewFriend.setOnClickListener(v -> startActivity(new Intent(getActivity(), DealApplyActivity.class).putExtra("login_bean", mLoginBean)));
        viewModel.getVillageFriends(mLoginBean.getAssessToken(),mLoginBean.getUserId());
        bindingView.pullToRefresh.setOnPullListener(new QMUIPullRefreshLayout.OnPullListener() {
            @Override
            public void onMoveTarget(int offset) {
            }
            @Override
            public void onMoveRefreshView(int offset) {
            }
            @Override
            public void onRefresh() {
                viewModel.getVillageFriends(mLoginBean.getAssessToken(),mLoginBean.getUserId());
            }
        });
    }
    private void showUnreadFriendRequestBadgeView(int unreadCount) {
        if (unreadFriendRequestBadgeView == null) {
            unreadFriendRequestBadgeView = new QBadgeView(getActivity());
             unreadFriendRequestBadgeView.bindTarget(bindingView.newFriend);
            // The third argument marks the -3, -3 offsets as dp values, pulling the badge slightly
            // onto the corner of newFriend.
            unreadFriendRequestBadgeView.setGravityOffset(-3, -3, true);
        }
        unreadFriendRequestBadgeView.setBadgeNumber(unreadCount);
    }
    public void hideUnreadFriendRequestBadgeView() {
        if (unreadFriendRequestBadgeView != null) {
            // hide(true) animates the badge away; dropping the reference makes the next show bind
            // a fresh badge.
            unreadFriendRequestBadgeView.hide(true);
            unreadFriendRequestBadgeView = null;
        }
    }

    public void initContacts() {
         // Observes with the view as lifecycle owner, so a recreated view does not add a second observer.
         viewModel.villageFriendLiveData.observe(getViewLifecycleOwner(), villageFriend -> initVFriendResult(villageFriend));
        // Rows created without their own layout params get full width and wrapped height.
        mLayoutManager = new LinearLayoutManager(getContext()) {
            @Override
            public RecyclerView.LayoutParams generateDefaultLayoutParams() {
                return new RecyclerView.LayoutParams(
                        RecyclerView.LayoutParams.MATCH_PARENT,
                        RecyclerView.LayoutParams.WRAP_CONTENT);
            }
        };
        bindingView.sectionLayout.setLayoutManager(mLayoutManager);

        mAdapter = new QDListWithDecorationSectionAdapter();
        mAdapter.setCallback(new QMUIStickySectionAdapter.Callback<SectionHeader, ContactSectionItem>() {
            @Override
            public void loadMore(QMUISection<SectionHeader, ContactSectionItem> section, boolean isHead) {

            }
            @Override
            public void onItemClick(QMUIStickySectionAdapter.ViewHolder holder, int position) {
                if (mAdapter.getItemViewType(position) == QMUIStickySectionAdapter.ITEM_TYPE_SECTION_HEADER) {
                    // 当前点击的是 Section 的 Header 时调用该方法展开收起 Section
                    mAdapter.toggleFold(position, false);
                } else {
                    // A non-header row opens the friend's detail screen, passing that friend's
                    // user id under "user_id".
                    startActivity(new Intent(getActivity(), FriendDetailActivity.class).putExtra("user_id",mAdapter.getSectionItem(position).getFriendBean().getUserId()));
                }
            }

            @Override
            public boolean onItemLongClick(QMUIStickySectionAdapter.ViewHolder holder, int position) {
                // Returning true consumes the long press, so it ends here with no further action.
                return true;
            }
        });
        bindingView.sectionLayout.setAdapter(mAdapter, true);
        // Two placeholder sections with a count of 0 are shown until data arrives; only the first
        // starts folded.
        contactList.add(createSection(this.getResources().getString(R.string.my_friend, 0), null, true));
        contactList.add(createSection(this.getResources().getString(R.string.my_village_friend, 0), null, false));
        mAdapter.setData(contactList);

    }

    private void initVFriendResult(VillageFriendModel villageFriend) {
        // Re-reads the login data so the group-code match below uses the current user.
        mLoginBean = SPUtils.getLoginBean();
        // The refresh indicator is stopped first, so it also stops when the result is null.
        bindingView.pullToRefresh.finishRefresh();
        // The badge is hidden on every result and shown again only for a positive count, so a
        // count of 0 clears an old badge.
        hideUnreadFriendRequestBadgeView();
        mVFriends.clear();
        mAllFriends.clear();
        // On null, the friend lists are emptied but contactList and the adapter keep the sections
        // they had.
        if (villageFriend != null){
            // Republishes the whole model for other EventBus subscribers; this class subscribes
            // only to Operation events, so it does not receive it itself.
            EventBus.getDefault().post(villageFriend);
            if (villageFriend.getData().getNewFriendCount() > 0){
                showUnreadFriendRequestBadgeView(villageFriend.getData().getNewFriendCount());
            }
            // Example: group A with 2 friends and group B with 3, and a user code of B, give 5 in
            // mAllFriends and 3 in mVFriends.
            for (VillageFriendModel.VillageFriend.FriendDataBean friendDataBean : villageFriend.getData().getFriendData()) {
                mAllFriends.addAll(friendDataBean.getFriendList());
                // Each pass stores the list accumulated so far in the local database.
                VillageSQLManager.getInstance().insertContacts(mAllFriends);
                // A null group code matches no group, so the village section stays empty.
                if (mLoginBean.getUser().getGroupCode() != null && mLoginBean.getUser().getGroupCode().equals(friendDataBean.getGroupId())){
                    mVFriends.addAll(friendDataBean.getFriendList());
                }
            }
            contactList.clear();
            // The counts go into the titles through the format strings, and both rebuilt sections
            // start unfolded.
            contactList.add(createSection(this.getResources().getString(R.string.my_friend, mAllFriends.size()), mAllFriends, false));
            contactList.add(createSection(this.getResources().getString(R.string.my_village_friend, mVFriends.size()), mVFriends, false));
            mAdapter.setData(contactList);
        }
    }

    /**
     * A null or empty dataList gives a section with a header and no items.
     */
    private QMUISection<SectionHeader, ContactSectionItem> createSection(String title, List<ContactBean> dataList, boolean isFold) {
        List<ContactSectionItem> items = new ArrayList<>();
            if (dataList != null && !dataList.isEmpty()){
                for (ContactBean contactBean : dataList) {
                    items.add(new ContactSectionItem(contactBean));
                }

            }
        SectionHeader header = new SectionHeader(title);
        QMUISection<SectionHeader, ContactSectionItem> section = new QMUISection<>(header, items, isFold);
        // Marks the section as having nothing more to load after its last item.
        section.setExistAfterDataToLoad(false);
        return section;
    }

    /**
     * Delivered on the main thread, and only LOAD_CONTACT starts a reload; every other Operation
     * is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void loadContact(Operation operation){
        if (operation == Operation.LOAD_CONTACT){
            viewModel.getVillageFriends(mLoginBean.getAssessToken(),mLoginBean.getUserId());
        }
    }
    @Override
    public void onDestroy() {
        super.onDestroy();
        // Ends the event delivery that initView registered.
        EventBus.getDefault().unregister(this);
    }
}
