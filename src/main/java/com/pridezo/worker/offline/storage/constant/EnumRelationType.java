/*
 * A single relation value, HEAD_OF_HOUSEHOLD, with code 1 and its Chinese label; getCode and
 * getDesc return the two.
 */
package com.pridezo.worker.offline.storage.constant;

public enum EnumRelationType {

    HEAD_OF_HOUSEHOLD(1,"户主");

    EnumRelationType(Integer code, String desc) {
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
