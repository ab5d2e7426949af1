/*
 * Improvement state as code and label: NOT_IMPROVED is 0 and IMPROVED is 1, so the codes here
 * start at zero.
 */
package com.pridezo.worker.offline.storage.constant;

public enum EnumImproveStatus {

    NOT_IMPROVED(0,"未解决"),
    IMPROVED(1,"已解决");

    EnumImproveStatus(Integer code, String desc) {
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
