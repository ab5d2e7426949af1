/*
 * Enumerates service item categories, each pairing an integer code with a key string;
 * getTaskParentType matches on the key string rather than the integer.
 */
package com.pridezo.worker.plan.enums;

public enum ServiceBigClassType {
    NULL(0,""),
    AFTER_REPAIR(1,"1000"),
    AFTER_REPAIR_PHOTO(2,"general_after_repair_photo"),
    BEFORE_REPAIR(3,"general_before_repair"),
    BEFORE_REPAIR_PHOTO(4,"general_before_repair_photo"),
    NEW_METER_INFO(5,"NEW_METER_INFO"),
    OLD_METER_INFO(6,"OLD_METER_INFO"),
    REPLACE_MATERIAL(7,"REPLACE_MATERIAL")

    ;
    public int code;
    public String string;

    public int getCode() {
        return code;
    }

    public String getString() {
        return string;
    }

    ServiceBigClassType(int code, String string) {
        this.code = code;
        this.string = string;
    }

    /**
     * Case-sensitive match on string: "NEW_METER_INFO" resolves, while "new_meter_info" returns
     * NULL; a null name throws NullPointerException.
     */
    public static ServiceBigClassType getTaskParentType(String name) {
        for(ServiceBigClassType type : ServiceBigClassType.values()) {
            if(name.equals(type.string)) {
                return type;
            }
        }
       return NULL;
    }
}
