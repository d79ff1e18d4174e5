/*
 * Runs real-name verification: the user enters a name and ID number, takes a face photo in
 * FaceAuthActivity, and the photo is checked against the ID through APIService. An access token is
 * fetched when the view is set up, and policeVerify only proceeds once both the token and the
 * photo path exist, so whichever of the two arrives last starts the check. A score of 80 or more
 * sends the name and ID to UserViewModel.updateUser; its result comes back through authResponse,
 * which saves the updated login bean, posts it on EventBus and closes the screen. Lower scores or
 * errors offer manual review through IDCardUploadActivity.
 */
package com.synotia.village.activity;

import android.Manifest;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.Toast;

import com.qmuiteam.qmui.widget.dialog.QMUIDialog;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.synotia.village.R;
import com.synotia.village.app.Constant;
import com.synotia.village.databinding.ActivityAuthBinding;
import com.synotia.village.face.APIService;
import com.synotia.village.face.AccessToken;
import com.synotia.village.face.FaceException;
import com.synotia.village.face.LivenessVsIdcardResult;
import com.synotia.village.face.OnResultListener;
import com.synotia.village.model.SelfModel;
import com.synotia.village.model.bean.LoginBean;
import com.synotia.village.utils.LogKt;
import com.synotia.village.utils.ResUtils;
import com.synotia.village.utils.SPUtils;
import com.synotia.village.utils.ToastUtil;
import com.synotia.village.utils.Utils;
import com.synotia.village.viewmodel.UserViewModel;

import java.io.File;
import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;

public class AuthActivity extends BaseActivity<UserViewModel, ActivityAuthBinding> {

    public static final String TAG = "AuthActivity";

    private QMUIDialog dialog;

    /**
     * Starts true in initAccessToken and becomes false only after a non-empty token arrives; while
     * true, policeVerify returns without doing anything.
     */
    private boolean waitAccesstoken;

    /**
     * Path of the best face image from FaceAuthActivity; null until onActivityResult sets it, and
     * deleted from disk once verification ends.
     */
    private String filePath;

    private String userName;

    private String cardId;

    private LoginBean mLoginBean;

    /**
     * Request code for FaceAuthActivity, matched in onActivityResult.
     */
    protected static final int REQUEST_FACE_AUTH = 1;

