// Stand-in for Baidu map's MarkerOptions.
package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;

public class MarkerOptions extends OverlayOptions {
    private LatLng position;
    private BitmapDescriptor icon;
    private int yOffset;
    private boolean draggable;

    public MarkerOptions position(LatLng position) { this.position = position; return this; }

    public MarkerOptions icon(BitmapDescriptor icon) { this.icon = icon; return this; }

    public MarkerOptions yOffset(int yOffset) { this.yOffset = yOffset; return this; }

    public MarkerOptions draggable(boolean draggable) { this.draggable = draggable; return this; }

    @Override
    Overlay build() {
        if (position == null) throw new IllegalStateException("when you add marker, you must set the position");
        Marker m = new Marker();
        m.position = position;
        m.icon = icon;
        m.yOffset = yOffset;
        m.draggable = draggable;
        return m;
    }
}
