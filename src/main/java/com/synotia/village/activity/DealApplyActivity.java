/*
 * Lists the user's contacts and friend applications with status filter "1,2,3", shown in a
 * pull-to-refresh list with a loading, content or one-line empty state. Tapping an item with
 * status 1 opens ApplyActivity with the whole ContactBean; any other status opens
 * FriendDetailActivity with the user id. agreeFriendApply sends an accept or reject request. Its
 * response restarts the refresh, which loads the list again, and posts LOAD_CONTACT on EventBus;
 * operateUser reacts to that event with the same refresh.
 */
package com.synotia.village.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.qmuiteam.qmui.widget.pullRefreshLayout.QMUIPullRefreshLayout;
import com.synotia.village.R;
import com.synotia.village.adapter.DealApplyAdapter;
import com.synotia.village.databinding.ActivityDealApplyBinding;
import com.synotia.village.enums.Operation;
import com.synotia.village.model.EmptyConfig;
import com.synotia.village.model.FriendModel;
import com.synotia.village.model.Response;
import com.synotia.village.model.bean.ContactBean;
import com.synotia.village.model.bean.LoginBean;
import com.synotia.village.viewmodel.DealApplyVm;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 添加好友
 */
public class DealApplyActivity extends BaseActivity<DealApplyVm, ActivityDealApplyBinding> {
    private DealApplyAdapter mAdapter;
    private LoginBean mLoginBean;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_deal_apply);
        bindingView.setViewModel(viewModel);
    }

    @Override
    public void initView() {
        // The adapter starts with no data and is attached in initRecyclerView; loadFriend fills it
        // later.
        mAdapter = new DealApplyAdapter(this, null);
        ShowEmptyView(EmptyConfig.newInstance(EmptyConfig.SHOW_LOADING));
        // Every request reads the token and user id from this bean, so the "login_bean" extra must
        // be present.
        mLoginBean = (LoginBean) getIntent().getSerializableExtra("login_bean");
        setTitle("添加好友");
        initRecyclerView();
        viewModel.liveData.observe(this, this::loadFriend);
        viewModel.agreeLiveData.observe(this,this::agreeApply);
        bindingView.refreshLayout.setOnPullListener(new QMUIPullRefreshLayout.OnPullListener() {
            @Override
            public void onMoveTarget(int offset) {

            }

            @Override
            public void onMoveRefreshView(int offset) {

            }

            @Override
            public void onRefresh() {
                // A pull refresh sends the same status filter as the first load, using the bean's
                // getAssessToken and getUserId accessors.
                viewModel.getFriendList(mLoginBean.getAssessToken(),
                        mLoginBean.getUserId(), "1,2,3","");
            }
        });
        viewModel.getFriendList(mLoginBean.getToken().getAccessToken(), mLoginBean.getUser().getId(), "1,2,3","");
        mAdapter.setOnItemClickListener((view, position) -> {
            ContactBean data = mAdapter.getData().get(position);
            // Status 1 sends the whole bean under the "user_id" key, while the other branch sends
            // only the id string under the same key.
            if (data.getStatus() == 1) {
                startActivity(new Intent(this, ApplyActivity.class)
                        .putExtra("user_id",data));
            } else {
                startActivity(new Intent(this, FriendDetailActivity.class)
                        .putExtra("user_id",data.getUserId()));
            }
        });
    }

    /**
     * 加载联系人
     *
     * @param datas 数据
     */
    @SuppressLint("NotifyDataSetChanged")
    private void loadFriend(FriendModel datas) {
        // Null data and an empty list both end the refresh spinner and show the one-line empty
        // tip. Only a non-empty list replaces the adapter data.
        if (datas != null) {
            bindingView.refreshLayout.finishRefresh();
            if (!datas.getData().isEmpty()) {
                showContentView();
                mAdapter.setData(datas.getData());
                mAdapter.notifyDataSetChanged();
            } else {
                ShowEmptyView(EmptyConfig.newInstance(EmptyConfig.ONE_LINE_TIP));
            }
        } else {
            bindingView.refreshLayout.finishRefresh();
            ShowEmptyView(EmptyConfig.newInstance(EmptyConfig.ONE_LINE_TIP));
        }
    }

    public void initRecyclerView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(this, layoutManager.getOrientation());
        bindingView.recyclerView.addItemDecoration(dividerItemDecoration);
        bindingView.recyclerView.setLayoutManager(layoutManager);
        bindingView.recyclerView.setAdapter(mAdapter);
    }

    /**
     * Shows a loading dialog that agreeApply dismisses whatever the outcome; result is passed
     * through to the view model unchanged.
     */
    public void agreeFriendApply(String targetId, int result) {
        showLoading("正在请求");
        viewModel.operaFriend(mLoginBean.getToken().getAccessToken(), mLoginBean.getUser().getId(),targetId, result);
    }

    private void agreeApply(Response response) {
        dismissLoading();
        // Only a successful response restarts the refresh, and that refresh goes through onRefresh
        // to load the list again.
        if (response!=null&&response.isRequestSuc()){
            bindingView.refreshLayout.setToRefreshDirectly();
        }
        // Posted even when the request failed, so every LOAD_CONTACT subscriber reloads its
        // contacts.
        EventBus.getDefault().post(Operation.LOAD_CONTACT);
    }

    /**
     * Runs on the main thread, so the refresh widget can be driven directly from the event.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void operateUser(Operation operation){
        if (operation==Operation.LOAD_CONTACT){
            bindingView.refreshLayout.setToRefreshDirectly();
        }
    }
}
