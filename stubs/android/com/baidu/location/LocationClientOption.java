// Stand-in for Baidu location's LocationClientOption. The position comes from a setting, so only
// the address option changes what the client reports, and the scan span how often it does.
package com.baidu.location;

public class LocationClientOption {
    public enum LocationMode { Device_Sensors }

    boolean needAddress;
    int scanSpan;

    public void setLocationMode(LocationMode mode) { }

    public void setCoorType(String coorType) { }

    public void setEnableSimulateGps(boolean enable) { }

    public void setIsNeedAddress(boolean need) { this.needAddress = need; }

    public void setScanSpan(int ms) { this.scanSpan = ms; }
}
