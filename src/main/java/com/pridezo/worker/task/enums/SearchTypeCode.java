/*
 * Maps numeric search-type codes to constants, each carrying a display label, with NULL (code 0)
 * as the fallback for codes that do not match.
 */
package com.pridezo.worker.task.enums;

public enum SearchTypeCode {
    NULL(0, ""), TABLE_STEEL_NUMBER(1, "表钢号"), PHONE(2, "电话"),
    USERNAME(3, "用户姓名"), ADDRESS(4, "地址"),ACCOUNT_NUMBER(5,"户号");
    public int code;
    public String string;

    public int getCode() {
        return code;
    }


    SearchTypeCode(int code, String string) {
        this.code = code;
        this.string = string;
    }

    /**
     * Compares value with each constant's code as text: "3" gives USERNAME, while "7" or " 3"
     * gives NULL. A null value throws NullPointerException.
     */
    public static SearchTypeCode getDeviceCode(String value) {
        for (SearchTypeCode type : SearchTypeCode.values()) {
            if (value.equals(String.valueOf(type.code)))
                return type;
        }
        return NULL;
    }
}
