/*
 * Tracks touches on TextClickSpan ranges in a TextView. A press marks the span pressed and selects
 * its text, and moving off it cancels. A release clears that state and lets LinkMovementMethod
 * handle a click only if held under 500 ms. The span under the finger is kept in a field between
 * events, so one instance follows one gesture at a time, and every touch event is consumed.
 */
package com.synotia.village.support;

import android.text.Layout;
import android.text.Selection;
import android.text.Spannable;
import android.text.method.LinkMovementMethod;
import android.view.MotionEvent;
import android.widget.TextView;

public class TextMovementMethod extends LinkMovementMethod {
    private TextClickSpan mTextClickSpan;
    private long mStartTime;

    @Override
    public boolean onTouchEvent(TextView widget, Spannable spannable, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) { // => 按住
            mStartTime = System.currentTimeMillis();
            // mStartTime is set for any press, even off a span, but is read only when a span was
            // pressed.
            mTextClickSpan = getTextSpan(widget, spannable, event);
            if (mTextClickSpan != null) {
                mTextClickSpan.setPressed(true);
                Selection.setSelection(spannable, spannable.getSpanStart(mTextClickSpan),
                        spannable.getSpanEnd(mTextClickSpan));
            }
        } else if (event.getAction() == MotionEvent.ACTION_MOVE) { // => 移动
            TextClickSpan touchSpan = getTextSpan(widget, spannable, event);
            // Moving onto another span or onto plain text drops the press, so a later release does
            // nothing.
            if (mTextClickSpan != null && touchSpan != mTextClickSpan) { // 移出了可点击区域
                mTextClickSpan.setPressed(false);
                mTextClickSpan = null;
                Selection.removeSelection(spannable);
            }
        } else { // 松开
            if (mTextClickSpan != null) {
                mTextClickSpan.setPressed(false);
                mTextClickSpan = null;
                Selection.removeSelection(spannable);
                if (System.currentTimeMillis() - mStartTime < 500) {
                    // On an up event, LinkMovementMethod calls onClick on the span under the
                    // finger; presses of 500 ms or more skip that.
                    super.onTouchEvent(widget, spannable, event);
                }
            }
        }
        return true;
    }

    /**
     * Converts the touch point to layout coordinates by removing padding and adding scroll. It
     * then finds the character offset and returns the first TextClickSpan covering it, or null.
     */
    private TextClickSpan getTextSpan(TextView widget, Spannable spannable, MotionEvent event) {
        int x = (int) event.getX();
        int y = (int) event.getY();
        x -= widget.getTotalPaddingLeft();
        y -= widget.getTotalPaddingTop();
        x += widget.getScrollX();
        y += widget.getScrollY();
        Layout layout = widget.getLayout();
        // Points beyond the text snap to the nearest line and offset, so touching blank space
        // beside a span can still return it.
        int line = layout.getLineForVertical(y);
        int off = layout.getOffsetForHorizontal(line, x);
        TextClickSpan[] spans = spannable.getSpans(off, off, TextClickSpan.class);
        if (spans.length > 0) {
            return spans[0];
        }
        return null;
    }
}
