/*
 * Shows one user's posts as a paged list, with a header that depends on whether that user is the
 * logged-in one. Pull-to-refresh sets mCurrentIndex to 1, and scrolling to the footer advances it;
 * both call loadDynamicList with search type 2. Results arrive through LiveData in
 * loadDynamicResult, which replaces the list on page 1 and appends on later pages. The load-more
 * footer is attached only after a page comes back with at least 10 items. A delete goes through
 * operationDynamic, and operateDynamic then triggers a fresh refresh.
 */
package com.synotia.village.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.bumptech.glide.Glide;
import com.google.android.material.appbar.AppBarLayout;
import com.qmuiteam.qmui.widget.pullRefreshLayout.QMUIPullRefreshLayout;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;
import com.zh.core.logs.UILog;
import com.synotia.village.R;
import com.synotia.village.adapter.DynamicAdapter;
import com.synotia.village.adapter.PersonDynamicAdapter;
import com.synotia.village.databinding.ActivityMineDynamicBinding;
import com.synotia.village.model.DynamicModel;
import com.synotia.village.model.bean.CommentBean;
import com.synotia.village.model.bean.DynamicBean;
import com.synotia.village.model.bean.LoginBean;
import com.synotia.village.utils.LogKt;
import com.synotia.village.utils.SPUtils;
import com.synotia.village.utils.ToastUtil;
import com.synotia.village.viewmodel.DynamicViewModule;
import com.synotia.village.widget.MaterialLoadMoreView;

public class MineDynamicActivity extends BaseActivity<DynamicViewModule, ActivityMineDynamicBinding> {

    private static final String TAG = "MineDynamicActivity";
    private PersonDynamicAdapter mDynamicAdapter;
    private RxPermissions mRxPermissions;
    /**
     * One-based page number, shared by the listeners and loadDynamicResult; 1 means the list is
     * replaced, and anything higher means it is appended.
     */
    private int mCurrentIndex = 1;
    private DynamicBean mDynamicBean;
    private LoginBean mLoginBean;
    /**
     * Taken from the user_id extra and compared with the logged-in user to choose the header.
     */
    private String userId;
    /**
     * Set once the footer is attached, so enableLoadMore adds it only once.
     */
    private boolean mEnableLoadMore;
    /**
     * Attached to the list only by enableLoadMore.
     */
    private SwipeRecyclerView.LoadMoreListener mLoadMoreListener = new SwipeRecyclerView.LoadMoreListener() {
        @Override
        public void onLoadMore() {
            // The page is advanced before the request; search type 2 (one user's posts), as on
            // pull-to-refresh.
            mCurrentIndex++;
            viewModel.loadDynamicList(mLoginBean.getAssessToken(), userId, 2, mCurrentIndex);

        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mine_dynamic);
    }

    /**
     * The observers are registered before initRecyclerView starts the first refresh, so its
     * results reach loadDynamicResult. The user_id extra must be present, because equals is called
     * on it.
     */
    @Override
    public void initView() {
        mLoginBean = SPUtils.getLoginBean();
        userId = getIntent().getStringExtra("user_id");
        viewModel.getDynamicData().observe(this, dynamicModel -> loadDynamicResult(dynamicModel));
        viewModel.getLiveData().observe(this, result -> operateDynamic(result));
        setToolBarVisible(false);
        mRxPermissions = new RxPermissions(this);
        if (userId.equals(mLoginBean.getUserId())) {
            bindingView.nickName.setText(mLoginBean.getUser().getNickname());
            bindingView.topbar.setTitle("我的分享");
            bindingView.topbar.addRightTextButton(R.string.message, R.id.topbar_right_about_button)
                    .setOnClickListener(v -> {
                    });
            Glide.with(this)
                    .load(mLoginBean.getUser().getHeadimgurl())
                    .error(R.drawable.vector_default_icon)
                    .into(bindingView.userIcon);
        } else {
            bindingView.nickName.setText(getIntent().getStringExtra("nick_name"));
            bindingView.topbar.setTitle(getIntent().getStringExtra("nick_name"));
            Glide.with(this)
                    .load(getIntent().getStringExtra("head_url"))
                    .error(R.drawable.vector_default_icon)
                    .into(bindingView.userIcon);
            // Only on another user's page does the avatar open that user's details.
            bindingView.userIcon.setOnClickListener(
                    v -> startActivity(new Intent(this, FriendDetailActivity.class)
                            .putExtra("user_id", userId)));
        }

        bindingView.collapsingTopbarLayout.setScrimUpdateListener(animator -> {
        });
        initRecyclerView();
        bindingView.topbar.addLeftImageButton(R.mipmap.back_left_white, R.id.qmui_topbar_item_left_back)
                .setOnClickListener(v -> finish());
        // Comes after initRecyclerView because the adapter is created there. The loading shown
        // here is dismissed in operateDynamic.
        mDynamicAdapter.setOnDynamicListener(new DynamicAdapter.OnDynamicListener() {
            @Override
            public void onDynamicClick(View view, DynamicBean dynamicBean) {
                if (view.getId() == R.id.dynamic_delete) {
                    showLoading(getResources().getString(R.string.deleting));
                    viewModel.operationDynamic(DynamicModel.DELETE, mLoginBean.getToken().getAccessToken(), mLoginBean.getUser().getId(), dynamicBean.getDynamicsId());
                }
            }

            @Override
            public void onCommentClick(DynamicBean dynamicBean, CommentBean comment) {

            }
        });
    }

