/*
 * Enumerates individual service form items, each an integer code paired with a snake_case key
 * whose prefix groups it by operation (general, apply stop, remove, restore, install, replace) and
 * by meter (old or new). getTaskParentType resolves a constant from its key string, while getCode
 * and getString expose the two halves. Declaration order does not follow numeric code order.
 */
package com.pridezo.worker.plan.enums;

public enum ServiceListIem {
    NULL(0,""),
    AFTER_REPAIR(1,"general_after_repair"),
    AFTER_REPAIR_PHOTO(2,"general_after_repair_photo"),
    BEFORE_REPAIR(3,"general_before_repair"),
    BEFORE_REPAIR_PHOTO(4,"general_before_repair_photo"),
    GENERAL_REPLACE_MATERIAL(5,"general_replace_material"),
    APPLY_STOP_METER_OLD_METER(6,"apply_stop_meter_old_meter"),
    APPLY_STOP_METER_OLD_METER_INSTALL_LOCATION(7,"apply_stop_meter_old_meter_install_location"),
    APPLY_STOP_METER_OLD_METER_INTAKE_DIRECTION(8,"apply_stop_meter_old_meter_intake_direction"),
    APPLY_STOP_METER_OLD_METER_MODEL(9,"apply_stop_meter_old_meter_model"),
    APPLY_STOP_METER_OLD_METER_NO(10,"apply_stop_meter_old_meter_no"),
    APPLY_STOP_METER_OLD_METER_READING(11,"apply_stop_meter_old_meter_reading"),
    APPLY_STOP_METER_OLD_METER_STEEL_NO(12,"apply_stop_meter_old_meter_steel_no"),
    /**
     * Codes jump from 12 to 19 here; 13 to 18 are the install entries declared further down, so
     * scanning in declaration order does not visit codes in ascending order.
     */
    REMOVE_METER_OLD_METER_INSTALL_LOCATION(19,"remove_meter_old_meter_install_location"),
    REMOVE_METER_OLD_METER_INTAKE_DIRECTION(20,"remove_meter_old_meter_intake_direction"),
    REMOVE_METER_OLD_METER_MODEL(21,"remove_meter_old_meter_model"),
    REMOVE_METER_OLD_METER_NO(22,"remove_meter_old_meter_no"),
    REMOVE_METER_OLD_METER_READING(23,"remove_meter_old_meter_reading"),
    REMOVE_METER_OLD_METER_STEEL_NO(24,"remove_meter_old_meter_steel_no"),
    RESTORE_METER_OLD_METER_INSTALL_LOCATION(37,"restore_meter_old_meter_install_location"),
    RESTORE_METER_OLD_METER_INTAKE_DIRECTION(38,"restore_meter_old_meter_intake_direction"),
    RESTORE_METER_OLD_METER_MODEL(39,"restore_meter_old_meter_model"),
    RESTORE_METER_OLD_METER_NO(40,"restore_meter_old_meter_no"),
    RESTORE_METER_OLD_METER_READING(41,"restore_meter_old_meter_reading"),
    RESTORE_METER_OLD_METER_STEEL_NO(42,"restore_meter_old_meter_steel_no"),
    INSTALL_METER_NEW_METER_INTAKE_DIRECTION(13,"install_meter_new_meter_intake_direction"),
    INSTALL_METER_NEW_METER_MODEL(14,"install_meter_new_meter_model"),
    INSTALL_METER_NEW_METER_PHOTO(15,"install_meter_new_meter_photo"),
    INSTALL_METER_NEW_METER_READING(16,"install_meter_new_meter_reading"),
    INSTALL_METER_NEW_METER_STEEL_NO(17,"install_meter_new_meter_steel_no"),
    INSTALL_METER_NEW_METER_TYPE(18,"install_meter_new_meter_type"),
    REPLACE_METER_NEW_METER_INTAKE_DIRECTION(25,"replace_meter_new_meter_intake_direction"),
    REPLACE_METER_NEW_METER_MODEL(26,"replace_meter_new_meter_model"),
    REPLACE_METER_NEW_METER_PHOTO(27,"replace_meter_new_meter_photo"),
    REPLACE_METER_NEW_METER_READING(28,"replace_meter_new_meter_reading"),
    REPLACE_METER_NEW_METER_STEEL_NO(29,"replace_meter_new_meter_steel_no"),
    REPLACE_METER_NEW_METER_TYPE(30,"replace_meter_new_meter_type"),
    /**
     * Code 38 is also used by RESTORE_METER_OLD_METER_INTAKE_DIRECTION, so the integer alone does
     * not identify one constant; the key string does.
     */
    REPLACE_METER_OLD_METER_PHOTO(38,"replace_meter_old_meter_photo"),
    REPLACE_METER_OLD_METER_INSTALL_LOCATION(31,"replace_meter_old_meter_install_location"),
    REPLACE_METER_OLD_METER_INTAKE_DIRECTION(32,"replace_meter_old_meter_intake_direction"),
    REPLACE_METER_OLD_METER_MODEL(33,"replace_meter_old_meter_model"),
    REPLACE_METER_OLD_METER_NO(34,"replace_meter_old_meter_no"),
    REPLACE_METER_OLD_METER_READING(35,"replace_meter_old_meter_reading"),
    REPLACE_METER_OLD_METER_STEEL_NO(36,"replace_meter_old_meter_steel_no"),
    /**
     * Code 37 is shared with RESTORE_METER_OLD_METER_INSTALL_LOCATION in the same way.
     */
    REPLACE_METER_OLD_METER(37,"replace_meter_old_meter"),
    ;
    public int code;
    public String string;

    /**
     * Not unique across constants, since 37 and 38 each appear twice, so a map keyed by this value
     * would keep only one constant per shared code.
     */
    public int getCode() {
        return code;
    }

    public String getString() {
        return string;
    }

    ServiceListIem(int code, String string) {
        this.code = code;
        this.string = string;
    }

    /**
     * Walks values() in declaration order and returns the first constant whose key equals name;
     * all keys are distinct, so at most one matches. Unknown keys return NULL, and a null name
     * throws NullPointerException.
     */
    public static ServiceListIem getTaskParentType(String name) {
        for(ServiceListIem type : ServiceListIem.values()) {
            if(name.equals(type.string)) {
                return type;
            }
        }
       return ServiceListIem.NULL;
    }
}
