// Stand-in for Tencent TUIKit's MessageLayout: a plain list of a chat's messages, one line each.
package com.tencent.qcloud.tim.uikit.modules.chat.layout.message;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.tencent.imsdk.v2.V2TIMMessage;

import java.util.ArrayList;
import java.util.List;

public class MessageLayout extends ListView {
    private final List<V2TIMMessage> messages = new ArrayList<>();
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
            TextView row = convertView instanceof TextView ? (TextView) convertView : new TextView(getContext());
            int pad = (int) (8 * getResources().getDisplayMetrics().density);
            row.setPadding(pad * 2, pad, pad * 2, pad);
            V2TIMMessage m = messages.get(position);
            row.setText(m.getSenderName() + ": " + describe(m));
            return row;
        }
    };

    public MessageLayout(Context context) {
        super(context);
        setDivider(null);
        setTranscriptMode(TRANSCRIPT_MODE_ALWAYS_SCROLL);
        setAdapter(adapter);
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
