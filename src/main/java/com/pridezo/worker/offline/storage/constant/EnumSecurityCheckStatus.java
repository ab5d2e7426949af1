/*
 * Pairs each security-check result with an integer code and a Chinese description.
 * getEnumSecurityCheckStatus looks a code up among values() and falls back to DEFAULT.
 */
package com.pridezo.worker.offline.storage.constant;

public enum EnumSecurityCheckStatus {
    DEFAULT(0,"没有选"),
    SAFE(1,"安全"),
    HIDDEN_DANGER(2,"隐患"),
    NOT_INSTALLED(3,"未安装");

    EnumSecurityCheckStatus(Integer code, String desc) {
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

    public static EnumSecurityCheckStatus getEnumSecurityCheckStatus(Integer code){
        for(EnumSecurityCheckStatus state:EnumSecurityCheckStatus.values()){
            if(code.equals(state.code)){
                return state;
            }
        }
        // An unknown code such as 7 returns DEFAULT, the same constant that code 0 returns, so a
        // caller cannot tell the two apart. A null code throws before the loop ends.
        return EnumSecurityCheckStatus.DEFAULT;
    }

}
