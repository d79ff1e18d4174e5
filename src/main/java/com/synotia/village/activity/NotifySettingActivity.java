/*
 * Builds a notification settings screen from switch rows in two QMUIGroupListView sections. Each
 * visible switch starts from a flag read through SPUtils and writes that flag back as soon as it
 * is toggled, so there is no save step. The do-not-disturb and call-invitation rows are created
 * but hidden, and their switch handlers do nothing.
 */
package com.synotia.village.activity;

import android.os.Bundle;
import android.view.View;

import com.qmuiteam.qmui.widget.grouplist.QMUICommonListItemView;
import com.qmuiteam.qmui.widget.grouplist.QMUIGroupListView;
import com.synotia.village.R;
import com.synotia.village.databinding.ActivityNotifySettingBinding;
import com.synotia.village.utils.SPUtils;
import com.synotia.village.viewmodel.NoViewModel;

public class NotifySettingActivity extends BaseActivity<NoViewModel, ActivityNotifySettingBinding> {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_notify_setting);
    }


    @Override
    public void initView() {
        setTitle("消息通知");
        QMUICommonListItemView sound = bindingView.groupListView.createItemView("声音");
        sound.setAccessoryType(QMUICommonListItemView.ACCESSORY_TYPE_SWITCH);
        // The initial state is set before the listener is attached, so this setChecked does not
        // write the flag back.
        sound.getSwitch().setChecked(SPUtils.getMsgSoundAllowed());
        sound.getSwitch().setOnCheckedChangeListener((button, isOn) -> SPUtils.setMsgSoundAllowed(isOn));
        QMUICommonListItemView shake = bindingView.groupListView.createItemView("震动");
        shake.setAccessoryType(QMUICommonListItemView.ACCESSORY_TYPE_SWITCH);
        shake.getSwitch().setChecked(SPUtils.getMsgVibrateAllowed());
        shake.getSwitch().setOnCheckedChangeListener((button, isOn) -> SPUtils.setMsgVibrateAllowed(isOn));
        QMUICommonListItemView noDisturb = bindingView.groupListView.createItemView("免打扰");
        // This row is hidden and its switch is never read from or saved to SPUtils.
        noDisturb.setVisibility(View.GONE);
        noDisturb.setAccessoryType(QMUICommonListItemView.ACCESSORY_TYPE_SWITCH);
        noDisturb.getSwitch().setOnCheckedChangeListener((compoundButton, b) -> {

        });
        // Row click handlers are empty; only the switches change any state.
        QMUIGroupListView.Section firstSection = QMUIGroupListView.newSection(this)
                .addItemView(sound, view -> {

                }).addItemView(shake, view1 -> {

                }).addItemView(noDisturb, view -> {

                });
        // Sections appear in the order they are added, so sound and vibration sit above the
        // message-display section.
        firstSection.addTo(bindingView.groupListView);

        QMUICommonListItemView messageSetting = bindingView.groupListView.createItemView("通知时消息显示");
        messageSetting.setAccessoryType(QMUICommonListItemView.ACCESSORY_TYPE_SWITCH);
        messageSetting.getSwitch().setChecked(SPUtils.getMsgNotifyAllowed());
        messageSetting.getSwitch().setOnCheckedChangeListener((button, isOn) -> SPUtils.setMsgNotifyAllowed(isOn));
        QMUICommonListItemView voice = bindingView.groupListView.createItemView("接受语音和视频通话邀请通知");
        // Hidden like do-not-disturb; its switch listener does nothing.
        voice.setVisibility(View.GONE);
        voice.setAccessoryType(QMUICommonListItemView.ACCESSORY_TYPE_SWITCH);
        voice.getSwitch().setOnCheckedChangeListener((button, isOn) -> {
        });
        QMUIGroupListView.Section secondSection = QMUIGroupListView.newSection(this)
                .addItemView(messageSetting, view -> {

                }).addItemView(voice, view -> {

                });
        secondSection.addTo(bindingView.groupListView);
    }
}
