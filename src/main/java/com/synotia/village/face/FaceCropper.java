package com.synotia.village.face;

import android.graphics.Bitmap;
import android.graphics.Rect;

import com.baidu.idl.facesdk.FaceInfo;

public class FaceCropper {
    /**
     * Clamps left, top, right and bottom to the image, then sort() swaps inverted edges. Height is
     * the array length divided by width, e.g. 12000 / 100 = 120 rows.
     */
    public static void adjustRect(int[] bitmapData, int width, Rect rect) {
        rect.left = Math.max(rect.left, 0);
        rect.top = Math.max(rect.top, 0);
        rect.right = Math.min(rect.right, width);

        int height = bitmapData.length / width;
        rect.bottom = Math.min(rect.bottom, height);
        rect.sort();
    }

    public static int[] crop(int[] bitmap, int width, Rect rect) {
        adjustRect(bitmap, width, rect);

        int w = rect.width();
        int h = rect.height();
        int[] data = new int[w * h];
        try {
            for (int y = rect.top; y < rect.bottom; ++y) {
                // Copies w pixels of row y, starting at y * width + left, into row y - top of the
                // output.
                System.arraycopy(bitmap, y * width + rect.left, data, w * (y - rect.top), rect.width());
            }
        } catch (Exception e) {
            e.printStackTrace();
            // On any copy failure there is no crop.
            return null;
        }
        return data;
    }


    public static Bitmap getFace(int[] data, FaceInfo faceInfo, int width) {
        int[] points = new int[8];
        faceInfo.getRectPoints(points);
        int left = points[2];
        int top = points[3];
        int right = points[6];
        int bottom = points[7];
        // Grows the face box around its center to 1.5x width and 2x height, then cuts the height
        // to 4/5. For example, 100x100 becomes 150x200, then 150x160.
        int w = (right - left) * 3 / 2;
        int h = (bottom - top) * 2;
        int x = faceInfo.mCenter_x - w / 2;
        int y = faceInfo.mCenter_y - h / 2;
        h = h * 4 / 5;
        x = Math.max(x, 0);
        y = Math.max(y, 0);
        Rect rect = new Rect(x, y, x + w, y + h);
        adjustRect(data, width, rect);
        // The start offset points at the top-left pixel, and the stride width steps one full
        // source row.
        return Bitmap.createBitmap(data,
                width * rect.top + rect.left,
                width, rect.width(), rect.height(), Bitmap.Config.ARGB_8888);
    }
}
