// Stand-in for zh.core's cropper CropImage: starts CropImageActivity for a result
// (request 203, error result 204) and reads its result back.
package com.zh.core.theartofdev.edmodo.cropper;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

public class CropImage {
    public static final int CROP_IMAGE_ACTIVITY_REQUEST_CODE = 203;
    public static final int CROP_IMAGE_ACTIVITY_RESULT_ERROR_CODE = 204;
    static final String EXTRA_SOURCE = "crop_source";
    static final String EXTRA_RESULT_URI = "crop_result_uri";
    static final String EXTRA_ERROR = "crop_error";

    public static ActivityBuilder activity(Uri uri) {
        return new ActivityBuilder(uri);
    }

    /** Null when the crop screen returned no data (cancelled). */
    public static ActivityResult getActivityResult(Intent data) {
        if (data == null) return null;
        return new ActivityResult((Uri) data.getParcelableExtra(EXTRA_RESULT_URI),
                (Exception) data.getSerializableExtra(EXTRA_ERROR));
    }

    public static class ActivityResult {
        private final Uri uri;
        private final Exception error;

        ActivityResult(Uri uri, Exception error) {
            this.uri = uri;
            this.error = error;
        }

        public Uri getUri() { return uri; }

        public Exception getError() { return error; }
    }

    public static class ActivityBuilder {
        private final Intent options = new Intent();

        ActivityBuilder(Uri source) {
            options.putExtra(EXTRA_SOURCE, source);
        }

        /** The crop screen here draws no guidelines. */
        public ActivityBuilder setGuidelines(CropImageView.Guidelines guidelines) {
            return this;
        }

        public ActivityBuilder setFixAspectRatio(boolean fix) {
            options.putExtra("fix_aspect", fix);
            return this;
        }

        public ActivityBuilder setAspectRatio(int x, int y) {
            options.putExtra("aspect_x", x).putExtra("aspect_y", y).putExtra("fix_aspect", true);
            return this;
        }

        public ActivityBuilder setActivityTitle(CharSequence title) {
            options.putExtra("title", title);
            return this;
        }

        public ActivityBuilder setRequestedSize(int width, int height) {
            options.putExtra("req_w", width).putExtra("req_h", height);
            return this;
        }

        public ActivityBuilder setCropMenuCropButtonIcon(int resId) {
            options.putExtra("crop_icon", resId);
            return this;
        }

        public void start(Activity activity) {
            Intent intent = new Intent(options).setClass(activity, CropImageActivity.class);
            activity.startActivityForResult(intent, CROP_IMAGE_ACTIVITY_REQUEST_CODE);
        }
    }
}
