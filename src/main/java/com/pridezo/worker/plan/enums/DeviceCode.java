/*
 * Enumerates device kinds, each pairing a string code with a label, and resolves a code string
 * back to its constant.
 */
package com.pridezo.worker.plan.enums;

public enum  DeviceCode {
    NULL("",""),
    COOKER("cooker", "灶具"),
    WATER_HEATER("water_heater", "热水器"),
    HEAT_STOVE("heat_stove", "采暖炉")
    ;
    public String code;
    public String string;

    public String getCode() {
        return code;
    }
    DeviceCode(String code, String string) {
        this.code = code;
        this.string = string;
    }

    /**
     * Returns NULL for an unmatched code; a null argument throws NullPointerException because
     * equals is called on it.
     */
    public static DeviceCode getDeviceCode(String name) {
        for(DeviceCode deviceCode : DeviceCode.values()) {
            if(name.equals(deviceCode.code)) {
                return deviceCode;
            }
        }
        return DeviceCode.NULL;
    }


}
