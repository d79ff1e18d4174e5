/*
 * Shows the notice list of one group, loaded through NoticeViewModel and drawn by NoticeAdapter.
 * initView reads the login record from SPUtils and the group and notice type from the launching
 * Intent, observes viewModel.liveData, then requests the list. Every reply goes through
 * loadNotice, which stops the refresh spinner and picks the content or empty view; the reply may
 * come from the first load, a pull-to-refresh or publishResult. Users whose id matches the group's
 * creator or head get an edit button that opens EditNoticeActivity for this group.
 */
package com.synotia.village.activity;

import android.content.Intent;
import android.os.Bundle;

import com.qmuiteam.qmui.widget.dialog.QMUIDialog;
import com.qmuiteam.qmui.widget.pullRefreshLayout.QMUIPullRefreshLayout;
import com.synotia.village.R;
import com.synotia.village.adapter.NoticeAdapter;
import com.synotia.village.databinding.ActivityNoticeBinding;
import com.synotia.village.enums.Operation;
import com.synotia.village.model.EmptyConfig;
import com.synotia.village.model.NoticeModel;
import com.synotia.village.model.bean.LoginBean;
import com.synotia.village.model.bean.VillageBean;
import com.synotia.village.utils.SPUtils;
import com.synotia.village.viewmodel.NoticeViewModel;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class NoticeActivity extends BaseActivity<NoticeViewModel, ActivityNoticeBinding> {

    private NoticeAdapter mAdapter;
    private VillageBean mVillageBean;
    private LoginBean mLoginBean;

    private int noticeType;  //0 为村公告，1为群公告

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_notice);
        // The loading placeholder stays until loadNotice swaps it for the list or a one-line tip.
        ShowEmptyView(EmptyConfig.newInstance(EmptyConfig.SHOW_LOADING));
    }

    @Override
    public void initView() {

        // The adapter starts with no data; loadNotice fills it through setData.
        mAdapter = new NoticeAdapter(this, null);
        bindingView.recyclerView.setAdapter(mAdapter);

        mLoginBean = SPUtils.getLoginBean();
        mVillageBean = (VillageBean) getIntent().getSerializableExtra("group");
        noticeType = getIntent().getIntExtra("notice_type", 0);

        // The observer is attached before any request is sent, so the first reply reaches
        // loadNotice.
        viewModel.liveData.observe(this, noticeModel -> loadNotice(noticeModel));

        // Any noticeType other than 0 or 1 sets no title, sends no request and adds no edit
        // button, so the loading view stays.
        if (noticeType == 0) {
            setTitle("村公告");
            // Returning here leaves initView early, so with no login or no group neither the
            // pull-to-refresh listener nor the long-press listener below is ever set.
            if (mLoginBean == null || mVillageBean == null) return;
            viewModel.getNoticeList(mLoginBean.getAssessToken(), mLoginBean.getUserId(), "2", mVillageBean.getGroupId());
            // The edit button appears only when the current user id equals the group's create-user
            // id or head-user id.
            if (mLoginBean.getUserId().equals(mVillageBean.getCreateUserId()) || mLoginBean.getUserId().equals(mVillageBean.getHeadUserId())) {
                mQMUITopBarLayout.addRightImageButton(R.mipmap.edit_icon, R.id.qmui_dialog_edit_right_icon).setOnClickListener(view -> {
                    startActivity(new Intent(NoticeActivity.this, EditNoticeActivity.class).putExtra("publish_id", mVillageBean.getGroupId()));
                });
            }
        } else if (noticeType == 1) {
            setTitle("群公告");
            if (mLoginBean == null || mVillageBean == null) return;
            viewModel.getNoticeList(mLoginBean.getAssessToken(), mLoginBean.getUserId(), "2", mVillageBean.getGroupId());
            // The group-notice branch reads the creator through getCreater().getUserId() and the
            // current user through getUser().getId(), unlike the village branch above.
            if (mVillageBean.getCreater().getUserId().equals(mLoginBean.getUser().getId()) || mVillageBean.getHeadUserId().equals(mLoginBean.getUserId())) {
                mQMUITopBarLayout.addRightImageButton(R.mipmap.edit_icon, R.id.qmui_dialog_edit_right_icon).setOnClickListener(view -> {
                    startActivity(new Intent(NoticeActivity.this, EditNoticeActivity.class).putExtra("publish_id", mVillageBean.getGroupId()));
                });
            }
        }


        bindingView.pullToRefresh.setOnPullListener(new QMUIPullRefreshLayout.OnPullListener() {
            @Override
            public void onMoveTarget(int offset) {

            }

            @Override
            public void onMoveRefreshView(int offset) {

            }

            @Override
            public void onRefresh() {
                // Refresh sends the same type "2" and group as the first load, but reads the token
                // and user id through getToken().getAccessToken() and getUser().getId().
                viewModel.getNoticeList(mLoginBean.getToken().getAccessToken(), mLoginBean.getUser().getId(), "2", mVillageBean.getGroupId());
            }
        });

        mAdapter.setOnItemLongClickListener((item, position) -> showSheetDialog(position));


    }

    private void loadNotice(NoticeModel noticeModel) {
        // The spinner is stopped first so it ends on every outcome, including null or empty
        // replies.
        bindingView.pullToRefresh.finishRefresh();
        if (noticeModel != null) {
            // A null or empty data list gets the same one-line tip as a null model, so the adapter
            // keeps its previous rows hidden behind the empty view.
            if (noticeModel.getData() == null || noticeModel.getData().isEmpty()) {
                ShowEmptyView(EmptyConfig.newInstance(EmptyConfig.ONE_LINE_TIP));
                return;
            }
            showContentView();
            mAdapter.setData(noticeModel.getData());
            mAdapter.notifyDataSetChanged();
        } else {
            ShowEmptyView(EmptyConfig.newInstance(EmptyConfig.ONE_LINE_TIP));
        }
    }

    /**
     * EventBus calls this on the main thread for any posted Operation value, and it reloads the
     * list whatever the value is.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void publishResult(Operation operation) {
        viewModel.getNoticeList(mLoginBean.getToken().getAccessToken(), mLoginBean.getUser().getId(), "2", mVillageBean.getGroupId());
    }

    /**
     * The menu is cancelable, so touching outside closes it; picking its single item only
     * dismisses the dialog.
     */
    public void showSheetDialog(int position) {
        new QMUIDialog.MenuDialogBuilder(this)
                .setCancelable(true)
                .addItems(new String[]{"删除"}, (dialog, which) -> {
                    dialog.dismiss();
                })
                .create()
                .show();
    }
}
