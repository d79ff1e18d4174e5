/*
 * Shows a light-gray spinner centered in a fixed-height row, used as a loading item in lists. The
 * spinner animates only while the view is attached to a window.
 */
package com.synotia.village.support;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.qmuiteam.qmui.util.QMUIDisplayHelper;
import com.qmuiteam.qmui.widget.QMUILoadingView;

public class QDLoadingItemView extends FrameLayout {
    private QMUILoadingView mLoadingView;

    public QDLoadingItemView(Context context) {
        this(context, null);
    }

    public QDLoadingItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The spinner size is 24dp converted to pixels.
        mLoadingView = new QMUILoadingView(context,
                QMUIDisplayHelper.dp2px(context, 24), Color.LTGRAY);
        LayoutParams layoutParams = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams.gravity = Gravity.CENTER;
        addView(mLoadingView, layoutParams);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Width follows the parent's spec, but height is forced to exactly 48dp whatever the
        // parent asks, so the row never collapses or stretches.
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(QMUIDisplayHelper.dp2px(getContext(), 48), MeasureSpec.EXACTLY));
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Starting on attach and stopping on detach keeps the animation from running while the row
        // is off screen.
        mLoadingView.start();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        mLoadingView.stop();
    }
}
