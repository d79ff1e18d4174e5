// Stand-in for Baidu location's LocationClientOption.
package com.baidu.location;

public class LocationClientOption {
    public enum LocationMode { Hight_Accuracy, Battery_Saving, Device_Sensors }

    LocationMode mode = LocationMode.Hight_Accuracy;
    String coorType = "gcj02";
    boolean simulateGps;
    boolean needAddress;
    int scanSpan;

    public void setLocationMode(LocationMode mode) { this.mode = mode; }

    public void setCoorType(String coorType) { this.coorType = coorType; }

    public void setEnableSimulateGps(boolean enable) { this.simulateGps = enable; }

    public void setIsNeedAddress(boolean need) { this.needAddress = need; }

    public void setScanSpan(int ms) { this.scanSpan = ms; }
}
