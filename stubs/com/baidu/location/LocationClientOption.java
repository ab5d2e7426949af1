package com.baidu.location;

/**
 * Stand-in for Baidu location's LocationClientOption (com.baidu.location): how a LocationClient
 * locates. The platform's own coordinates (WGS84) are reported whatever the coordinate type, and
 * every location provider is asked in every mode.
 */
public class LocationClientOption {
    boolean isNeedAddress;
    int scanSpan;

    public enum LocationMode {
        Hight_Accuracy
    }

    public void setLocationMode(LocationMode mode) {
    }

    /**
     * Baidu converts fixes into this type; this stub ignores it.
     */
    public void setCoorType(String coorType) {
    }

    /**
     * Whether a fix carries its address and city.
     */
    public void setIsNeedAddress(boolean isNeedAddress) {
        this.isNeedAddress = isNeedAddress;
    }

    /**
     * Milliseconds between fixes; below 1000 the client locates once.
     */
    public void setScanSpan(int scanSpan) {
        this.scanSpan = scanSpan;
    }
}
