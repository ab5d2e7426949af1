/*
 * Pairs each order state with an integer code and a Chinese description. getEnumOrderState scans
 * values() and returns the first constant whose code equals the argument, or NULL when none does.
 */
package com.pridezo.worker.offline.storage.constant;

public enum EnumOrderState {

    NULL(-1,""),
    COMPLETED(1,"已完成"),
    NO_VISIT(2,"到访不遇"),
    REFUSE_TO_CHECK(3,"拒绝检查"),
    APPROVED(101,"审核通过"),
    AUDIT_REJECTION(102,"审核驳回"),
    CLOSED_AUDIT_REJECTED(103,"已关闭审核驳回"),
    IN_SERVICE(-100,"服务中");
    EnumOrderState(Integer code, String desc) {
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

    public static EnumOrderState getEnumOrderState(Integer code){
        for(EnumOrderState state:EnumOrderState.values()){
            // A null code throws NullPointerException here. For example, 103 yields
            // CLOSED_AUDIT_REJECTED, while 0 yields NULL.
            if(code.equals(state.code)){
                return state;
            }
        }
        return EnumOrderState.NULL;
    }

}
