/*
 * Two delete-flag values: NOT_DELETE carries code 0 and label 否, DELETE code 1 and label 是; both
 * are read only through the getters.
 */
package com.pridezo.worker.offline.storage.constant;

public enum EnumDeleteFlag {

    NOT_DELETE(0,"否"),
    DELETE(1,"是");

    EnumDeleteFlag(Integer code, String desc) {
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
