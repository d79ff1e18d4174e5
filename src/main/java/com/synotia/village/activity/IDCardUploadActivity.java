/*
 * Collects photos of both sides of an ID card with IDCardCamera, previews them, and uploads both
 * files through UserViewModel. Each add button opens the camera with a side type, and
 * onActivityResult matches the returned request code against those same types to decide which
 * preview and path field to fill. Upload is refused until both paths are set. The result arrives
 * through the getData LiveData in uploadResult, which closes the screen on success.
 */
package com.synotia.village.activity;

import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.wildma.idcardcamera.camera.IDCardCamera;
import com.synotia.village.R;
import com.synotia.village.databinding.ActivityIdCardBinding;
import com.synotia.village.model.UploadModel;
import com.synotia.village.utils.ToastUtil;
import com.synotia.village.viewmodel.UserViewModel;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class IDCardUploadActivity extends BaseActivity<UserViewModel, ActivityIdCardBinding> {

    /**
     * Stays null until the camera returns a non-empty path for the front side; the upload check
     * reads it.
     */
    private String mFrontPath;
    private String mReversePath;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_id_card);
    }

    @Override
    public void initView() {
        setTitle("身份证上传");
        bindingView.imageAddFront.setOnClickListener(v -> {
            IDCardCamera.create(IDCardUploadActivity.this).openCamera(IDCardCamera.TYPE_IDCARD_FRONT);
        });
        bindingView.imageAddReverse.setOnClickListener(v -> {
            IDCardCamera.create(IDCardUploadActivity.this).openCamera(IDCardCamera.TYPE_IDCARD_BACK);
        });
        // Registered before any upload click is possible, so the result of uploadImage always
        // reaches uploadResult.
        viewModel.getData().observe(this, this::uploadResult);
        bindingView.btnUpload.setOnClickListener(v -> {
            // TextUtils.isEmpty treats both null and "" as empty, which blocks the upload until
            // both sides have been captured.
            if (TextUtils.isEmpty(mFrontPath) || TextUtils.isEmpty(mReversePath)) {
                ToastUtil.showToast("身份证正反面都不能为空");
                return;
            }
            // Files go in front-then-back order.
            List<File> fileList = new ArrayList<>();
            fileList.add(new File(mFrontPath));
            fileList.add(new File(mReversePath));
            // The loading dialog stays up until uploadResult dismisses it.
            showLoading("正在上传...");
            viewModel.uploadImage(fileList, 1);
        });
    }

    private void uploadResult(UploadModel uploadModel) {
        // Loading is dismissed whatever the outcome; on a null or failed model the screen stays
        // open with both paths kept, so the user can press upload again.
        dismissLoading();
        if (uploadModel != null && uploadModel.isRequestSuc()) {
            ToastUtil.showToast("身份证照片已经上传，已经提交审核");
            finish();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results with any other result code, such as a cancelled capture, are ignored, and any
        // earlier photo and path stay as they were.
        if (resultCode == IDCardCamera.RESULT_CODE) {
            //获取图片路径，显示图片
            String path = IDCardCamera.getImagePath(data);
            if (!TextUtils.isEmpty(path)) {
                // Retaking a side replaces its preview and stored path; the add icon stays hidden
                // after the first capture.
                if (requestCode == IDCardCamera.TYPE_IDCARD_FRONT) {
                    bindingView.imageAddFront.setVisibility(View.GONE);
                    bindingView.imageFront.setImageBitmap(BitmapFactory.decodeFile(path));
                    mFrontPath = path;
                } else if (requestCode == IDCardCamera.TYPE_IDCARD_BACK) {
                    bindingView.imageAddReverse.setVisibility(View.GONE);
                    bindingView.imageReverse.setImageBitmap(BitmapFactory.decodeFile(path));
                    mReversePath = path;
                }
            }
        }
    }
}
