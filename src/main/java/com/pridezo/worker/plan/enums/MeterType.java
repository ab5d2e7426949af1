/*
 * Enumerates meter types keyed by integer codes 1 to 3, with 0 reserved for NULL.
 */
package com.pridezo.worker.plan.enums;

public enum MeterType {
    NULL(0, ""),
    AT_THE_TABLE(1, "普表"),
    CARD_TABLE(2, "卡表"),
    FAR_EASTONE_TABLE(3, "远传表"),
    ;

    public int code;
    public String string;

    public int getCode() {
        return code;
    }
    MeterType(int code, String string) {
        this.code = code;
        this.string = string;
    }

    /**
     * Scans all constants; an unknown code such as 4 returns NULL, never null.
     */
    public static MeterType getMeterType(int code) {
        for(MeterType meterType : MeterType.values()) {
            if(code == meterType.code) {
                return meterType;
            }
        }
        return MeterType.NULL;
    }


}
