/*
 * Enumerates the two meter reading methods by integer code, plus NULL for code 0.
 */
package com.pridezo.worker.plan.enums;

public enum ReadMeterType {
    NULL(0, ""),
    THE_DOOR_REAL_COPY(1, "上门实抄"),
    MANUAL_FOR_COPY(2, "人工估抄"),
    ;

    public int code;
    public String string;

    public int getCode() {
        return code;
    }
    ReadMeterType(int code, String string) {
        this.code = code;
        this.string = string;
    }

    /**
     * Unknown codes, for example 3, return NULL, so callers can compare against NULL instead of
     * checking for null.
     */
    public static ReadMeterType getReadMeterType(int code) {
        for(ReadMeterType readMeterType : ReadMeterType.values()) {
            if(code == readMeterType.code) {
                return readMeterType;
            }
        }
        return ReadMeterType.NULL;
    }


}
