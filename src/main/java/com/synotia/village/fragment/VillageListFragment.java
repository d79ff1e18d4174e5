/*
 * Shows a paged, pull-to-refresh list of villages filtered by a five-tab category strip.
 * newInstance stores the login data as an argument, initView reads it back and then initListData
 * wires the tabs, the LiveData observer, the adapter and the pull listener. A refresh or tab
 * change resets the page to 1 and asks the view model for that page; scrolling to the end advances
 * the page and asks again. Every result arrives through the observed LiveData in
 * loadVillageResult, which replaces the list on page 1, appends on later pages, and adds or
 * removes the load-more footer depending on whether a full page came back.
 */
package com.synotia.village.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.qmuiteam.qmui.widget.pullRefreshLayout.QMUIPullRefreshLayout;
import com.qmuiteam.qmui.widget.tab.QMUITab;
import com.qmuiteam.qmui.widget.tab.QMUITabSegment;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;
import com.zh.core.utils.KeyboardUtils;
import com.synotia.village.R;
import com.synotia.village.activity.VillageDetailActivity;
import com.synotia.village.adapter.VillageAdapter;
import com.synotia.village.base.BaseRecyclerAdapter;
import com.synotia.village.databinding.FragmentVillageListBinding;
import com.synotia.village.model.bean.LoginBean;
import com.synotia.village.model.bean.VillageBean;
import com.synotia.village.utils.DensityUtils;
import com.synotia.village.utils.ResUtils;
import com.synotia.village.viewmodel.VillageViewModel;
import com.synotia.village.widget.MaterialLoadMoreView;

import java.util.List;

public class VillageListFragment extends BaseFragment<VillageViewModel, FragmentVillageListBinding> implements BaseRecyclerAdapter.OnItemClickListener {
    private String searchContent;
    /**
     * Filter sent with every list request: null for the first tab, otherwise the tab index as a
     * string, so the third tab (index 2) sends "2".
     */
    private String groupType;
    private VillageAdapter mVillageAdapter;
    /**
     * One-based page number; it must be set before each request because loadVillageResult reads it
     * to choose between replacing and appending.
     */
    private int mCurrentIndex = 1;
    /**
     * A result holding this many items is taken to mean more pages may follow.
     */
    private int mPageSize = 10;
    /**
     * Tracks whether the load-more footer is installed, so enableLoadMore adds it at most once.
     */
    private boolean mEnableLoadMore;
    private MaterialLoadMoreView loadMoreView;
    private LoginBean mLoginBean;

    @Override
    public int setContent() {
        return R.layout.fragment_village_list;
    }

