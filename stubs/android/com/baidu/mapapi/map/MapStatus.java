// Stand-in for Baidu map's MapStatus: centre, zoom level and overlook angle. Unset builder
// fields (null / NaN) keep the map's current value when applied.
package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;

public class MapStatus {
    public final LatLng target;
    public final float zoom;
    public final float overlook;

    MapStatus(LatLng target, float zoom, float overlook) {
        this.target = target;
        this.zoom = zoom;
        this.overlook = overlook;
    }

    MapStatus merge(MapStatus update) {
        return new MapStatus(update.target != null ? update.target : target,
                Float.isNaN(update.zoom) ? zoom : update.zoom,
                Float.isNaN(update.overlook) ? overlook : update.overlook);
    }

    public static class Builder {
        private LatLng target;
        private float zoom = Float.NaN;
        private float overlook = Float.NaN;

        public Builder target(LatLng target) { this.target = target; return this; }

        public Builder zoom(float zoom) { this.zoom = Math.max(3f, Math.min(21f, zoom)); return this; }

        public Builder overlook(float overlook) { this.overlook = overlook; return this; }

        public MapStatus build() { return new MapStatus(target, zoom, overlook); }
    }
}
