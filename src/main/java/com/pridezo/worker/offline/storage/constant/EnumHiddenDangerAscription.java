/*
 * Who a hidden danger is ascribed to: COMPANY with code 1, USER with code 2, each also holding a
 * Chinese label read by getDesc.
 */
package com.pridezo.worker.offline.storage.constant;

public enum EnumHiddenDangerAscription {

    COMPANY(1,"公司"),
    USER(2,"用户");

    EnumHiddenDangerAscription(Integer code, String desc) {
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
