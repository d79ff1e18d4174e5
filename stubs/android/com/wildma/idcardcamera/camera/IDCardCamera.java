// Stand-in for wildma's IDCardCamera: opens IDCardCameraActivity for a result (request code = the
// card side); the result (code RESULT_CODE) carries the path of the picture taken.
package com.wildma.idcardcamera.camera;

import android.app.Activity;
import android.content.Intent;

public class IDCardCamera {
    public static final int TYPE_IDCARD_FRONT = 1;
    public static final int TYPE_IDCARD_BACK = 2;
    public static final int RESULT_CODE = 0x14;
    static final String EXTRA_TYPE = "idcard_type";
    static final String EXTRA_PATH = "idcard_image_path";
    private final Activity activity;

    private IDCardCamera(Activity activity) {
        this.activity = activity;
    }

    public static IDCardCamera create(Activity activity) {
        return new IDCardCamera(activity);
    }

    public void openCamera(int type) {
        activity.startActivityForResult(new Intent(activity, IDCardCameraActivity.class).putExtra(EXTRA_TYPE, type), type);
    }

    public static String getImagePath(Intent data) {
        return data == null ? null : data.getStringExtra(EXTRA_PATH);
    }
}
