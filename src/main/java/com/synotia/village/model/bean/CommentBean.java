package com.synotia.village.model.bean;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;

import androidx.core.content.ContextCompat;

import com.synotia.village.R;

import java.io.Serializable;

/**
 * A comment on a post; receivedId is the user it answers (the author's own id when none).
 */
public class CommentBean implements Serializable {
    private String userId;
    private String nickname;
    private String receivedId;
    private String receivedNickname;
    private String content;
    private transient CharSequence commentContent;

    public String getReceivedId() {
        return receivedId;
    }

    public String getContent() {
        return content;
    }

    public CharSequence getCommentContent() {
        return commentContent;
    }

    /**
     * Builds the line shown under a post: "nickname: content", or "nickname 回复 receivedNickname:
     * content" when the comment answers someone else. Returns this.
     */
    public CommentBean build(Context context) {
        int color = ContextCompat.getColor(context, R.color.color_text_blue);
        SpannableStringBuilder text = new SpannableStringBuilder();
        appendName(text, nickname, color);
        if (receivedId != null && !receivedId.equals(userId) && receivedNickname != null) {
            text.append(" 回复 ");
            appendName(text, receivedNickname, color);
        }
        text.append(": ").append(content == null ? "" : content);
        commentContent = text;
        return this;
    }

    private static void appendName(SpannableStringBuilder text, String name, int color) {
        int start = text.length();
        text.append(name == null ? "" : name);
        text.setSpan(new ForegroundColorSpan(color), start, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    }
}
