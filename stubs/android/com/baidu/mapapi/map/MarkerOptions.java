// Stand-in for Baidu map's MarkerOptions.
package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;

public class MarkerOptions extends OverlayOptions {
    private LatLng position;
    private BitmapDescriptor icon;
    private int yOffset;

    public MarkerOptions position(LatLng position) { this.position = position; return this; }

    public MarkerOptions icon(BitmapDescriptor icon) { this.icon = icon; return this; }

    public MarkerOptions yOffset(int yOffset) { this.yOffset = yOffset; return this; }

    /** Markers are moved by the app (setPosition), not dragged, in the stand-in. */
    public MarkerOptions draggable(boolean draggable) { return this; }

    @Override
    Overlay build() {
        if (position == null) throw new IllegalStateException("when you add marker, you must set the position");
        Marker m = new Marker();
        m.position = position;
        m.icon = icon;
        m.yOffset = yOffset;
        return m;
    }
}
