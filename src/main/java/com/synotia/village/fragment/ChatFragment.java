package com.synotia.village.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.google.gson.Gson;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;
import com.synotia.village.R;
import com.synotia.village.activity.VillageInviteActivity;
import com.synotia.village.databinding.ChatFragmentBinding;
import com.synotia.village.model.bean.InviteVillageBean;
import com.synotia.village.viewmodel.ChatViewModel;

/**
 * The IM chat of one conversation, hosted by ChatActivity. The conversation comes in the
 * "chat_info" argument; the host's top bar shows the title, so the chat layout's own is hidden.
 * A village invitation (a custom message holding an InviteVillageBean) shows the inviter and the
 * village, and a tap opens VillageInviteActivity; other custom messages keep the default look.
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
        bindingView.chatLayout.getMessageLayout().setOnCustomMessageDrawListener((parent, info) -> {
            InviteVillageBean invite = new Gson().fromJson(new String(info.getTimMessage().getCustomElem().getData()), InviteVillageBean.class);
            if (invite == null || invite.getGroupId() == null) {
                return;
            }
            TextView content = new TextView(getContext());
            content.setText(getString(R.string.invite_join_village, invite.getName()) + "“" + invite.getGroupName() + "”");
            content.setOnClickListener(v -> startActivity(new Intent(getContext(), VillageInviteActivity.class)
                    .putExtra("invite_group", invite)));
            parent.addMessageContentView(content);
        });
        bindingView.chatLayout.setChatInfo(mChatInfo);
    }
}
