/*
 * Runs the village-creation screen: it reads the village type, coordinates and surname from the
 * launching intent, checks the form through the view model, and requires the user to accept the
 * village rules in a bottom web dialog before any request is sent. A successful create triggers a
 * second request for the new village's details. Those details are written into the stored login
 * bean and the local user table, broadcast on EventBus, and the screen then opens either the
 * result page or the main page and finishes. Friends picked in InviteUserActivity come back
 * through onActivityResult and only update the invited-count label.
 */
package com.synotia.village.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;

import androidx.annotation.NonNull;

import com.hyphenate.easeui.domain.EaseUser;
import com.zh.core.utils.KeyboardUtils;
import com.synotia.village.R;
import com.synotia.village.databinding.ActivityCreateVillageBinding;
import com.synotia.village.model.CreateVillageModel;
import com.synotia.village.model.VillageDetail;
import com.synotia.village.model.bean.LoginBean;
import com.synotia.village.sql.VillageSQLManager;
import com.synotia.village.utils.BottomWebDialog;
import com.synotia.village.utils.ResUtils;
import com.synotia.village.utils.SPUtils;
import com.synotia.village.utils.ToastUtil;
import com.synotia.village.viewmodel.CreateViewModel;

import org.greenrobot.eventbus.EventBus;

/**
 * 创建村
 */
