/*
 * Lets the user start a village meeting of one of three kinds, chosen by the "meet_type" extra:
 * support, head resignation or impeachment. initView shows the matching input panel and wires the
 * action button. Support and impeachment open VFriendFindActivity to pick members, while
 * resignation sends its request directly. Picked members come back as a MemBerBeansModel event to
 * onReceiveMemberBeans, which builds the support request. The result of viewModel.buildGroup
 * arrives on buildGroupLiveData, where a successful support request messages every picked member
 * and both support and resignation open the village group chat, with integral and mCurrentModel
 * carrying data from the pick to that response.
 */
package com.synotia.village.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import com.google.gson.Gson;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.easeui.domain.EaseUser;
import com.tencent.imsdk.v2.V2TIMConversation;
import com.synotia.village.R;
import com.synotia.village.databinding.ActivityStartMeetBinding;
import com.synotia.village.model.VMemberModel;
import com.synotia.village.model.bean.InviteSupportBean;
import com.synotia.village.model.bean.LoginBean;
import com.synotia.village.model.bean.MemBerBeansModel;
import com.synotia.village.model.bean.VillageBean;
import com.synotia.village.model.bean.VotResponse;
import com.synotia.village.sql.VillageSQLManager;
import com.synotia.village.utils.SPUtils;
import com.synotia.village.utils.ToastUtil;
import com.synotia.village.viewmodel.VillageViewModel;

