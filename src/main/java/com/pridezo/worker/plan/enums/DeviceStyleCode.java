/*
 * Enumerates device styles as string code and label pairs, with getDeviceStyleCode resolving an
 * incoming code to its constant.
 */
package com.pridezo.worker.plan.enums;

public enum  DeviceStyleCode {
    NULL("",""),
    EMBEDDED("embedded", "嵌入式"),
    DESKTOP("desktop", "台式"),
    DRAIN("drain", "强排式"),
    BALANCE("balance", "平衡式"),
    CLOSED("closed","封闭式"),
    OPEN("open","开放式"),
    INTEGRATION("integration","集成灶"),
    FLUE("flue","普通烟道式"),
    OUTDOOR("outdoor","室外机");
    public String code;
    public String string;

    public String getCode() {
        return code;
    }
    DeviceStyleCode(String code, String string) {
        this.code = code;
        this.string = string;
    }

    /**
     * Matches code exactly and case-sensitively, so "Desktop" yields NULL rather than DESKTOP; a
     * null name throws NullPointerException.
     */
    public static DeviceStyleCode getDeviceStyleCode(String name) {
        for(DeviceStyleCode deviceStyleCode : DeviceStyleCode.values()) {
            if(name.equals(deviceStyleCode.code)) {
                return deviceStyleCode;
            }
        }
        return DeviceStyleCode.NULL;
    }


}
