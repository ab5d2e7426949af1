/*
 * Enumerates camera actions, each pairing a string code with a label; getCameraOperating maps a
 * code back to its constant and falls back to NULL when nothing matches.
 */
package com.pridezo.worker.plan.enums;

public enum  CameraOperating {
    NULL("",""),
    REMAKE("remake", "重拍"),
    NEXT("next","下一张"),
    COMPLETE("complete","完成")
    ;
    public String code;
    public String string;

    public String getCode() {
        return code;
    }
    CameraOperating(String code, String string) {
        this.code = code;
        this.string = string;
    }

    /**
     * Linear scan over values(); a null name throws NullPointerException because equals is called
     * on it.
     */
    public static CameraOperating getCameraOperating(String name) {
        for(CameraOperating operating : CameraOperating.values()) {
            if(name.equals(operating.code)) {
                return operating;
            }
        }
        return CameraOperating.NULL;
    }


}
