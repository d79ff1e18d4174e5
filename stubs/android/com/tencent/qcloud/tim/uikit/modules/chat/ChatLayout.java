// Stand-in for Tencent TUIKit's ChatLayout: in-process IM, plain views (title bar, message list,
// input box with a send button) showing and extending the history of its ChatInfo's conversation.
package com.tencent.qcloud.tim.uikit.modules.chat;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.tencent.imsdk.v2.V2TIMConversation;
import com.tencent.imsdk.v2.V2TIMConversationManager;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.imsdk.v2.V2TIMSendCallback;
import com.tencent.qcloud.tim.uikit.component.TitleBarLayout;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;
import com.tencent.qcloud.tim.uikit.modules.chat.layout.input.InputLayout;
import com.tencent.qcloud.tim.uikit.modules.chat.layout.message.MessageLayout;

import java.util.Collections;

/**
 * Only the (Context, AttributeSet) constructor exists here, so unlike TUIKit's ChatLayout it
 * cannot be built with just a Context.
 */
public class ChatLayout extends LinearLayout implements V2TIMConversationManager.Listener {
    private final TitleBarLayout titleBar;
    private final MessageLayout messageLayout;
    private final InputLayout inputLayout;
    private ChatInfo chatInfo;

    public ChatLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        titleBar = new TitleBarLayout(context);
        addView(titleBar, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        messageLayout = new MessageLayout(context);
        addView(messageLayout, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1));
        inputLayout = new InputLayout(context);
        addView(inputLayout, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        inputLayout.getSendButton().setOnClickListener(v -> sendText());
    }

    /** Back to the default state: title from the chat info, empty input, history reloaded. */
    public void initDefault() {
        titleBar.setVisibility(VISIBLE);
        titleBar.setTitle(chatInfo == null ? "" : chatInfo.getChatName());
        inputLayout.getInputText().setText("");
        refresh();
    }

    /** Opens this chat's conversation (marking it read) and shows its history. */
    public void setChatInfo(ChatInfo info) {
        chatInfo = info;
        titleBar.setTitle(info.getChatName());
        V2TIMManager.getConversationManager().openConversation(
                isGroup() ? V2TIMConversation.V2TIM_GROUP : V2TIMConversation.V2TIM_C2C, info.getId(), info.getChatName());
        refresh();
    }

    public TitleBarLayout getTitleBar() {
        return titleBar;
    }

    public MessageLayout getMessageLayout() {
        return messageLayout;
    }

    public InputLayout getInputLayout() {
        return inputLayout;
    }

    private boolean isGroup() {
        return chatInfo.getType() == V2TIMConversation.V2TIM_GROUP;
    }

    private String conversationId() {
        return (isGroup() ? "group_" : "c2c_") + chatInfo.getId();
    }

    private void sendText() {
        EditText box = inputLayout.getInputText();
        String text = box.getText().toString().trim();
        if (chatInfo == null || text.isEmpty()) return;
        V2TIMMessage message = V2TIMManager.getMessageManager().createTextMessage(text);
        V2TIMManager.getMessageManager().sendMessage(message, isGroup() ? null : chatInfo.getId(),
                isGroup() ? chatInfo.getId() : null, V2TIMMessage.V2TIM_PRIORITY_DEFAULT, false, null,
                new V2TIMSendCallback<V2TIMMessage>() {
                    @Override
                    public void onProgress(int progress) {
                    }

                    @Override
                    public void onSuccess(V2TIMMessage sent) {
                        box.setText("");
                    }

                    @Override
                    public void onError(int code, String desc) {
                        Toast.makeText(getContext(), "发送失败: " + desc, Toast.LENGTH_SHORT).show();
                    }
                });
    }

    private void refresh() {
        if (chatInfo == null) return;
        V2TIMConversationManager conversations = V2TIMManager.getConversationManager();
        V2TIMConversation c = conversations.getConversation(conversationId());
        messageLayout.setMessages(c == null ? Collections.emptyList() : c.getMessageList());
        // What arrives while the chat is on screen is read at once.
        if (c != null && c.getUnreadCount() > 0 && isAttachedToWindow()) conversations.markRead(conversationId());
    }

    @Override
    public void onChanged() {
        refresh();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        V2TIMManager.getConversationManager().addConversationListener(this);
        refresh();
    }

    @Override
    protected void onDetachedFromWindow() {
        V2TIMManager.getConversationManager().removeConversationListener(this);
        super.onDetachedFromWindow();
    }
}
