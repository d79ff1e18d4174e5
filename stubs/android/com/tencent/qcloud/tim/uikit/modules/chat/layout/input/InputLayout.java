// Stand-in for Tencent TUIKit's InputLayout: a text box and a send button (ChatLayout wires send).
package com.tencent.qcloud.tim.uikit.modules.chat.layout.input;

import android.content.Context;
import android.view.Gravity;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

public class InputLayout extends LinearLayout {
    private final EditText input;
    private final Button send;

    /**
     * No AttributeSet constructor here, so unlike TUIKit's InputLayout it cannot be inflated from
     * XML.
     */
    public InputLayout(Context context) {
        super(context);
        setGravity(Gravity.CENTER_VERTICAL);
        input = new EditText(context);
        input.setHint("输入消息");
        addView(input, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        send = new Button(context);
        send.setText("发送");
        addView(send, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
    }

    public EditText getInputText() {
        return input;
    }

    public Button getSendButton() {
        return send;
    }
}
