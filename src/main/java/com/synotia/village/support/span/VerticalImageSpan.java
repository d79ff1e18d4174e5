/*
 * Draws a drawable inside text as a fixed 15dp square whose vertical center lines up with the
 * center of the font's ascent-to-descent box. getDrawable resets the bounds on every call, so
 * getSize and draw both measure the same square. getSize widens the line metrics to fit the
 * square, and draw shifts the canvas to the matching offset.
 */
package com.synotia.village.support.span;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.text.style.ImageSpan;

import com.synotia.village.app.VillageApplication;
import com.synotia.village.utils.DensityUtils;

/**
 *  ImageSpan文字与图片垂直居中方法
 */

public class VerticalImageSpan extends ImageSpan {
    private Drawable mDrawable;
    private int mDrawableSize;

    public VerticalImageSpan(Drawable drawable) {
        super(drawable);
        this.mDrawable = drawable;
        // The size is fixed at 15dp, whatever the drawable's own intrinsic size is.
        mDrawableSize = DensityUtils.dip2px(VillageApplication.getInstance(),15);
    }

    @Override
    public int getSize(Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
        Drawable d = getDrawable();
        Rect rect = d.getBounds();
        if (fm != null) {
            Paint.FontMetricsInt fmPaint = paint.getFontMetricsInt();
            int fontHeight = fmPaint.descent - fmPaint.ascent;
            int drHeight = rect.bottom - rect.top;
            int centerY = fmPaint.ascent + fontHeight / 2;

            // Example: ascent -40 and descent 10 give fontHeight 50 and centerY -15, so a 45px
            // square sets ascent to -37 and bottom to 7, centered on -15.
            fm.ascent = centerY - drHeight / 2;
            fm.top = fm.ascent;
            fm.bottom = centerY + drHeight / 2;
            fm.descent = fm.bottom;
        }
        return rect.right;
    }

    @Override
    public Drawable getDrawable() {
        mDrawable.setBounds(0, 0,mDrawableSize,mDrawableSize);
        return mDrawable;
    }

    @Override
    public void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, Paint paint) {
        Drawable b = getDrawable();
        canvas.save();
        Paint.FontMetricsInt fmPaint = paint.getFontMetricsInt();
        int fontHeight = fmPaint.descent - fmPaint.ascent;
        // y is the baseline, so this adds the same center offset that getSize used, up to integer
        // rounding, keeping the drawn position and the reserved space in step.
        int centerY = y + fmPaint.descent - fontHeight / 2;
        int transY = centerY - (b.getBounds().bottom - b.getBounds().top) / 2;
        canvas.translate(x , transY);
        b.draw(canvas);
        canvas.restore();
    }
}
