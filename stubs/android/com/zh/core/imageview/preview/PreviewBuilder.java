// Stand-in for zh.core's PreviewBuilder: opens PreviewActivity on the given images.
package com.zh.core.imageview.preview;

import android.app.Activity;
import android.content.Intent;

import java.util.ArrayList;
import java.util.List;

public class PreviewBuilder {
    public enum IndicatorType { Number }

    private final Activity activity;
    private final ArrayList<String> urls = new ArrayList<>();
    private int index;

    private PreviewBuilder(Activity activity) {
        this.activity = activity;
    }

    public static PreviewBuilder from(Activity activity) {
        return new PreviewBuilder(activity);
    }

    public <T extends IPreviewInfo> PreviewBuilder setImgs(List<T> imgs) {
        urls.clear();
        if (imgs != null) for (T t : imgs) urls.add(t.getUrl());
        return this;
    }

    public <T extends IPreviewInfo> PreviewBuilder setImg(T img) {
        urls.clear();
        urls.add(img.getUrl());
        return this;
    }

    public PreviewBuilder setCurrentIndex(int index) {
        this.index = index;
        return this;
    }

    /** The preview always shows the "n/total" indicator. */
    public PreviewBuilder setType(IndicatorType type) {
        return this;
    }

    public void start() {
        activity.startActivity(new Intent(activity, PreviewActivity.class)
                .putStringArrayListExtra(PreviewActivity.EXTRA_URLS, urls)
                .putExtra(PreviewActivity.EXTRA_INDEX, index));
    }
}
