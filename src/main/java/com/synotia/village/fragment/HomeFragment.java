/*
 * Shows the home screen's two pages, the conversation list and the contacts page, in a ViewPager
 * driven by a tab segment set into the top bar. The top bar also has an add button that opens a
 * popup menu and a search button. initView must run initTopBar before initTab, because initTopBar
 * loads mLoginBean and initTab passes it to ContactFragment. ContactVm LiveData sets the red point
 * on the contacts tab and caches friend details in the local SQL store. EventBus Operation events
 * trigger reloads, with registration in onActivityCreated and removal in onDestroy.
 */
package com.synotia.village.fragment;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.hyphenate.easeui.domain.EaseUser;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;
import com.qmuiteam.qmui.widget.tab.QMUITab;
import com.qmuiteam.qmui.widget.tab.QMUITabSegment;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.tencent.imsdk.v2.V2TIMGroupInfo;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMSendCallback;
import com.synotia.village.R;
import com.synotia.village.activity.AuthActivity;
import com.synotia.village.activity.ClassifyActivity;
import com.synotia.village.activity.InviteUserActivity;
import com.synotia.village.activity.ScanActivity;
import com.synotia.village.activity.SearchActivity;
import com.synotia.village.activity.SearchFriendActivity;
import com.synotia.village.adapter.VillagePagerAdapter;
import com.synotia.village.databinding.FragmentChatListBinding;
import com.synotia.village.enums.Operation;
import com.synotia.village.model.VillageFriendModel;
import com.synotia.village.model.bean.FriendDetailBean;
import com.synotia.village.model.bean.LoginBean;
import com.synotia.village.sql.VillageSQLManager;
import com.synotia.village.utils.ResUtils;
import com.synotia.village.utils.SPUtils;
import com.synotia.village.utils.ToastUtil;
import com.synotia.village.viewmodel.ContactVm;
import com.synotia.village.widget.ChatPopuWindow;

