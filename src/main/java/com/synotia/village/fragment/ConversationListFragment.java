/*
 * Shows the instant-messaging conversation list from the Tencent IM UI kit, with the kit's title
 * bar hidden. A tap turns the chosen ConversationInfo into a ChatInfo and opens ChatActivity. A
 * long press opens a two-entry menu that pins or deletes that conversation through the layout.
 * onCreateView inflates the layout and calls initView, so the listeners are attached once for each
 * created view.
 */
package com.synotia.village.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.qmuiteam.qmui.widget.dialog.QMUIDialog;
import com.tencent.imsdk.v2.V2TIMConversation;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;
import com.tencent.qcloud.tim.uikit.modules.conversation.ConversationLayout;
import com.tencent.qcloud.tim.uikit.modules.conversation.ConversationListLayout;
import com.tencent.qcloud.tim.uikit.modules.conversation.base.ConversationInfo;
import com.synotia.village.R;
import com.synotia.village.activity.ChatActivity;
import com.synotia.village.model.bean.LoginBean;
import com.synotia.village.utils.LogKt;
import com.synotia.village.utils.SPUtils;

public class ConversationListFragment extends com.tencent.qcloud.tim.uikit.base.BaseFragment {
    private static final String TAG = "ConversationListFragment";

    private ConversationLayout mConversationLayout;
    private QMUIDialog dialog;
    private LoginBean mLoginBean;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Login data is read from SPUtils each time the view is created.
        mLoginBean = SPUtils.getLoginBean();
        View baseView = inflater.inflate(R.layout.fragment_conversation_list, container, false);
        initView(baseView);
        return baseView;
    }

    protected void initView(View view) {
        mConversationLayout = view.findViewById(R.id.conversation_layout);

        mConversationLayout.initDefault();
        // Only the kit's title bar is hidden; the conversation list below it stays as the kit
        // builds it.
        mConversationLayout.getTitleBar().setVisibility(View.GONE);

        mConversationLayout.getConversationList().setOnItemClickListener(new ConversationListLayout.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position, ConversationInfo conversationInfo) {
                startChatActivity(conversationInfo);
                // Logs the conversation's icon URL list under the tag "chatdev" after starting the
                // chat.
                Log.d("chatdev",conversationInfo.getIconUrlList().toString());
            }
        });
        mConversationLayout.getConversationList().setOnItemLongClickListener(new ConversationListLayout.OnItemLongClickListener() {
            @Override
            public void OnItemLongClick(View view, int position, ConversationInfo conversationInfo) {
                // Order matters: index 0 pins the conversation and index 1 deletes it, matching
                // the which checks below.
                String[] items = new String[]{"置顶消息", "删除会话"};
                dialog = new QMUIDialog.MenuDialogBuilder(getActivity())
                        .addItems(items, (dialog, which) -> {
                            if(which == 0){
                                mConversationLayout.setConversationTop(position, conversationInfo);
                            } else if (which == 1) {
                                mConversationLayout.deleteConversation(position, conversationInfo);
                            }
                            dialog.dismiss();
                        })
                        .create();
                dialog.show();
            }
        });
    }



    private void startChatActivity(ConversationInfo conversationInfo) {
        LogKt.logDebug(TAG, "conversationInfo:" + conversationInfo.toString());
        ChatInfo chatInfo = new ChatInfo();
        // Group conversations open as group chats and all others as one-to-one (C2C); the id and
        // title carry over so ChatActivity can find the conversation and show its name.
        chatInfo.setType(conversationInfo.isGroup() ? V2TIMConversation.V2TIM_GROUP : V2TIMConversation.V2TIM_C2C);
        chatInfo.setId(conversationInfo.getId());
        chatInfo.setChatName(conversationInfo.getTitle());
        LogKt.logDebug(TAG, "startChatActivity title:" + conversationInfo.getTitle());
        Intent intent = new Intent(getActivity(), ChatActivity.class);
        // ChatActivity receives the chat under the "chat_info" extra.
        intent.putExtra("chat_info", chatInfo);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
    }


}
