/*
 * Lists notices of the types "1,4" for the logged-in user, with no group id, through the shared
 * NoticeViewModel and NotifyAdapter. initView shows a loading view, attaches the observer, makes
 * pull-to-refresh repeat the same request, and then sends the first request; showNoticeList
 * handles every reply.
 */
package com.synotia.village.activity;

import android.os.Bundle;

import com.qmuiteam.qmui.widget.pullRefreshLayout.QMUIPullRefreshLayout;
import com.synotia.village.R;
import com.synotia.village.adapter.NotifyAdapter;
import com.synotia.village.databinding.ActivitySysNotifyBinding;
import com.synotia.village.model.EmptyConfig;
import com.synotia.village.model.NoticeModel;
import com.synotia.village.model.bean.LoginBean;
import com.synotia.village.utils.SPUtils;
import com.synotia.village.viewmodel.NoticeViewModel;

public class NotifyActivity extends BaseActivity<NoticeViewModel, ActivitySysNotifyBinding> {

    private NotifyAdapter mAdapter;
    private LoginBean loginBean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sys_notify);
    }

    @Override
    public void initView() {
        ShowEmptyView(EmptyConfig.newInstance(EmptyConfig.SHOW_LOADING));
        setTitle("通知");
        mAdapter = new NotifyAdapter(this, null);
        loginBean = SPUtils.getLoginBean();
        // The observer is attached before the first request so that response reaches
        // showNoticeList.
        viewModel.liveData.observe(this, noticeModel -> showNoticeList(noticeModel));
        bindingView.pullToRefresh.setOnPullListener(new QMUIPullRefreshLayout.OnPullListener() {
            @Override
            public void onMoveTarget(int offset) {

            }

            @Override
            public void onMoveRefreshView(int offset) {

            }

            @Override
            public void onRefresh() {
                // Refresh repeats the initial request exactly, with the same token, user id, types
                // "1,4" and null group.
                viewModel.getNoticeList(loginBean.getAssessToken(), loginBean.getUserId(), "1,4", null);
            }
        });
        viewModel.getNoticeList(loginBean.getAssessToken(), loginBean.getUserId(), "1,4", null);
        bindingView.recyclerView.setAdapter(mAdapter);
    }

    private void showNoticeList(NoticeModel noticeModel) {
        // The spinner is stopped first so it ends whether the reply succeeds or not.
        bindingView.pullToRefresh.finishRefresh();
        // Only a non-null, successful reply shows content; an empty data list still counts as
        // content, unlike NoticeActivity, which shows the tip for an empty list.
        if (noticeModel != null && noticeModel.isRequestSuc()) {
            showContentView();
            mAdapter.setData(noticeModel.getData());
            mAdapter.notifyDataSetChanged();
        } else {
            ShowEmptyView(EmptyConfig.newInstance(EmptyConfig.ONE_LINE_TIP));
        }
    }
}
