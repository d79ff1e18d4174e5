// Stand-in for Baidu map's BaiduMap: keeps overlays, map status, my-location data and listeners;
// MapView draws it and turns taps into listener calls (dispatch* may also be called directly).
package com.baidu.mapapi.map;

import com.baidu.location.LocationClient;
import com.baidu.mapapi.model.LatLng;

import java.util.ArrayList;
import java.util.List;

public class BaiduMap {
    public interface OnMapClickListener {
        void onMapClick(LatLng latLng);

        void onMapPoiClick(MapPoi mapPoi);
    }

    public interface OnMapLongClickListener {
        void onMapLongClick(LatLng latLng);
    }

    public interface OnMapDoubleClickListener {
        void onMapDoubleClick(LatLng latLng);
    }

    private final MapView view;
    private final List<Overlay> overlays = new ArrayList<>();
    private MapStatus status;
    private MyLocationData locationData;
    private boolean myLocationEnabled;
    private OnMapClickListener clickListener;
    private OnMapLongClickListener longClickListener;
    private OnMapDoubleClickListener doubleClickListener;

    BaiduMap(MapView view) {
        this.view = view;
        double[] p = LocationClient.settingPosition();
        status = new MapStatus(new LatLng(p[0], p[1]), 12f, 0f);
    }

    void changed() {
        if (view != null) view.postInvalidate();
    }

    public Overlay addOverlay(OverlayOptions options) {
        Overlay o = options.build();
        o.map = this;
        overlays.add(o);
        changed();
        return o;
    }

    public List<Overlay> getOverlays() {
        return new ArrayList<>(overlays);
    }

    public void clear() {
        for (Overlay o : overlays) o.map = null;
        overlays.clear();
        changed();
    }

    public MapStatus getMapStatus() {
        return status;
    }

    public void setMapStatus(MapStatusUpdate update) {
        status = status.merge(update.status);
        changed();
    }

    /** No animation in the stand-in: the status is applied at once. */
    public void animateMapStatus(MapStatusUpdate update) {
        setMapStatus(update);
    }

    public void setMyLocationEnabled(boolean enabled) {
        myLocationEnabled = enabled;
        changed();
    }

    public boolean isMyLocationEnabled() {
        return myLocationEnabled;
    }

    public void setMyLocationData(MyLocationData data) {
        locationData = data;
        changed();
    }

    public MyLocationData getLocationData() {
        return locationData;
    }

    /** My location is drawn as a dot whatever the configuration. */
    public void setMyLocationConfiguration(MyLocationConfiguration configuration) {
    }

    public void setOnMapClickListener(OnMapClickListener l) { clickListener = l; }

    public void setOnMapLongClickListener(OnMapLongClickListener l) { longClickListener = l; }

    public void setOnMapDoubleClickListener(OnMapDoubleClickListener l) { doubleClickListener = l; }

    public void dispatchClick(LatLng latLng) {
        if (clickListener != null) clickListener.onMapClick(latLng);
    }

    public void dispatchLongClick(LatLng latLng) {
        if (longClickListener != null) longClickListener.onMapLongClick(latLng);
    }

    public void dispatchDoubleClick(LatLng latLng) {
        if (doubleClickListener != null) doubleClickListener.onMapDoubleClick(latLng);
    }
}
