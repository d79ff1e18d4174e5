/*
 * Lists finished meeting vote records with pull-to-refresh and paging. Every request calls
 * viewModel.getVotList with the fixed status string "2,3", the value 2 and the current page index.
 * Results arrive through voteLiveData in showVoteList, which uses mCurrentIndex to decide whether
 * to replace or append. A page of 10 items counts as full: a full page turns on the load-more
 * footer, and a shorter one removes it.
 */
package com.synotia.village.activity;

import android.os.Bundle;

import com.qmuiteam.qmui.widget.pullRefreshLayout.QMUIPullRefreshLayout;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;
import com.synotia.village.R;
import com.synotia.village.adapter.RecordAdapter;
import com.synotia.village.databinding.ActivityMeetRecordBinding;
import com.synotia.village.model.EmptyConfig;
import com.synotia.village.model.VoteModel;
import com.synotia.village.viewmodel.VillageViewModel;
import com.synotia.village.widget.MaterialLoadMoreView;

public class RecordActivity extends BaseActivity<VillageViewModel, ActivityMeetRecordBinding> {
    private RecordAdapter recordAdapter;
    /**
     * One-based page number; pull-to-refresh resets it to 1 and load-more increments it before
     * requesting.
     */
    private int mCurrentIndex = 1;
    private MaterialLoadMoreView loadMoreView;
    /**
     * Keeps enableLoadMore from adding the footer view and listener a second time while paging
     * stays on.
     */
    private boolean mEnableLoadMore;
    private SwipeRecyclerView.LoadMoreListener mLoadMoreListener = () -> {

        //加载更多 (the same finished statuses as the first page)
        mCurrentIndex++;
        viewModel.getVotList("2,3", 2, mCurrentIndex);
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_meet_record);
        // The loading state stays until showVoteList handles the first response.
        ShowEmptyView(EmptyConfig.newInstance(EmptyConfig.SHOW_LOADING));
    }

    @Override
    public void initView() {
        setTitle("会议记录");
        // Starts with no data; showVoteList fills it with setData or addData.
        recordAdapter = new RecordAdapter(this, null);
        bindingView.recyclerView.setAdapter(recordAdapter);
        bindingView.pullToRefresh.setOnPullListener(new QMUIPullRefreshLayout.OnPullListener() {
            @Override
            public void onMoveTarget(int offset) {

            }

            @Override
            public void onMoveRefreshView(int offset) {
            }

            @Override
            public void onRefresh() {
                mCurrentIndex = 1;
                viewModel.getVotList("2,3", 2, mCurrentIndex);

            }
        });
        // The observer is registered before the first request below, so that response is routed to
        // showVoteList.
        viewModel.voteLiveData.observe(this, (voteModel) -> showVoteList(voteModel));
        viewModel.getVotList("2,3", 2, mCurrentIndex);
    }

    private void useMaterialLoadMore() {
        loadMoreView = new MaterialLoadMoreView(this);
        bindingView.recyclerView.addFooterView(loadMoreView);
        bindingView.recyclerView.setLoadMoreView(loadMoreView);
    }

    private void enableLoadMore() {
        if (bindingView.recyclerView != null && !mEnableLoadMore) {
            mEnableLoadMore = true;
            useMaterialLoadMore();
            bindingView.recyclerView.setLoadMoreListener(mLoadMoreListener);
            // loadMoreFinish(false, true) marks the list as non-empty with more to load, so the
            // next scroll to the bottom fires mLoadMoreListener.
            bindingView.recyclerView.loadMoreFinish(false, true);
        }
    }

    private void showVoteList(VoteModel voteModel) {
        if (voteModel != null && !voteModel.getData().isEmpty()) {
            showContentView();
            // For example, 10 items turn paging on, while 7 items remove the footer and clear the
            // flag so that a later full page can add it again.
            if (voteModel.getData().size() >= 10) {
                enableLoadMore();
            } else {
                bindingView.recyclerView.removeFooterView(loadMoreView);
                mEnableLoadMore = false;
            }
            // Page 1 comes from the first load or a refresh, so it replaces the list and ends the
            // refresh spinner; later pages are appended.
            if (mCurrentIndex == 1) {
                bindingView.pullToRefresh.finishRefresh();
                recordAdapter.setData(voteModel.getData());
            } else {
                recordAdapter.addData(voteModel.getData());
            }
            recordAdapter.notifyDataSetChanged();
            // With 10 items this passes (false, true), meaning more pages remain; with 7 it passes
            // (true, false); more than 10 items gives (false, false).
            bindingView.recyclerView.loadMoreFinish(voteModel.getData().size() < 10, voteModel.getData().size() == 10);
        } else {
            // A null or empty first page shows the empty tip, while an empty later page only ends
            // load-more and keeps the rows already shown.
            if (mCurrentIndex == 1) {
                bindingView.pullToRefresh.finishRefresh();
                ShowEmptyView(EmptyConfig.newInstance(EmptyConfig.ONE_LINE_TIP));
            }
            bindingView.recyclerView.loadMoreFinish(true, false);
        }
    }
}
