// Stand-in for Baidu map's Marker.
package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;

public class Marker extends Overlay {
    LatLng position;
    BitmapDescriptor icon;
    int yOffset;
    boolean draggable;

    public LatLng getPosition() { return position; }

    public void setPosition(LatLng position) {
        this.position = position;
        if (map != null) map.changed();
    }

    public BitmapDescriptor getIcon() { return icon; }

    public boolean isDraggable() { return draggable; }
}
