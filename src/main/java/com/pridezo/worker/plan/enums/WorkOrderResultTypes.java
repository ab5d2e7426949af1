/*
 * Enumerates how a work order ended, as integer codes 1 to 4 with labels and NULL at 0.
 */
package com.pridezo.worker.plan.enums;

public enum WorkOrderResultTypes {
    NULL(0,""),
    NORMAL_FINISH(1, "正常结单"),
    CANCEL_WORK_ORDER(2,"取消工单"),
    CHANGE_APPOINTMENT(3,"改约"),
    SUSPEND(4,"暂缓"),
    ;

    public int code;
    public String string;

    public int getCode() {
        return code;
    }
    WorkOrderResultTypes(int code, String string) {
        this.code = code;
        this.string = string;
    }

    /**
     * Resolves an integer code to its constant by linear scan; for example, 3 gives
     * CHANGE_APPOINTMENT and 9 gives NULL.
     */
    public static WorkOrderResultTypes getPropConfigBiz(int code) {
       for(WorkOrderResultTypes workOrderResultTypes : WorkOrderResultTypes.values()) {
            if(code == workOrderResultTypes.code) {
                return workOrderResultTypes;
            }
        }
       return WorkOrderResultTypes.NULL;
    }


}
