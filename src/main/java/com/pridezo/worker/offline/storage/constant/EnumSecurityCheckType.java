/*
 * Security check kinds: GENERAL with code 1 and OTHER with code 2, each paired with a Chinese
 * label returned by getDesc.
 */
package com.pridezo.worker.offline.storage.constant;

public enum EnumSecurityCheckType {

    GENERAL(1,"常规检查"),
    OTHER(2,"其他检查");

    EnumSecurityCheckType(Integer code, String desc) {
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
