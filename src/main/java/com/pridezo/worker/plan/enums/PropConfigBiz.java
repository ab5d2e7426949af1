/*
 * Enumerates old-meter configuration keys, each an integer code in steps of 1000 paired with a
 * lowercase key string; getPropConfigBiz resolves by the integer alone.
 */
package com.pridezo.worker.plan.enums;

public enum PropConfigBiz{
    NULL(0,""),
    REPLACE_METER_OLD_METER(2000,"replace_meter_old_meter"),
    APPLY_STOP_METER_OLD_METER(3000,"apply_stop_meter_old_meter"),
    REMOVE_METER_OLD_METER(4000,"remove_meter_old_meter"),
    RESTORE_METER_OLD_METER(5000,"restore_meter_old_meter"),
    ;

    public int code;
    public String string;

    public int getCode() {
        return code;
    }
    PropConfigBiz(int code, String string) {
        this.code = code;
        this.string = string;
    }

    /**
     * Exact match only: 2500, or any code falling between entries, yields NULL.
     */
    public static PropConfigBiz getPropConfigBiz(int code) {
        for(PropConfigBiz propConfigBiz : PropConfigBiz.values()) {
            if(code == propConfigBiz.code) {
                return propConfigBiz;
            }
        }
        return PropConfigBiz.NULL;
    }


}
