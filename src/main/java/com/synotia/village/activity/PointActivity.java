/*
 * Lists votes page by page through getVotList("1", 2, page), with pull-to-refresh, load-more and
 * support or oppose buttons on each item. mCurrentIndex ties the pieces together: refresh and
 * login events reset it to 1, load-more increments it, and showVoteList uses it to replace or
 * append. A successful vote triggers a refresh, and a LoginBean event switches between a
 * no-village tip and a meeting-room button.
 */
package com.synotia.village.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.qmuiteam.qmui.widget.pullRefreshLayout.QMUIPullRefreshLayout;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;
import com.tencent.imsdk.v2.V2TIMConversation;
import com.synotia.village.R;
import com.synotia.village.adapter.PointAdapter;
import com.synotia.village.databinding.FragmentPointBinding;
import com.synotia.village.model.EmptyConfig;
import com.synotia.village.model.Response;
import com.synotia.village.model.VoteModel;
import com.synotia.village.model.bean.LoginBean;
import com.synotia.village.utils.SPUtils;
import com.synotia.village.utils.ToastUtil;
import com.synotia.village.viewmodel.VillageViewModel;
import com.synotia.village.widget.MaterialLoadMoreView;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 指点
 *
 */
public class PointActivity extends BaseActivity<VillageViewModel, FragmentPointBinding> {

    /**
     * Created lazily by useMaterialLoadMore the first time a full page arrives.
     */
    private MaterialLoadMoreView loadMoreView;
    private PointAdapter mPointAdapter;
    private LoginBean mLoginBean;
    /**
     * Stops enableLoadMore from adding a second footer; cleared when a short page removes the
     * footer.
     */
    private boolean mEnableLoadMore;


