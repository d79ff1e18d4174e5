/*
 * Shows a fixed-width confirmation dialog that, on confirm, sends a custom IM message asking the
 * selected members to vote for a candidate and then opens the main screen. Callers must use
 * show(model, bean) rather than the plain show, since onStart and the confirm handler read the
 * model and candidate it stores. onCreate inflates the layout and wires views once; onStart then
 * fills up to four avatars and the count and name texts each time the dialog is shown, but only
 * for support-pick selections.
 */
package com.synotia.village.widget;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Display;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.imsdk.v2.V2TIMSendCallback;
import com.synotia.village.R;
import com.synotia.village.activity.MainActivity;
import com.synotia.village.activity.StartMeetActivity;
import com.synotia.village.model.CanidateUserModel;
import com.synotia.village.model.VMemberModel;
import com.synotia.village.model.bean.CanvassMessageBean;
import com.synotia.village.model.bean.LoginBean;
import com.synotia.village.model.bean.MemBerBeansModel;
import com.synotia.village.utils.SPUtils;

import java.util.List;

public class CanvassDialog extends Dialog {

    /**
     * Selection passed to show; supplies the recipient members and the selection type checked in
     * onStart.
     */
    private MemBerBeansModel mCurrentModel;
    /**
     * Candidate being canvassed for; its id, avatar and nickname go into the message and the
     * dialog text.
     */
    private CanidateUserModel.CandidateListBean bean;
    private EditText mEditExtraContent;
    private ImageView mImage1, mImage2, mImage3, mImage4;
    private ImageView[] mImageArr;
    private TextView mTextPersonNum, mTextUserName;
    /**
     * Logged-in user read in initDialog; its nickname opens the invitation text.
     */
    private LoginBean mLoginBean;
    public CanvassDialog(Context context) {
        super(context);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_canvass);
        initDialog();
    }

    /**
     * Called once from onCreate; width is 89% of the display, e.g. 1080 px gives (int) 961.2 = 961
     * px, while height wraps the content.
     */
    public void initDialog(){
        mLoginBean = SPUtils.getLoginBean();
        Window dialogWindow = getWindow();
        Display d = dialogWindow.getWindowManager().getDefaultDisplay(); // 获取屏幕宽、高用
        WindowManager.LayoutParams lp = dialogWindow.getAttributes(); // 获取对话框当前的参数值
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        lp.width = (int) (d.getWidth() * 0.89); // 宽度为屏幕宽度的0.89
        dialogWindow.setAttributes(lp); // 设置生效
        setCancelable(false); // 不可以用“返回键”取消

        mEditExtraContent = findViewById(R.id.extra_content);
        mTextPersonNum = findViewById(R.id.person_num);
        mTextUserName = findViewById(R.id.nominate_name);
        mImage1 = findViewById(R.id.image_1);
        mImage2 = findViewById(R.id.image_2);
        mImage3 = findViewById(R.id.image_3);
        mImage4 = findViewById(R.id.image_4);
        // There are four avatar slots; onStart fills them for the first four members.
        mImageArr = new ImageView[] {mImage1, mImage2, mImage3, mImage4};


        findViewById(R.id.cancel).setOnClickListener(v -> dismiss());
        findViewById(R.id.confirm).setOnClickListener(v -> {
            // Payload carries the candidate id, a type value of 1, the candidate avatar and a null
            // fourth field.
            CanvassMessageBean canvassMessageBean = new CanvassMessageBean(bean.getId(), 1,bean.getHeadimgurl(),null);
            canvassMessageBean.setInviterContent(mLoginBean.getUser().getNickname()+"邀请你为"+bean.getNickname()+"投票，点击帮助投票");
            String canvassmessage = new Gson().toJson(canvassMessageBean);
            // One message is built from the JSON bytes in the default charset and reused for every
            // recipient below.
            V2TIMMessage v2Message = V2TIMManager.getMessageManager().createCustomMessage(canvassmessage.getBytes());
            List<VMemberModel.MemberBean> memberBeansList = mCurrentModel.getMemberBeanList();
            // Each member gets a one-to-one send to their user id with no group id and default
            // priority; the loop does not wait for the callbacks, so the main screen opens while
            // sends may still be in flight.
            for (VMemberModel.MemberBean memberBean : memberBeansList) {
                V2TIMManager.getMessageManager().sendMessage(v2Message, memberBean.getUserId(), null, V2TIMMessage.V2TIM_PRIORITY_DEFAULT, false, null, new V2TIMSendCallback<V2TIMMessage>() {
                    @Override
                    public void onProgress(int progress) {

                    }

                    @Override
                    public void onSuccess(V2TIMMessage v2TIMMessage) {

                    }

                    @Override
                    public void onError(int code, String desc) {

                    }
                });
            }
            getContext().startActivity(new Intent(getContext(),MainActivity.class));
            dismiss();
        });
    }

    /**
     * Model and candidate are stored before super.show because showing triggers onStart, which
     * reads them.
     */
    public void show( MemBerBeansModel model, CanidateUserModel.CandidateListBean bean) {
        mCurrentModel = model;
        this.bean = bean;
        super.show();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Only SEND_SUPPORT_PICK selections fill in avatars and text; other types keep the layout
        // as inflated.
        if(mCurrentModel.getType() == StartMeetActivity.SEND_SUPPORT_PICK){
            StringBuilder sb = new StringBuilder();
            for (int i = 0; i < mCurrentModel.getMemberBeanList().size(); i++) {
                VMemberModel.MemberBean member = mCurrentModel.getMemberBeanList().get(i);
                // Members past the fourth are still counted in the text but get no avatar slot.
                if (i < mImageArr.length) {
                    mImageArr[i].setVisibility(View.VISIBLE);
                    Glide.with(getContext()).load(member.getUserheadimgurl()).into(mImageArr[i]);
                }
                sb.append(member.getGroupNickname());
                sb.append(",");
            }
            sb.deleteCharAt(sb.lastIndexOf(","));
            // The count is the whole member list size as a string, e.g. six members show "6" even
            // though only four avatars appear.
            mTextPersonNum.setText(getContext().getString(R.string.canvass_friends_num, mCurrentModel.getMemberBeanList().size()+""));
            mTextUserName.setText(getContext().getString(R.string.cavass_content, this.bean.getNickname()));
        }
    }


}
