/*
 * Lays out image views from a NineImageAdapter as square cells. setAdapter() creates and binds up
 * to nine children and picks the column count. onMeasure gives every cell the same size and
 * derives the height from the row count, and onLayout places the children row by row. mColumns and
 * mCellSize carry state from setAdapter and onMeasure into onLayout, so layout relies on measure
 * having run.
 */
package com.synotia.village.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.qmuiteam.qmui.util.QMUIDisplayHelper;
import com.synotia.village.adapter.NineImageAdapter;

/**
 * Grid of up to nine images: one image is shown larger, four in two columns, otherwise three
 * columns. Each cell reports its index on click.
 */
public class NineGridView extends ViewGroup {

    private static final int MAX_COUNT = 9;

    public interface OnImageClickListener {
        void onImageClick(int position, View view);
    }

    private OnImageClickListener mListener;
    private final int mGap;
    private int mColumns = 3;
    private int mCellSize;

    public NineGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mGap = QMUIDisplayHelper.dp2px(context, 4);
    }

    public void setOnImageClickListener(OnImageClickListener listener) {
        mListener = listener;
    }

    public void setAdapter(NineImageAdapter adapter) {
        removeAllViews();
        // A null or empty adapter leaves the grid empty; images after the ninth are dropped.
        int count = adapter == null ? 0 : Math.min(adapter.getCount(), MAX_COUNT);
        // Four images form a 2 by 2 square; every other count uses three columns.
        mColumns = count == 4 ? 2 : 3;
        for (int i = 0; i < count; i++) {
            final int position = i;
            ImageView imageView = adapter.createImageView(getContext());
            imageView.setOnClickListener(v -> {
                if (mListener != null) {
                    mListener.onImageClick(position, v);
                }
            });
            addView(imageView);
            adapter.bindImageView(imageView, i);
        }
        requestLayout();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int count = getChildCount();
        if (count == 0) {
            setMeasuredDimension(width, 0);
            return;
        }
        int available = width - getPaddingLeft() - getPaddingRight();
        // Cells are a third of the width less two gaps even with two columns, while a single image
        // gets two thirds. With 300px available and a 10px gap, cells are (300 - 20) / 3 = 93px; a
        // single image gets 200px.
        mCellSize = count == 1 ? available * 2 / 3 : (available - 2 * mGap) / 3;
        int cellSpec = MeasureSpec.makeMeasureSpec(mCellSize, MeasureSpec.EXACTLY);
        for (int i = 0; i < count; i++) {
            getChildAt(i).measure(cellSpec, cellSpec);
        }
        // Ceiling division: 5 images in 3 columns give (5 + 2) / 3 = 2 rows.
        int rows = (count + mColumns - 1) / mColumns;
        // Height is the rows plus the gaps between them plus vertical padding; width is taken from
        // the spec as it is.
        int height = rows * mCellSize + (rows - 1) * mGap + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        for (int i = 0; i < getChildCount(); i++) {
            // With 2 columns, child 3 sits at row 1, column 1.
            int row = i / mColumns;
            int column = i % mColumns;
            int left = getPaddingLeft() + column * (mCellSize + mGap);
            int top = getPaddingTop() + row * (mCellSize + mGap);
            getChildAt(i).layout(left, top, left + mCellSize, top + mCellSize);
        }
    }
}
