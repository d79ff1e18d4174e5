// Stand-in for XQRCode: decodes a QR code from an image file with zxing core, on the calling thread.
package com.xuexiang.xqrcode;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.xuexiang.xqrcode.util.QRCodeAnalyzeUtils;

public class XQRCode {
    public static void analyzeQRCode(String path, QRCodeAnalyzeUtils.AnalyzeCallback callback) {
        BitmapFactory.Options o = new BitmapFactory.Options();
        o.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, o);
        int sample = 1;
        while (Math.max(o.outWidth, o.outHeight) / sample > 1600) sample *= 2;
        o = new BitmapFactory.Options();
        o.inSampleSize = sample;
        Bitmap bitmap = path == null ? null : BitmapFactory.decodeFile(path, o);
        String text = bitmap == null ? null : QRCodeAnalyzeUtils.decode(bitmap);
        if (text != null) callback.onAnalyzeSuccess(bitmap, text);
        else callback.onAnalyzeFailed();
    }
}
