/*
 * Photo scenes around an improvement: BEFORE_IMPROVE carries code 1, AFTER_IMPROVE code 2, each
 * paired with a Chinese label.
 */
package com.pridezo.worker.offline.storage.constant;

public enum EnumPhotoScene {

    BEFORE_IMPROVE(1,"整改前"),
    AFTER_IMPROVE(2,"整改后");

    EnumPhotoScene(Integer code, String desc) {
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