    /**
     * Page number, starting at 1. Load more increments it before requesting. A refresh resets it
     * to 1, and showVoteList uses 1 to choose between replacing and appending.
     */
    private int mCurrentIndex = 1;
    /**
     * Increments before requesting, so the first scroll to the bottom asks for page 2.
     */
    private SwipeRecyclerView.LoadMoreListener mLoadMoreListener = () -> {
        mCurrentIndex += 1;
        viewModel.getVotList("1", 2, mCurrentIndex);
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_point);

    }

    @Override
    public void initView() {

        // The loading placeholder stays until showVoteList shows content or the empty tip.
        ShowEmptyView(EmptyConfig.newInstance(EmptyConfig.SHOW_LOADING));
        setTitle("指点");

        mLoginBean = SPUtils.getLoginBean();

        // Starts with no data; the first page is set through setData in showVoteList.
        mPointAdapter = new PointAdapter(this, null);
        bindingView.recyclerView.setAdapter(mPointAdapter);
        viewModel.voteLiveData.observe(this, this::showVoteList);
        viewModel.villageVotLiveData.observe(this, this::votResult);
        viewModel.getVotList("1", 2, mCurrentIndex);
        bindingView.pullToRefresh.setOnPullListener(new QMUIPullRefreshLayout.OnPullListener() {
            @Override
            public void onMoveTarget(int offset) {

            }

            @Override
            public void onMoveRefreshView(int offset) {
            }

            @Override
            public void onRefresh() {
                // Resetting to 1 makes showVoteList replace the list rather than append.
                mCurrentIndex = 1;
                viewModel.getVotList("1", 2, mCurrentIndex);

            }
        });

        // The tapped item is passed whole as the "vot_bean" extra.
        mPointAdapter.setOnItemClickListener((view, position) -> startActivity(new Intent(this, VotDetailActivity.class)
                .putExtra("vot_bean", mPointAdapter.getItem(position))));


        // Support sends 1 and oppose sends 2 with the same fixed remaining arguments; the loading
        // dialog stays until votResult dismisses it.
        mPointAdapter.setOnChildViewClickListener((view, bean) -> {
            switch (view.getId()) {
                case R.id.btn_support:
                    showLoading("正在投票...");
                    viewModel.villageVot(bean.getMeetingId(), 1, "2", "");
                    break;
                case R.id.btn_oppose:
                    showLoading("正在投票...");
                    viewModel.villageVot(bean.getMeetingId(), 2, "2", "");
                    break;
                default:
                    break;
            }
        });
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoginBean(LoginBean loginBean) {
        // Clears right-hand buttons first so repeated login events do not stack extra meeting-room
        // buttons.
        mQMUITopBarLayout.removeAllRightViews();
        mLoginBean = loginBean;
        // With no group code the tip replaces the list and nothing is requested.
        if (TextUtils.isEmpty(mLoginBean.getUser().getGroupCode())) {
            ShowEmptyView(EmptyConfig.newInstance(EmptyConfig.TWO_LINE_TIP).firstTip("您暂时还没有村").setSecondTip("赶紧去创建一个村吧，或者创建一个村"));

        } else {
            mQMUITopBarLayout.addRightTextButton("会议室", R.id.topbar_right_text_button).setOnClickListener(v -> startActivity(new Intent(this, ChatActivity.class)
                    .putExtra("userId", mLoginBean.getUser().getGroup().getChatId())
                    .putExtra("village", mLoginBean.getUser().getGroup())
                    .putExtra("chatType", V2TIMConversation.V2TIM_GROUP)));
            // Reloads from page 1 for the new bean.
            mCurrentIndex = 1;
            viewModel.getVotList("1", 2, mCurrentIndex);

        }

    }

    private void votResult(Response response) {
        dismissLoading();
        // A null response only dismisses the loading dialog; a failure shows the server message.
        if (response != null && response.isRequestSuc()) {
            ToastUtil.showToast("投票成功");
            // Triggers the pull layout's onRefresh, which reloads page 1 so the new counts appear.
            bindingView.pullToRefresh.setToRefreshDirectly();
        } else if (response != null) {
            ToastUtil.showToast(response.getMessage());
        }
    }


    private void showVoteList(VoteModel model) {
        // Empty or missing data shows the empty tip only on page 1; on a later page the loaded
        // items stay and only load-more stops.
        if (model == null || model.getData().isEmpty()) {
            if (mCurrentIndex == 1) {
                bindingView.pullToRefresh.finishRefresh();
                ShowEmptyView(EmptyConfig.newInstance(EmptyConfig.ONE_LINE_TIP));
            }
            bindingView.recyclerView.loadMoreFinish(true, false);
        } else {

            //不少于10条开启加载更多
            if (model.getData().size() >= 10) {
                //添加加载更多
                enableLoadMore();
            } else {
                //移除加载更多
                bindingView.recyclerView.removeFooterView(loadMoreView);
                mEnableLoadMore = false;
            }
            if (mCurrentIndex == 1) {
                showContentView();
                bindingView.pullToRefresh.finishRefresh();
                mPointAdapter.setData(model.getData());
            } else {
                mPointAdapter.addData(model.getData());
            }
            mPointAdapter.notifyDataSetChanged();
            // The first argument is true below 10 items and the second only at exactly 10: 10
            // gives (false, true), 7 gives (true, false), 12 gives (false, false).
            bindingView.recyclerView.loadMoreFinish(model.getData().size() < 10, model.getData().size() == 10);

        }

    }

    //开启加载更多
    private void useMaterialLoadMore() {
        loadMoreView = new MaterialLoadMoreView(this);
        bindingView.recyclerView.addFooterView(loadMoreView);
        bindingView.recyclerView.setLoadMoreView(loadMoreView);
    }


    //添加加载更多
    private void enableLoadMore() {
        // The flag check makes this a no-op after the first full page, so the footer and listener
        // are attached once.
        if (bindingView.recyclerView == null || mEnableLoadMore) {
            return;
        }

        mEnableLoadMore = true;
        useMaterialLoadMore();
        bindingView.recyclerView.setLoadMoreListener(mLoadMoreListener);
        // Starts in the has-more state so scrolling to the bottom fires mLoadMoreListener.
        bindingView.recyclerView.loadMoreFinish(false, true);
    }

    @Override
    public void onDestroy() {
        // Adds nothing beyond the base class.
        super.onDestroy();
    }
}
