/*
 * Shows a village's history list under a header with its name and description. The village comes
 * from the "group" intent extra. The first page is requested at start, and pull-to-refresh resets
 * pageIndex to 1 and requests again. showHistory receives each response: on page 1 it sorts the
 * entries newest first and replaces the adapter data, otherwise it appends them and updates the
 * load-more state.
 */
package com.synotia.village.activity;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.qmuiteam.qmui.widget.pullRefreshLayout.QMUIPullRefreshLayout;
import com.synotia.village.R;
import com.synotia.village.adapter.VillageHisAdapter;
import com.synotia.village.databinding.ActivityVillageHisBinding;
import com.synotia.village.model.EmptyConfig;
import com.synotia.village.model.VillageCreateModel;
import com.synotia.village.model.bean.LoginBean;
import com.synotia.village.model.bean.VillageBean;
import com.synotia.village.utils.SPUtils;
import com.synotia.village.utils.TimeUtils;
import com.synotia.village.viewmodel.VillageHisVm;

import java.util.Collections;

public class VillageHisActivity extends BaseActivity<VillageHisVm,ActivityVillageHisBinding> {

    /**
     * 1 means the first page; showHistory uses it to choose between replacing and appending.
     */
    private int pageIndex = 1;
    private LoginBean mLoginBean;
    private VillageBean villageBean;
    private VillageHisAdapter mAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_village_his);
        ShowEmptyView(EmptyConfig.newInstance(EmptyConfig.SHOW_LOADING));
    }

    @Override
    public void initView() {
        viewModel.liveData.observe(this,this::showHistory);
        // The adapter starts with null data, which showHistory fills on the first response.
        mAdapter = new VillageHisAdapter(this,null);
        villageBean = (VillageBean) getIntent().getSerializableExtra("group");
        mLoginBean = SPUtils.getLoginBean();

        setTitle("村历史");
        initRecyclerView();
        // Expects the "group" extra to be present, since its fields are read directly.
        bindingView.villageName.setText(villageBean.getGroupName());
        bindingView.villageDec.setText(villageBean.getGroupDescription());
        viewModel.getVillageHis(mLoginBean.getToken().getAccessToken(),
                villageBean.getGroupId(),mLoginBean.getUser().getId(),pageIndex);
        bindingView.refreshLayout.setOnPullListener(new QMUIPullRefreshLayout.OnPullListener() {
            @Override
            public void onMoveTarget(int offset) {

            }

            @Override
            public void onMoveRefreshView(int offset) {

            }

            @Override
            public void onRefresh() {
                pageIndex = 1;
                viewModel.getVillageHis(mLoginBean.getToken().getAccessToken(),
                        villageBean.getGroupId(),mLoginBean.getUser().getId(),pageIndex);
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    private void showHistory(VillageCreateModel villageCreateModel){
        if (villageCreateModel != null){
            showContentView();

            // Only the first page ends the refresh spinner and is sorted.
            if (pageIndex == 1) {
                bindingView.refreshLayout.finishRefresh();
                // The comparator compares the second entry's time to the first's, so the newest
                // comes first. For example, entries at 10:00 and 12:00 end up with 12:00 on top.
                Collections.sort(villageCreateModel.getData(), (bean, b1) ->
                        Long.compare(TimeUtils.stringToDate(b1.getCreateTime()).getTime(), TimeUtils.stringToDate(bean.getCreateTime()).getTime()));
                mAdapter.setData(villageCreateModel.getData());
                mAdapter.notifyDataSetChanged();
            }else {
                mAdapter.addData(villageCreateModel.getData());
                mAdapter.notifyDataSetChanged();
                // The first flag tells whether the page came back empty, the second whether it had
                // at least 10 items. For example, 10 items pass true, meaning more may follow.
                bindingView.recyclerHis.loadMoreFinish(villageCreateModel.getData().isEmpty(),
                        villageCreateModel.getData().size() >= 10);
            }
        }
    }

    public void initRecyclerView(){
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        bindingView.recyclerHis.setLayoutManager(layoutManager);
        bindingView.recyclerHis.setAdapter(mAdapter);
    }
}
