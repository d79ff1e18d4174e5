/*
 * Shows and edits the signed-in user's profile: nickname, signature, QR code, phone, real-name
 * status and avatar, all filled from the LoginBean passed in the "login_bean" extra. Nickname
 * edits and avatar changes go to the view model's updateUser. The avatar path runs from the icon
 * menu through a permission request, the camera or gallery, a square crop and an upload, and ends
 * in a second update that carries the uploaded image's address. updateUserSuc stores the returned
 * user in mLoginBean, broadcasts it over EventBus, saves it and mirrors the avatar and nickname
 * into the IM profile. mLoginBean and photoUri are the state shared across these asynchronous
 * steps.
 */
package com.synotia.village.activity;

import android.Manifest;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;

import androidx.core.content.FileProvider;

import com.bumptech.glide.Glide;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;
import com.qmuiteam.qmui.widget.dialog.QMUIDialogAction;
import com.qmuiteam.qmui.widget.grouplist.QMUICommonListItemView;
import com.qmuiteam.qmui.widget.grouplist.QMUIGroupListView;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.tencent.imsdk.v2.V2TIMCallback;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMUserFullInfo;
import com.tencent.qcloud.tim.uikit.config.TUIKitConfigs;
import com.zh.core.theartofdev.edmodo.cropper.CropImage;
import com.zh.core.theartofdev.edmodo.cropper.CropImageView;
import com.synotia.village.R;
import com.synotia.village.databinding.ActivityPersonalBinding;
import com.synotia.village.model.SelfModel;
import com.synotia.village.model.UploadModel;
import com.synotia.village.model.bean.LoginBean;
import com.synotia.village.utils.DensityUtils;
import com.synotia.village.utils.LogKt;
import com.synotia.village.utils.SPUtils;
import com.synotia.village.utils.ToastUtil;
import com.synotia.village.viewmodel.UserViewModel;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 个人
 *
 */
public class PersonActivity extends BaseActivity<UserViewModel, ActivityPersonalBinding> implements View.OnClickListener {

