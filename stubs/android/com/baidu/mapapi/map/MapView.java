// Stand-in for Baidu's MapView: a plain FrameLayout that draws its BaiduMap on a flat grid
// (equirectangular, 256 px per 360 degrees at zoom 0) and turns taps into map clicks.
package com.baidu.mapapi.map;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.widget.FrameLayout;

import com.baidu.mapapi.model.LatLng;

public class MapView extends FrameLayout {
    private final BaiduMap map = new BaiduMap(this);
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final GestureDetector gestures;
    private boolean paused;

    public MapView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setWillNotDraw(false);
        setBackgroundColor(Color.rgb(238, 234, 222));
        gestures = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) { return true; }

            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) { map.dispatchClick(toLatLng(e)); return true; }

            @Override
            public boolean onDoubleTap(MotionEvent e) { map.dispatchDoubleClick(toLatLng(e)); return true; }

            @Override
            public void onLongPress(MotionEvent e) { map.dispatchLongClick(toLatLng(e)); }
        });
    }

    public BaiduMap getMap() {
        return map;
    }

    public void onResume() {
        paused = false;
        invalidate();
    }

    public void onPause() {
        paused = true;
    }

    public void onDestroy() {
        map.clear();
        map.setMyLocationEnabled(false);
    }

    private double degPerPx() {
        return 360.0 / (256.0 * Math.pow(2, map.getMapStatus().zoom));
    }

    private LatLng toLatLng(MotionEvent e) {
        LatLng c = map.getMapStatus().target;
        double d = degPerPx();
        return new LatLng(c.latitude - (e.getY() - getHeight() / 2f) * d, c.longitude + (e.getX() - getWidth() / 2f) * d);
    }

    private float[] toPoint(LatLng p) {
        LatLng c = map.getMapStatus().target;
        double d = degPerPx();
        return new float[]{(float) (getWidth() / 2f + (p.longitude - c.longitude) / d),
                (float) (getHeight() / 2f - (p.latitude - c.latitude) / d)};
    }

    /**
     * Only taps reach the map here. Baidu's MapView also pans on drag and zooms on pinch, but this
     * stub does neither, so the view moves only through setMapStatus.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return gestures.onTouchEvent(event) || super.onTouchEvent(event);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (paused) return;
        paint.setColor(Color.rgb(214, 208, 192));
        paint.setStrokeWidth(1);
        for (int x = 0; x < getWidth(); x += 64) canvas.drawLine(x, 0, x, getHeight(), paint);
        for (int y = 0; y < getHeight(); y += 64) canvas.drawLine(0, y, getWidth(), y, paint);
        MyLocationData loc = map.getLocationData();
        if (map.isMyLocationEnabled() && loc != null) {
            float[] p = toPoint(new LatLng(loc.latitude, loc.longitude));
            paint.setColor(Color.rgb(40, 120, 255));
            canvas.drawCircle(p[0], p[1], 12, paint);
        }
        for (Overlay o : map.getOverlays()) {
            if (!(o instanceof Marker)) continue;
            Marker m = (Marker) o;
            float[] p = toPoint(m.position);
            p[1] -= m.yOffset;
            Drawable icon = null;
            try {
                if (m.icon != null) icon = getContext().getDrawable(m.icon.resId);
            } catch (RuntimeException ignored) {
            }
            if (icon != null) {
                int w = icon.getIntrinsicWidth() > 0 ? icon.getIntrinsicWidth() : 48;
                int h = icon.getIntrinsicHeight() > 0 ? icon.getIntrinsicHeight() : 48;
                icon.setBounds((int) p[0] - w / 2, (int) p[1] - h, (int) p[0] + w / 2, (int) p[1]);
                icon.draw(canvas);
            } else {
                paint.setColor(Color.RED);
                canvas.drawCircle(p[0], p[1] - 16, 16, paint);
            }
        }
    }
}
