/*
 * Hosts a ChatFragment for one conversation and adds village meeting controls around it. initView
 * subscribes to three view-model results before requesting any data, then takes or builds the
 * ChatInfo. For group chats it requests the village detail and the group list by the conversation
 * id. A village detail that matches this chat reveals the meeting card and triggers the
 * meeting-flag request, whose answer switches the election and meeting headers and enables either
 * starting a meeting or adding a topic. The top bar's more button opens village, group or friend
 * details, depending on which data has arrived.
 */
package com.synotia.village.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.qmuiteam.qmui.widget.dialog.QMUIDialog;
import com.tencent.imsdk.v2.V2TIMConversation;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;
import com.synotia.village.R;
import com.synotia.village.databinding.ActivityChatBinding;
import com.synotia.village.fragment.ChatFragment;
import com.synotia.village.model.GroupChatModel;
import com.synotia.village.model.MeetFlagModel;
import com.synotia.village.model.bean.VillageBean;
import com.synotia.village.viewmodel.ContactVm;

public class ChatActivity extends BaseActivity<ContactVm, ActivityChatBinding> {

    /**
     * The conversation handed to ChatFragment; initView sets it from the intent or builds it, so
     * it is non-null afterwards.
     */
    private ChatInfo mChatInfoBean;
    private int mChatType;
    private ChatFragment chatFragment;
    private VillageBean mVillageBean;
    /**
     * The first group from the group-list result, used by the more button only when no village is
     * known.
     */
    private GroupChatModel.GroupChatBean mGroupBean;
    private QMUIDialog startMeetDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_chat);
    }

    @Override
    public void initView() {

        viewModel.detailData.observe(this, this::showVillageDetail);
        viewModel.groupLiveData.observe(this, this::keepGroupBean);
        viewModel.meetFlagLiveData.observe(this, this::showMeetFlag);
        mChatInfoBean = (ChatInfo) getIntent().getSerializableExtra("chat_info");
        mVillageBean = (VillageBean) getIntent().getSerializableExtra("village");
        // The meeting screens (PointActivity, PointFragment, StartMeetActivity) send "userId",
        // "village" and "chatType" instead of a ChatInfo; the conversation is built from those.
        if (mChatInfoBean == null) {
            mChatInfoBean = new ChatInfo();
            mChatInfoBean.setId(getIntent().getStringExtra("userId"));
            // A missing chatType defaults to a one-to-one conversation.
            mChatInfoBean.setType(getIntent().getIntExtra("chatType", V2TIMConversation.V2TIM_C2C));
            // Without a village the chat name is null, so the top bar title set in onResume is
            // blank.
            mChatInfoBean.setChatName(mVillageBean == null ? null : mVillageBean.getGroupName());
        }
        mChatType = mChatInfoBean.getType();
        // group conversation
        if (mChatType == V2TIMConversation.V2TIM_GROUP) {
            viewModel.getVillageDetail(null, mChatInfoBean.getId());
            viewModel.getChatGroupList(mChatInfoBean.getId());
        }
        // The beans are checked at click time, so details that arrive after setup are used. A
        // village wins over a group, and with neither, the conversation id is passed as a user id.
        mQMUITopBarLayout.addRightImageButton(R.mipmap.more, R.id.topbar_right_about_button).setOnClickListener(v -> {
            if (mVillageBean != null) {
                startActivity(new Intent(this, VillageDetailActivity.class)
                        .putExtra("village", mVillageBean));
            } else if (mGroupBean != null) {
                startActivity(new Intent(this, GroupDetailActivity.class)
                        .putExtra("chat_code", mChatInfoBean.getId())
                        .putExtra("group", mGroupBean));
            } else {
                startActivity(new Intent(this, FriendDetailActivity.class)
                        .putExtra("user_id", mChatInfoBean.getId()));
            }
        });
        // The extras are non-null here (chat_info or userId came in them). The fragment receives
        // every extra passed to this activity.
        Bundle bundle = getIntent().getExtras();
        bundle.putSerializable("chat_info", mChatInfoBean);
        chatFragment = new ChatFragment();
        chatFragment.setArguments(bundle);
        getSupportFragmentManager().beginTransaction().add(R.id.fragment_container, chatFragment).commit();

        setClickListener();


    }

    @Override
    protected void onResume() {
        super.onResume();
        if (mChatInfoBean != null) {
            // Reapplied on every resume, so the top bar shows the conversation's chat name each
            // time the screen returns.
            mQMUITopBarLayout.setTitle(mChatInfoBean.getChatName());
        }
    }

    public void setClickListener() {
        bindingView.include.startMeet.setOnClickListener(v -> showStartMeetDialog());
        bindingView.include.addTopic.setOnClickListener(v ->
                startActivity(new Intent(this, ConferenceActivity.class).putExtra("village", mVillageBean)));
        bindingView.include.villageReport.setOnClickListener(v ->
                startActivity(new Intent(this, NoticeActivity.class)
                        .putExtra("group", mVillageBean)
                        .putExtra("notice_type", 0)));
        bindingView.toChoose.setOnClickListener(v -> {
            // Opens PointActivity in its fragment mode and closes this chat.
            startActivity(new Intent(this, PointActivity.class).putExtra("point_fragment", true));
            finish();
        });
        bindingView.headerPick.setOnClickListener(v -> startActivity(new Intent(this, ElectionActivity.class)));
        bindingView.include.meetRecord.setOnClickListener(v -> startActivity(new Intent(this, RecordActivity.class)));

    }


    private void showMeetFlag(MeetFlagModel model) {
        if (model != null && model.isRequestSuc()) {
            // A set meeting flag disables starting another meeting and enables adding a topic;
            // without the flag the reverse holds. Example: meetingFlag true and campaignFlag false
            // show toChoose, hide headerPick, disable startMeet and enable addTopic.
            bindingView.headerPick.setVisibility(model.getData().getCampaignFlag() ? View.VISIBLE : View.GONE);
            bindingView.toChoose.setVisibility(model.getData().getMeetingFlag() ? View.VISIBLE : View.GONE);
            bindingView.include.startMeet.setEnabled(!model.getData().getMeetingFlag());
            bindingView.include.addTopic.setEnabled(model.getData().getMeetingFlag());
        }
    }

    private void showVillageDetail(VillageBean bean) {
        // Taken only when it is this chat's village, so a failed lookup or another chat's village
        // keeps the village passed in the intent.
        if (bean != null && bean.getChatId().equals(mChatInfoBean.getId())) {
            mVillageBean = bean;
            bindingView.include.cardHead.setVisibility(View.VISIBLE);
            // Requests the meeting flags using the group id of the village that just matched.
            viewModel.getMeetFlag(mVillageBean.getGroupId());
        }
    }

    private void keepGroupBean(GroupChatModel model) {
        // Failed or empty results keep the group bean found earlier.
        if (model != null && model.isRequestSuc() && !model.getData().isEmpty()) {
            mGroupBean = model.getData().get(0);
        }
    }


    public void showStartMeetDialog() {
        // The dialog is built once and reused, and the isShowing check stops repeated taps from
        // showing it twice.
        if (startMeetDialog == null) {
            startMeetDialog = new QMUIDialog.MessageDialogBuilder(this).setMessage("会议需要得到10%的村民支持才能够成功开启，时效两天，是否继续?")
                    .setCancelable(true)
                    .addAction(R.string.cancel, (dialog, which) -> dialog.dismiss())
                    .addAction(R.string.confirm, (dialog, which) -> {
                        // Confirming opens ConferenceActivity with the current village, as the
                        // add-topic button does.
                        startActivity(new Intent(this, ConferenceActivity.class).putExtra("village", mVillageBean));
                        dialog.dismiss();
                    }).create();
        }
        if (!startMeetDialog.isShowing()) {
            startMeetDialog.show();
        }
    }


}