    private static final String TAG = "PersonActivity";
    private QMUICommonListItemView nickNameItem;
    private QMUICommonListItemView signItem;
    private QMUICommonListItemView phoneNumItem;
    private QMUICommonListItemView qrCodeItem;
    private QMUICommonListItemView identityItem;
    private QMUICommonListItemView addressItem;
    /**
     * Codes passed to startActivityForResult and matched in onActivityResult; IMAGE_HEAD_ICON is
     * the type argument handed to uploadImage.
     */
    private static final int TAKE_PHOTO = 1;
    private static final int IMAGE_HEAD_ICON = 3;
    private static final int PHOTO_REQUEST_GALLERY = 4;
    private RxPermissions rxPermissions;
    /**
     * Temporary capture file name under the external cache dir; takePhoto deletes and recreates it
     * so the camera always writes into an empty file.
     */
    private static final String TEMP_PHOTO = "take_photo.png";
    /**
     * Read for the token and user id on every update, and replaced in updateUserSuc and
     * onReceiveLoginBean.
     */
    private LoginBean mLoginBean;
    /**
     * Set by takePhoto before the camera starts and read back in onActivityResult, because with
     * EXTRA_OUTPUT the image is written to this URI rather than returned in the result intent.
     */
    private Uri photoUri;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_personal);
    }

    @Override
    public void initView() {
        rxPermissions = new RxPermissions(this);
        // The extra is required: the item setup below calls mLoginBean.getUser() directly.
        mLoginBean = (LoginBean) getIntent().getSerializableExtra("login_bean");
        setTitle(getResources().getString(R.string.personal));
        addLeftBackBtn();
        bindingView.layoutIcon.setOnClickListener(this);
        // These observers carry the two asynchronous results: upload finished leads to
        // uploadImgSuc, user updated leads to updateUserSuc.
        viewModel.getData().observe(this, this::uploadImgSuc);
        viewModel.getUpdateBeanData().observe(this, this::updateUserSuc);
        nickNameItem = bindingView.groupListView.createItemView(null, "昵称", "", QMUICommonListItemView.HORIZONTAL, QMUICommonListItemView.ACCESSORY_TYPE_CHEVRON);
        signItem = bindingView.groupListView.createItemView(null, "签名", mLoginBean.getUser().getSignature(), QMUICommonListItemView.HORIZONTAL, QMUICommonListItemView.ACCESSORY_TYPE_CHEVRON);
        qrCodeItem = bindingView.groupListView.createItemView(null, "我的二维码", null, QMUICommonListItemView.HORIZONTAL, QMUICommonListItemView.ACCESSORY_TYPE_CHEVRON);
        phoneNumItem = bindingView.groupListView.createItemView(null, "手机号", mLoginBean.getUser().getPhoneNumber(), QMUICommonListItemView.HORIZONTAL, 6);
        final boolean isAuthentication = mLoginBean.getUser().getIsAuthentication().equals("1");
        identityItem = bindingView.groupListView.createItemView(null, "身份认证", isAuthentication ? "已实名" : "未实名", QMUICommonListItemView.HORIZONTAL, isAuthentication ? 6 : QMUICommonListItemView.ACCESSORY_TYPE_CHEVRON);
        nickNameItem.setOrientation(QMUICommonListItemView.HORIZONTAL);
        addressItem = bindingView.groupListView.createItemView(null, "收获地址", "", QMUICommonListItemView.HORIZONTAL, QMUICommonListItemView.ACCESSORY_TYPE_CHEVRON);
        // The address item is built and added to its own section but kept hidden; its listener is
        // onClick, which ignores it.
        addressItem.setVisibility(View.GONE);
        QMUIGroupListView.newSection(this)
                .addItemView(nickNameItem, v -> {
                    QMUIDialog.EditTextDialogBuilder builder = new QMUIDialog.EditTextDialogBuilder(PersonActivity.this);
                    builder.setInputType(InputType.TYPE_CLASS_TEXT)
                            .setTitle(R.string.update_nick)
                            .setDefaultText(mLoginBean.getUser().getNickname())
                            .setPlaceholder(getResources().getString(R.string.hint_input_nick))
                            .addAction(new QMUIDialogAction(this, R.string.cancel, (dialog1, index) -> dialog1.dismiss()))
                            .addAction(new QMUIDialogAction(this, R.string.confirm, (dialog1, index) -> {
                                // An empty entry shows a toast and returns before dismiss, so the
                                // dialog stays open for another try.
                                String text = builder.getEditText().getText().toString();
                                if (!TextUtils.isEmpty(text)) {

                                    HashMap<String, String> map = new HashMap<>();
                                    map.put("nickname", text);
                                    // Only the nickname field is sent; the detail text changes
                                    // later, when the update result reaches updateUserSuc and the
                                    // bean is rebroadcast.
                                    viewModel.updateUser(mLoginBean.getToken().getAccessToken(), mLoginBean.getUser().getId(), map);

                                } else {
                                    ToastUtil.showToast(R.string.toast_nick_empty);
                                    return;
                                }
                                // Closes without waiting for the server; failures are not reported
                                // from this dialog.
                                dialog1.dismiss();
                            }))
                            .create();
                    // Caps the nickname at 10 characters; the filter is set on the builder's edit
                    // text after show().
                    InputFilter[] inputFilters = new InputFilter[]{new InputFilter.LengthFilter(10)};
                    builder.create().show();
                    //设置限制输入长度
                    builder.getEditText().setFilters(inputFilters);
                })
                .addItemView(signItem, v -> {
                    // Passes the current bean so the signature screen has the token and user data.
                    startActivity(new Intent(this, SignNameActivity.class).putExtra("login_bean", mLoginBean));
                })
                .addTo(bindingView.groupListView);

        QMUIGroupListView.newSection(this)
                .addItemView(qrCodeItem, v -> {
                    startActivity(new Intent(this, QrCodeActivity.class).putExtra("web_url", 1));
                })
                .addTo(bindingView.groupListView);

        QMUIGroupListView.newSection(this)
                .addItemView(phoneNumItem, this)
                .addItemView(identityItem, v -> {
                    // Reads the live mLoginBean rather than the flag captured at setup, so a
                    // status refreshed through onReceiveLoginBean is respected.
                    if (!mLoginBean.getUser().getIsAuthentication().equals("1")) {

                        startActivity(new Intent(this, AuthActivity.class));

                    }

                })
                .addTo(bindingView.groupListView);


        QMUIGroupListView.newSection(this)
                .addItemView(addressItem, this)
                .addTo(bindingView.groupListView);

        if (mLoginBean != null) {
            phoneNumItem.setDetailText(mLoginBean.getUser().getPhoneNumber());
            nickNameItem.setDetailText(mLoginBean.getUser().getNickname());
            // Glide shows the default vector icon if the avatar URL is empty or fails to load.
            Glide.with(this).load(mLoginBean.getUser().getHeadimgurl()).error(R.drawable.vector_default_icon).into(bindingView.userIcon);
        }
    }


    /**
     * 修改用户信息成功
     *
     */
    private void updateUserSuc(SelfModel model) {
        // Replaces the user inside the existing bean, then broadcasts and persists the whole bean
        // so other screens and the next launch see the change.
        ToastUtil.showToast(R.string.toast_modify_suc);
        mLoginBean.setUser(model.getUserBean());

        EventBus.getDefault().post(mLoginBean);
        SPUtils.saveLoginBean(mLoginBean);

        final String avatar = model.getUserBean().getHeadimgurl();
        // The IM profile is synced only when the returned user has an avatar URL; the nickname
        // from the same bean goes with it, so a nickname-only edit still syncs when an avatar is
        // already set.
        if (!TextUtils.isEmpty(avatar)) {
            V2TIMUserFullInfo v2TIMUserFullInfo = new V2TIMUserFullInfo();
            v2TIMUserFullInfo.setFaceUrl(avatar);
            v2TIMUserFullInfo.setNickname(mLoginBean.getUser().getNickname());
            // Runs after the local save; an IM failure is logged and shown as a toast but the
            // local change stays.
            V2TIMManager.getInstance().setSelfInfo(v2TIMUserFullInfo, new V2TIMCallback() {
                @Override
                public void onError(int code, String desc) {
                    LogKt.logInfo(TAG, "modifySelfProfile err code = " + code + ", desc = " + desc);
                    ToastUtil.showToast("Error code = " + code + ", desc = " + desc);
                }

                @Override
                public void onSuccess() {
                    LogKt.logInfo(TAG, "modifySelfProfile success");
                    // On success the UIKit general config gets the same face and nickname so chat
                    // views show the new values.
                    TUIKitConfigs.getConfigs().getGeneralConfig().setUserFaceUrl(avatar);
                    TUIKitConfigs.getConfigs().getGeneralConfig().setUserNickname(mLoginBean.getUser().getNickname());
                }
            });
        }

    }


    private void uploadImgSuc(UploadModel model) {
        // model.getData() is the uploaded image's address; an empty value ends the avatar change
        // here with no update and no message.
        LogKt.logDebug(TAG, "image path:" + model.getData());
        //上传成功后修改头像
        if (!TextUtils.isEmpty(model.getData())) {
            HashMap<String, String> map = new HashMap<>();
            map.put("headimgurl", model.getData());
            // Second step of the avatar change: sends only headimgurl, with the token and id read
            // through getAssessToken and getUserId.
            viewModel.updateUser(mLoginBean.getAssessToken(), mLoginBean.getUserId(), map);
        }
    }

    /**
     * EventBus delivers this on the main thread; it refreshes the avatar, nickname, signature and
     * real-name text (not the phone) and adopts the new bean for later requests.
     */
    @Override
    @Subscribe(sticky = false, threadMode = ThreadMode.MAIN)
    public void onReceiveLoginBean(LoginBean loginBean) {
        // Falls back to the launcher icon here, not the default vector icon used in initView.
        Glide.with(this).load(loginBean.getUser().getHeadimgurl()).error(R.mipmap.ic_launcher)
                .into(bindingView.userIcon);
        nickNameItem.setDetailText(loginBean.getUser().getNickname());
        signItem.setDetailText(loginBean.getUser().getSignature());
        identityItem.setDetailText(loginBean.getUser().getIsAuthentication().equals("1") ? "已实名" : "未实名");
        mLoginBean = loginBean;
    }


    @Override
    public void onClick(View v) {

        // Only the avatar layout is handled; the phone and address items share this listener and
        // are ignored.
        if (bindingView.layoutIcon.equals(v)) {
            //选择头像弹出选项
            QMUIDialog.MenuDialogBuilder menuDialogBuilder = new QMUIDialog.MenuDialogBuilder(PersonActivity.this);
            QMUIDialog dialog = menuDialogBuilder.setCancelable(true)
                    .addItems(new String[]{"拍照上传", "从相册中选取"}, (dialog1, which) -> {
                        // Index 0 is the camera and 1 the gallery; the menu closes before
                        // permissions are requested.
                        dialog1.dismiss();
                        switch (which) {
                            case 0:
                                // 进入相机
                                rxPermissions.request(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                                        Manifest.permission.READ_EXTERNAL_STORAGE,
                                        Manifest.permission.CAMERA)
                                        .subscribe(granted -> {
                                            if (granted) {
                                                takePhoto();
                                            }
                                        });
                                break;
                            case 1:
                                // 进入相册
                                rxPermissions.request(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                                        Manifest.permission.READ_EXTERNAL_STORAGE,
                                        Manifest.permission.CAMERA)
                                        .subscribe(granted -> {
                                            if (granted) {
                                                goGallery();
                                            }
                                        });
                                break;
                        }
                    })
                    .create();
            dialog.show();
        }


    }

    //拍照的方法
    private void takePhoto() {
        // The temp file lives under getExternalCacheDir, so capture is refused when external
        // storage is not mounted.
        if (!Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            ToastUtil.showToast("操作失败，未检测到SD卡");
            return;
        }
        File temPhoto = new File(getExternalCacheDir(), TEMP_PHOTO);
        try {
            if (temPhoto.exists()) {
                temPhoto.delete();
            }
            // An IOException here is only printed; the capture intent is still sent with the
            // file's URI.
            temPhoto.createNewFile();
        } catch (IOException e) {
            e.printStackTrace();
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            photoUri = FileProvider.getUriForFile(this, getAuthority(), temPhoto);
        } else {
            photoUri = Uri.fromFile(temPhoto);
        }
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, photoUri);
        startActivityForResult(intent, TAKE_PHOTO);
    }


    public void goGallery() {
        Intent intent = new Intent(
                Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                "image/*");
        startActivityForResult(intent, PHOTO_REQUEST_GALLERY);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Each request code is one stage of the avatar path; a cancelled camera or gallery result
        // simply ends it.
        switch (requestCode) {
            // 当选择拍照时
            case TAKE_PHOTO:
                if (resultCode == RESULT_OK) {
                    // Crops the file the camera wrote to photoUri, since the camera's result
                    // intent carries no image.
                    cropPhoto(photoUri);
                }
                break;
            // 当选择从本地获取图片时
            case PHOTO_REQUEST_GALLERY:
                if (resultCode == RESULT_OK) {
                    // 做非空判断
                    if (data == null) {
                        return;
                    } else {
                        // The picked image comes back as the result intent's data URI.
                        cropPhoto(data.getData());
                    }
                }
                break;
            case CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE:
                // The crop result is parsed before resultCode is checked; a cancelled crop matches
                // neither branch and is ignored.
                CropImage.ActivityResult result = CropImage.getActivityResult(data);
                if (resultCode == RESULT_OK) {
                    Uri resultUri = result.getUri();
                    // getPath() turns the cropped file's URI into a filesystem path that
                    // showCroppedPhoto wraps in a File.
                    showCroppedPhoto(resultUri.getPath());

                } else if (resultCode == CropImage.CROP_IMAGE_ACTIVITY_RESULT_ERROR_CODE) {
                    LogKt.logWarn(TAG, "Cropping failed: " + result.getError().getMessage(), result.getError());
                    ToastUtil.showToast("剪裁失败");
                }
                break;
        }

    }

    private void showCroppedPhoto(String path) {
        LogKt.logDebug(TAG, "Cropping Path:" + path);
        // Uploads the crop as a one-file list tagged IMAGE_HEAD_ICON; the result returns through
        // the observer to uploadImgSuc.
        if (!TextUtils.isEmpty(path)) {
            List<File> files = new ArrayList<>();
            files.add(new File(path));
            viewModel.uploadImage(files, IMAGE_HEAD_ICON);
        }

    }

    /**
     * 裁剪头像
     */
    private void cropPhoto(Uri uri) {
        LogKt.logDebug(TAG, "Cropping" + uri.toString());

        // The crop is square at screen width on both axes for ratio and output size: a 1080 px
        // wide screen gives a 1080×1080 image. The crop activity reports back with
        // CROP_IMAGE_ACTIVITY_REQUEST_CODE.
        int screenWidth = DensityUtils.getScreenWidth(this);
        CropImage.activity(uri).setGuidelines(CropImageView.Guidelines.ON)
                .setFixAspectRatio(true)
                .setAspectRatio(screenWidth, screenWidth)
                .setActivityTitle("裁剪")
                .setRequestedSize(screenWidth, screenWidth)
                .setCropMenuCropButtonIcon(R.mipmap.ic_crop)
                .start(this);

    }


    @Override
    public void onDestroy() {
        // Adds nothing beyond the base class.
        super.onDestroy();
    }

    //FileProvider 的 authority
    private String getAuthority() {
        // Passed to FileProvider.getUriForFile, which throws IllegalArgumentException unless this
        // matches a provider authority declared in the manifest.
        return "com.synotia.villagea.fileprovider";
    }
}
