/*
 * Enumerates meter order result types as integer code and label pairs; getPropConfigBiz turns a
 * stored integer back into its constant.
 */
package com.pridezo.worker.plan.enums;

public enum MeterOrderResultTypes {
    NULL(0,""),
    NORMAL_FINISH(1, "正常检查"),
    CANCEL_WORK_ORDER(2,"拒绝拍照"),
    CHANGE_APPOINTMENT(3,"拒签"),
    SUSPEND(4,"拒拍拒签"),
    REFUSE_TO_CHECK(5,"拒绝检查")
    ;

    public int code;
    public String string;

    public int getCode() {
        return code;
    }
    MeterOrderResultTypes(int code, String string) {
        this.code = code;
        this.string = string;
    }

    /**
     * Codes run from 0 to 5; any other int, such as 6, falls through to NULL rather than throwing.
     */
    public static MeterOrderResultTypes getPropConfigBiz(int code) {
        for(MeterOrderResultTypes propConfigBiz : MeterOrderResultTypes.values()) {
            if(code == propConfigBiz.code) {
                return propConfigBiz;
            }
        }
        return MeterOrderResultTypes.NULL;
    }


}
