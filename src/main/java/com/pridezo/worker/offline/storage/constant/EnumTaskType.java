/*
 * Pairs each task type, planned or unplanned security check or meter reading, with an integer code
 * and a description. getEnumTaskType maps a code back to its constant or to NULL.
 */
package com.pridezo.worker.offline.storage.constant;

public enum EnumTaskType {
    NULL(-1,""),
    PLAN_SECURITY(1,"计划安检"),
    UNPLANNED_SECURITY(2,"非计划安检"),
    PLAN_READ_METER(3,"计划抄表"),
    UNPLANNED_READ_METER(4,"非计划抄表");
    EnumTaskType(Integer code, String desc) {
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

    public static EnumTaskType getEnumTaskType(Integer code){
        for(EnumTaskType state:EnumTaskType.values()){
            // A null code throws NullPointerException here. For example, 4 gives
            // UNPLANNED_READ_METER and -1 matches NULL directly.
            if(code.equals(state.code)){
                return state;
            }
        }
        return EnumTaskType.NULL;
    }

}
