// Stand-in for Tencent TUIKit's ConversationManagerKit: the logged-in user's conversations
// (pinned first, then newest), pin/delete, and the total unread count with its watchers.
package com.tencent.qcloud.tim.uikit.modules.conversation;

import android.os.Handler;
import android.os.Looper;

import com.tencent.imsdk.v2.V2TIMConversation;
import com.tencent.imsdk.v2.V2TIMConversationManager;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.qcloud.tim.uikit.modules.conversation.base.ConversationInfo;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class ConversationManagerKit implements V2TIMConversationManager.Listener {
    public interface MessageUnreadWatcher {
        void updateUnread(int count);
    }

    private static final ConversationManagerKit INSTANCE = new ConversationManagerKit();
    private final List<MessageUnreadWatcher> watchers = new ArrayList<>();
    private int unreadTotal;

    private ConversationManagerKit() {
        unreadTotal = getUnreadTotal();
        V2TIMManager.getConversationManager().addConversationListener(this);
    }

    public static ConversationManagerKit getInstance() {
        return INSTANCE;
    }

    public List<ConversationInfo> getConversationList() {
        List<V2TIMConversation> list = V2TIMManager.getConversationManager().getConversationList();
        Collections.sort(list, (a, b) -> a.isPinned() != b.isPinned() ? (a.isPinned() ? -1 : 1)
                : Long.compare(b.getLastMessage().getSeq(), a.getLastMessage().getSeq()));
        List<ConversationInfo> infos = new ArrayList<>();
        for (V2TIMConversation c : list) infos.add(new ConversationInfo(c));
        return infos;
    }

    /** Pins an unpinned conversation, unpins a pinned one. */
    public void setConversationTop(ConversationInfo info) {
        V2TIMManager.getConversationManager().pinConversation(info.getConversationId(), !info.isTop());
    }

    public void deleteConversation(ConversationInfo info) {
        V2TIMManager.getConversationManager().deleteConversation(info.getConversationId());
    }

    public int getUnreadTotal() {
        return V2TIMManager.getConversationManager().getTotalUnreadMessageCount();
    }

    /** The watcher hears the current total at once, then every change of it. */
    public void addUnreadWatcher(MessageUnreadWatcher watcher) {
        watchers.add(watcher);
        new Handler(Looper.getMainLooper()).post(() -> watcher.updateUnread(getUnreadTotal()));
    }

    public void removeUnreadWatcher(MessageUnreadWatcher watcher) {
        watchers.remove(watcher);
    }

    @Override
    public void onChanged() {
        int total = getUnreadTotal();
        if (total == unreadTotal) return;
        unreadTotal = total;
        for (MessageUnreadWatcher w : new ArrayList<>(watchers)) w.updateUnread(total);
    }
}