    /**
     * Passing the login data through arguments lets the system recreate the fragment with the same
     * data; putSerializable requires LoginBean to be Serializable.
     */
    public static VillageListFragment newInstance(LoginBean loginBean) {
        VillageListFragment fragment = new VillageListFragment();
        Bundle args = new Bundle();
        args.putSerializable("loginBean", loginBean);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void initView() {
        // 设置 已加载 内容View
        showContentView();
        bindingView.setViewModel(viewModel);
        setToolBarVisible(false);
        // Must run before initListData, whose refresh and load-more requests read the token and
        // user id from mLoginBean.
        mLoginBean=(LoginBean)getArguments().getSerializable("loginBean");

        initListData();
    }

    public void initListData(){
        QMUITab tab1 = new QMUITabSegment(getActivity())
                .tabBuilder()
                .setText("全部")
                .setTextSize(DensityUtils.sp2px(getActivity(),15),DensityUtils.sp2px(getActivity(),15))
                .setSelectColor(ResUtils.getColor(R.color.app_blue))
                .setNormalColor(ResUtils.getColor(R.color.color_666666))
                .build(getActivity());

        QMUITab tab2 = new QMUITabSegment(getActivity())
                .tabBuilder()
                .setText("亲友")
                .setTextSize(DensityUtils.sp2px(getActivity(),15),DensityUtils.sp2px(getActivity(),15))
                .setSelectColor(ResUtils.getColor(R.color.app_blue))
                .setNormalColor(ResUtils.getColor(R.color.color_666666))
                .build(getActivity());
        QMUITab tab3 = new QMUITabSegment(getActivity())
                .tabBuilder()
                .setText("姓氏")
                .setSelectColor(ResUtils.getColor(R.color.app_blue))
                .setTextSize(DensityUtils.sp2px(getActivity(),15),DensityUtils.sp2px(getActivity(),15))
                .setNormalColor(ResUtils.getColor(R.color.color_666666))
                .build(getActivity());
        QMUITab tab4 = new QMUITabSegment(getActivity())
                .tabBuilder()
                .setText("全球")
                .setSelectColor(ResUtils.getColor(R.color.app_blue))
                .setTextSize(DensityUtils.sp2px(getActivity(),15),DensityUtils.sp2px(getActivity(),15))
                .setNormalColor(ResUtils.getColor(R.color.color_666666))
                .build(getActivity());
        QMUITab tab5 = new QMUITabSegment(getActivity())
                .tabBuilder()
                .setText("地理")
                .setSelectColor(ResUtils.getColor(R.color.app_blue))
                .setTextSize(DensityUtils.sp2px(getActivity(),15),DensityUtils.sp2px(getActivity(),15))
                .setNormalColor(ResUtils.getColor(R.color.color_666666))
                .build(getActivity());
        bindingView.tabLayout.addTab(tab1);
        bindingView.tabLayout.addTab(tab2);
        bindingView.tabLayout.addTab(tab3);
        bindingView.tabLayout.addTab(tab4);
        bindingView.tabLayout.addTab(tab5);
        // The first tab is selected before the listener is attached, so this selection sets no
        // filter and triggers no refresh.
        bindingView.tabLayout.selectTab(0);
        bindingView.tabLayout.setMode(QMUITabSegment.MODE_FIXED);
        bindingView.tabLayout.addOnTabSelectedListener(new QMUITabSegment.OnTabSelectedListener() {
            @Override
            public void onTabSelected(int index) {
                // Index 0 clears the filter; any other index becomes its decimal string, for
                // example 4 becomes "4".
                if (index==0)
                    groupType=null;
                else
                    groupType=index+"";
                // Starts a refresh so onRefresh below reloads from page 1 with the new filter
                // rather than appending to the old list.
                bindingView.pullToRefresh.setToRefreshDirectly();
            }

            @Override
            public void onTabUnselected(int index) {
            }

            @Override
            public void onTabReselected(int index) {
            }

            @Override
            public void onDoubleTap(int index) {
            }
        });
        bindingView.tabLayout.notifyDataChanged();

        // Bound to this fragment's lifecycle; every list emitted by the view model, including null
        // or empty ones, goes to loadVillageResult.
        viewModel.getLiveData().observe(this, (List<VillageBean> villageBeans) -> loadVillageResult(villageBeans));

        //初始化adapter
        bindingView.listview.setLayoutManager(new LinearLayoutManager(getContext()) {
            // Rows fill the list's width, where LinearLayoutManager's defaults would wrap content
            // in both directions.
            @Override
            public RecyclerView.LayoutParams generateDefaultLayoutParams() {
                return new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT,
                        RecyclerView.LayoutParams.WRAP_CONTENT);
            }
        });

        mVillageAdapter = new VillageAdapter(getActivity(), null);
        mVillageAdapter.setDisplayType(1);
        bindingView.listview.setAdapter(mVillageAdapter);
        mVillageAdapter.setOnItemClickListener(this);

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
                // Resets to page 1 before requesting so the result replaces the current list.
                viewModel.getVillageList(mLoginBean.getAssessToken(),mLoginBean.getUserId(),groupType,2,"","",mCurrentIndex, mPageSize);
            }
        });
    }

    private void loadVillageResult(List<VillageBean> villageBeans) {
        // Hidden on every result and shown again only for an empty first page.
        bindingView.emptyView.setVisibility(View.GONE);

        // An empty result on page 1 clears the list and shows the empty view; on a later page it
        // only tells the list that loading ended with no data and no more pages.
        if (null == villageBeans || villageBeans.isEmpty()) {
            if (mCurrentIndex == 1) {
                bindingView.emptyView.setVisibility(View.VISIBLE);

                bindingView.emptyView.setDetailText("暂时没有数据～");

                mVillageAdapter.setData(null);
                mVillageAdapter.notifyDataSetChanged();
                bindingView.pullToRefresh.finishRefresh();
            } else {
                bindingView.listview.loadMoreFinish(true, false);
            }
            return;
        }

        // With a page size of 10, 10 items install load-more, while 7 items remove the footer and
        // clear the flag so a later full page can add it again.
        if (villageBeans.size() >= mPageSize) {
            enableLoadMore();
        } else {
            bindingView.listview.removeFooterView(loadMoreView);
            mEnableLoadMore = false;
        }

        if (mCurrentIndex == 1) {
            // Only page 1 comes from a pull refresh, so only then is the refresh indicator
            // stopped.
            bindingView.pullToRefresh.finishRefresh();
            mVillageAdapter.setData(villageBeans);
        } else {
            mVillageAdapter.addData(villageBeans);
        }

        mVillageAdapter.notifyDataSetChanged();

        // For 10 items this passes (false, true), keeping load-more active; for 7 items it passes
        // (true, false), ending paging.
        bindingView.listview.loadMoreFinish(villageBeans.size() < mPageSize, villageBeans.size() == mPageSize);
    }

    /**
     * The same view serves as the list footer and as the indicator SwipeRecyclerView drives during
     * load-more.
     */
    private void useMaterialLoadMore() {
        loadMoreView = new MaterialLoadMoreView(getActivity());
        bindingView.listview.addFooterView(loadMoreView);
        bindingView.listview.setLoadMoreView(loadMoreView);
    }

    private void enableLoadMore() {
        // The flag check keeps repeated full pages from adding a second footer.
        if (null != bindingView.listview && !mEnableLoadMore) {
            mEnableLoadMore = true;
            useMaterialLoadMore();
            bindingView.listview.setLoadMoreListener(mLoadMoreListener);
            // Marks the list as not empty with more to load, so reaching the bottom fires
            // mLoadMoreListener.
            bindingView.listview.loadMoreFinish(false, true);
        }
    }

    /**
     * 自动加载更多
     */
    private SwipeRecyclerView.LoadMoreListener mLoadMoreListener = new SwipeRecyclerView.LoadMoreListener() {
        @Override
        public void onLoadMore() {
            // The page is advanced before the request, so the matching result is appended rather
            // than replacing the list.
            mCurrentIndex = mCurrentIndex + 1;
            viewModel.getVillageList(mLoginBean.getAssessToken(),mLoginBean.getUserId(),groupType,2,"", "",mCurrentIndex, mPageSize);
        }
    };


    @Override
    public void onPause() {
        super.onPause();
        // Hides the soft keyboard against whichever view currently holds focus in the host
        // activity.
        KeyboardUtils.hideSoftInput(getActivity(), getActivity().getCurrentFocus());
    }

    @Override
    public void onItemClick(View view, int position) {
        // position indexes the adapter's current data list; the clicked VillageBean and the login
        // data travel to the detail screen as extras.
        startActivity(new Intent(getActivity(), VillageDetailActivity.class)
                .putExtra("village",mVillageAdapter.getData().get(position))
                .putExtra("login_bean",mLoginBean));
    }
}
