// Stand-in for Tencent TUIKit's TitleBarLayout: a plain bar with a centred title.
package com.tencent.qcloud.tim.uikit.component;

import android.content.Context;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Only a centred title here; TUIKit's bar also has left and right areas.
 */
public class TitleBarLayout extends LinearLayout {
    private final TextView title;

    public TitleBarLayout(Context context) {
        super(context);
        setGravity(Gravity.CENTER);
        int pad = (int) (12 * getResources().getDisplayMetrics().density);
        setPadding(pad, pad, pad, pad);
        title = new TextView(context);
        title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
        addView(title);
    }

    public void setTitle(CharSequence text) {
        title.setText(text);
    }
}