    private RxPermissions rxPermissions;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // BaseActivity.setContentView builds the view model and then calls initView, so viewModel
        // and bindingView are ready there.
        setContentView(R.layout.activity_auth);
    }

    @Override
    public void initView() {
        rxPermissions = new RxPermissions(this);
        // Update results are delivered to authResponse on the main thread through LiveData, tied
        // to this activity's lifecycle.
        viewModel.getUpdateBeanData().observe(this, this::authResponse);
        // Taken once here and later updated in place with the new user before being saved again.
        mLoginBean = SPUtils.getLoginBean();
        setTitle(ResUtils.getString(R.string.real_name_auth));
        // Started before any user input so the token is usually ready by the time a photo comes
        // back.
        initAccessToken();
        bindingView.confirm.setOnClickListener(v -> {
            userName = bindingView.editUserName.getText().toString();
            cardId = bindingView.editIdCard.getText().toString();
            if (TextUtils.isEmpty(userName) || TextUtils.isEmpty(cardId)) {
                ToastUtil.showToast("身份证和姓名不能为空");
                return;
            }
            // Empty fields are rejected first; only then is the ID number format checked by
            // Utils.isIDNumber.
            if (!Utils.isIDNumber(cardId)) {
                ToastUtil.showToast("您输入的身份证不符合规定，请重新输入");
                return;
            }
            // The emitted boolean is true only if all three permissions are granted; denying any
            // of them shows a message and opens no camera screen.
            rxPermissions.request(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA).subscribe(result -> {
                if (result) {
                    Intent intent = new Intent(AuthActivity.this, FaceAuthActivity.class);
                    startActivityForResult(intent, REQUEST_FACE_AUTH);
                } else {
                    ToastUtil.showToast("摄像头权限被禁止,请去设置中开启。");
                }
            });
        });
    }

    /**
     * A null model or a failed request only shows a failure toast; the loading dialog is dismissed
     * in both cases.
     */
    private void authResponse(SelfModel model) {
        dismissLoading();
        if (model != null && model.isRequestSuc()) {
            ToastUtil.showToast("实名认证成功");
            mLoginBean.setUser(model.getUserBean());
            SPUtils.saveLoginBean(mLoginBean);
            EventBus.getDefault().post(mLoginBean);
            finish();
        } else {
            ToastUtil.showToast("实名认证失败");
        }
    }

    /**
     * A failed or empty token is only logged, so waitAccesstoken stays true and verification does
     * not start.
     */
    private void initAccessToken() {
        waitAccesstoken = true;
        APIService.getInstance().init(getApplicationContext());
        APIService.getInstance().initAccessTokenWithAkSk(new OnResultListener<AccessToken>() {
            @Override
            public void onResult(AccessToken result) {

                if (result != null && !TextUtils.isEmpty(result.getAccessToken())) {
                    waitAccesstoken = false;
                    // Covers the case where the photo came back before the token; if filePath is
                    // still null this returns at once.
                    policeVerify(filePath);
                } else if (result != null) {
                    LogKt.logDebug(TAG, " assess token get fail null");
                } else {
                    LogKt.logDebug(TAG, " assess token get fail");
                }
            }

            @Override
            public void onError(FaceException error) {
                LogKt.logDebug(TAG, " assess token get fail");
            }
        }, Constant.apiKey, Constant.secretKey);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The result code is not checked, only the request code and the presence of data; any
        // other case closes the screen.
        if (requestCode == REQUEST_FACE_AUTH && data != null) {
            filePath = data.getStringExtra("bestimage_path");
            if (TextUtils.isEmpty(filePath)) {
                Toast.makeText(AuthActivity.this, "离线活体图片没找到", Toast.LENGTH_SHORT).show();
                finish();
                return;
            }
            BitmapFactory.decodeFile(filePath);
            //调service
            policeVerify(filePath);
        }else{
            finish();
        }
    }

    /**
     * Runs only with a non-empty path to an existing file and a ready token; it is called from
     * both the token callback and onActivityResult.
     */
    private void policeVerify(String bestPath) {
        if (TextUtils.isEmpty(bestPath) || waitAccesstoken) {
            return;
        }
        File file = new File(bestPath);
        if (!file.exists()) {
            return;
        }

        showLoading("公安身份核实中...");
        APIService.getInstance().policeVerify(userName, cardId, bestPath, new OnResultListener<LivenessVsIdcardResult>() {
            @Override
            public void onResult(LivenessVsIdcardResult result) {
                // 80.0 is the pass mark: a score of 85 goes on to updateUser, while 79.9 or a null
                // result opens the manual review dialog.
                if (result != null && result.getScore() >= 80.0) {
                    deleteBestImage();
                    // runOnUiThread moves the view-model call onto the main thread whatever thread
                    // the callback uses.
                    runOnUiThread(() -> {
                        updateUser();
                    });
                } else {
                    runOnUiThread(() -> {
                        dismissLoading();
                        showManualAuthDialog();
                    });
                }
            }

            @Override
            public void onError(FaceException error) {
                deleteBestImage();
                Toast.makeText(AuthActivity.this, "公安身份核实失败:" + error.getMessage(), Toast.LENGTH_SHORT).show();
                runOnUiThread(() -> {
                    dismissLoading();
                    showManualAuthDialog();
                });
            }
        });
    }

    /**
     * The dialog is built once and reused; an already visible one is dismissed before showing
     * again.
     */
    public void showManualAuthDialog() {
        if (dialog == null) {
            dialog = new QMUIDialog.MessageDialogBuilder(this)
                    .setMessage("认证失败，是否选择人工审核？")
                    .setCancelable(true)
                    .addAction(R.string.cancel, (dialog, index) -> {
                        dialog.dismiss();
                    })
                    .addAction(R.string.confirm, (dialog, index) -> {
                        startActivity(new Intent(this, IDCardUploadActivity.class));
                        dialog.dismiss();
                    }).create();
        }
        if (dialog.isShowing()) {
            dialog.dismiss();
        }
        dialog.show();
    }

    /**
     * Sends isAuthentication "1" with the entered ID number and name, authorised by the saved
     * login bean's token and user ID.
     */
    public void updateUser() {
        HashMap<String, String> map = new HashMap<>();
        map.put("isAuthentication", "1");
        map.put("idCard", cardId);
        map.put("userName", userName);
        viewModel.updateUser(mLoginBean.getAssessToken(), mLoginBean.getUserId(), map);
    }

    /**
     * Uses the filePath field, not the argument passed to policeVerify.
     */
    private void deleteBestImage() {
        File file = new File(filePath);
        if (file.exists()) {
            file.delete();
        }
    }
}
