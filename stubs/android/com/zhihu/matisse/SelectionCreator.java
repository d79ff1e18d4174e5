// Stand-in for Matisse's SelectionCreator: picker options, then starts MatisseActivity.
package com.zhihu.matisse;

import android.content.Intent;

import com.zhihu.matisse.engine.ImageEngine;
import com.zhihu.matisse.internal.entity.CaptureStrategy;
import com.zhihu.matisse.ui.MatisseActivity;

import java.util.ArrayList;
import java.util.Set;

public class SelectionCreator {
    private final Matisse matisse;
    private final Intent intent;

    SelectionCreator(Matisse matisse, Set<MimeType> types) {
        this.matisse = matisse;
        ArrayList<String> mimes = new ArrayList<>();
        for (MimeType t : types) mimes.add(t.getMime());
        intent = new Intent(matisse.activity, MatisseActivity.class).putStringArrayListExtra(MatisseActivity.EXTRA_MIMES, mimes);
    }

    public SelectionCreator countable(boolean countable) {
        intent.putExtra(MatisseActivity.EXTRA_COUNTABLE, countable);
        return this;
    }

    public SelectionCreator maxSelectable(int max) {
        intent.putExtra(MatisseActivity.EXTRA_MAX, max);
        return this;
    }

    public SelectionCreator restrictOrientation(int orientation) {
        intent.putExtra(MatisseActivity.EXTRA_ORIENTATION, orientation);
        return this;
    }

    public SelectionCreator thumbnailScale(float scale) {
        intent.putExtra(MatisseActivity.EXTRA_SCALE, scale);
        return this;
    }

    public SelectionCreator imageEngine(ImageEngine engine) {
        MatisseActivity.engine = engine;
        return this;
    }

    public SelectionCreator capture(boolean enable) {
        intent.putExtra(MatisseActivity.EXTRA_CAPTURE, enable);
        return this;
    }

    public SelectionCreator captureStrategy(CaptureStrategy strategy) {
        intent.putExtra(MatisseActivity.EXTRA_CAPTURE_PUBLIC, strategy.isPublic)
                .putExtra(MatisseActivity.EXTRA_AUTHORITY, strategy.authority);
        return this;
    }

    public void forResult(int requestCode) {
        matisse.activity.startActivityForResult(intent, requestCode);
    }
}
