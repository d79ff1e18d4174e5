// Stand-in for Tencent TUIKit's MessageLayout: a plain list of a chat's messages, one line each; a
// custom message the app draws shows the sender's name and the app's view.
package com.tencent.qcloud.tim.uikit.modules.chat.layout.message;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.qcloud.tim.uikit.modules.chat.layout.message.holder.ICustomMessageViewGroup;
import com.tencent.qcloud.tim.uikit.modules.chat.layout.message.holder.IOnCustomMessageDrawListener;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo;

import java.util.ArrayList;
import java.util.List;

public class MessageLayout extends ListView {
    private final List<V2TIMMessage> messages = new ArrayList<>();
    private IOnCustomMessageDrawListener customDraw;
    private final BaseAdapter adapter = new BaseAdapter() {
        @Override
        public int getCount() {
            return messages.size();
        }

        @Override
        public V2TIMMessage getItem(int position) {
            return messages.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            int pad = (int) (8 * getResources().getDisplayMetrics().density);
            V2TIMMessage m = messages.get(position);
            if (customDraw != null && m.getElemType() == V2TIMMessage.V2TIM_ELEM_TYPE_CUSTOM) {
                CustomRow custom = new CustomRow(m);
                customDraw.onDraw(custom, new MessageInfo(m));
                if (custom.getChildCount() > 1) {
                    custom.setPadding(pad * 2, pad, pad * 2, pad);
                    return custom;
                }
            }
            TextView row = convertView instanceof TextView ? (TextView) convertView : new TextView(getContext());
            row.setPadding(pad * 2, pad, pad * 2, pad);
            row.setText(m.getSenderName() + ": " + describe(m));
            return row;
        }
    };

    /** A custom message's row: the sender's name, then the view the app drew. */
    private class CustomRow extends LinearLayout implements ICustomMessageViewGroup {
        CustomRow(V2TIMMessage m) {
            super(MessageLayout.this.getContext());
            TextView name = new TextView(getContext());
            name.setText(m.getSenderName() + ": ");
            addView(name);
        }

        @Override
        public void addMessageContentView(View view) {
            addView(view);
        }
    }

    public MessageLayout(Context context) {
        super(context);
        setDivider(null);
        setTranscriptMode(TRANSCRIPT_MODE_ALWAYS_SCROLL);
        setAdapter(adapter);
    }

    /** The app draws the custom messages it knows; the others keep the default line. */
    public void setOnCustomMessageDrawListener(IOnCustomMessageDrawListener listener) {
        customDraw = listener;
        adapter.notifyDataSetChanged();
    }

    /** Shows these messages, oldest first. */
    public void setMessages(List<V2TIMMessage> list) {
        messages.clear();
        messages.addAll(list);
        adapter.notifyDataSetChanged();
    }

    /** The default one-line text of a message. */
    public static String describe(V2TIMMessage m) {
        return m.getElemType() == V2TIMMessage.V2TIM_ELEM_TYPE_TEXT ? m.getText() : "[自定义消息]";
    }
}
