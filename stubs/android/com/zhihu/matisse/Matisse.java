// Stand-in for Matisse: entry to the image picker (MatisseActivity) and reader of its result.
package com.zhihu.matisse;

import android.app.Activity;
import android.content.Intent;

import java.util.ArrayList;
import java.util.List;

public class Matisse {
    public static final String EXTRA_RESULT_SELECTION_PATH = "extra_result_selection_path";
    final Activity activity;

    private Matisse(Activity activity) {
        this.activity = activity;
    }

    public static Matisse from(Activity activity) {
        return new Matisse(activity);
    }

    public SelectionCreator choose(java.util.Set<MimeType> types) {
        return new SelectionCreator(this, types);
    }

    public static List<String> obtainPathResult(Intent data) {
        List<String> l = data == null ? null : data.getStringArrayListExtra(EXTRA_RESULT_SELECTION_PATH);
        return l == null ? new ArrayList<>() : l;
    }
}
