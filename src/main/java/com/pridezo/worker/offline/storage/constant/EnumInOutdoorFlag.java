/*
 * Indoor or outdoor placement: INDOOR maps to code 1, OUTDOOR to code 2, each with its Chinese
 * label from getDesc.
 */
package com.pridezo.worker.offline.storage.constant;

public enum EnumInOutdoorFlag {

    INDOOR(1,"户内"),
    OUTDOOR(2,"户外");

    EnumInOutdoorFlag(Integer code, String desc) {
        this.code = code;
        this.desc = desc;
    }

    private final Integer code;
    private final String desc;

    public Integer getCode() {
        return code;
    }

    public String getDesc() {
        return desc;
    }

}
