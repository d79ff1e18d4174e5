/*
 * Renders text as a square QR bitmap. encode() has zxing's QRCodeWriter build a BitMatrix of
 * exactly size by size pixels, copies it into an ARGB pixel array and wraps that in a Bitmap, or
 * returns null when encoding fails. The logo variant encodes at the highest error correction level
 * and then paints the logo over the centre of that same bitmap.
 */
package com.synotia.village.utils;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel;

import java.util.EnumMap;
import java.util.Map;

/**
 * QR code images (zxing encodes), plain or with a logo in the middle.
 */
public class QRCode {

    public static Bitmap createQRCode(String content, int size) {
        return encode(content, size, ErrorCorrectionLevel.M);
    }

    /**
     * Highest error correction, so the logo (a fifth of the side) still leaves the code readable.
     */
    public static Bitmap createQRCodeWithLogo(String content, int size, Bitmap logo) {
        Bitmap qr = encode(content, size, ErrorCorrectionLevel.H);
        if (qr == null || logo == null) {
            return qr;
        }
        // A size of 500 gives a 100px logo square spanning 200 to 300 on both axes; the logo is
        // scaled to fill it.
        int logoSize = size / 5;
        int left = (size - logoSize) / 2;
        new Canvas(qr).drawBitmap(logo, null, new Rect(left, left, left + logoSize, left + logoSize), null);
        return qr;
    }

    private static Bitmap encode(String content, int size, ErrorCorrectionLevel level) {
        Map<EncodeHintType, Object> hints = new EnumMap<>(EncodeHintType.class);
        hints.put(EncodeHintType.CHARACTER_SET, "UTF-8");
        hints.put(EncodeHintType.ERROR_CORRECTION, level);
        // A quiet zone one module wide around the code.
        hints.put(EncodeHintType.MARGIN, 1);
        try {
            BitMatrix matrix = new QRCodeWriter().encode(content, BarcodeFormat.QR_CODE, size, size, hints);
            int[] pixels = new int[size * size];
            for (int y = 0; y < size; y++) {
                for (int x = 0; x < size; x++) {
                    // BitMatrix.get takes column then row; the array is row-major with a stride of
                    // size.
                    pixels[y * size + x] = matrix.get(x, y) ? Color.BLACK : Color.WHITE;
                }
            }
            Bitmap bitmap = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
            bitmap.setPixels(pixels, 0, size, 0, 0, size, size);
            return bitmap;
        } catch (WriterException e) {
            LogKt.logWarn("QRCode", "encode failed", e);
            // Callers get null, and createQRCodeWithLogo passes that null straight through.
            return null;
        }
    }
}
