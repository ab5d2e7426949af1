/*
 * Order kinds with codes 1 to 3 and Chinese labels, read through the getters; NULL stands apart
 * with code -1 and an empty label.
 */
package com.pridezo.worker.offline.storage.constant;

public enum EnumOrderType {

    NULL(-1,""),
    NORMAL(1,"常规工单"),
    NO_VISIT(2,"未入户"),
    REFUSE_TO_CHECK(3,"拒检");

    EnumOrderType(Integer code, String desc) {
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