    /**
     * A null model shows a failure toast. A successful delete or comment refreshes the list from
     * page 1, and any other request type changes nothing. dismissLoading runs in every case.
     */
    private void operateDynamic(DynamicViewModule.OperationResult result) {
        if (result.getModel() != null) {
            switch (result.getRequestType()) {
                case DynamicModel.DELETE:
                    ToastUtil.showToast(result.getModel().getMessage());
                    bindingView.pullToRefresh.setToRefreshDirectly();
                    break;

                case DynamicModel.COMMENT:
                    LogKt.logDebug(TAG, "comment:" + result.getRequestType());
                    bindingView.pullToRefresh.setToRefreshDirectly();
                    break;

            }

        } else {
            ToastUtil.showToast(R.string.operation_fail);
        }
        dismissLoading();
    }

    public void initRecyclerView() {
        // The adapter starts with no data; the first refresh fills it.
        mDynamicAdapter = new PersonDynamicAdapter(this, null);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        bindingView.recyclerView.setLayoutManager(manager);
        bindingView.recyclerView.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
        bindingView.recyclerView.setAdapter(mDynamicAdapter);
        bindingView.pullToRefresh.setToRefreshDirectly();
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
                viewModel.loadDynamicList(mLoginBean.getAssessToken(), userId, 2, mCurrentIndex);
            }
        });
        // Pull-to-refresh works only while the app bar is fully expanded (offset 0), so dragging
        // down in a collapsed header scrolls instead of refreshing.
        bindingView.appLayout
                .addOnOffsetChangedListener((AppBarLayout.OnOffsetChangedListener) (appBarLayout, verticalOffset)
                        -> bindingView.pullToRefresh.setEnabled(verticalOffset >= 0));
        mDynamicAdapter.setOnItemClickListener((itemView, position) -> {
            // The bean is read from the adapter's current data at the clicked position.
            startActivity(new Intent(this, DynamicDetailActivity.class).putExtra("dynamic", mDynamicAdapter.getData().get(position)));
        });

    }

    private void loadDynamicResult(DynamicModel model) {
        // The refresh spinner runs only for page 1, so it is stopped only then.
        if (mCurrentIndex == 1) {
            bindingView.pullToRefresh.finishRefresh();
        }
        if (model != null) {
            if (!model.getDynamicBeans().isEmpty()) {
                UILog.dTag(TAG, " dynamic :" + model.getDynamicBeans().get(0).getContent());
            }
            if (mCurrentIndex == 1) {
                mDynamicAdapter.setData(model.getDynamicBeans());
            } else {
                mDynamicAdapter.addData(model.getDynamicBeans());
            }
            // A full page is taken to mean more may follow: 10 items turn load-more on, while 7
            // report that no more pages exist.
            boolean isEnable = model.getDynamicBeans().size() >= 10;
            if (isEnable) {
                enableLoadMore();
            }
            bindingView.recyclerView.loadMoreFinish(model.getDynamicBeans() == null, isEnable);
        } else {
            // With no model, the list reports that the data is empty and no more pages follow.
            bindingView.recyclerView.loadMoreFinish(true, false);
        }
    }

    /**
     * Adds the footer and listener once, then marks the list as ready to load more with data
     * present.
     */
    private void enableLoadMore() {
        if (bindingView.recyclerView == null || mEnableLoadMore) {
            return;
        }
        mEnableLoadMore = true;
        MaterialLoadMoreView footView = new MaterialLoadMoreView(this);
        bindingView.recyclerView.addFooterView(footView);
        bindingView.recyclerView.setLoadMoreView(footView);
        bindingView.recyclerView.setLoadMoreListener(mLoadMoreListener);
        bindingView.recyclerView.loadMoreFinish(false, true);
    }

}
