/*
 * Pairs each constant with an int code and a lowercase string key. getTaskParentType turns a key
 * back into its constant by scanning values() in declaration order. It returns the NULL constant,
 * code 0, when nothing matches.
 */
package adapter;

public enum ServiceListIem {
    /**
     * 自定义类型
     */
    NULL(0, ""),

    /**
     * 常规
     */
    AFTER_REPAIR(1, "general_after_repair"),
    AFTER_REPAIR_PHOTO(2, "general_after_repair_photo"),
    BEFORE_REPAIR(3, "general_before_repair"),
    BEFORE_REPAIR_PHOTO(4, "general_before_repair_photo"),
    GENERAL_REPLACE_MATERIAL(5, "general_replace_material"),
    /**
     *  申请停表
     */
    APPLY_STOP_METER_OLD_METER(6, "apply_stop_meter_old_meter"),
    /**
     * From this group on, each key is its constant's name in lowercase, while the first group adds
     * a general_ prefix instead.
     */
    APPLY_STOP_METER_OLD_METER_INSTALL_LOCATION(7, "apply_stop_meter_old_meter_install_location"),
    APPLY_STOP_METER_OLD_METER_INTAKE_DIRECTION(8, "apply_stop_meter_old_meter_intake_direction"),
    APPLY_STOP_METER_OLD_METER_MODEL(9, "apply_stop_meter_old_meter_model"),
    APPLY_STOP_METER_OLD_METER_NO(10, "apply_stop_meter_old_meter_no"),
    APPLY_STOP_METER_OLD_METER_READING(11, "apply_stop_meter_old_meter_reading"),
    APPLY_STOP_METER_OLD_METER_STEEL_NO(12, "apply_stop_meter_old_meter_steel_no"),

    /**
     *  拆表
     */
    REMOVE_METER_OLD_METER_INSTALL_LOCATION(19, "remove_meter_old_meter_install_location"),
    /**
     * The codes in this group run from 19 to 24, even though it is declared before the install
     * group, which takes 13 to 18.
     */
    REMOVE_METER_OLD_METER_INTAKE_DIRECTION(20, "remove_meter_old_meter_intake_direction"),
    REMOVE_METER_OLD_METER_MODEL(21, "remove_meter_old_meter_model"),
    REMOVE_METER_OLD_METER_NO(22, "remove_meter_old_meter_no"),
    REMOVE_METER_OLD_METER_READING(23, "remove_meter_old_meter_reading"),
    REMOVE_METER_OLD_METER_STEEL_NO(24, "remove_meter_old_meter_steel_no"),
    /**
     *  复装
     */
    RESTORE_METER_OLD_METER_INSTALL_LOCATION(37, "restore_meter_old_meter_install_location"),
    RESTORE_METER_OLD_METER_INTAKE_DIRECTION(38, "restore_meter_old_meter_intake_direction"),
    RESTORE_METER_OLD_METER_MODEL(39, "restore_meter_old_meter_model"),
    RESTORE_METER_OLD_METER_NO(40, "restore_meter_old_meter_no"),
    RESTORE_METER_OLD_METER_READING(41, "restore_meter_old_meter_reading"),
    RESTORE_METER_OLD_METER_STEEL_NO(42, "restore_meter_old_meter_steel_no"),
    /**
     *   装新表
     */
    INSTALL_METER_NEW_METER_INTAKE_DIRECTION(13, "install_meter_new_meter_intake_direction"),
    INSTALL_METER_NEW_METER_MODEL(14, "install_meter_new_meter_model"),
    INSTALL_METER_NEW_METER_PHOTO(15, "install_meter_new_meter_photo"),
    INSTALL_METER_NEW_METER_READING(16, "install_meter_new_meter_reading"),
    INSTALL_METER_NEW_METER_STEEL_NO(17, "install_meter_new_meter_steel_no"),
    INSTALL_METER_NEW_METER_TYPE(18, "install_meter_new_meter_type"),

    /**
     *  换表 新表信息
     */
    REPLACE_METER_NEW_METER_INTAKE_DIRECTION(25, "replace_meter_new_meter_intake_direction"),
    REPLACE_METER_NEW_METER_MODEL(26, "replace_meter_new_meter_model"),
    REPLACE_METER_NEW_METER_PHOTO(27, "replace_meter_new_meter_photo"),
    REPLACE_METER_NEW_METER_READING(28, "replace_meter_new_meter_reading"),
    REPLACE_METER_NEW_METER_STEEL_NO(29, "replace_meter_new_meter_steel_no"),
    REPLACE_METER_NEW_METER_TYPE(30, "replace_meter_new_meter_type"),
    /**
     *  换表 老表信息
     */
    REPLACE_METER_OLD_METER_PHOTO(38, "replace_meter_old_meter_photo"),
    REPLACE_METER_OLD_METER_INSTALL_LOCATION(31, "replace_meter_old_meter_install_location"),
    REPLACE_METER_OLD_METER_INTAKE_DIRECTION(32, "replace_meter_old_meter_intake_direction"),
    REPLACE_METER_OLD_METER_MODEL(33, "replace_meter_old_meter_model"),
    REPLACE_METER_OLD_METER_NO(34, "replace_meter_old_meter_no"),
    REPLACE_METER_OLD_METER_READING(35, "replace_meter_old_meter_reading"),
    REPLACE_METER_OLD_METER_STEEL_NO(36, "replace_meter_old_meter_steel_no"),
    /**
     *  是否需要换表
     */
    REPLACE_METER_OLD_METER(37, "replace_meter_old_meter"),
    /**
     * This lone semicolon ends the constant list so that fields and methods can follow.
     */
    ;

    /**
     * getCode returns the int code, and nothing in this enum maps a code back to a constant.
     */
    public int getCode() {
        return code;
    }

    /**
     * getString returns the key that getTaskParentType matches against.
     */
    public String getString() {
        return string;
    }

    public int code;
    public String string;

    ServiceListIem(int code, String string) {
        this.code = code;
        this.string = string;
    }

    /**
     * 根据字符串获取对应类型，找不到时返回 NULL
     */
    public static ServiceListIem getTaskParentType(String s){
        // The search goes in declaration order and the first match wins, so
        // "general_before_repair" returns BEFORE_REPAIR with code 3.
        for (ServiceListIem type : values()) {
            // s is the receiver of equals, so a null argument throws NullPointerException instead
            // of returning NULL.
            if (s.equals(type.string)) {
                return type;
            }
        }
        // An unknown key, such as one in different letter case, falls back to NULL, because equals
        // is case-sensitive.
        return NULL;
    }
}
