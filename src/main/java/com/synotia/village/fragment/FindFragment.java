/*
 * Builds the discovery tab from two parts: a group-list row that opens DynamicActivity, and a
 * pull-to-refresh list of villages whose rows open VillageDetailActivity. initView sets up the
 * views, the refresh listener and the LiveData observer, then starts a refresh directly. As a
 * result, the first fetch goes through the same onRefresh path as a user's pull. Results come back
 * through FindViewModel's LiveData into loadVillageResult, which updates mVillageList and the
 * adapter using mPageIndex.
 */
package com.synotia.village.fragment;

import android.content.Intent;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.qmuiteam.qmui.widget.grouplist.QMUICommonListItemView;
import com.qmuiteam.qmui.widget.grouplist.QMUIGroupListView;
import com.qmuiteam.qmui.widget.pullRefreshLayout.QMUIPullRefreshLayout;
import com.synotia.village.R;
import com.synotia.village.activity.DynamicActivity;
import com.synotia.village.activity.VillageDetailActivity;
import com.synotia.village.adapter.VillageAdapter;
import com.synotia.village.databinding.FragmentFindBinding;
import com.synotia.village.model.bean.LoginBean;
import com.synotia.village.model.bean.VillageBean;
import com.synotia.village.utils.SPUtils;
import com.synotia.village.viewmodel.FindViewModel;

import java.util.ArrayList;
import java.util.List;

public class FindFragment extends BaseFragment<FindViewModel, FragmentFindBinding> {
    private List<VillageBean> mVillageList = new ArrayList<>();
    private VillageAdapter mVillageAdapter;
    /**
     * Page number sent with each fetch; loadVillageResult replaces the list on page 1 and appends
     * on any other page.
     */
    private int mPageIndex = 1;
    private int mPageSize = 10;
    /**
     * Group filter sent with every fetch, starting as an empty string.
     */
    private String searchGroupIds = "";
    private LoginBean mLoginBean;

    private QMUICommonListItemView mCircleItemView;

    @Override
    public int setContent() {
        return R.layout.fragment_find;
    }

    @Override
    public void initView() {
        mLoginBean = SPUtils.getLoginBean();
        bindingView.setViewModel(viewModel);
        setTitle(getResources().getString(R.string.find));
        showContentView();
        // The adapter starts with the shared mVillageList, which is empty at this point.
        mVillageAdapter = new VillageAdapter(getActivity(), mVillageList);
        bindingView.recyclerRecent.setAdapter(mVillageAdapter);
        // create items
        mCircleItemView = bindingView.groupListView.createItemView(
                ContextCompat.getDrawable(getContext(),R.mipmap.circle_icon),
                getResources().getString(R.string.friend_circle),
                null,
                QMUICommonListItemView.HORIZONTAL,
                QMUICommonListItemView.ACCESSORY_TYPE_CHEVRON);

        QMUIGroupListView.newSection(getActivity())
                .addItemView(mCircleItemView, view -> startActivity(new Intent(getActivity(), DynamicActivity.class)))
                .addTo((bindingView.groupListView));
         // The click reads the bean from the adapter's current data at that position and passes it
         // under "village", so it always matches what the adapter last received.
         mVillageAdapter.setOnItemClickListener((view, position) -> startActivity(new Intent(getActivity(), VillageDetailActivity.class).putExtra("village", mVillageAdapter.getData().get(position))));
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        bindingView.recyclerRecent.setLayoutManager(linearLayoutManager);
        bindingView.pullToRefresh.setOnPullListener(new QMUIPullRefreshLayout.OnPullListener() {

            @Override
            public void onMoveTarget(int offset) {
            }

            @Override
            public void onMoveRefreshView(int offset) {
            }

            @Override
            public void onRefresh() {
                // Sends the access token, user id, group filter, two empty strings, page index and
                // page size.
                viewModel.getVillageList(mLoginBean.getToken().getAccessToken(),  mLoginBean.getUser().getId(), searchGroupIds, "", "", mPageIndex, mPageSize);
            }
        });
        // The fragment itself is the lifecycle owner, so results are delivered only while it is
        // active.
        viewModel.getLiveData().observe(this, villages -> loadVillageResult(villages));
        // Shows the refresh indicator and fires onRefresh, which starts the first fetch.
        bindingView.pullToRefresh.setToRefreshDirectly();
    }

    private void loadVillageResult(List<VillageBean> result) {
        // Stops the indicator first, so it ends even when the result is null or empty.
        bindingView.pullToRefresh.finishRefresh();
        // A null or empty result leaves the list and the adapter unchanged, so the villages
        // already shown stay on screen.
        if (result != null && !result.isEmpty()) {
            if (mPageIndex == 1) {
                // Page 1 keeps a reference to the result list itself rather than a copy.
                mVillageList = result;
            } else {
                mVillageList.addAll(result);
            }
            // The adapter is handed result, which on page 1 is the same list as mVillageList;
            // notifyDataSetChanged then redraws every row.
            mVillageAdapter.setData(result);
            mVillageAdapter.notifyDataSetChanged();
        }
    }
}
