/*
 * Collects the profile details for a new account and submits the registration request. The phone
 * number and password arrive as intent extras, and the nickname is typed in. For the avatar, the
 * user either takes a photo or picks one from the gallery. The image then goes through a square
 * crop, is shown in the icon view and is uploaded. The returned URL is kept in mImageUrl and sent
 * as headimgurl when the create button is tapped. A successful registration posts the phone number
 * on EventBus and closes the screen.
 */
package com.synotia.village.activity;

import android.Manifest;
import android.app.DatePickerDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;

import androidx.core.content.FileProvider;

import com.bumptech.glide.Glide;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.zh.core.theartofdev.edmodo.cropper.CropImage;
import com.zh.core.theartofdev.edmodo.cropper.CropImageView;
import com.synotia.village.R;
import com.synotia.village.databinding.ActivityFillUserBinding;
import com.synotia.village.model.Response;
import com.synotia.village.model.UploadModel;
import com.synotia.village.utils.DensityUtils;
import com.synotia.village.utils.LogKt;
import com.synotia.village.utils.ToastUtil;
import com.synotia.village.viewmodel.RegisterModule;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class FillUserActivity extends BaseActivity<RegisterModule, ActivityFillUserBinding> {

    private static final String TAG = PersonActivity.class.getSimpleName();
    private static final String TEMP_PHOTO = "take_photo.png";
    /**
     * TAKE_PHOTO and PHOTO_REQUEST_GALLERY are the request codes onActivityResult uses to tell a
     * camera capture from a gallery pick; IMAGE_HEAD_ICON is the type passed to uploadImage.
     */
    private static final int TAKE_PHOTO = 1;
    private static final int PHOTO_REQUEST_GALLERY = 4;
    private static final int IMAGE_HEAD_ICON = 3;
    /**
     * Set by takePhoto and read again in onActivityResult, because the camera writes to this URI
     * and its result intent is not used.
     */
    private Uri photoUri;
    private String mPhoneNum;
    private String mPassWord;
    /**
     * Stays null until an upload response carries a non-empty URL, so registering before the
     * upload returns sends no headimgurl.
     */
    private String mImageUrl;
    private String mBirthTime;
    private String mVerifyCode;
    private RxPermissions rxPermissions;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        QMUIStatusBarHelper.translucent(this);
        QMUIStatusBarHelper.setStatusBarLightMode(this);
        setContentView(R.layout.activity_fill_user);
        bindingView.setViewModel(viewModel);
    }

    @Override
    public void initView() {
        // Password and phone number go straight into the register parameters; they are not checked
        // here.
        mPassWord = getIntent().getStringExtra("password");
        mVerifyCode = getIntent().getStringExtra("verify_code");
        mPhoneNum = getIntent().getStringExtra("phone_num");
        rxPermissions = new RxPermissions(this);
        setToolBarVisible(false);
        // Both observers are bound to this activity's lifecycle, so responses are delivered only
        // while it is active.
        viewModel.uploadLiveData.observe(this, this::uploadImgResult);
        viewModel.getRegisterData().observe(this, this::registerResult);

        bindingView.birthday.setOnClickListener(v -> {
            //实例化日期控件，并且设置默认时间
            DatePickerDialog dpd = new DatePickerDialog(FillUserActivity.this, android.R.style.Theme_DeviceDefault_Light_Dialog, (view, year, monthOfYear, dayOfMonth) -> {
                // monthOfYear is zero-based, so index 2 becomes 3; nothing is zero-padded, so day
                // 5 of that month is written as "year-3-5".
                mBirthTime = year + "-" + (monthOfYear + 1)
                        + "-" + dayOfMonth;
                bindingView.birthday.setText(mBirthTime);
            }, 1980, 0, 1);
            dpd.show();
        });

        bindingView.btnMale.setOnClickListener(v -> {
            // The two gender buttons act as a pair: selecting one clears the other.
            v.setSelected(true);
            bindingView.btnFemale.setSelected(false);
        });

        bindingView.btnFemale.setOnClickListener(v -> {
            v.setSelected(true);
            bindingView.btnMale.setSelected(false);
        });

        bindingView.userIcon.setOnClickListener(v -> {
            new QMUIDialog.MenuDialogBuilder(this).setCancelable(true).addItems(new String[]{"拍照上传", "从相册中选取"}, (dialog, which) -> {
                dialog.dismiss();
                switch (which) {
                    case 0:
                        // takePhoto runs only when RxPermissions reports every listed permission
                        // granted; a denial does nothing.
                        rxPermissions.request(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA)
                                .subscribe(granted -> {
                                    if (granted) {
                                        takePhoto();
                                    }
                                });
                        break;
                    case 1:
                        rxPermissions.request(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA)
                                .subscribe(granted -> {
                                    if (granted) {
                                        goGallery();
                                    }
                                });
                        break;
                }
            }).create().show();
        });

        bindingView.btnCreate.setOnClickListener(v -> {
            HashMap<String, String> params = new HashMap<>();
            // The avatar URL is optional and is added only after an upload has succeeded.
            if (!TextUtils.isEmpty(mImageUrl)) {
                params.put("headimgurl", mImageUrl);
            }
            String userName = bindingView.editName.getText().toString();
            // An empty nickname stops here, before the loading indicator is shown or any request
            // is sent.
            if (TextUtils.isEmpty(userName)) {
                ToastUtil.showToast("请输入您的昵称");
                return;
            }
            //手机号
            params.put("phoneNumber", mPhoneNum);
            params.put("nickname", userName);
            params.put("password", mPassWord);
            // The loading indicator shown here is dismissed in registerResult.
            showLoading(null);
            viewModel.register(params);
        });

    }

    private void registerResult(Response response) {
        // Loading is dismissed for every response; on failure the screen stays open so the user
        // can retry.
        dismissLoading();
        if (response != null && response.isRequestSuc()) {
            // The posted event is the phone number string itself, for subscribers elsewhere in the
            // app.
            EventBus.getDefault().post(mPhoneNum);
            finish();
        }
    }

    /**
     * 上传头像
     */
    private void uploadImgResult(UploadModel result) {
        // Null results and empty URLs leave any earlier mImageUrl unchanged.
        if (result != null && !TextUtils.isEmpty(result.getData())) {
            mImageUrl = result.getData();
        }
    }

    private void takePhoto() {
        String state = Environment.getExternalStorageState();
        // The temp file lives in external cache storage, so capture is refused when that storage
        // is not mounted.
        if (!Environment.MEDIA_MOUNTED.equals(state)) {
            ToastUtil.showToast("操作失败，未检测到SD卡");
            return;
        }
        File file = new File(getExternalCacheDir(), TEMP_PHOTO);
        try {
            // The file is recreated so the camera writes into a fresh empty file; an IOException
            // is only printed and the capture still goes ahead.
            if (file.exists()) {
                file.delete();
            }
            file.createNewFile();
        } catch (IOException e) {
            e.printStackTrace();
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            photoUri = FileProvider.getUriForFile(this, getAuthority(), file);
        } else {
            photoUri = Uri.fromFile(file);
        }
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, photoUri);
        startActivityForResult(intent, TAKE_PHOTO);
    }

    public void goGallery() {
        // The chosen image's URI comes back in the result intent's data.
        Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
        startActivityForResult(intent, PHOTO_REQUEST_GALLERY);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        //选择照片回调
        if (requestCode == TAKE_PHOTO && resultCode == RESULT_OK) {
            // The camera result carries no URI, so the stored photoUri is cropped.
            cropPhoto(photoUri);
        } else if (requestCode == PHOTO_REQUEST_GALLERY && resultCode == RESULT_OK) {
            if (data == null) {
                return;
            }
            cropPhoto(data.getData());
        } else if (requestCode == CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE) {
            // The crop result is read before resultCode is checked; a cancelled crop matches
            // neither branch and is ignored.
            CropImage.ActivityResult result = CropImage.getActivityResult(data);
            if (resultCode == RESULT_OK) {
                // The preview appears at once, before the upload below has finished.
                Glide.with(this).load(result.getUri()).error(R.drawable.vector_default_icon).into(bindingView.userIcon);
                showCroppedPhoto(result.getUri().getPath());
            } else if (resultCode == CropImage.CROP_IMAGE_ACTIVITY_RESULT_ERROR_CODE) {
                LogKt.logWarn(TAG, "Cropping failed: " + result.getError().getMessage(), result.getError());
                ToastUtil.showToast("剪裁失败");
            }
        }
    }

    private void showCroppedPhoto(String path) {
        LogKt.logDebug(TAG, "Cropping Path:" + path);

        // An empty path stops the upload; otherwise the single file is sent as a one-element list.
        if (TextUtils.isEmpty(path)) return;
        List<File> files = new ArrayList<>();
        File file = new File(path);
        files.add(file);
        viewModel.uploadImage(files, IMAGE_HEAD_ICON);
    }

    private void cropPhoto(Uri src) {
        // A fixed aspect ratio and requested size both equal to the screen width give a square
        // output, e.g. 1080×1080 on a 1080-pixel-wide screen.
        int screenWidth = DensityUtils.getScreenWidth(this);
        CropImage.activity(src)
                .setGuidelines(CropImageView.Guidelines.ON)
                .setFixAspectRatio(true)
                .setAspectRatio(screenWidth, screenWidth)
                .setActivityTitle("裁剪")
                .setRequestedSize(screenWidth, screenWidth)
                .setCropMenuCropButtonIcon(R.mipmap.ic_crop)
                .start(this);
    }

    private String getAuthority() {
        // This authority must match a FileProvider declared for the app; otherwise
        // FileProvider.getUriForFile throws IllegalArgumentException.
        String packageName = "com.synotia.villagea";
        return packageName + ".fileprovider";
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
