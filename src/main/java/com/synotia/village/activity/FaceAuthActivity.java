package com.synotia.village.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.baidu.idl.facesdk.FaceInfo;
import com.qmuiteam.qmui.util.QMUIDisplayHelper;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.synotia.village.R;
import com.synotia.village.databinding.ActivityFaceLiveBinding;
import com.synotia.village.face.FaceCropper;
import com.synotia.village.utils.LogKt;
import com.synotia.village.utils.ToastUtil;
import com.synotia.village.viewmodel.NoViewModel;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * Face capture for the real-name check: the camera takes a frame with the face in the middle of
 * the picture, the face is cut out with FaceCropper and saved as a JPEG whose path goes back to
 * the caller under "bestimage_path".
 */
public class FaceAuthActivity extends BaseActivity<NoViewModel, ActivityFaceLiveBinding> {

    public static final String TAG = "FaceAuthActivity";
    private static final int REQUEST_CAPTURE = 1;

    private ImageView mPreview;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_face_live);
    }

    @Override
    public void initView() {
        setTitle("人脸识别");
        // The layout holds the tip; the preview and the capture button are added below it.
        ViewGroup root = (ViewGroup) bindingView.getRoot();
        int size = QMUIDisplayHelper.dp2px(this, 240);
        int margin = QMUIDisplayHelper.dp2px(this, 24);
        mPreview = new ImageView(this);
        mPreview.setScaleType(ImageView.ScaleType.CENTER_CROP);
        mPreview.setBackgroundColor(0xFFEEEEEE);
        LinearLayout.LayoutParams previewLp = new LinearLayout.LayoutParams(size, size);
        previewLp.topMargin = margin;
        root.addView(mPreview, previewLp);
        QMUIRoundButton capture = new QMUIRoundButton(this);
        capture.setText("开始拍摄");
        LinearLayout.LayoutParams buttonLp = new LinearLayout.LayoutParams(size, ViewGroup.LayoutParams.WRAP_CONTENT);
        buttonLp.topMargin = margin;
        root.addView(capture, buttonLp);
        capture.setOnClickListener(v -> startActivityForResult(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), REQUEST_CAPTURE));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode != REQUEST_CAPTURE || resultCode != RESULT_OK || data == null) {
            return;
        }
        Bitmap frame = readFrame(data);
        if (frame == null) {
            ToastUtil.showToast("未获取到照片，请重新拍摄");
            return;
        }
        String path = saveBestImage(frame);
        if (path == null) {
            ToastUtil.showToast("保存照片失败，请重新拍摄");
            return;
        }
        setResult(RESULT_OK, new Intent().putExtra("bestimage_path", path));
        finish();
    }

    /**
     * The camera app hands back either a bitmap under "data" or the URI of the picture.
     */
    private Bitmap readFrame(Intent data) {
        if (data.getExtras() != null && data.getExtras().get("data") instanceof Bitmap) {
            return (Bitmap) data.getExtras().get("data");
        }
        Uri uri = data.getData();
        if (uri == null) {
            return null;
        }
        try (InputStream in = getContentResolver().openInputStream(uri)) {
            return BitmapFactory.decodeStream(in);
        } catch (IOException e) {
            LogKt.logWarn(TAG, "read frame failed", e);
            return null;
        }
    }

    /**
     * The capture guide puts the face in the middle of the frame: a box half the frame's
     * shorter side wide, which FaceCropper widens to head and shoulders.
     */
    private String saveBestImage(Bitmap frame) {
        Bitmap argb = frame.copy(Bitmap.Config.ARGB_8888, false);
        int width = argb.getWidth();
        int height = argb.getHeight();
        int[] pixels = new int[width * height];
        argb.getPixels(pixels, 0, width, 0, 0, width, height);
        FaceInfo face = new FaceInfo(Math.min(width, height) / 2, width / 2, height / 2);
        Bitmap best = FaceCropper.getFace(pixels, face, width);
        mPreview.setImageBitmap(best);
        File dir = getExternalCacheDir() != null ? getExternalCacheDir() : getCacheDir();
        File file = new File(dir, "face_best_" + System.currentTimeMillis() + ".jpg");
        try (FileOutputStream out = new FileOutputStream(file)) {
            best.compress(Bitmap.CompressFormat.JPEG, 90, out);
            return file.getAbsolutePath();
        } catch (IOException e) {
            LogKt.logWarn(TAG, "save face image failed", e);
            return null;
        }
    }
}
