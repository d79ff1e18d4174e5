/*
 * Shows three guide images in a swipeable banner and reveals the experience button only while the
 * last page is selected. Tapping that button stores is_first_launch as false through SPUtils,
 * opens LoginActivity and closes this screen. The banner calls the holder factory for its pages,
 * and each BannerViewHolder inflates its own item layout in createView, then sets the page's
 * drawable in onBind.
 */
package com.synotia.village.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import androidx.viewpager.widget.ViewPager;

import com.qmuiteam.qmui.util.QMUIStatusBarHelper;
import com.synotia.village.R;
import com.synotia.village.databinding.UserGuideBinding;
import com.synotia.village.utils.SPUtils;
import com.synotia.village.viewmodel.NoViewModel;
import com.zhouwei.mzbanner.holder.MZViewHolder;

import java.util.ArrayList;
import java.util.List;

public class GuideActivity extends BaseActivity<NoViewModel, UserGuideBinding> {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.user_guide);
        setToolBarVisible(false);
        // Lets the guide images extend under a translucent status bar, since the toolbar is hidden
        // on the line above.
        QMUIStatusBarHelper.translucent(this);
    }

    @Override
    public void initView() {
        // The order of these ids is the page order, and onPageSelected hard-codes index 2 as the
        // last page, so adding or removing a page means changing that index too.
        List<Integer> resList = new ArrayList();
        resList.add(R.mipmap.guide_1);
        resList.add(R.mipmap.guide_2);
        resList.add(R.mipmap.guide_3);
        bindingView.banner.setIndicatorRes(R.drawable.guide_circle, R.drawable.blue_rect);
        // The factory makes a new holder on each call, so every holder keeps its own mImageView
        // and pages do not overwrite one another's view.
        bindingView.banner.setPages(resList, () -> new BannerViewHolder());
        bindingView.banner.addPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrollStateChanged(int state) {
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // Position 2 is the third image; on any other page GONE hides the button and also
                // removes its layout space.
                bindingView.btnExperience.setVisibility(position == 2 ? View.VISIBLE : View.GONE);
            }
        });
        bindingView.btnExperience.setOnClickListener(v -> {
            // The flag is written before leaving, so later reads of is_first_launch see false.
            SPUtils.putBoolean("is_first_launch", false);
            startActivity(new Intent(GuideActivity.this, LoginActivity.class));
            // Finishing removes the guide from the back stack, so Back from LoginActivity does not
            // return here.
            finish();
        });
    }

    /**
     * viewHolder
     */
    public static class BannerViewHolder implements MZViewHolder<Integer> {
        /**
         * Assigned in createView and read in onBind, so onBind depends on createView having run
         * first on the same holder.
         */
        private ImageView mImageView;

        @Override
        public View createView(Context context) {
            // 返回页面布局
            View view = LayoutInflater.from(context).inflate(R.layout.banner_item, null);
            mImageView = view.findViewById(R.id.banner_image);
            return view;
        }

        @Override
        public void onBind(Context context, int position, Integer data) {
            // data is one of the drawable resource ids from resList.
            mImageView.setImageResource(data);
        }
    }
}
