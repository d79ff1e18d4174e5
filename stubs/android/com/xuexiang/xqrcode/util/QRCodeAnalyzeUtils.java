// Stand-in for XQRCode's QRCodeAnalyzeUtils: decodes QR codes from a Bitmap with zxing core.
package com.xuexiang.xqrcode.util;

import android.graphics.Bitmap;

import com.google.zxing.Binarizer;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.LuminanceSource;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.GlobalHistogramBinarizer;
import com.google.zxing.common.HybridBinarizer;

import java.util.EnumMap;
import java.util.Map;

public class QRCodeAnalyzeUtils {
    public interface AnalyzeCallback {
        void onAnalyzeSuccess(Bitmap mBitmap, String result);

        void onAnalyzeFailed();
    }

    /** The decoded text, or null when the image holds no readable code. */
    public static String decode(Bitmap bitmap) {
        int w = bitmap.getWidth(), h = bitmap.getHeight();
        int[] px = new int[w * h];
        bitmap.getPixels(px, 0, w, 0, 0, w, h);
        LuminanceSource src = new RGBLuminanceSource(w, h, px);
        Map<DecodeHintType, Object> hints = new EnumMap<>(DecodeHintType.class);
        hints.put(DecodeHintType.TRY_HARDER, Boolean.TRUE);
        hints.put(DecodeHintType.CHARACTER_SET, "UTF-8");
        MultiFormatReader reader = new MultiFormatReader();
        // a photo first; a clean image of a code (saved or shown on a screen) last, as a pure barcode
        Binarizer[] tries = {new HybridBinarizer(src), new GlobalHistogramBinarizer(src), new HybridBinarizer(src)};
        for (int i = 0; i < tries.length; i++) {
            if (i == tries.length - 1) hints.put(DecodeHintType.PURE_BARCODE, Boolean.TRUE);
            try {
                return reader.decode(new BinaryBitmap(tries[i]), hints).getText();
            } catch (Exception ignored) {
                // not found this way
            }
        }
        return null;
    }
}
