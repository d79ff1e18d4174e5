// Stand-in for Baidu map's MapPoi: a point of interest (the stand-in map shows none).
package com.baidu.mapapi.map;

public class MapPoi {
}
