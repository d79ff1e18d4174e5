// Stand-in for Tencent TUIKit's FileUtil: creates the chat's media folders in the app's files dir.
package com.tencent.qcloud.tim.uikit.utils;

import android.content.Context;

import com.tencent.qcloud.tim.uikit.TUIKit;

import java.io.File;

public class FileUtil {
    public static void initPath() {
        Context context = TUIKit.getAppContext();
        if (context == null) return; // TUIKit.init not run yet
        File root = new File(context.getFilesDir(), "im");
        new File(root, "image").mkdirs();
        new File(root, "file").mkdirs();
    }
}
