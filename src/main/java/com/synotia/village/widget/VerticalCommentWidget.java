/*
 * Shows a post's comments as a vertical stack of text lines and reports which comment was tapped.
 * Each call to addComments first detaches every current child into the pool. For a null or empty
 * list it then hides the widget. Otherwise it takes one line per comment from the pool, or creates
 * one when the pool returns null, and sets its text and click handler before adding it. The
 * listener field is read only when a line is tapped.
 */
package com.synotia.village.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.qmuiteam.qmui.util.QMUIDisplayHelper;
import com.synotia.village.model.bean.CommentBean;
import com.synotia.village.support.SimpleWeakObjectPool;

import java.util.List;

/**
 * The comments under a post, one line each as CommentBean.build made it. Tapping a line reports
 * its comment. Line views are kept in a small pool and reused when the list is set again, as
 * happens on every bind of a recycled row.
 */
public class VerticalCommentWidget extends LinearLayout {

    public interface OnCommentItemClickListener {
        void onCommentItemClick(CommentBean bean);
    }

    /**
     * Holds detached line views between calls. get can return null, and addComments then creates a
     * fresh line.
     */
    private final SimpleWeakObjectPool<TextView> mPool = new SimpleWeakObjectPool<>();
    private OnCommentItemClickListener mListener;

    public VerticalCommentWidget(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    public void setOnCommentItemClickListener(OnCommentItemClickListener listener) {
        mListener = listener;
    }

    public void addComments(List<CommentBean> comments) {
        // Walks from the last child to the first, so removing by index never shifts a child still
        // to be visited. Every child is cast to TextView, so only lines made here may sit in this
        // layout.
        for (int i = getChildCount() - 1; i >= 0; i--) {
            View child = getChildAt(i);
            removeViewAt(i);
            mPool.put((TextView) child);
        }
        if (comments == null || comments.isEmpty()) {
            setVisibility(GONE);
            return;
        }
        setVisibility(VISIBLE);
        for (CommentBean comment : comments) {
            TextView line = mPool.get();
            if (line == null) {
                line = createLine();
            }
            // getCommentContent wins whenever it is non-null, even when it is empty. getContent is
            // the fallback only for a null value.
            line.setText(comment.getCommentContent() != null ? comment.getCommentContent() : comment.getContent());
            // The lambda captures this comment but reads mListener at click time, so a listener
            // set after the list is bound still receives the tap.
            line.setOnClickListener(v -> {
                if (mListener != null) {
                    mListener.onCommentItemClick(comment);
                }
            });
            addView(line);
        }
    }

    private TextView createLine() {
        TextView line = new TextView(getContext());
        int pad = QMUIDisplayHelper.dp2px(getContext(), 3);
        line.setPadding(0, pad, 0, pad);
        line.setTextSize(14);
        line.setTextColor(Color.parseColor("#333333"));
        line.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        return line;
    }
}