import java.util.ArrayList;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class StartMeetActivity extends BaseActivity<VillageViewModel, ActivityStartMeetBinding> {

    /**
     * Codes sent as the "vfriend_type" extra to choose the mode VFriendFindActivity runs in. The
     * picker echoes the code back as the event's type, and onReceiveMemberBeans branches on it.
     */
    public static final int FRIEND_PICK = 1;
    public static final int REQUEST_CODE = 2;
    public static final int SEND_SUPPORT_PICK = 3;
    public static final int IMPEACH_HEADER = 4;

    private VillageBean mVillageBean;
    private LoginBean mLoginBean;
    private MemBerBeansModel mCurrentModel;
    /**
     * One of the ConferenceActivity meet-type constants, or 0 when the extra is missing. It picks
     * the panel in initView and the branch taken in the response observer and in
     * onReceiveMemberBeans.
     */
    private int mMeetType;
    /**
     * True only when the village has a head user id equal to the logged-in user's id. It is sent
     * to buildGroup as 1, otherwise as 2.
     */
    private boolean isVillageHeader;
    private ArrayList<VMemberModel.MemberBean> memberBeanList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_start_meet);
    }

    @Override
    public void initView() {
        // The "village" extra must be present, because mVillageBean is dereferenced right away.
        mLoginBean = SPUtils.getLoginBean();
        mVillageBean = (VillageBean) getIntent().getSerializableExtra("village");
        mMeetType = getIntent().getIntExtra("meet_type", 0);
        isVillageHeader = mVillageBean.getHeadUserId() != null && mVillageBean.getHeadUserId()
                .equals(mLoginBean.getUserId());
        setTitle("发起会议");
        // The bonus money shown here is the upper bound that the support amount is checked
        // against.
        bindingView.usefulIntegral.setText(String.valueOf(mVillageBean.getBonusMoney()));
        if (mMeetType == ConferenceActivity.SUPPORT_TYPE) {
            bindingView.meetTopic.setText("村民援助");
            bindingView.supportLayout.setVisibility(View.VISIBLE);
            bindingView.layoutResign.setVisibility(View.GONE);
            bindingView.layoutImpeach.setVisibility(View.GONE);
            bindingView.getSupport.setOnClickListener(v -> {
                // Kept in a field rather than a local because the event handler and the response
                // observer read the same amount later.
                integral = bindingView.helpIntegral.getText().toString();
                if (TextUtils.isEmpty(integral)) {
                    ToastUtil.showToast("请输入正确的积分");
                } else{
                    // The amount must be a whole number (it is sent as an Integer) and may not
                    // exceed the village's bonus money. The picker opens only when this check passes.
                    if (!TextUtils.isDigitsOnly(integral) || Float.parseFloat(integral)>mVillageBean.getBonusMoney()) {
                        // With bonus money 100, "50" opens the picker, while "150", "12.5" or "-3"
                        // land here.
                        ToastUtil.showToast("请输入正确的积分");
                    }else{
                        // Opens the picker in SEND_SUPPORT_PICK mode. The picked members come back
                        // through onReceiveMemberBeans.
                        startActivity(new Intent(this, VFriendFindActivity.class)
                                .putExtra("vfriend_type", SEND_SUPPORT_PICK));
                    }
                }
            });
        } else if (mMeetType == ConferenceActivity.HEAD_RESIGN) {
            bindingView.meetTopic.setText("村长辞职");
            bindingView.supportLayout.setVisibility(View.GONE);
            bindingView.layoutImpeach.setVisibility(View.GONE);
            bindingView.layoutResign.setVisibility(View.VISIBLE);
            bindingView.getSupport.setText("发起会议");
            bindingView.getSupport.setOnClickListener(v -> {
                String textContent = bindingView.editResign.getText().toString();
                if (TextUtils.isEmpty(textContent)) {
                    ToastUtil.showToast("请输入会议内容");
                    return;
                }
                // The loading view stays until the buildGroup observer dismisses it, whatever the
                // outcome.
                showLoading(null);
                // Resignation needs no picker. buildGroup gets the typed text, code 3, zero
                // amounts and no member ids.
                viewModel.buildGroup(mLoginBean.getAssessToken(), mLoginBean.getUserId(), mVillageBean
                        .getGroupId(), isVillageHeader ? 1 : 2, 3, textContent, null, 0, 0, null);
            });
        } else if (mMeetType == ConferenceActivity.IMPEACH_HEAD) {
            bindingView.meetTopic.setText("弹劾村长");
            bindingView.supportLayout.setVisibility(View.GONE);
            bindingView.layoutResign.setVisibility(View.GONE);
            bindingView.layoutImpeach.setVisibility(View.VISIBLE);
            // No request is built here. The text goes to the picker as the "impeach" extra, and
            // VFriendFindActivity itself calls buildGroup and messages the picked members.
            bindingView.getSupport.setOnClickListener(v -> {
                impeachContent = bindingView.editImpeach.getText().toString();
                if (TextUtils.isEmpty(impeachContent)) {
                    ToastUtil.showToast("请输入弹劾内容");
                    return;
                }
                startActivity(new Intent(this, VFriendFindActivity.class)
                        .putExtra("impeach", impeachContent)
                        .putExtra("vfriend_type", IMPEACH_HEADER));
            });
        }
        bindingView.layoutHelpName.setOnClickListener(v -> {
            // FRIEND_PICK only fills the name field through onReceiveMemberBeans. It starts no request.
            startActivity(new Intent(this, VFriendFindActivity.class)
                    .putExtra("vfriend_type", FRIEND_PICK));
        });

        // One observer serves the buildGroup requests this screen makes: from onReceiveMemberBeans
        // in support mode and from the button in resign mode.
        viewModel.buildGroupLiveData.observe(this, voteResponse -> {
            dismissLoading();
            // A null or failed response only hides the loading view, so the user stays on this
            // screen and can try again.
            if (voteResponse == null || !voteResponse.isRequestSuc()) {
                return;
            }
            if (mMeetType == ConferenceActivity.SUPPORT_TYPE) {
                // mCurrentModel is set just before the support request, so it holds the members
                // that request was built from.
                if (mCurrentModel != null) {
                    ToastUtil.showToast("发送成功");
                    // The amount is the validated digit string and the meeting id comes from the
                    // response data. The number of people is the picked count as text, e.g. "3"
                    // for three members.
                    InviteSupportBean supportBean = new InviteSupportBean().setAmount(integral)
                            .setTitle("村民援助").setSharingType("2").setMeetingId(voteResponse.getData())
                            .setSharingType("2").setNumberOfPeople(mCurrentModel.getMemberBeanList()
                                    .size() + "").setSharingTypeStr("个人分配");
                    // Each picked member gets a one-to-one text message whose inviteData attribute
                    // is the bean as JSON, with inviteType 7.
                    for (VMemberModel.MemberBean memberBean : mCurrentModel.getMemberBeanList()) {
                        EMMessage sendMessage = EMMessage.createTxtSendMessage(supportBean.getTitle(),
                                memberBean.getUserId());
                        sendMessage.setAttribute("inviteData", new Gson().toJson(supportBean));
                        sendMessage.setAttribute("inviteType", 7);
                        EMClient.getInstance().chatManager().sendMessage(sendMessage);
                        // A local user record is inserted only when none exists, so stored
                        // nicknames and avatars are kept.
                        EaseUser easeUser = VillageSQLManager.getInstance().getEaseUser(memberBean
                                .getUserId());
                        if (easeUser == null) {
                            easeUser = new EaseUser(memberBean.getUserId());
                            easeUser.setAvatar(memberBean.getUserheadimgurl());
                            easeUser.setNickname(memberBean.getGroupNickname());
                            VillageSQLManager.getInstance().insertUser(easeUser);
                        }
                    }
                }
            } else if (mMeetType == ConferenceActivity.HEAD_RESIGN) {
                ToastUtil.showToast("已成功发起会议");
            }
            // Runs after success in support or resign mode and opens the village's group chat by
            // its chat id.
            startActivity(new Intent(this, ChatActivity.class)
                    .putExtra("userId", mVillageBean.getChatId())
                    .putExtra("village", mVillageBean)
                    .putExtra("chatType", V2TIMConversation.V2TIM_GROUP));
        });
    }

    private String integral;
    private String impeachContent;

    /**
     * Receives picker results on the main thread, so it can touch views directly.
     * SEND_SUPPORT_PICK results start the support request, and any other type fills the helper
     * name field.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceiveMemberBeans(MemBerBeansModel memBerBeansModel) {
        Log.d("devuser", " memBerBeansModel:" + memBerBeansModel.getMemberBeanList()
                .size() + "  type:" + memBerBeansModel.getType());
        if (memBerBeansModel.getType() == SEND_SUPPORT_PICK) {
            // Comma-separated user ids of the picked members
            StringBuilder idBuilder = new StringBuilder();
            for (VMemberModel.MemberBean memberBean : memBerBeansModel.getMemberBeanList()) {
                idBuilder.append(memberBean.getUserId()).append(",");
            }
            if (mMeetType == ConferenceActivity.SUPPORT_TYPE) {
                // The amount is read and validated again when the members arrive. mCurrentModel is
                // replaced only after that, so a rejected amount keeps the previous selection and
                // sends nothing.
                integral = bindingView.helpIntegral.getText().toString();
                if (TextUtils.isEmpty(integral) || !TextUtils.isDigitsOnly(integral) || Float.parseFloat(integral)>mVillageBean.getBonusMoney()) {
                    ToastUtil.showToast("请输入正确的积分");
                    return;
                }
                mCurrentModel = memBerBeansModel;
                // Drops the trailing comma, so ids u1 and u2 build "u1,u2," and become "u1,u2".
                // The picker shown posts only non-empty lists, so there is a comma to remove.
                idBuilder.deleteCharAt(idBuilder.lastIndexOf(","));
                // Code 1 is passed for the support meeting here. The amount goes as an Integer
                // parsed from the digits, and the member ids go as the comma list.
                viewModel.buildGroup(mLoginBean.getAssessToken(), mLoginBean.getUserId(), mVillageBean
                        .getGroupId(), isVillageHeader ? 1 : 2, 1, null, null, Integer.valueOf
                        (integral), 1, idBuilder.toString());
            }
        } else {
            StringBuilder nameBuilder = new StringBuilder();
            for (VMemberModel.MemberBean memberBean : memBerBeansModel.getMemberBeanList()) {
                nameBuilder.append(memberBean.getGroupNickname()).append(",");
            }
            // Same trailing-comma trim, giving e.g. "Ann,Bob" for two picks. The field shows
            // nicknames, not ids.
            nameBuilder.deleteCharAt(nameBuilder.lastIndexOf(","));
            bindingView.helpName.setText(nameBuilder.toString());
        }
    }

}
