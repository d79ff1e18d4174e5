// Stand-in for Umeng's UMImage: an image given by a local file path (or a URL) or a drawable
// resource (which the share carries no further).
package com.umeng.socialize.media;

import android.content.Context;

import java.io.File;

public class UMImage {
    private final File file;
    private final String path;

    public UMImage(Context context, String path) {
        this.path = path;
        this.file = path == null ? null : new File(path);
    }

    public UMImage(Context context, int resId) {
        this(context, null);
    }

    public File asFile() { return file; }

    public String getPath() { return path; }
}
