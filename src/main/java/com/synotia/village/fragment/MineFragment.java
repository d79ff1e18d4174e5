/*
 * Shows the signed-in user's profile page: nickname, phone and avatar from the stored LoginBean,
 * plus a settings list entry. initView fills the views from SPUtils, and sticky LoginBean events
 * from EventBus replace both the views and the loginBean field. Clicks on the QR code and the
 * header open QrCodeActivity, or PersonActivity with the current loginBean. EventBus registration
 * happens in onActivityCreated and is removed in onDestroy.
 */
package com.synotia.village.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.bumptech.glide.Glide;
import com.qmuiteam.qmui.widget.grouplist.QMUICommonListItemView;
import com.qmuiteam.qmui.widget.grouplist.QMUIGroupListView;
import com.synotia.village.R;
import com.synotia.village.activity.PersonActivity;
import com.synotia.village.activity.QrCodeActivity;
import com.synotia.village.activity.SettingActivity;
import com.synotia.village.databinding.FragmentMineBinding;
import com.synotia.village.model.bean.LoginBean;
import com.synotia.village.utils.SPUtils;
import com.synotia.village.viewmodel.NoViewModel;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MineFragment extends BaseFragment<NoViewModel, FragmentMineBinding> implements View.OnClickListener {

    /**
     * Set from SPUtils in initView, replaced by each received LoginBean event, and passed as the
     * login_bean extra to PersonActivity.
     */
    private LoginBean loginBean;

    public MineFragment() {
    }

    @Override
    public void initView() {
        showContentView();
        loadData();
        setToolBarVisible(false);
        initItemView();
        bindingView.mineHeadLayout.setOnClickListener(this);
        bindingView.qrCode.setOnClickListener(this);
        loginBean = SPUtils.getLoginBean();
        // If no login bean is stored, the views keep their layout defaults until an event arrives.
        if (loginBean != null) {
            bindingView.userName.setText(loginBean.getUser().getNickname());
            bindingView.userPhone.setText(loginBean.getUser().getPhoneNumber());
            // Glide shows vector_default_icon when the avatar load fails.
            Glide.with(getActivity()).load(loginBean.getUser().getHeadimgurl()).error(R.drawable.vector_default_icon).into(bindingView.userIcon);
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The check avoids EventBus's exception on a second registration of the same subscriber.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    /**
     * Because the subscription is sticky, the last LoginBean posted is delivered at registration.
     * Updates posted before this fragment registered still reach it.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onReceiveLoginBean(LoginBean loginBean) {
        bindingView.userName.setText(loginBean.getUser().getNickname());
        bindingView.userPhone.setText(loginBean.getUser().getPhoneNumber());
        // Glide needs a live activity, but the text fields are updated even when the fragment is
        // detached.
        if (getActivity() != null) {
            Glide.with(getActivity()).load(loginBean.getUser().getHeadimgurl()).error(R.drawable.vector_default_icon).into(bindingView.userIcon);
        }
        this.loginBean = loginBean;
    }

    public void initItemView() {
        QMUICommonListItemView wallet = bindingView.listGroupList.createItemView(ContextCompat.getDrawable(getContext(), R.mipmap.icon_packet),
                "全购", null, QMUICommonListItemView.HORIZONTAL, QMUICommonListItemView.ACCESSORY_TYPE_CHEVRON);
        wallet.setOrientation(QMUICommonListItemView.HORIZONTAL);
        wallet.setVisibility(View.GONE);
        QMUICommonListItemView setting = bindingView.listGroupList.createItemView(ContextCompat.getDrawable(getContext(), R.mipmap.icon_setting),
                "设置", null, QMUICommonListItemView.HORIZONTAL, QMUICommonListItemView.ACCESSORY_TYPE_CHEVRON);
        setting.setOrientation(QMUICommonListItemView.HORIZONTAL);
        // Only the setting item goes into the section, and a tap on it opens SettingActivity.
        QMUIGroupListView.newSection(getActivity())
                .addItemView(setting, v -> startActivity(new Intent(getActivity(), SettingActivity.class)))
                .addTo(bindingView.listGroupList);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.qr_code:
                // The web_url extra is passed as the int 1.
                startActivity(new Intent(getActivity(), QrCodeActivity.class).putExtra("web_url", 1));
                break;
            case R.id.mine_head_layout:
                startActivity(new Intent(getActivity(), PersonActivity.class).putExtra("login_bean", loginBean));
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in onActivityCreated.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public int setContent() {
        return R.layout.fragment_mine;
    }
}
