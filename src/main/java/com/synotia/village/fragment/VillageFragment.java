/*
 * Hosts a two-page view pager under a scrollable tab strip: the first page lists the user's own
 * villages and the second the village list, both built from the login data read through SPUtils. A
 * single add button changes role with the visible page: on page 0 it asks the first page to show
 * its popup anchored to the button, on any other page it opens friend search with the login data.
 * The fragment registers on the default EventBus in onCreate and unregisters in onDestroy, and
 * while registered any posted BaseFragment switches the pager to page 1.
 */
package com.synotia.village.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.qmuiteam.qmui.util.QMUIDisplayHelper;
import com.qmuiteam.qmui.widget.tab.QMUITab;
import com.qmuiteam.qmui.widget.tab.QMUITabSegment;
import com.synotia.village.R;
import com.synotia.village.activity.SearchActivity;
import com.synotia.village.activity.SearchFriendActivity;
import com.synotia.village.adapter.VillagePagerAdapter;
import com.synotia.village.databinding.FragmentVillageBinding;
import com.synotia.village.model.bean.LoginBean;
import com.synotia.village.utils.ResUtils;
import com.synotia.village.utils.SPUtils;
import com.synotia.village.viewmodel.ContactVm;

import java.util.Arrays;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class VillageFragment extends BaseFragment<ContactVm, FragmentVillageBinding> {
    private VillagePagerAdapter mPagerAdapter;
    private static final int REQUEST_SEARCH = 1;
    private LoginBean mLoginBean;
    private QMUITabSegment mTabSegment;
    /**
     * Page fragments in pager order; the add-button handler relies on index 0 being a
     * MineVillageFragment when it casts.
     */
    private Fragment[] fragments;

    @Override
    public int setContent() {
        return R.layout.fragment_village;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void initView() {
        // 设置 已加载 内容View
        showContentView();
        setToolBarVisible(false);
        mLoginBean = SPUtils.getLoginBean();
        // Array order fixes page order: index 0 is the own-village page, index 1 the village list
        // that onShowFragment jumps to.
        fragments=new Fragment[]{MineVillageFragment.newInstance(mLoginBean), VillageListFragment.newInstance(mLoginBean)};
        mTabSegment=bindingView.tabLayout;
        mPagerAdapter = new VillagePagerAdapter(getChildFragmentManager());
        mPagerAdapter.setFragments(Arrays.asList(fragments));

        bindingView.addIcon.setOnClickListener((View v) -> {
            if (bindingView.vpContent.getCurrentItem() == 0)
                ((MineVillageFragment) fragments[0]).showPopWindow(v);
            else
                startActivity(new Intent(getActivity(), SearchFriendActivity.class)
                        .putExtra("login_bean",mLoginBean));
        });
        bindingView.searchView.setOnClickListener((View v1)->
                startActivity(new Intent(getActivity(), SearchActivity.class)));

        // With only two pages a limit of 2 keeps both alive, so switching tabs never recreates
        // either page.
        bindingView.vpContent.setOffscreenPageLimit(2);
        bindingView.vpContent.setAdapter(mPagerAdapter);
        // Passing false jumps to page 0 without a scroll animation.
        bindingView.vpContent.setCurrentItem(0, false);
        QMUITab tab1 = new QMUITabSegment(getActivity())
                .tabBuilder()
                .setText("我的村")
                .setSelectColor(ResUtils.getColor(R.color.app_blue))
                .setNormalColor(ResUtils.getColor(R.color.color_white))
                .build(getActivity());

        QMUITab tab2 = new QMUITabSegment(getActivity())
                .tabBuilder()
                .setText("村口")
                .setSelectColor(ResUtils.getColor(R.color.app_blue))
                .setNormalColor(ResUtils.getColor(R.color.color_white))
                .build(getActivity());
        QMUITab tab4 = new QMUITabSegment(getActivity())
                .tabBuilder()
                .setText("通讯录")
                .setSelectColor(ResUtils.getColor(R.color.app_blue))
                .setNormalColor(ResUtils.getColor(R.color.color_white))
                .build(getActivity());
        // Only these two tabs are added, so tab positions line up one-to-one with the two adapter
        // pages.
        bindingView.tabLayout.addTab(tab1);
        bindingView.tabLayout.addTab(tab2);

        // 16dp in pixels, used both as the gap between scrollable tabs and as the strip's left and
        // right padding.
        int space = QMUIDisplayHelper.dp2px(getContext(), 16);
        mTabSegment.setMode(QMUITabSegment.MODE_SCROLLABLE);
        mTabSegment.setItemSpaceInScrollMode(space);
        // Passing false keeps the tabs built above instead of replacing them with titles from the
        // pager adapter.
        mTabSegment.setupWithViewPager(bindingView.vpContent, false);
        mTabSegment.setPadding(space, 0, space, 0);
        mTabSegment.addOnTabSelectedListener(new QMUITabSegment.OnTabSelectedListener() {
            @Override
            public void onTabSelected(int index) {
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
        // Redraws the strip so the tabs and mode set above take effect.
        mTabSegment.notifyDataChanged();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * The event's content is ignored; delivery on the main thread lets the handler touch the pager
     * directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onShowFragment(BaseFragment fragment) {
        bindingView.vpContent.setCurrentItem(1);
    }
}
