/*
 * Enumerates top-level task types with integer codes and labels; constants are declared out of
 * numeric order, with METER_READING (2) last and REVISE_ORDER (9) after OUTDOOR_FLAG (11).
 */
package com.pridezo.worker.plan.enums;

public enum TaskParentType {
    NULL(0,""),
    SECURITY_CHECK(1, "安检"),
    PHONE_RESOLVE(3, "电话解决"),
    START_ORDER(4, "开始服务"),
    MAINTENANCE_WORKER(5, "维护工单"),
    COLLECT_FEES(6, "待付费"),
    BEFORE_PAYMENT(7, "缴费前详情"),
    AFTER_PAYMENT(8, "缴费后详情"),
    USAE_SIGNATER(10, "待签名"),
    OUTDOOR_FLAG(11, "户外检查"),
    REVISE_ORDER(9, "维修订单"),
    METER_READING(2, "抄表"),
    ;

    public int code;
    public String string;

    public int getCode() {
        return code;
    }
    TaskParentType(int code, String string) {
        this.code = code;
        this.string = string;
    }

    /**
     * Declaration order does not affect the result because each code is unique;
     * getTaskParentType(2) returns METER_READING, and an unlisted code returns NULL.
     */
    public static TaskParentType getTaskParentType(int code) {
       for(TaskParentType taskParentType : TaskParentType.values()) {
            if(code == taskParentType.code) {
                return taskParentType;
            }
        }
       return TaskParentType.NULL;
    }


}
