/*
 * Chat settings for one friend, whose id comes from the "user_id" extra. initView builds four
 * sections of rows, attaches two observers and then loads the friend's details through
 * OperateUserVm. liveData feeds showFriendDetail, which fills the remark row and avatar and stores
 * the friend as an EaseUser in VillageSQLManager. The delete button sends operaFriend, and
 * operateLiveData feeds deleteUser, which on success posts Operation.DELETE_FRIEND and closes the
 * screen.
 */
package com.synotia.village.activity;

import android.os.Bundle;

import com.bumptech.glide.Glide;
import com.hyphenate.easeui.domain.EaseUser;
import com.qmuiteam.qmui.widget.grouplist.QMUICommonListItemView;
import com.qmuiteam.qmui.widget.grouplist.QMUIGroupListView;
import com.synotia.village.R;
import com.synotia.village.databinding.ActivityOprateUserBinding;
import com.synotia.village.enums.Operation;
import com.synotia.village.model.EmptyConfig;
import com.synotia.village.model.Response;
import com.synotia.village.model.bean.FriendDetailBean;
import com.synotia.village.model.bean.LoginBean;
import com.synotia.village.sql.VillageSQLManager;
import com.synotia.village.utils.SPUtils;
import com.synotia.village.utils.ToastUtil;
import com.synotia.village.viewmodel.OperateUserVm;

import org.greenrobot.eventbus.EventBus;

public class OperateUserActivity extends BaseActivity<OperateUserVm, ActivityOprateUserBinding> {

    private QMUICommonListItemView remarkItem;
    private QMUICommonListItemView markItem;
    private QMUICommonListItemView chatRecordItem;
    private String userId;
    private LoginBean mLoginBean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_oprate_user);
        // The empty view shows until showFriendDetail receives a result.
        ShowEmptyView(EmptyConfig.newInstance(EmptyConfig.SHOW_LOADING));

    }

    @Override
    public void initView() {
        userId = getIntent().getStringExtra("user_id");
        mLoginBean = SPUtils.getLoginBean();
        setTitle("聊天设置");
        // The createItemView arguments are: no icon, title, detail text, horizontal layout and
        // accessory type.
        chatRecordItem = bindingView.groupListView.createItemView(null, "查看聊天记录", "", QMUICommonListItemView.HORIZONTAL, QMUICommonListItemView.ACCESSORY_TYPE_CHEVRON);
        markItem = bindingView.groupListView.createItemView(null, "标记聊天", "未标记", QMUICommonListItemView.HORIZONTAL, QMUICommonListItemView.ACCESSORY_TYPE_CHEVRON);
        QMUICommonListItemView noDisturbItem = bindingView.groupListView.createItemView(null, "消息免打扰", null, QMUICommonListItemView.HORIZONTAL, QMUICommonListItemView.ACCESSORY_TYPE_SWITCH);
        // This detail text is overwritten with the friend's nickname once showFriendDetail gets a
        // bean.
        remarkItem = bindingView.groupListView.createItemView(null, "设置好友备注", "zhangSan", QMUICommonListItemView.HORIZONTAL, QMUICommonListItemView.ACCESSORY_TYPE_CHEVRON);
        QMUICommonListItemView complainItem = bindingView.groupListView.createItemView(null, "投诉", "zhangSan", QMUICommonListItemView.HORIZONTAL, QMUICommonListItemView.ACCESSORY_TYPE_CHEVRON);
        QMUIGroupListView.Section sectionItemOne = QMUIGroupListView.newSection(this)
                .addItemView(chatRecordItem, view -> {
                });

        sectionItemOne.addTo(bindingView.groupListView);


        QMUIGroupListView.Section sectionItemTwo = QMUIGroupListView.newSection(this)
                .addItemView(markItem, view -> {

                })
                .addItemView(noDisturbItem, v -> {

                });
        sectionItemTwo.addTo(bindingView.groupListView);


        QMUIGroupListView.Section sectionItemThree = QMUIGroupListView.newSection(this)
                .addItemView(remarkItem, v -> {

                });

        sectionItemThree.addTo(bindingView.groupListView);

        QMUIGroupListView.Section sectionItemFour = QMUIGroupListView.newSection(this)
                .addItemView(complainItem, v -> {

                });

        sectionItemFour.addTo(bindingView.groupListView);

        // Both observers are attached before getFriendDetail or operaFriend is called, so no reply
        // is missed.
        viewModel.liveData.observe(this, friendDetailBean -> showFriendDetail(friendDetailBean));
        viewModel.operateLiveData.observe(this, response -> deleteUser(response));
        viewModel.getFriendDetail(mLoginBean.getToken().getAccessToken(), userId, "");

        bindingView.btnDelete.setOnClickListener(view -> {
            // The loading dialog stays until deleteUser runs, which dismisses it whatever the
            // outcome.
            showLoading("正在删除");
            // Code 4 is passed to operaFriend as given; its reply reaches deleteUser through
            // operateLiveData.
            viewModel.operaFriend(mLoginBean.getToken().getAccessToken(), mLoginBean.getUser().getId(), userId, 4);
        });

    }

    private void deleteUser(Response response) {
        // Loading is dismissed first so a null or failed reply still clears it; on failure nothing
        // else happens and the screen stays open.
        dismissLoading();
        if (response != null && response.isRequestSuc()) {
            ToastUtil.showToast("删除成功");
            // Posted before finish so subscribers to Operation can react;
            // NoticeActivity.publishResult, for one, reloads on any Operation value.
            EventBus.getDefault().post(Operation.DELETE_FRIEND);
            OperateUserActivity.this.finish();
        }
    }

    private void showFriendDetail(FriendDetailBean bean) {
        if (bean != null) {
            showContentView();
            remarkItem.setDetailText(bean.getNickname());
            // Glide shows vector_default_icon if the avatar URL fails to load.
            Glide.with(this).load(bean.getHeadimgurl()).error(R.drawable.vector_default_icon).into(bindingView.userIcon);
            EaseUser easeUser = new EaseUser(bean.getUserId());
            easeUser.setNickname(bean.getNickname());
            easeUser.setAvatar(bean.getHeadimgurl());
            // The friend's id, nickname and avatar are stored locally as an EaseUser each time
            // details arrive.
            VillageSQLManager.getInstance().insertUser(easeUser);
        } else {
            // A null bean replaces the loading view with the text-and-button empty view.
            ShowEmptyView(EmptyConfig.newInstance(EmptyConfig.TEXT_AND_BTN));
        }
    }
}
