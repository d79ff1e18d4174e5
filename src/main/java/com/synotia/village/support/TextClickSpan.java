/*
 * A clickable span drawn in a link color without underline, with a gray background while pressed.
 * TextMovementMethod sets the pressed flag during touches.
 */
package com.synotia.village.support;

import android.content.Context;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.synotia.village.R;

public class TextClickSpan extends ClickableSpan {
    private boolean mPressed;
    private String mUserName;
    private Context mContext;

    public TextClickSpan(Context context, String userName) {
        mContext = context;
        mUserName = userName;
    }

    public void setPressed(boolean pressed) {
        this.mPressed = pressed;
    }

    @Override
    public void updateDrawState(@NonNull TextPaint ds) {
        super.updateDrawState(ds);
        // A bgColor of 0 is transparent, so the highlight goes on release. The flag only shows
        // once the text is redrawn.
        ds.bgColor = mPressed ? ContextCompat.getColor(mContext, R.color.base_B5B5B5) : 0;
        ds.setColor(ContextCompat.getColor(mContext, R.color.base_697A9F));
        // 去掉下划线
        ds.setUnderlineText(false);
    }

    @Override
    public void onClick(@NonNull View widget) {
   }
}
