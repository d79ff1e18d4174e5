/*
 * Builds the settings screen from four QMUI group-list sections: account, notifications with
 * privacy and general rows, about, and logout. The visible rows open their own screens, except
 * logout, which first asks for confirmation in a dialog. On confirm, TUIKit.logout is called and
 * the local logout() runs from both its success and error callbacks. logout() removes stored login
 * and search-history keys, asks ActivityCollector to finish all activities and starts
 * LoginActivity in a fresh task.
 */
package com.synotia.village.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.qmuiteam.qmui.widget.dialog.QMUIDialog;
import com.qmuiteam.qmui.widget.grouplist.QMUICommonListItemView;
import com.qmuiteam.qmui.widget.grouplist.QMUIGroupListView;
import com.tencent.qcloud.tim.uikit.TUIKit;
import com.tencent.qcloud.tim.uikit.base.IUIKitCallBack;
import com.synotia.village.R;
import com.synotia.village.databinding.ActivitySettingBinding;
import com.synotia.village.utils.ActivityCollector;
import com.synotia.village.utils.SPUtils;
import com.synotia.village.viewmodel.NoViewModel;

public class SettingActivity extends BaseActivity<NoViewModel, ActivitySettingBinding> {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting);
    }

    @Override
    public void initView() {
        setTitle(getResources().getString(R.string.setting));
        initItemView();
    }

    public void initItemView(){
        QMUICommonListItemView accountItemView = bindingView.groupListView.createItemView(null, "账号与安全",null, QMUICommonListItemView.HORIZONTAL, QMUICommonListItemView.ACCESSORY_TYPE_CHEVRON);
        QMUICommonListItemView notifyItemView = bindingView.groupListView.createItemView(null, "消息通知",null, QMUICommonListItemView.HORIZONTAL, QMUICommonListItemView.ACCESSORY_TYPE_CHEVRON);
        QMUICommonListItemView privacyView = bindingView.groupListView.createItemView(null, "隐私",null, QMUICommonListItemView.HORIZONTAL, QMUICommonListItemView.ACCESSORY_TYPE_CHEVRON);
        // Hidden with GONE but still added to the second section below.
        privacyView.setVisibility(View.GONE);
        QMUICommonListItemView commonSetView = bindingView.groupListView.createItemView(null, "通用",null, QMUICommonListItemView.HORIZONTAL, QMUICommonListItemView.ACCESSORY_TYPE_CHEVRON);
        commonSetView.setVisibility(View.GONE);
        QMUICommonListItemView aboutItemView = bindingView.groupListView.createItemView(null, "关于指点地球村",null, QMUICommonListItemView.HORIZONTAL, QMUICommonListItemView.ACCESSORY_TYPE_CHEVRON);
        QMUICommonListItemView logoutItemView = bindingView.groupListView.createItemView(null, "退出",null, QMUICommonListItemView.HORIZONTAL, QMUICommonListItemView.ACCESSORY_TYPE_CHEVRON);
        // Each newSection call becomes a separate group; rows appear in the order addItemView is
        // called.
        QMUIGroupListView.Section section = QMUIGroupListView.newSection(this)
                .addItemView(accountItemView, v -> startActivity(new Intent(this, AccountActivity.class)));
        section.addTo(bindingView.groupListView);

        QMUIGroupListView.newSection(this)
                .addItemView(notifyItemView, v -> startActivity(new Intent(this, NotifySettingActivity.class)))
                .addItemView(privacyView, v -> {
                })
                .addItemView(commonSetView, v -> {

                })
                .addTo(bindingView.groupListView);
        QMUIGroupListView.newSection(this)
                .addItemView(aboutItemView, v -> startActivity(new Intent(this, AboutActivity.class)))
                .addTo(bindingView.groupListView);

        QMUIGroupListView.newSection(this)
                .addItemView(logoutItemView, v -> new QMUIDialog.MessageDialogBuilder(this)
                        .setMessage(R.string.logout_app_tip)
                        .setCancelable(true)
                        .addAction(R.string.cancel, (dialog, index) -> dialog.dismiss())
                        .addAction(R.string.confirm, (dialog, index) -> {
                            dialog.dismiss();
                            // Both callbacks call logout(), so local sign-out happens even when
                            // TUIKit reports an error.
                            TUIKit.logout(new IUIKitCallBack() {
                                @Override
                                public void onSuccess(Object data) {
                                    logout();
                                }

                                @Override
                                public void onError(String module, int code, String desc) {
                                    logout();
                                }
                            });
                        }).show()).addTo(bindingView.groupListView);
    }

    public void logout(){
        // Removing these keys leaves LoginActivity with no saved login status, login result or
        // search history.
        SPUtils.remove("is_login_status");
        SPUtils.remove("login_result");
        SPUtils.remove("search_items");
        ActivityCollector.INSTANCE.finishAll();
        Intent intent = new Intent(getApplicationContext(), LoginActivity.class);
        // NEW_TASK with CLEAR_TASK starts LoginActivity as the root of a new task with nothing
        // left beneath it.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK|Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

}
