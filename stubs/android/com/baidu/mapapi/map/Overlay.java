// Stand-in for Baidu map's Overlay: something drawn on a BaiduMap.
package com.baidu.mapapi.map;

public class Overlay {
    BaiduMap map;
}
