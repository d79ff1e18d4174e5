package com.synotia.village.fragment;

import android.view.View;

import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;
import com.synotia.village.R;
import com.synotia.village.databinding.ChatFragmentBinding;
import com.synotia.village.viewmodel.ChatViewModel;

/**
 * The IM chat of one conversation, hosted by ChatActivity. The conversation comes in the
 * "chat_info" argument; the host's top bar shows the title, so the chat layout's own is hidden.
 */
public class ChatFragment extends BaseFragment<ChatViewModel, ChatFragmentBinding> {

    private ChatInfo mChatInfo;

    @Override
    public int setContent() {
        return R.layout.chat_fragment;
    }

    @Override
    public void initView() {
        showContentView();
        setToolBarVisible(false);
        mChatInfo = (ChatInfo) getArguments().getSerializable("chat_info");
        bindingView.chatLayout.initDefault();
        bindingView.chatLayout.getTitleBar().setVisibility(View.GONE);
        bindingView.chatLayout.setChatInfo(mChatInfo);
    }
}
