package com.synotia.village.activity;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.jaeger.library.StatusBarUtil;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;
import com.tencent.qcloud.tim.uikit.modules.chat.GroupChatManagerKit;
import com.tencent.qcloud.tim.uikit.modules.conversation.ConversationManagerKit;
import com.tencent.qcloud.tim.uikit.utils.FileUtil;
import com.synotia.village.R;
import com.synotia.village.databinding.ActivityMainBinding;
import com.synotia.village.fragment.FindFragment;
import com.synotia.village.fragment.HomeFragment;
import com.synotia.village.fragment.MineFragment;
import com.synotia.village.fragment.VillageFragment;
import com.synotia.village.http.ApiException;
import com.synotia.village.model.VillageFriendModel;
import com.synotia.village.model.bean.LoginBean;
import com.synotia.village.utils.CommonUtils;
import com.synotia.village.utils.ResUtils;
import com.synotia.village.utils.SPUtils;
import com.synotia.village.utils.ToastUtil;
import com.synotia.village.viewmodel.ContactVm;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import q.rorbin.badgeview.QBadgeView;

public class MainActivity extends BaseActivity<ContactVm, ActivityMainBinding> implements View.OnClickListener, ConversationManagerKit.MessageUnreadWatcher {

    public static final String TAG = "MainActivity";
    private TextView[] textViews;
    private Fragment[] fragments = new Fragment[4];
    private int currentTabIndex;
    private long lastBackPressTime;
    private LoginBean mLoginBean;
    private QBadgeView mUnreadBadgeView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mLoginBean = SPUtils.getLoginBean();
        setContentView(R.layout.activity_main);
        setToolBarVisible(false);
        initStatusView();
        FileUtil.initPath();
        ConversationManagerKit.getInstance().addUnreadWatcher(this);
        GroupChatManagerKit.getInstance();

        viewModel.villageFriendLiveData.observe(this, villageFriendModel -> showNewFriendPoint(villageFriendModel));

    }

    /**
     * 显示好友互加通知
     * @param villageFriendModel
     */
    private void showNewFriendPoint(VillageFriendModel villageFriendModel) {
        if (villageFriendModel!=null && villageFriendModel.getData().getNewFriendCount()>0){
            ((HomeFragment) fragments[0]).setRedPoint();
        }else {
            ((HomeFragment) fragments[0]).clearRedPoint();
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        if (intent.getBooleanExtra("point_fragment",false)){
            initContentFragment(2);
            return;
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    /**
     * 沉浸式状态栏
     */
    private void initStatusView() {
        StatusBarUtil.setColorNoTranslucent(this, CommonUtils.getColor(R.color.color_status_bar));
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_chat:
                initContentFragment(0);
                break;
            case R.id.tv_village:
                initContentFragment(1);
                break;
            case R.id.tv_find:
                initContentFragment(2);
                break;
            case R.id.tv_mine:
                initContentFragment(3);
                break;
            default:
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void showApiException(ApiException e) {
        if (e.getCode() == 1507) {
            Log.d(TAG, "token is invalid");
            finish();
            SPUtils.remove("is_login_status");
            SPUtils.remove("login_result");
            Intent intent = new Intent(this, LoginActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
        }
    }

    /**
     * 底部导航自定义栏初始化
     */

    @Override
    public void initView() {
        fragments = new Fragment[]{new HomeFragment(), new VillageFragment(), new FindFragment(), new MineFragment()};
        textViews = new TextView[]{bindingView.tvChat, bindingView.tvVillage, bindingView.tvFind, bindingView.tvMine};
        for (int i = 0; i < 4; i++) {
            textViews[i].setOnClickListener(this);
        }
        initContentFragment(0);
    }

    /**
     * 选择指定Fragemnt
     *
     * @param index Fragment 下标
     */

    public void initContentFragment(int index) {
        currentTabIndex = index;
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        for (int i = 0; i < 4; i++) {
            textViews[i].setSelected(i == index);
            textViews[i].setTextColor(i == index ? ResUtils.getColor(R.color.color_text_blue) : ResUtils.getColor(R.color.color_77777));
            if (i!=index && fragments[i].isAdded()){
                transaction.hide(fragments[i]);
            }
        }

        if (!fragments[index].isAdded()) {
            transaction.add(R.id.fragment_container, fragments[index]);

        } else {
            transaction.show(fragments[index]);
        }
        transaction.commit();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        for (Fragment fragment : fragments) {
            fragment.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        viewModel.getVillageFriends(mLoginBean.getAssessToken(),mLoginBean.getUserId());
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        ConversationManagerKit.getInstance().removeUnreadWatcher(this);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (event.getAction() == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_BACK) {
            if (System.currentTimeMillis() - lastBackPressTime > 2000) {
                ToastUtil.showToast("再按一次返回退出指点地球村");
                lastBackPressTime = System.currentTimeMillis();
                return true;
            } else {
                finish();

            }
        }
        return super.onKeyDown(keyCode, event);
    }

    private QMUIDialog mForceOfflinedialog;

    @Override
    public void forceOffline() {
        if (mForceOfflinedialog == null) {
            mForceOfflinedialog = new QMUIDialog.MessageDialogBuilder(this)
                    .setMessage("该账号已经在其他设备登录，请重新登录!")
                    .setCancelable(true)
                    .addAction(R.string.cancel, (dialog, index) -> dialog.dismiss())
                    .addAction(R.string.confirm, (dialog, index) -> {
                        finish();
                        SPUtils.remove("is_login_status");
                        SPUtils.remove("login_result");
                        Intent intent = new Intent(this, LoginActivity.class);
                        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK);
                        startActivity(intent);
                    }).create();
        }
        if (mForceOfflinedialog.isShowing()) {
            mForceOfflinedialog.dismiss();
        }
        mForceOfflinedialog.show();
    }

    private void showUnreadBadgeView(int unreadCount) {
        if (mUnreadBadgeView == null) {
            mUnreadBadgeView = new QBadgeView(this);
            mUnreadBadgeView.setGravityOffset(8, -3, true);
            mUnreadBadgeView.bindTarget(textViews[0]);
        }
        mUnreadBadgeView.setBadgeNumber(unreadCount);
    }

    public void hideUnreadBadgeView() {
        if (mUnreadBadgeView != null) {
            mUnreadBadgeView.hide(true);
            mUnreadBadgeView = null;
        }
    }

    @Override
    public void updateUnread(int count) {
        if (count > 0) {
            showUnreadBadgeView(count);
        } else {
            hideUnreadBadgeView();
        }
    }
}
