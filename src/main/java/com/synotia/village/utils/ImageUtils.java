/*
 * Writes a bitmap as a JPEG, named by the current time in milliseconds, to shared external
 * storage. saveBitmap targets a gallery folder chosen by device brand, registers the file with
 * MediaStore and broadcasts a media scan. saveImg writes to the storage root and returns the path,
 * or an empty string when nothing is saved.
 */
package com.synotia.village.utils;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

public class ImageUtils {
    public static final String TAG = "ImageUtils";
    public static void saveBitmap(Context context, Bitmap bitmap) {
        String fileName = System.currentTimeMillis() + ".jpg";
        String filePath;
        // Brand checks are exact and case-sensitive: only "xiaomi" and "Huawei" get DCIM/Camera,
        // and every other brand gets DCIM itself.
        if (Build.BRAND.equals("xiaomi")) { // 小米手机
            filePath = Environment.getExternalStorageDirectory().getPath() + "/DCIM/Camera/" + fileName;
        } else if (Build.BRAND.equals("Huawei")) {
            filePath = Environment.getExternalStorageDirectory().getPath() + "/DCIM/Camera/" + fileName;
        } else {
            filePath = Environment.getExternalStorageDirectory().getPath() + "/DCIM/" + fileName;
        }
        File file = new File(filePath);
        if (file.exists()) {
            file.delete();
        }
        try (FileOutputStream fos = new FileOutputStream(file)) {
            // Quality is 90. The MediaStore insert runs only when compress reports success, while
            // I/O errors are printed and swallowed.
            if (bitmap.compress(Bitmap.CompressFormat.JPEG, 90, fos)) {
                fos.flush();
                fos.close();
                MediaStore.Images.Media.insertImage(context.getContentResolver(),
                        file.getAbsolutePath(), fileName, null);
            }
        } catch (FileNotFoundException e) {
            e.printStackTrace();

        } catch (IOException e) {
            e.printStackTrace();
        }
        //发送广播，通知刷新图册的
        Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
        Uri uri = Uri.parse("file://" + filePath);
        intent.setData(uri);
        context.sendBroadcast(intent);
    }


    public static String saveImg(Context context,  Bitmap bitmap) {
        String path = Environment.getExternalStorageDirectory() + "/" + System.currentTimeMillis() + ".jpg";
        File file = new File(path);
        FileOutputStream fileOutputStream = null;
        try {
            // Parent folders are created first, since FileOutputStream fails on a missing
            // directory.
            if (!file.getParentFile().exists()) {
                file.getParentFile().mkdirs();
            }
            if (file.exists()) {
                file.delete();
            }
            fileOutputStream = new FileOutputStream(file);
            if (bitmap.compress(Bitmap.CompressFormat.JPEG, 80, fileOutputStream)) {
                fileOutputStream.flush();
                LogKt.logDebug(TAG, "save image success");
                return path;
            } else {
                // An empty string signals failure to callers, both here and after a caught
                // exception. The finally block closes the stream on every path.
                return "";
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            try {
                if (fileOutputStream != null) {
                    fileOutputStream.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return "";
    }



}
