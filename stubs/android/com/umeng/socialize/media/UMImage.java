// Stand-in for Umeng's UMImage: an image given by a local file path (or a URL) or a drawable resource id.
package com.umeng.socialize.media;

import android.content.Context;

import java.io.File;

public class UMImage {
    private final File file;
    private final int resId;
    private final String path;

    public UMImage(Context context, String path) {
        this.path = path;
        this.file = path == null ? null : new File(path);
        this.resId = 0;
    }

    public UMImage(Context context, int resId) {
        this.path = null;
        this.file = null;
        this.resId = resId;
    }

    public File asFile() { return file; }

    public int getResId() { return resId; }

    public String getPath() { return path; }
}