import java.util.Arrays;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class HomeFragment extends BaseFragment<ContactVm, FragmentChatListBinding> {

    private QMUITabSegment mTabSegment;
    private QMUITab tab0, tab1, tab2, tab3;
    /**
     * Created in the constructor so the instance already exists when initTab builds the pages
     * array.
     */
    private ConversationListFragment conversationListFragment;
    private VillagePagerAdapter mPagerAdapter;
    private Fragment[] fragments;
    private ChatPopuWindow chatPopuWindow;
    private RxPermissions mRxPermissions;
    /**
     * Read from SPUtils in initTopBar, then used by initTab, onActivityCreated and operateResult
     * for the access token and user id.
     */
    private LoginBean mLoginBean;
    /**
     * Request code passed to startActivityForResult when ScanActivity is launched from popup item
     * 2.
     */
    private static final int REQUEST_SCAN = 1;

    public HomeFragment() {
        conversationListFragment = new ConversationListFragment();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // EventBus throws if a subscriber registers twice, so the check guards against
        // onActivityCreated running again on the same instance.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // Both observers are bound to this fragment's lifecycle, so updates stop once it is
        // destroyed.
        if (mLoginBean != null) {
            // The result arrives through villageFriendLiveData and reaches showNewFriendPoint.
            viewModel.getVillageFriends(mLoginBean.getAssessToken(), mLoginBean.getUserId());
            viewModel.liveData.observe(this, this::cacheFriendDetail);
            viewModel.villageFriendLiveData.observe(this, this::showNewFriendPoint);
        }
    }

    /**
     * MAIN delivery means the ViewModel calls below always start from the UI thread, whatever
     * thread posted the event.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void operateResult(Operation operation) {
        if (operation == Operation.REMOVE_GROUP || operation == Operation.AUTO_JOIN_GROUP) {
            // group removal and auto join need no refresh here
        } else if (operation == Operation.LOAD_USER_DETAIL) {
            // Refreshes the detail of the user named by the event, which is cached by
            // cacheFriendDetail, then reloads the group list.
            viewModel.getFriendDetail(mLoginBean.getAssessToken(), operation.getUserId(), "");
            viewModel.getChatGroupList(null);
        } else if (operation == Operation.LOAD_CONTACT) {
            // Same fetch as at startup, so a fresh friend list also recomputes the contacts tab
            // red point.
            viewModel.getVillageFriends(mLoginBean.getAssessToken(), mLoginBean.getUserId());
        }
    }

    @Override
    public void initView() {
        // The order matters: initTopBar sets mLoginBean, which initTab hands to
        // ContactFragment.newInstance.
        initTopBar();
        initTab();
        showContentView();
    }

    @Override
    public void initData() {
        // Kept in a field because popup item 2 later uses it to request the camera permission.
        mRxPermissions = new RxPermissions(getActivity());
        V2TIMManager.getGroupManager().getJoinedGroupList(new V2TIMSendCallback<List<V2TIMGroupInfo>>() {
            @Override
            public void onSuccess(List<V2TIMGroupInfo> v2TIMGroupInfos) {
                if (v2TIMGroupInfos != null) {
                    for (V2TIMGroupInfo v2TIMGroupInfo : v2TIMGroupInfos) {
                    }
                }
            }

            @Override
            public void onError(int code, String desc) {

            }

            @Override
            public void onProgress(int progress) {

            }
        });
    }

    /**
     * A null model or a count of zero clears the point. A new friend count of 3 sets it.
     */
    private void showNewFriendPoint(VillageFriendModel friendModel) {
        if (friendModel != null && friendModel.getData().getNewFriendCount() > 0) {
            setRedPoint();
        } else {
            clearRedPoint();
        }
    }

    public void setRedPoint() {
        // tab2 is the contacts tab. The segment only redraws after notifyDataChanged.
        tab2.setRedPoint();
        mTabSegment.notifyDataChanged();
    }

    public void clearRedPoint() {
        tab2.clearSignCountOrRedPoint();
        mTabSegment.notifyDataChanged();
    }

    public void initTab() {
        // Page order must match the tab order: page 0 is the conversation list and page 1 is the
        // contacts page.
        fragments = new Fragment[]{conversationListFragment, ContactFragment.newInstance(mLoginBean)};
        mPagerAdapter = new VillagePagerAdapter(getChildFragmentManager());
        mPagerAdapter.setFragments(Arrays.asList(fragments));
        // With only two pages, a limit of 2 keeps both fragments alive while the user switches
        // between them.
        bindingView.vpChat.setOffscreenPageLimit(2);
        bindingView.vpChat.setAdapter(mPagerAdapter);
        bindingView.vpChat.setCurrentItem(0, false);

        mTabSegment = new QMUITabSegment(getActivity());
        mTabSegment.setLayoutParams(new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        tab0 = new QMUITabSegment(getActivity())
                .tabBuilder()
                .setText("通知")
                .setSelectColor(ResUtils.getColor(R.color.color_text_blue))
                .setNormalColor(ResUtils.getColor(R.color.color_white))
                .build(getActivity());
        tab1 = new QMUITabSegment(getActivity())
                .tabBuilder()
                .setText("村聊")
                .setSelectColor(ResUtils.getColor(R.color.color_text_blue))
                .setNormalColor(ResUtils.getColor(R.color.color_white))
                .build(getActivity());
        tab2 = new QMUITabSegment(getActivity())
                .tabBuilder()
                .setText("通讯录")
                .setSelectColor(ResUtils.getColor(R.color.color_text_blue))
                .setNormalColor(ResUtils.getColor(R.color.color_white))
                .build(getActivity());
        // The segment holds only tab1 and tab2. Segment index 0 therefore maps to page 0 and index
        // 1 to page 1.
        mTabSegment.addTab(tab1)
                .addTab(tab2);

        mTabSegment.setMode(QMUITabSegment.MODE_SCROLLABLE);
        mQMUITopBarLayout.setCenterView(mTabSegment);
        mTabSegment.notifyDataChanged();
        mTabSegment.selectTab(0);
        // A tab tap moves the pager, and onPageSelected below moves the segment on a swipe.
        // Together they keep the tabs and pages in step.
        mTabSegment.setOnTabClickListener((tabView, index) -> {
            bindingView.vpChat.setCurrentItem(index);
            return false;
        });
        bindingView.vpChat.setCurrentItem(0);
        bindingView.vpChat.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                mTabSegment.selectTab(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // This runs after initTopBar's removeAllRightViews, so the search button sits alongside
        // the add button added there. It opens SearchActivity with search_type 1.
        mQMUITopBarLayout.addRightImageButton(R.drawable.vector_drawable_ic_search, R.id.topbar_right_change_button)
                .setOnClickListener(v -> startActivity(new Intent(getActivity(), SearchActivity.class).putExtra("search_type", 1)));
    }

    public void initTopBar() {
        mLoginBean = SPUtils.getLoginBean();
        // Clearing first keeps the right buttons from piling up if the top bar is set up again.
        mQMUITopBarLayout.removeAllRightViews();
        chatPopuWindow = new ChatPopuWindow(getActivity());
        // The position is the row index in ChatPopuWindow's menu.
        chatPopuWindow.setOnItemClickListener(position -> {
            switch (position) {
                case 0:
                    // The login bean is read again from SPUtils at click time. A non-empty group
                    // code means the user already belongs to a village, so a toast is shown
                    // instead of the create flow.
                    if (TextUtils.isEmpty(SPUtils.getLoginBean().getUser().getGroupCode())) {
                        createVillage();
                    } else {
                        ToastUtil.showToast("创建村请先退出原来的村");
                    }
                    break;
                case 1:
                    startActivity(new Intent(getActivity(), SearchFriendActivity.class));
                    break;
                case 2:
                    // The scanner starts only after the camera permission is granted. A denial
                    // does nothing.
                    mRxPermissions.request(Manifest.permission.CAMERA).subscribe(granted -> {
                        if (granted) {
                            startActivityForResult(new Intent(getActivity(), ScanActivity.class), REQUEST_SCAN);
                        }
                    });
                    break;
                case 3:
                    startActivity(new Intent(getActivity(), InviteUserActivity.class).putExtra("invite_user", "build_group"));
                    break;
            }
        });
        mQMUITopBarLayout.addRightImageButton(R.drawable.vector_drawable_add, R.id.topbar_right_about_button).
                setOnClickListener(v -> chatPopuWindow.show(v));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in onActivityCreated so the bus no longer holds this
        // fragment.
        EventBus.getDefault().unregister(this);
    }

    public void createVillage() {
        LoginBean loginBean = SPUtils.getLoginBean();
        // An authentication value of "1" opens ClassifyActivity. An empty value or "2" shows the
        // dialog that offers to open AuthActivity.
        if (!TextUtils.isEmpty(loginBean.getUser().getIsAuthentication()) && !loginBean.getUser().getIsAuthentication().equals("2")) {
            startActivity(new Intent(getActivity(), ClassifyActivity.class));
        } else {
            new QMUIDialog.MessageDialogBuilder(getActivity())
                    .setMessage(R.string.no_real_name_auth)
                    .setCancelable(true)
                    .addAction(R.string.cancel, (dialog, index) -> dialog.dismiss())
                    .addAction(R.string.auth, (dialog, index) -> {
                        dialog.dismiss();
                        startActivity(new Intent(getActivity(), AuthActivity.class));
                    }).show();
        }
    }

    /**
     * Turns each non-null friend detail into an EaseUser with its nickname and avatar and inserts
     * it through VillageSQLManager. Null results are ignored.
     */
    private void cacheFriendDetail(FriendDetailBean detailBean) {
        if (detailBean != null) {
            showContentView();
            EaseUser easeUser = new EaseUser(detailBean.getUserId());
            easeUser.setNickname(detailBean.getNickname());
            easeUser.setAvatar(detailBean.getHeadimgurl());
            VillageSQLManager.getInstance().insertUser(easeUser);
        }
    }

    @Override
    public int setContent() {
        return R.layout.fragment_chat_list;
    }
}
