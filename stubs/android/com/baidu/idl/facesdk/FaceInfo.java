// Stand-in for the Baidu face SDK's FaceInfo: an axis-aligned face box (centre and width).
package com.baidu.idl.facesdk;

public class FaceInfo {
    public int mWidth;
    public int mCenter_x;
    public int mCenter_y;

    public FaceInfo(int width, int centerX, int centerY) {
        mWidth = width;
        mCenter_x = centerX;
        mCenter_y = centerY;
    }

    /** Corners as x,y pairs: bottom-left, top-left, top-right, bottom-right. */
    public void getRectPoints(int[] points) {
        int h = mWidth / 2;
        int l = mCenter_x - h, t = mCenter_y - h, r = mCenter_x + h, b = mCenter_y + h;
        int[] p = {l, b, l, t, r, t, r, b};
        System.arraycopy(p, 0, points, 0, Math.min(points.length, 8));
    }
}
