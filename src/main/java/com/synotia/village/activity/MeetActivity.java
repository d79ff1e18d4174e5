/*
 * Shows the meeting-room screen: it sets the activity_meet layout and puts the title on the
 * toolbar in initView, with no other behaviour.
 */
package com.synotia.village.activity;

import android.os.Bundle;

import com.synotia.village.R;
import com.synotia.village.databinding.ActivityMeetBinding;
import com.synotia.village.viewmodel.NoViewModel;

public class MeetActivity extends BaseActivity<NoViewModel, ActivityMeetBinding> {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_meet);
    }

    @Override
    public void initView() {
        setTitle("创业村会议室");


    }
}
