/*
 * Pairs each plan state with an integer code and a Chinese description. getPlanState finds the
 * constant whose code equals the argument and falls back to NULL, code -1.
 */
package com.pridezo.worker.offline.storage.constant;

public enum EnumPlanState {
    NULL(-1,""),
    UNALLOCATED(1,"未分配"),
    ALLOCATED(2,"已分配"),
    PLANNED(3, "已计划"),
    COMPLETED(4, "已完成");

    EnumPlanState(Integer code, String desc) {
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

    public static EnumPlanState getPlanState(Integer code) {
        for (EnumPlanState schedulePlanState : EnumPlanState.values()) {
            // The argument is dereferenced, so a null code throws NullPointerException. For
            // example, 3 returns PLANNED and 9 returns NULL.
            if (code.equals(schedulePlanState.code)) {
                return schedulePlanState;
            }
        }
        return EnumPlanState.NULL;
    }
}
