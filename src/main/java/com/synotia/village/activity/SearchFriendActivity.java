/*
 * Searches for users to add as friends, showing pages of results with pull-to-refresh and
 * load-more. The toolbar search button and pull-to-refresh reset mPageIndex to 1, the load-more
 * listener increments it, and every path calls SearchFriendViewModel.toggleSearch. Results arrive
 * from friendLiveData in searchResult, which reads mPageIndex to decide between replacing and
 * appending, and turns on load-more once a page holds 10 or more users. jumpApplyActivity opens
 * the friend application screen for a chosen user.
 */
package com.synotia.village.activity;

import android.content.Intent;
import android.os.Bundle;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.qmuiteam.qmui.widget.pullRefreshLayout.QMUIPullRefreshLayout;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;
import com.zh.core.utils.KeyboardUtils;
import com.synotia.village.R;
import com.synotia.village.adapter.UserSearchAdapter;
import com.synotia.village.databinding.ActivitySearchFriendBinding;
import com.synotia.village.model.UserModel;
import com.synotia.village.model.bean.LoginBean;
import com.synotia.village.utils.LogKt;
import com.synotia.village.utils.ResUtils;
import com.synotia.village.utils.SPUtils;
import com.synotia.village.viewmodel.SearchFriendViewModel;
import com.synotia.village.widget.MaterialLoadMoreView;

import java.util.ArrayList;
import java.util.List;

public class SearchFriendActivity extends BaseActivity<SearchFriendViewModel, ActivitySearchFriendBinding> {

    public static final String TAG = "SearchFriendActivity";
    private UserSearchAdapter mAdapter;
    /**
     * Page numbers are 1-based. Refresh and a new search reset this to 1, and load more increments it.
     */
    private int mPageIndex = 1;
    private List<UserModel.FriendBean> mList = new ArrayList<>();

    /**
     * Guards enableLoadMore so the footer and listener are attached at most once per activity.
     */
    private boolean mEnableLoadMore;

    private LoginBean mLoginBean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_friend);
        bindingView.setViewModel(viewModel);
    }

    @Override
    public void initView() {
        mAdapter = new UserSearchAdapter(this,null);
        mLoginBean = SPUtils.getLoginBean();
        setTitle(ResUtils.getString(R.string.add_friend));

        // Every page, whether from search, refresh or load-more, comes back through this one
        // observer.
        viewModel.friendLiveData.observe(this , this::searchResult);
        addRightTextBtn(ResUtils.getString(R.string.search),R.id.topbar_right_about_button, v -> {
            KeyboardUtils.hideSoftInput(this,v);
            // A new search starts at page 1 so searchResult clears the old rows instead of
            // appending to them.
            mPageIndex = 1;
            viewModel.toggleSearch(mLoginBean.getAssessToken(),mLoginBean.getUserId(), mPageIndex);
        });
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(this);
        mLayoutManager.setOrientation(RecyclerView.VERTICAL);
        bindingView.searchResultRecycle.setLayoutManager(mLayoutManager);
        bindingView.searchResultRecycle.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
        bindingView.searchResultRecycle.setAdapter(mAdapter);
        bindingView.refreshLayout.setOnPullListener(new QMUIPullRefreshLayout.OnPullListener() {
            @Override
            public void onMoveTarget(int offset) {

            }

            @Override
            public void onMoveRefreshView(int offset) {

            }

            @Override
            public void onRefresh() {
                mPageIndex = 1;
                viewModel.toggleSearch(mLoginBean.getToken().getAccessToken(),mLoginBean.getUser().getId(), mPageIndex);
                // Called straight after toggleSearch returns, without waiting for friendLiveData.
                bindingView.refreshLayout.finishRefresh();
            }
        });
    }

    /**
     * Page 1 replaces the adapter contents; later pages are appended. A page of 10 or more is
     * taken to mean more may follow: 10 items give loadMoreFinish(false, true), 4 items give
     * (false, false), an empty page gives (true, false), and a null model also ends load-more as
     * empty.
     */
    private void searchResult(UserModel friendModel){
        if(friendModel != null){
            LogKt.logDebug(TAG," friendModel:" + friendModel.getData().size());
            if(mPageIndex == 1){
                mAdapter.setData(null);
            }
            mAdapter.addData(friendModel.getData());
            mAdapter.notifyDataSetChanged();
            boolean enable = friendModel.getData().size() >= 10;
            if(enable){
                enableLoadMore();
            }
            bindingView.searchResultRecycle.loadMoreFinish(friendModel.getData().isEmpty(), enable);
        }else{
            bindingView.searchResultRecycle.loadMoreFinish(true, false);
        }
    }

    /**
     * Held in a field so enableLoadMore registers this one instance; each trigger requests the
     * next page number.
     */
    private SwipeRecyclerView.LoadMoreListener mLoadMoreListener = () -> {
        mPageIndex++;
        viewModel.toggleSearch( mLoginBean.getToken().getAccessToken(),mLoginBean.getUser().getId(), mPageIndex);
    };

    private void enableLoadMore() {
        // Returns early if the recycler is absent or load-more is already on.
        if (bindingView.searchResultRecycle == null || mEnableLoadMore) return;
        mEnableLoadMore = true;
        MaterialLoadMoreView footerView = new MaterialLoadMoreView(this);
        // The footer is added and set as the load-more view before the listener, and
        // loadMoreFinish(false, true) then marks the list as having more.
        bindingView.searchResultRecycle.addFooterView(footerView);
        bindingView.searchResultRecycle.setLoadMoreView(footerView);
        bindingView.searchResultRecycle.setLoadMoreListener(mLoadMoreListener);
        bindingView.searchResultRecycle.loadMoreFinish(false, true);
    }


    public void jumpApplyActivity(UserModel.FriendBean friendBean){
        // Passes the login data and the chosen user's id; this activity stays open underneath.
        startActivity(new Intent(this, ApplyFriendActivity.class)
                .putExtra("login_bean",mLoginBean)
                .putExtra("friend_id",friendBean.getUserId()));
    }
}
