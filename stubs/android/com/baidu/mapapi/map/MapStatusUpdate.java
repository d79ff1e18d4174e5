// Stand-in for Baidu map's MapStatusUpdate: a partial MapStatus merged into the current one.
package com.baidu.mapapi.map;

public class MapStatusUpdate {
    final MapStatus status;

    MapStatusUpdate(MapStatus status) {
        this.status = status;
    }
}
