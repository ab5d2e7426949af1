/*
 * Enumerates work order states with integer codes 1 to 8 and labels, with NULL taking 0;
 * getMeterType converts a stored state code back into a constant.
 */
package com.pridezo.worker.plan.enums;

public enum WorkOrderStateType {
    NULL(0, ""),
    TO_BE_ALLOCATED(1, "待分派"),
    WAITING_SERVICE(2, "待上门"),
    DEFERMENT(3, "暂缓"),
    IN_SERVICE(4, "上门中"),
    PENDING_PAYMENT(5, "待付费"),
    COMPLETE(6, "已完成"),
    CANCELED(7, "已取消"),
    Closed(8, "已关闭"),

    ;

    public int code;
    public String string;

    public int getCode() {
        return code;
    }
    WorkOrderStateType(int code, String string) {
        this.code = code;
        this.string = string;
    }

    /**
     * Codes are unique, so the first match is the only match; 5 yields PENDING_PAYMENT, and
     * anything outside 0 to 8 yields NULL.
     */
    public static WorkOrderStateType getMeterType(int code) {
        for(WorkOrderStateType workOrderStateType : WorkOrderStateType.values()) {
            if(code == workOrderStateType.code) {
                return workOrderStateType;
            }
        }
        return WorkOrderStateType.NULL;
    }


}
