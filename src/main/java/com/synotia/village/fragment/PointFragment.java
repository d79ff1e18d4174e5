/*
 * Lists village votes page by page with pull-to-refresh and automatic load-more, and lets the user
 * vote for or against an item. mCurrentIndex is the shared page state: refresh and a new LoginBean
 * reset it to 1, the load-more listener advances it, and showVoteList replaces the list on page 1
 * and appends otherwise. A user whose stored group code is empty sees a no-village tip and no
 * request is sent; the top bar's meeting-room button appears only when a code is present. Vote
 * results come through villageVotLiveData to votResult, which on success refreshes from page 1.
 */
package com.synotia.village.fragment;

import android.content.Intent;
import android.text.TextUtils;

import com.qmuiteam.qmui.widget.pullRefreshLayout.QMUIPullRefreshLayout;
import com.tencent.imsdk.v2.V2TIMConversation;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;
import com.synotia.village.R;
import com.synotia.village.activity.ChatActivity;
import com.synotia.village.activity.VotDetailActivity;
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

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class PointFragment extends BaseFragment<VillageViewModel, FragmentPointBinding> {

    private PointAdapter mPointAdapter;
    private LoginBean mLoginBean;
    /**
     * True while the load-more footer and listener are installed, so enableLoadMore does not add a
     * second footer.
     */
    private boolean mEnableLoadMore;
    /**
     * 1-based page number of the last request; 1 means the response replaces the adapter data.
     */
    private int mCurrentIndex = 1;
    /**
     * Footer created anew each time load-more is enabled and removed when a short page arrives.
     */
    private MaterialLoadMoreView loadMoreView;
    private SwipeRecyclerView.LoadMoreListener mLoadMoreListener = () -> {
        // The index is incremented before the request, so showVoteList sees a value above 1 and
        // appends.
        mCurrentIndex++;
        viewModel.getVotList("1",2,mCurrentIndex);
    };

    public PointFragment() {
    }

    @Override
    public void initView() {
        // The isRegistered check avoids the exception EventBus throws when the same subscriber is
        // registered twice.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        ShowEmptyView(EmptyConfig.newInstance(EmptyConfig.SHOW_LOADING));
        setTitle("指点");
        mLoginBean = SPUtils.getLoginBean();
        mPointAdapter = new PointAdapter(getActivity(), null);
        bindingView.recyclerView.setAdapter(mPointAdapter);
        viewModel.voteLiveData.observe(this, this::showVoteList);
        viewModel.villageVotLiveData.observe(this, this::votResult);

        // The group code decides the setup: an empty code shows the no-village tip and sends no
        // request.
        if (TextUtils.isEmpty(mLoginBean.getUser().getGroupCode())) {
            //没有村编号,显示没有村
            ShowEmptyView(EmptyConfig.newInstance(EmptyConfig.TWO_LINE_TIP).firstTip("您暂时还没有村").setSecondTip("赶紧去创建一个村吧，或者创建一个村"));
            mQMUITopBarLayout.removeAllRightViews();
        } else {
            //右侧会议室按钮
            mQMUITopBarLayout.addRightTextButton("会议室", R.id.topbar_right_text_button).setOnClickListener(v -> {
                // The group is read from mLoginBean when tapped, so it follows the latest bean
                // received on EventBus.
                startActivity(new Intent(getActivity(), ChatActivity.class).putExtra("userId", mLoginBean.getUser().getGroup().getChatId()).putExtra("village", mLoginBean.getUser().getGroup()).putExtra("chatType", V2TIMConversation.V2TIM_GROUP));
            });
            viewModel.getVotList("1", 2,mCurrentIndex);
        }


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
                // Reset before the request so showVoteList replaces the list instead of appending.
                mCurrentIndex=1;
                viewModel.getVotList("1", 2,mCurrentIndex);
            }
        });

        mPointAdapter.setOnItemClickListener((itemView,position)->{
            // Opens the detail screen for the tapped item, passed as an extra.
            startActivity(new Intent(getActivity(),VotDetailActivity.class).putExtra("vot_bean",mPointAdapter.getItem(position)));
        });
        mPointAdapter.setOnChildViewClickListener((childView,bean)->{
            // The second villageVot argument is 1 for support and 2 for oppose; other child views
            // are ignored. The loading dialog stays up until votResult dismisses it.
            switch (childView.getId()){
                case R.id.btn_support:
                    showLoading("正在投票...");
                    viewModel.villageVot(bean.getMeetingId(),1,"2","");
                    break;
                case R.id.btn_oppose:
                    showLoading("正在投票...");
                    viewModel.villageVot(bean.getMeetingId(),2,"2","");
                    break;
            }
        });

    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceiveLoginBean(LoginBean loginBean) {
        // Clears the top bar first so repeated beans do not stack meeting-room buttons.
        mQMUITopBarLayout.removeAllRightViews();
        mLoginBean = loginBean;
        if (TextUtils.isEmpty(mLoginBean.getUser().getGroupCode())) {
            //没有村编号,显示没有村
            ShowEmptyView(EmptyConfig.newInstance(EmptyConfig.TWO_LINE_TIP).firstTip("您暂时还没有村").setSecondTip("赶紧去创建一个村吧，或者创建一个村"));
        } else {
            //右侧会议室按钮
            mQMUITopBarLayout.addRightTextButton("会议室", R.id.topbar_right_text_button).setOnClickListener(v -> {
                startActivity(new Intent(getActivity(), ChatActivity.class).putExtra("userId", mLoginBean.getUser().getGroup().getChatId()).putExtra("village", mLoginBean.getUser().getGroup()).putExtra("chatType", V2TIMConversation.V2TIM_GROUP));
            });

            // Resets paging so the list for the new bean replaces the old one.
            mCurrentIndex = 1;
            viewModel.getVotList("1", 2,mCurrentIndex);
        }
    }


    @Override
    public int setContent() {
        return R.layout.fragment_point;
    }


    /**
     * A successful response is reported as a successful vote; a failed one shows its message. The
     * refresh that follows reloads from page 1.
     */
    private void votResult(Response response) {
        dismissLoading();
        if (response != null && response.isRequestSuc()){
            ToastUtil.showToast("投票成功");
            bindingView.pullToRefresh.setToRefreshDirectly();
        } else if (response != null) {
            ToastUtil.showToast(response.getMessage());
        }

    }

    private void showVoteList(VoteModel voteModel) {
        // A null model or an empty page goes to the else branch.
        if (voteModel != null && !voteModel.getData().isEmpty()) {
//满一页时启用自动加载更多
            if (voteModel.getData().size() >= 10) {
                enableLoadMore();
            } else {
                bindingView.recyclerView.removeFooterView(loadMoreView);
                mEnableLoadMore = false;
            }

            // Page 1 also stops the refresh indicator and swaps the placeholder for the list.
            if (mCurrentIndex == 1) {
                showContentView();
                bindingView.pullToRefresh.finishRefresh();
                mPointAdapter.setData(voteModel.getData());
            } else {
//是下一页的数据就追加到adapter中去
                mPointAdapter.addData(voteModel.getData());
            }
            mPointAdapter.notifyDataSetChanged();

//size==10说明可能还有下一页的数据
            bindingView.recyclerView.loadMoreFinish(voteModel.getData().size() < 10, voteModel.getData().size() == 10);
        } else {
//如果是第一页，就显示第一种空状态
            if (mCurrentIndex == 1) {
                bindingView.pullToRefresh.finishRefresh();
                ShowEmptyView(EmptyConfig.newInstance(EmptyConfig.ONE_LINE_TIP));
            }
            // An empty later page leaves the loaded list as it is; only load-more is marked
            // finished with no more data.
            bindingView.recyclerView.loadMoreFinish(true, false);
        }


    }

    /**
     * Creates a new footer view and makes it both a list footer and the load-more indicator.
     */
    private void useMaterialLoadMore() {
        loadMoreView = new MaterialLoadMoreView(getActivity());
        bindingView.recyclerView.addFooterView(loadMoreView);
        bindingView.recyclerView.setLoadMoreView(loadMoreView);
    }

    /**
     * 启用自动加载更多调用该方法
     */
    private void enableLoadMore() {
        if (bindingView.recyclerView != null && !mEnableLoadMore) {
            // The flag is set before installing, so later full pages reuse the installed footer
            // and listener.
            mEnableLoadMore = true;
            useMaterialLoadMore();
            bindingView.recyclerView.setLoadMoreListener(mLoadMoreListener);
            // Marks load-more as not empty with more data, so the listener can run when the list
            // is scrolled to its end.
            bindingView.recyclerView.loadMoreFinish(false, true);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in initView.
        EventBus.getDefault().unregister(this);
    }

}
