// Stand-in for MZBannerView: a FrameLayout with a ViewPager over the given pages, a dot indicator
// (the indicator resources if set, else plain dots) and auto-advance every 3 s between start()
// and pause(), wrapping from the last page to the first.
package com.zhouwei.mzbanner;

import static android.view.ViewGroup.LayoutParams.MATCH_PARENT;
import static android.view.ViewGroup.LayoutParams.WRAP_CONTENT;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.zhouwei.mzbanner.holder.MZHolderCreator;
import com.zhouwei.mzbanner.holder.MZViewHolder;

import java.util.ArrayList;
import java.util.List;

public class MZBannerView<T> extends FrameLayout {
    private static final long DELAY_MS = 3000;
    private final ViewPager pager;
    private final LinearLayout indicator;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final List<T> data = new ArrayList<>();
    private MZHolderCreator<? extends MZViewHolder> creator;
    private int unselectedRes, selectedRes;
    private boolean running;
    private final Runnable advance = new Runnable() {
        @Override
        public void run() {
            if (!running || data.size() < 2) return;
            pager.setCurrentItem((pager.getCurrentItem() + 1) % data.size(), true);
            handler.postDelayed(this, DELAY_MS);
        }
    };

    public MZBannerView(@NonNull Context context, AttributeSet attrs) {
        super(context, attrs);
        pager = new ViewPager(context);
        pager.setId(View.generateViewId());
        addView(pager, new LayoutParams(MATCH_PARENT, MATCH_PARENT));
        indicator = new LinearLayout(context);
        indicator.setGravity(Gravity.CENTER);
        LayoutParams lp = new LayoutParams(WRAP_CONTENT, WRAP_CONTENT, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
        lp.bottomMargin = dp(12);
        addView(indicator, lp);
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) { updateIndicator(position); }
        });
    }

    private int dp(int v) {
        return Math.round(v * getResources().getDisplayMetrics().density);
    }

    public void setIndicatorRes(int unselected, int selected) {
        unselectedRes = unselected;
        selectedRes = selected;
        updateIndicator(pager.getCurrentItem());
    }

    public void setPages(List<T> pages, MZHolderCreator<? extends MZViewHolder> creator) {
        data.clear();
        if (pages != null) data.addAll(pages);
        this.creator = creator;
        // Each position gets one page that fills the whole pager, with no neighbouring pages shown
        // at the sides and no scaling, unlike MZBannerView, whose default mode shows the adjoining
        // pages beside an enlarged current page.
        pager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() { return data.size(); }

            @Override
            public boolean isViewFromObject(@NonNull View view, @NonNull Object object) { return view == object; }

            @SuppressWarnings("unchecked")
            @NonNull
            @Override
            public Object instantiateItem(@NonNull ViewGroup container, int position) {
                MZViewHolder<T> holder = MZBannerView.this.creator.createViewHolder();
                View v = holder.createView(getContext());
                holder.onBind(getContext(), position, data.get(position));
                container.addView(v, MATCH_PARENT, MATCH_PARENT);
                return v;
            }

            @Override
            public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
                container.removeView((View) object);
            }
        });
        indicator.removeAllViews();
        for (int i = 0; i < data.size(); i++) {
            ImageView dot = new ImageView(getContext());
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(WRAP_CONTENT, WRAP_CONTENT);
            lp.setMargins(dp(4), 0, dp(4), 0);
            indicator.addView(dot, lp);
        }
        updateIndicator(0);
    }

    private void updateIndicator(int position) {
        for (int i = 0; i < indicator.getChildCount(); i++) {
            ImageView dot = (ImageView) indicator.getChildAt(i);
            int res = i == position ? selectedRes : unselectedRes;
            if (res != 0) {
                dot.setImageResource(res);
            } else {
                GradientDrawable d = new GradientDrawable();
                d.setShape(GradientDrawable.OVAL);
                d.setColor(i == position ? Color.WHITE : 0x88FFFFFF);
                d.setSize(dp(6), dp(6));
                dot.setImageDrawable(d);
            }
        }
    }

    public void addPageChangeListener(ViewPager.OnPageChangeListener listener) {
        pager.addOnPageChangeListener(listener);
    }

    public void start() {
        if (running) return;
        running = true;
        handler.postDelayed(advance, DELAY_MS);
    }

    public void pause() {
        running = false;
        handler.removeCallbacks(advance);
    }

    @Override
    protected void onDetachedFromWindow() {
        pause();
        super.onDetachedFromWindow();
    }
}
