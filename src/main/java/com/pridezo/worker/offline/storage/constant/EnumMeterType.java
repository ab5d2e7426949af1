/*
 * Three meter kinds, each a fixed integer code with a Chinese label: GENERAL is 1, CARD is 2,
 * REMOTE is 3.
 */
package com.pridezo.worker.offline.storage.constant;

public enum EnumMeterType {

    GENERAL(1,"普表"),
    CARD(2,"卡表"),
    REMOTE(3,"远传表");

    EnumMeterType(Integer code, String desc) {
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
