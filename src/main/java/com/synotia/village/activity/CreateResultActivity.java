/*
 * Shows the outcome of creating a village, with wording that depends on its group type. Its invite
 * button gets a comma-separated list of user ids back from InviteUserActivity. It then sends each
 * of those users one IM custom message whose body is the JSON of an invite bean built from the
 * village, and opens the main screen.
 */
package com.synotia.village.activity;

import android.content.Intent;
import android.os.Bundle;

import com.google.gson.Gson;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.imsdk.v2.V2TIMSendCallback;
import com.synotia.village.R;
import com.synotia.village.databinding.ActivityCreateResultBinding;
import com.synotia.village.model.bean.InviteVillageBean;
import com.synotia.village.model.bean.VillageBean;
import com.synotia.village.utils.ToastUtil;
import com.synotia.village.viewmodel.NoViewModel;

public class CreateResultActivity extends BaseActivity<NoViewModel, ActivityCreateResultBinding> {

    /**
     * Request code for the invite picker; only this code with RESULT_OK triggers sending.
     */
    public static final int INVITE_USER = 1;

    VillageBean mVillageBean;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_create_result);
    }

    @Override
    public void initView() {
        setTitle("创建结果");

        mVillageBean = (VillageBean) getIntent().getSerializableExtra("village");

        bindingView.btnInvite.setOnClickListener(v -> {

            startActivityForResult(new Intent(this,InviteUserActivity.class)
                    .putExtra("invite_user","create_invite"),INVITE_USER);
        });

        bindingView.queryMineVillage.setOnClickListener(v -> {
            startActivity(new Intent(this,MainActivity.class));
        });

        // Group types 3 and 4 get their own text; any other type keeps the layout's default text.
        if(mVillageBean.getGroupType() == 3){
            bindingView.createDec.setText("你已成功创建全球村，赶紧邀请你的好友加入吧");
        }else if(mVillageBean.getGroupType() == 4){
            bindingView.createDec.setText("你创建了三公里附近村，赶紧邀请你的周边的人加入吧");
        }

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if(requestCode == INVITE_USER && resultCode == RESULT_OK){
            String inviteUsers = data.getStringExtra("invite_user");
            // "u1,u2" gives two ids and so two sends of the same message.
            String[] userIds = inviteUsers.split(",");

            // A village with no creator sends an empty nickname rather than failing.
            InviteVillageBean bean = new InviteVillageBean(mVillageBean.getCreater() == null ? "" :mVillageBean.getCreater().getNickname(),
                    mVillageBean.getGroupName(),mVillageBean.getGroupId(),mVillageBean.getGroupLogo());

            Gson gson = new Gson();
            String customData = gson.toJson(bean);

            // One message object is built and reused for every recipient.
            V2TIMMessage customMessage = V2TIMManager.getMessageManager().createCustomMessage(customData.getBytes());

            for(String userId:userIds){

                V2TIMManager.getMessageManager().sendMessage(customMessage, userId, null, V2TIMMessage.V2TIM_PRIORITY_DEFAULT, false, null, new V2TIMSendCallback<V2TIMMessage>() {
                    @Override
                    public void onProgress(int progress) {

                    }

                    @Override
                    public void onSuccess(V2TIMMessage v2TIMMessage) {

                        // Shown once per successful recipient; failures call onError, which does
                        // nothing.
                        ToastUtil.showToast("好友邀请成功发送");
                    }

                    @Override
                    public void onError(int code, String desc) {

                    }
                });
            }
            // Starts right after the sends are queued, without waiting for any callback, and this
            // activity stays in the back stack.
            startActivity(new Intent(this,MainActivity.class));
        }
    }
}
