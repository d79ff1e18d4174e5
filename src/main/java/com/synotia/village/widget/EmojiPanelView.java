/*
 * Builds a comment bar entirely in code: a row holding a weighted text field, an emoji toggle and
 * a send button, above a hidden 8-column grid of emoji cells. The emoji are a run of consecutive
 * Unicode code points and are inserted at the cursor. The send handler calls the registered
 * listener first, so the listener must read getInputContent() during that call. It then clears the
 * field, hides the grid and the keyboard, and hides the whole view again if showEmojiPanel() had
 * revealed it.
 */
package com.synotia.village.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.GridLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.qmuiteam.qmui.util.QMUIDisplayHelper;

/**
 * Comment input bar: a text field, an emoji button that opens a grid of emoji to insert, and a
 * send button. The send listener reads the text with getInputContent(); the field is then
 * cleared and the keyboard and emoji grid close. A panel laid out hidden appears on
 * showEmojiPanel() and hides again after the send.
 */
public class EmojiPanelView extends LinearLayout {

    /**
     * A code point above U+FFFF, so Character.toChars turns each one into a two-char surrogate
     * pair.
     */
    private static final int EMOJI_FIRST = 0x1F600;
    /**
     * 32 cells in 8 columns make 4 rows.
     */
    private static final int EMOJI_COUNT = 32;

    private final EditText mInput;
    private final GridLayout mEmojiGrid;
    private View.OnClickListener mSendClickListener;
    // Set when showEmojiPanel revealed a hidden panel: it hides again after the send.
    private boolean mShownOnDemand;

    public EmojiPanelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setBackgroundColor(Color.WHITE);
        int pad = QMUIDisplayHelper.dp2px(context, 8);

        LinearLayout bar = new LinearLayout(context);
        bar.setOrientation(HORIZONTAL);
        bar.setGravity(Gravity.CENTER_VERTICAL);
        bar.setPadding(pad, pad, pad, pad);
        mInput = new EditText(context);
        mInput.setHint("评论");
        mInput.setMaxLines(4);
        // Width 0 with weight 1 gives the field all the space the two buttons leave.
        bar.addView(mInput, new LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        TextView emojiButton = new TextView(context);
        // The toggle is labelled with the first emoji of the run.
        emojiButton.setText(new String(Character.toChars(EMOJI_FIRST)));
        emojiButton.setTextSize(22);
        emojiButton.setPadding(pad, 0, pad, 0);
        emojiButton.setOnClickListener(v -> toggleEmojiGrid());
        bar.addView(emojiButton);
        TextView sendButton = new TextView(context);
        sendButton.setText("发送");
        sendButton.setTextColor(Color.WHITE);
        sendButton.setBackgroundColor(Color.parseColor("#1E90FF"));
        sendButton.setPadding(pad * 2, pad, pad * 2, pad);
        sendButton.setOnClickListener(v -> {
            if (mSendClickListener != null) {
                mSendClickListener.onClick(v);
            }
            mInput.setText("");
            hideEmojiPanel();
            // Only a panel that was hidden before showEmojiPanel() is hidden again; one laid out
            // visible stays visible.
            if (mShownOnDemand) {
                mShownOnDemand = false;
                setVisibility(GONE);
            }
        });
        bar.addView(sendButton);
        addView(bar, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        mEmojiGrid = new GridLayout(context);
        mEmojiGrid.setColumnCount(8);
        mEmojiGrid.setPadding(pad, 0, pad, pad);
        for (int i = 0; i < EMOJI_COUNT; i++) {
            TextView cell = new TextView(context);
            // Cell i holds code point EMOJI_FIRST + i; for example, cell 3 holds 0x1F603.
            final String emoji = new String(Character.toChars(EMOJI_FIRST + i));
            cell.setText(emoji);
            cell.setTextSize(22);
            cell.setGravity(Gravity.CENTER);
            cell.setPadding(pad / 2, pad / 2, pad / 2, pad / 2);
            // Inserts at the selection start rather than appending, so the emoji lands at the
            // cursor; a selected range is kept, not replaced.
            cell.setOnClickListener(v -> mInput.getText().insert(mInput.getSelectionStart(), emoji));
            mEmojiGrid.addView(cell);
        }
        mEmojiGrid.setVisibility(GONE);
        addView(mEmojiGrid, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    public void setSendClickListener(View.OnClickListener listener) {
        mSendClickListener = listener;
    }

    public String getInputContent() {
        // Trimmed, so input made only of whitespace reads as empty.
        return mInput.getText().toString().trim();
    }

    /**
     * Shows the bar with the field focused and the keyboard up, ready for a comment.
     */
    public void showEmojiPanel() {
        // The flag is set only on the change from hidden to visible; calling this while already
        // visible leaves it as it is.
        if (getVisibility() != VISIBLE) {
            mShownOnDemand = true;
            setVisibility(VISIBLE);
        }
        // Focus is requested before showSoftInput, which acts on the focused view.
        mInput.requestFocus();
        InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.showSoftInput(mInput, InputMethodManager.SHOW_IMPLICIT);
        }
    }

    public void hideEmojiPanel() {
        // Closes the grid, hides the keyboard and drops focus, but leaves the bar itself visible.
        mEmojiGrid.setVisibility(GONE);
        InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(mInput.getWindowToken(), 0);
        }
        mInput.clearFocus();
    }

    private void toggleEmojiGrid() {
        // The grid's visibility is the toggle state; GONE and INVISIBLE both count as closed.
        boolean show = mEmojiGrid.getVisibility() != VISIBLE;
        mEmojiGrid.setVisibility(show ? VISIBLE : GONE);
        InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        // The keyboard is hidden only when the grid opens; closing the grid does not bring the
        // keyboard back.
        if (show && imm != null) {
            imm.hideSoftInputFromWindow(mInput.getWindowToken(), 0);
        }
    }
}
