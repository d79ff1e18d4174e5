/*
 * Shows the signed-in user's village page: a fixed three-image banner, create and pick buttons,
 * and either a village card with its shortcuts or a no-village layout. Each load path calls
 * getFriendDetail for the user's own id: the first call in initView, pull-to-refresh, loadData,
 * and a LoginBean arriving on EventBus. The userData LiveData feeds the result into
 * showUserVillage, which caches the group in the stored LoginBean and rebuilds the card and the
 * share popup. The operaLiveData result goes to operaVillage, which clears the stored group code
 * on success and posts the LoginBean back onto EventBus, starting a fresh fetch. The fragment
 * stays registered on EventBus from onCreate until onDestroy.
 */
package com.synotia.village.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.hyphenate.easeui.domain.EaseUser;
import com.qmuiteam.qmui.util.QMUIDisplayHelper;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;
import com.qmuiteam.qmui.widget.popup.QMUIPopup;
import com.qmuiteam.qmui.widget.popup.QMUIPopups;
import com.qmuiteam.qmui.widget.pullRefreshLayout.QMUIPullRefreshLayout;
import com.tencent.imsdk.v2.V2TIMConversation;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;
import com.synotia.village.R;
import com.synotia.village.activity.AuthActivity;
import com.synotia.village.activity.ChatActivity;
import com.synotia.village.activity.ClassifyActivity;
import com.synotia.village.activity.InviteUserActivity;
import com.synotia.village.activity.NoticeActivity;
import com.synotia.village.activity.PointActivity;
import com.synotia.village.activity.QrCodeActivity;
import com.synotia.village.activity.VillageDetailActivity;
import com.synotia.village.activity.VillageHisActivity;
import com.synotia.village.databinding.FragmentMineCunBinding;
import com.synotia.village.model.EmptyConfig;
import com.synotia.village.model.Response;
import com.synotia.village.model.bean.FriendDetailBean;
import com.synotia.village.model.bean.LoginBean;
import com.synotia.village.model.bean.VillageBean;
import com.synotia.village.sql.VillageSQLManager;
import com.synotia.village.utils.LogKt;
import com.synotia.village.utils.SPUtils;
import com.synotia.village.utils.ShareUtils;
import com.synotia.village.utils.ToastUtil;
import com.synotia.village.viewmodel.VillageViewModel;
import com.zhouwei.mzbanner.holder.MZViewHolder;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MineVillageFragment extends BaseFragment<VillageViewModel, FragmentMineCunBinding> {
    private static final String TAG = "MineVillageFragment";
    /**
     * Built by initPopWindow once a village is shown and reset to null when there is none, so
     * showPopWindow reads null as the user having no village.
     */
    private QMUIPopup mListPopup;

    /**
     * Loaded from SPUtils in initView and replaced by each LoginBean received on EventBus;
     * showUserVillage and operaVillage write their changes back through SPUtils.saveLoginBean.
     */
    private LoginBean mLoginBean;
    /**
     * Group from the last detail response that had one, or null; the click listeners and popup
     * items read this field when tapped, so they always use the latest group.
     */
    private VillageBean villageBean;

    public static MineVillageFragment newInstance(LoginBean bean) {
        MineVillageFragment fragment = new MineVillageFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("loginBean", bean);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The isRegistered check avoids the exception EventBus throws when the same subscriber is
        // registered twice.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void initView() {
        LogKt.logDebug(TAG, " initView");
        // Placeholder state until the first user-detail response; showUserVillage always ends in
        // showContentView.
        ShowEmptyView(EmptyConfig.newInstance(EmptyConfig.SHOW_LOADING));
        // Must be set before the request below, which takes the token and user id from it.
        mLoginBean = SPUtils.getLoginBean();
        initData();
        setToolBarVisible(false);
        // showUserVillage also receives null results and treats them like a user without a group.
        viewModel.userData.observe(this, this::showUserVillage);
        viewModel.operaLiveData.observe(this, this::operaVillage);
        // The same user id is passed as both ids to fetch the user's own detail.
        viewModel.getFriendDetail(mLoginBean.getAssessToken(), mLoginBean.getUserId(), mLoginBean.getUserId());

    }

    @Override
    protected void loadData() {
        super.loadData();
        if (bindingView != null) {
            // setToRefreshDirectly shows the refresh indicator and calls the onRefresh set in
            // initData, which repeats the detail request; the null check skips calls made before
            // the view is bound.
            bindingView.pullToRefresh.setToRefreshDirectly();
        }
    }

    private void showUserVillage(FriendDetailBean user) {
        // Called for every result, so the refresh indicator stops even when there is no group.
        bindingView.pullToRefresh.finishRefresh();
        if (user != null && user.getGroup() != null) {
            villageBean = user.getGroup();
            //存入用户信息保存起来
            mLoginBean.getUser().setGroup(villageBean);
            // groupCode receives the group id, not the group number shown below; PointFragment
            // treats an empty groupCode as having no village.
            mLoginBean.getUser().setGroupCode(villageBean.getGroupId());
            SPUtils.saveLoginBean(mLoginBean);
            bindingView.layoutNoVillage.setVisibility(View.GONE);
            bindingView.include.layoutVillage.setVisibility(View.VISIBLE);
            bindingView.include.groupName.setText(villageBean.getGroupName());
            bindingView.include.groupCount.setText("" + villageBean.getRealNumber());
            bindingView.include.groupNum.setText("村编号：" + villageBean.getGroupNum());
            // Head status 1 shows the head is not elected and 2 shows an election in progress; any
            // other value shows the head's name.
            bindingView.include.groupStatus.setText(villageBean.getGroupHeadStatus() == 1 ? "村长未选举" :
                    villageBean.getGroupHeadStatus() == 2 ? "村长选举中" : villageBean.getHeadUserName());
            // The village is stored as a chat contact keyed by its chat id, with its logo as the
            // avatar and its name as the nickname.
            EaseUser easeUser = new EaseUser(villageBean.getChatId());
            easeUser.setAvatar(villageBean.getGroupLogo());
            easeUser.setNickname(villageBean.getGroupName());
            //存入数据库
            VillageSQLManager.getInstance().insertUser(easeUser);
            Glide.with(MineVillageFragment.this).load(villageBean.getGroupLogo()).placeholder(R.drawable.vector_default_icon).into(bindingView.include.villageGroupIcon);
            bindingView.include.txtGroupReport.setOnClickListener(v -> startActivity(new Intent(getActivity(), NoticeActivity.class).putExtra("group", villageBean)));

            // Opens the village's group conversation; the ChatInfo carries the group type, the
            // chat id and the village name.
            bindingView.include.txtMeetRoom.setOnClickListener(v -> {
                ChatInfo chatInfo = new ChatInfo();
                //群聊会话
                chatInfo.setType(V2TIMConversation.V2TIM_GROUP);
                chatInfo.setId(villageBean.getChatId());
                chatInfo.setChatName(villageBean.getGroupName());
                Intent intent = new Intent(getActivity(), ChatActivity.class);
                intent.putExtra("chat_info", chatInfo);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
            });
            bindingView.include.villageHis.setOnClickListener(v -> startActivity(new Intent(getActivity(), VillageHisActivity.class).putExtra("group", villageBean)));
            bindingView.include.villagePoint.setOnClickListener(v -> startActivity(new Intent(getActivity(), PointActivity.class).putExtra("group", villageBean)));
            bindingView.include.villageLayout.setOnClickListener(v -> startActivity(new Intent(getActivity(), VillageDetailActivity.class).putExtra("village", villageBean)));
            // The popup is rebuilt on every response with a group, replacing the previous
            // instance.
            initPopWindow(getActivity());
        } else {
            // Both are cleared so showPopWindow reports that there is no village instead of
            // offering a stale group.
            villageBean = null;
            mListPopup = null;
            bindingView.layoutNoVillage.setVisibility(View.VISIBLE);
            bindingView.include.layoutVillage.setVisibility(View.GONE);
        }
        // Runs in both branches, replacing the loading placeholder set in initView.
        showContentView();
    }

    /**
     * Only a successful response clears the group code and switches to the no-village layout.
     * Posting the LoginBean also reaches this fragment's own onReceiveLoginBean, which refetches the
     * detail.
     */
    private void operaVillage(Response response) {
        dismissLoading();
        if (response != null && response.isRequestSuc()) {
            ToastUtil.showToast(response.getMessage());
            //清空村编号
            mLoginBean.getUser().setGroupCode("");
            SPUtils.saveLoginBean(mLoginBean);
            bindingView.layoutNoVillage.setVisibility(View.VISIBLE);
            bindingView.include.layoutVillage.setVisibility(View.GONE);
            EventBus.getDefault().post(mLoginBean);
        }
    }

    /**
     * EventBus calls this on the main thread for each posted LoginBean, including the one
     * operaVillage posts; the received bean replaces the cached one but is not saved here.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceiveLoginBean(LoginBean loginBean) {
        mLoginBean = loginBean;
        viewModel.getFriendDetail(mLoginBean.getAssessToken(), mLoginBean.getUserId(), mLoginBean.getUserId());
    }


    @Override
    public int setContent() {
        return R.layout.fragment_mine_cun;
    }

    @Override
    public void initData() {
        // Banner pages are drawable resource ids, which BannerViewHolder binds into its image
        // view.
        List<Integer> lists = new ArrayList<>();
        lists.add(R.mipmap.banner_1);
        lists.add(R.mipmap.banner_2);
        lists.add(R.mipmap.banner_3);
        bindingView.banner.setPages(lists, BannerViewHolder::new);
        // Posts this fragment instance itself as the EventBus event.
        bindingView.btnPick.setOnClickListener(v -> EventBus.getDefault().post(MineVillageFragment.this));
        //创建村庄
        bindingView.btnCreate.setOnClickListener(v -> {
            LogKt.logDebug(TAG, "auth:" + mLoginBean.getUser().getIsAuthentication());
            // Only the exact string "1" counts as authenticated; null, empty or any other value
            // opens the dialog that offers AuthActivity.
            if (!TextUtils.isEmpty(mLoginBean.getUser().getIsAuthentication()) && mLoginBean.getUser().getIsAuthentication().equals("1")) {
                startActivity(new Intent(getActivity(), ClassifyActivity.class));
            } else {
                new QMUIDialog.MessageDialogBuilder(getActivity())
                        .setMessage(R.string.no_real_name_auth)
                        .setCancelable(true).addAction(R.string.cancel, (dialog, index) -> dialog.dismiss())
                        .addAction(R.string.auth, (dialog, index) -> {
                            dialog.dismiss();
                            startActivity(new Intent(getActivity(), AuthActivity.class));
                        }).show();
            }
        });

        //设置下拉刷新动作
        bindingView.pullToRefresh.setOnPullListener(new QMUIPullRefreshLayout.OnPullListener() {
            @Override
            public void onMoveTarget(int offset) {

            }

            @Override
            public void onMoveRefreshView(int offset) {

            }

            @Override
            public void onRefresh() {
                // Same own-detail request as initView; its result stops the refresh indicator in
                // showUserVillage.
                viewModel.getFriendDetail(mLoginBean.getAssessToken(), mLoginBean.getUserId(), mLoginBean.getUserId());
            }
        });
    }


    /**
     * Each holder keeps the ImageView from the view it last created, so onBind must follow
     * createView on the same holder.
     */
    public static class BannerViewHolder implements MZViewHolder<Integer> {
        private ImageView mImageView;

        @Override
        public View createView(Context context) {
            // 返回页面布局文件
            View view = LayoutInflater.from(context).inflate(R.layout.banner_item, null);
            // The view is inflated with a null parent, so it is not attached to any container
            // here.
            mImageView = view.findViewById(R.id.banner_image);
            return view;
        }

        @Override
        public void onBind(Context context, int position, Integer data) {
            // 数据绑定
            mImageView.setImageResource(data);
        }
    }


    @Override
    public void onResume() {
        super.onResume();
        LogKt.logDebug(TAG, " onResume");
        // Banner autoplay runs only while the fragment is resumed; onPause pauses it again.
        bindingView.banner.start();
    }

    @Override
    public void onPause() {
        super.onPause();
        bindingView.banner.pause();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in onCreate.
        EventBus.getDefault().unregister(this);
    }

    /**
     * Items by position: 0 opens the share dialog, 1 opens InviteUserActivity in village-invite
     * mode, and any other position opens QrCodeActivity; the popup is dismissed after each choice.
     */
    public void initPopWindow(Activity activity) {
        String[] titles = {"分享村", "邀请好友", "村二维码"};
        List<String> data = new ArrayList<>();
        Collections.addAll(data, titles);
        ArrayAdapter adapter = new ArrayAdapter<>(activity, R.layout.simple_list_item, data);
        // Width 120 dp and maximum height 200 dp, converted to pixels; the popup prefers to open
        // below the anchor, with an arrow, a shadow and a 30% dim.
        mListPopup = QMUIPopups.listPopup(activity,
                QMUIDisplayHelper.dp2px(activity, 120),
                QMUIDisplayHelper.dp2px(activity, 200),
                adapter,
                (adapterView, view, position, id) -> {
                    if (position == 0) {
                        ShareUtils.getInstance().showInviteDialog(activity, mLoginBean.getUser().getUserName(), villageBean);
                    } else if (position == 1) {
                        startActivity(new Intent(getActivity(), InviteUserActivity.class).putExtra("invite_user", "village_invite").putExtra("village", villageBean));
                    } else {
                        startActivity(new Intent(activity, QrCodeActivity.class).putExtra("village", villageBean).putExtra("web_url", 2));
                    }
                    mListPopup.dismiss();
                })
                .preferredDirection(QMUIPopup.DIRECTION_BOTTOM)
                .edgeProtection(QMUIDisplayHelper.dp2px(getActivity(), 20))
                .offsetX(QMUIDisplayHelper.dp2px(getActivity(), 20))
                .dimAmount(.3f)
                .shadow(true)
                .arrow(true);
    }

    public void showPopWindow(View view) {
        // Null until a response with a group has arrived, and again after a response without one.
        if (mListPopup != null) {
            mListPopup.show(view);
        } else {
            ToastUtil.showToast("您还没有村，请创建或者加入");
        }

    }
}
