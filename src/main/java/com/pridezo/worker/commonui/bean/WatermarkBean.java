/*
 * Serializable holder of the time, name, coordinates and address text for a watermark. Latitude
 * and longitude are stored as Strings, not numbers.
 */
package com.pridezo.worker.commonui.bean;

import java.io.Serializable;

public class WatermarkBean implements Serializable {
    public String time;      // 时间
    public String name;      // 名称
    public String latitude;      // 纬度
    public String longitude;      // 经度
    public String address;      // 地址
}
