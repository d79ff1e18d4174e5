/*
 * Offers the meeting types that can be started for the village passed in the "village" extra and
 * opens StartMeetActivity with the chosen type. Resign is shown to the village head, and impeach
 * is shown to anyone else when the village has a head.
 */
package com.synotia.village.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.synotia.village.R;
import com.synotia.village.databinding.ActivityVillageConferenceBinding;
import com.synotia.village.model.bean.LoginBean;
import com.synotia.village.model.bean.VillageBean;
import com.synotia.village.utils.SPUtils;
import com.synotia.village.viewmodel.NoViewModel;

public class ConferenceActivity extends BaseActivity<NoViewModel, ActivityVillageConferenceBinding> {

    /**
     * Codes sent to StartMeetActivity as "meet_type".
     */
    public static int SUPPORT_TYPE = 1;
    public static int HEAD_RESIGN = 2;
    public static int IMPEACH_HEAD = 3;

    private LoginBean mLoginBean;
    private VillageBean mVillageBean;
    private int mCurrentType;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_village_conference);
    }

    @Override
    public void initView() {

        mLoginBean = SPUtils.getLoginBean();
        // The intent must carry the village, since the head check below dereferences it.
        mVillageBean = (VillageBean) getIntent().getSerializableExtra("village");

        setTitle("会议内容");

        // Resign and impeach are only made visible here; with no head user id, neither is shown.
        if(!TextUtils.isEmpty(mVillageBean.getHeadUserId())){

            if(mVillageBean.getHeadUserId().equals(mLoginBean.getUserId())){
                bindingView.resign.setVisibility(View.VISIBLE);
            }else {
                bindingView.impeach.setVisibility(View.VISIBLE);
            }
        }

        bindingView.layoutSupport.setOnClickListener(v -> {

            // Set right before launching so the extra matches the clicked option.
            mCurrentType = SUPPORT_TYPE;
            startActivity(new Intent(this,StartMeetActivity.class)
                    .putExtra("meet_type",mCurrentType)
                    .putExtra("village",mVillageBean));
        });

        bindingView.resign.setOnClickListener(v -> {

            mCurrentType = HEAD_RESIGN;
            startActivity(new Intent(this,StartMeetActivity.class)
                    .putExtra("meet_type",mCurrentType)
                    .putExtra("village",mVillageBean));
        });

        bindingView.impeach.setOnClickListener(v -> {
            mCurrentType = IMPEACH_HEAD;
            startActivity(new Intent(this,StartMeetActivity.class)
                    .putExtra("meet_type",mCurrentType)
                    .putExtra("village",mVillageBean));
        });

    }
}
