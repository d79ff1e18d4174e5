/*
 * Implements SwipeRecyclerView's LoadMoreView callbacks as a footer built in code: a small spinner
 * and a grey tip line, with the whole row clickable. Each callback sets the footer's visibility,
 * the spinner and the text. mWaiting is true only after onWaitToLoadMore and every other callback
 * clears it, so a tap starts loading only in that state. The footer starts GONE and appears on the
 * first callback that shows it.
 */
package com.synotia.village.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.qmuiteam.qmui.util.QMUIDisplayHelper;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

/**
 * List footer for SwipeRecyclerView's load-more: a spinner while loading, otherwise a line of
 * text ("no more", "no data", an error, or "tap to load more").
 */
public class MaterialLoadMoreView extends LinearLayout implements SwipeRecyclerView.LoadMoreView, View.OnClickListener {

    private final ProgressBar mProgressBar;
    private final TextView mTipView;
    private SwipeRecyclerView.LoadMoreListener mLoadMoreListener;
    private boolean mWaiting;

    public MaterialLoadMoreView(Context context) {
        this(context, null);
    }

    public MaterialLoadMoreView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Match-parent width keeps the centred content in the middle of the list row.
        setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        setGravity(Gravity.CENTER);
        setOrientation(HORIZONTAL);
        int pad = QMUIDisplayHelper.dp2px(context, 12);
        setPadding(pad, pad, pad, pad);
        setVisibility(GONE);

        int size = QMUIDisplayHelper.dp2px(context, 20);
        mProgressBar = new ProgressBar(context);
        addView(mProgressBar, new LayoutParams(size, size));
        mTipView = new TextView(context);
        mTipView.setTextColor(Color.parseColor("#999999"));
        mTipView.setTextSize(13);
        LayoutParams lp = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        lp.leftMargin = QMUIDisplayHelper.dp2px(context, 8);
        addView(mTipView, lp);
        setOnClickListener(this);
    }

    @Override
    public void onLoading() {
        mWaiting = false;
        setVisibility(VISIBLE);
        mProgressBar.setVisibility(VISIBLE);
        mTipView.setText("正在加载...");
    }

    @Override
    public void onLoadFinish(boolean dataEmpty, boolean hasMore) {
        mWaiting = false;
        if (hasMore) {
            // INVISIBLE rather than GONE keeps the footer's height reserved while more pages are
            // expected.
            setVisibility(INVISIBLE);
            return;
        }
        setVisibility(VISIBLE);
        mProgressBar.setVisibility(GONE);
        mTipView.setText(dataEmpty ? "暂无数据" : "没有更多数据了");
    }

    @Override
    public void onWaitToLoadMore(SwipeRecyclerView.LoadMoreListener loadMoreListener) {
        mLoadMoreListener = loadMoreListener;
        // The listener is kept for onClick and replaced on each call.
        mWaiting = true;
        setVisibility(VISIBLE);
        mProgressBar.setVisibility(GONE);
        mTipView.setText("点击加载更多");
    }

    @Override
    public void onLoadError(int errorCode, String errorMessage) {
        mWaiting = false;
        setVisibility(VISIBLE);
        mProgressBar.setVisibility(GONE);
        // The tip shows the error message exactly as given, with the spinner hidden.
        mTipView.setText(errorMessage);
    }

    @Override
    public void onClick(View v) {
        // Only the "tap to load more" state hands the tap on.
        if (mWaiting && mLoadMoreListener != null) {
            // onLoading() clears mWaiting and shows the spinner first, so a second tap before the
            // result arrives does nothing.
            onLoading();
            mLoadMoreListener.onLoadMore();
        }
    }
}
