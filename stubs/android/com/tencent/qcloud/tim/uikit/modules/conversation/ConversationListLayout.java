// Stand-in for Tencent TUIKit's ConversationListLayout: a plain list of conversations (title,
// pin mark, unread count, last message text) that follows the in-process IM.
package com.tencent.qcloud.tim.uikit.modules.conversation;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.tencent.imsdk.v2.V2TIMConversationManager;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.qcloud.tim.uikit.modules.chat.layout.message.MessageLayout;
import com.tencent.qcloud.tim.uikit.modules.conversation.base.ConversationInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * Built on ListView with a BaseAdapter and reloaded whole on each conversation change, whereas
 * TUIKit's ConversationListLayout is a RecyclerView, so RecyclerView methods are not available on
 * it here.
 */
public class ConversationListLayout extends ListView implements V2TIMConversationManager.Listener {
    public interface OnItemClickListener {
        void onItemClick(View view, int position, ConversationInfo messageInfo);
    }

    public interface OnItemLongClickListener {
        void OnItemLongClick(View view, int position, ConversationInfo messageInfo);
    }

    private final List<ConversationInfo> items = new ArrayList<>();
    private final BaseAdapter adapter = new BaseAdapter() {
        @Override
        public int getCount() {
            return items.size();
        }

        @Override
        public ConversationInfo getItem(int position) {
            return items.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            LinearLayout row = (LinearLayout) convertView;
            if (row == null) {
                row = new LinearLayout(getContext());
                row.setOrientation(LinearLayout.VERTICAL);
                int pad = (int) (12 * getResources().getDisplayMetrics().density);
                row.setPadding(pad, pad, pad, pad);
                row.addView(new TextView(getContext()));
                TextView last = new TextView(getContext());
                last.setSingleLine(true);
                last.setTextColor(Color.GRAY);
                row.addView(last);
            }
            ConversationInfo info = items.get(position);
            String title = info.getTitle() + (info.isTop() ? "  [置顶]" : "")
                    + (info.getUnRead() > 0 ? "  (" + info.getUnRead() + ")" : "");
            ((TextView) row.getChildAt(0)).setText(title);
            ((TextView) row.getChildAt(1)).setText(MessageLayout.describe(info.getLastMessage()));
            row.setBackgroundColor(info.isTop() ? 0xFFF2F2F2 : Color.TRANSPARENT);
            return row;
        }
    };

    public ConversationListLayout(Context context) {
        super(context);
        setAdapter(adapter);
    }

    /** Reloads the rows from the IM. */
    public void loadConversation() {
        items.clear();
        items.addAll(ConversationManagerKit.getInstance().getConversationList());
        adapter.notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        super.setOnItemClickListener((AdapterView.OnItemClickListener) (parent, view, position, id) ->
                listener.onItemClick(view, position, items.get(position)));
    }

    public void setOnItemLongClickListener(OnItemLongClickListener listener) {
        super.setOnItemLongClickListener((AdapterView.OnItemLongClickListener) (parent, view, position, id) -> {
            listener.OnItemLongClick(view, position, items.get(position));
            return true;
        });
    }

    @Override
    public void onChanged() {
        loadConversation();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        V2TIMManager.getConversationManager().addConversationListener(this);
        loadConversation();
    }

    @Override
    protected void onDetachedFromWindow() {
        V2TIMManager.getConversationManager().removeConversationListener(this);
        super.onDetachedFromWindow();
    }
}