public class CreateVillageActivity extends BaseActivity<CreateViewModel, ActivityCreateVillageBinding>
        implements BottomWebDialog.OnBottomActionListener {
    /**
     * Request code used to start InviteUserActivity; onActivityResult only reads the result when
     * this code comes back.
     */
    public static final int INVITE_USER = 1;
    /**
     * Character limit for the slogan; the counter below the field shows the remaining amount,
     * maxCount minus the current length.
     */
    private int maxCount = 100;
    private String mVillageType;
    private String mLat, mLng;
    private String[] mInvitedIds;
    private LoginBean mLoginBean;
    private String userIds = "";
    private String mSurName;
    /**
     * Set only by onAction; while it is false, the create button opens the rules dialog instead of
     * sending the request.
     */
    private boolean isAgree;
    private BottomWebDialog bottomWebDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_create_village);
        bindingView.setViewModel(viewModel);
    }

    @Override
    public void initView() {
        mLoginBean = SPUtils.getLoginBean();
        bottomWebDialog = new BottomWebDialog(this, this);
        setTitle(ResUtils.getString(R.string.create_village));
        // The type, coordinates and surname come only from intent extras and are passed unchanged
        // to createVillage.
        mVillageType = getIntent().getStringExtra("village_type");
        mLat = getIntent().getStringExtra("lat");
        mLng = getIntent().getStringExtra("lng");
        mSurName = getIntent().getStringExtra("surname");
        bindingView.tvAddFriends.setOnClickListener(v ->
                startActivityForResult(new Intent(this,
                        InviteUserActivity.class)
                        .putExtra("invite_user", "create_invite"), INVITE_USER));
        // Create and detail results arrive in order: createResult asks for the detail, and
        // saveCreatedVillage handles that second answer.
        viewModel.liveData.observe(this, this::createResult);
        viewModel.detailData.observe(this, this::saveCreatedVillage);

        bindingView.btnCreate.setOnClickListener(v -> {
            KeyboardUtils.hideSoftInput(CreateVillageActivity.this, v);
            if (!viewModel.verifyContent())
                return;
            // Consent is checked after form validation, so an invalid form never opens the rules
            // dialog.
            if (isAgree)
                buildVillage(mVillageType, mLat, mLng);
            else {
                bottomWebDialog.setWeb("https://rules.example/report/rule/rule2.html");
                bottomWebDialog.show();
            }
        });
        // For type "2", the name in the view model is prefilled from the surname_group format with
        // the surname filled in.
        if (mVillageType.equals("2")) {
            viewModel.editName.set(String.format(ResUtils.getString(R.string.surname_group), mSurName));
        }
        bindingView.editVillageName.setText(mSurName);
        //监听字数变化
        bindingView.createSlogan.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Pasting 105 characters shows the toast and cuts the text back to 100. The
                // setText call fires this method again with length 100, which sets the counter to
                // 0.
                if (maxCount - s.length() < 0) {
                    ToastUtil.showToast("最多只能输入100个字符");
                    bindingView.createSlogan.setText(s.subSequence(0, 100));
                } else {
                    bindingView.shareCount.setText(String.valueOf(maxCount - s.length()));
                }
            }
        });
        // Characters 11 to 13 are the last three, after the space; only they form the link that
        // opens the rules dialog.
        SpannableString spannableString = new SpannableString("创建即代表阅读和同意 村章程");
        spannableString.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                bottomWebDialog.setWeb("https://rules.example/report/rule/rule2.html");
                bottomWebDialog.show();
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                super.updateDrawState(ds);
                ds.setUnderlineText(false);
            }
        }, 11, 14, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        bindingView.tvTip.setText(spannableString);
        bindingView.tvTip.setMovementMethod(LinkMovementMethod.getInstance());
    }

    /**
     * The loading dialog is dismissed before the null check, so a null result just ends the wait
     * without a message.
     */
    private void createResult(CreateVillageModel result) {
        dismissLoading();
        if (result != null) {
            if (result.isRequestSuc()) {
                ToastUtil.showToast("创建成功");
                // The value in the create result is passed to the detail request, whose answer
                // reaches saveCreatedVillage.
                viewModel.getVillageDetail(
                        mLoginBean.getAssessToken(),
                        mLoginBean.getUserId(),
                        result.getData(), null);
            } else {
                ToastUtil.showToast(result.getMessage());
            }
        }
    }

    /**
     * Links the new village's group id and bean to the logged-in user and stores the group as an
     * EaseUser with the village logo. It then saves and posts the login bean, so the persisted
     * copy and event listeners see the same updated state.
     */
    private void saveCreatedVillage(VillageDetail detail) {
        if (detail != null) {
            mLoginBean.getUser().setGroupCode(detail.getVillageBean().getGroupId());
            mLoginBean.getUser().setGroup(detail.getVillageBean());
            EaseUser easeUser = new EaseUser(mLoginBean.getUser().getGroupCode());
            easeUser.setAvatar(detail.getVillageBean().getGroupLogo());
            VillageSQLManager.getInstance().insertUser(easeUser);
            SPUtils.saveLoginBean(mLoginBean);
            EventBus.getDefault().post(mLoginBean);
            // Unchecked byRelative shows the created village on CreateResultActivity; checked goes
            // straight to MainActivity. Both paths finish this screen.
            if (!bindingView.byRelative.isChecked()) {
                startActivity(new Intent(CreateVillageActivity.this,
                        CreateResultActivity.class)
                        .putExtra("village", detail.getVillageBean()));
            } else {
                startActivity(new Intent(this, MainActivity.class));
            }
            finish();
        }
    }

    /**
     * The two null arguments are sent as they are, so invited friends collected in
     * onActivityResult are not part of this request.
     */
    public void buildVillage(String villageType, String lat, String lng) {
        showLoading(null);
        viewModel.createVillage(mLoginBean.getAssessToken(), mLoginBean.getUserId(),
                viewModel.editName.get(), viewModel.editShare.get(), null,
                null, villageType, lat, lng);
    }

    @SuppressLint("SetTextI18n")
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // An invite result of "a,b,c" splits into three ids and sets the label to report three
        // invited friends.
        if (requestCode == INVITE_USER && resultCode == RESULT_OK) {
            userIds = data.getStringExtra("invite_user");
            mInvitedIds = userIds.split(",");
            int count = mInvitedIds.length;
            if (count > 0) {
                bindingView.friendsNum.setText("已邀请" + count + "位好友");
            }
        }
    }

    @Override
    public void onAction(int action) {
        // Action 0 records consent and enables the button, but the user still has to tap it to
        // create. Any other action clears consent and leaves the button's enabled state as it was.
        isAgree = action == 0;
        if (action == 0) {
            bindingView.btnCreate.setEnabled(true);
        }
    }
}
