/*
 * Shows the user's notices in a pull-to-refresh list: initView shows a loading placeholder, sends
 * the first request and wires refresh to the same request, and each result from the LiveData goes
 * to showNoticeList, which fills the list or shows a tip.
 */
package com.synotia.village.fragment;

import com.qmuiteam.qmui.widget.pullRefreshLayout.QMUIPullRefreshLayout;
import com.synotia.village.R;
import com.synotia.village.adapter.NotifyAdapter;
import com.synotia.village.databinding.ActivitySysNotifyBinding;
import com.synotia.village.model.EmptyConfig;
import com.synotia.village.model.NoticeModel;
import com.synotia.village.model.bean.LoginBean;
import com.synotia.village.utils.SPUtils;
import com.synotia.village.viewmodel.NoticeViewModel;

public class NotifyFragment extends BaseFragment<NoticeViewModel, ActivitySysNotifyBinding> {
    private NotifyAdapter mAdapter;
    private LoginBean loginBean;

    public NotifyFragment() {
    }

    @Override
    public void initView() {
        ShowEmptyView(EmptyConfig.newInstance(EmptyConfig.SHOW_LOADING));
        setTitle("通知");
        setToolBarVisible(false);
        mAdapter = new NotifyAdapter(getActivity(), null);
        // Read once here; every later refresh uses the token and user id from this copy.
        loginBean = SPUtils.getLoginBean();
        viewModel.liveData.observe(this, this::showNoticeList);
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
                // Refresh repeats the initial request exactly, with the same "1,4" argument and a
                // null last argument.
                viewModel.getNoticeList(loginBean.getAssessToken(), loginBean.getUserId(), "1,4", null);
            }
        });
        viewModel.getNoticeList(loginBean.getAssessToken(), loginBean.getUserId(), "1,4", null);

        bindingView.recyclerView.setAdapter(mAdapter);
    }

    private void showNoticeList(NoticeModel model) {
        // Stops the refresh indicator for every result, successful or not.
        bindingView.pullToRefresh.finishRefresh();
        if (model != null && model.isRequestSuc()) {
            showContentView();
            // A successful result replaces the whole list; a failed or null one shows the one-line
            // tip and leaves the adapter's previous data in place.
            mAdapter.setData(model.getData());
            mAdapter.notifyDataSetChanged();
        } else {
            ShowEmptyView(EmptyConfig.newInstance(EmptyConfig.ONE_LINE_TIP));
        }
    }

    @Override
    public int setContent() {
        return R.layout.activity_sys_notify;
    }
}
