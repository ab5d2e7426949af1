/*
 * Holds integer type codes that select dictionary categories: device list, device styles, brand,
 * model, hidden-danger level, delay reason, user type and subtype, gender and certificate type.
 * Interface fields are implicitly public static final.
 */
package com.pridezo.worker.offline.storage.constant;

public interface DictTypeConst {

    /**
     * 设备list
     */
    Integer HOUSE_DEVICE = 101;

    Integer HOUSE_COOKER_DEVICE_STYLE = 102;
    Integer HOUSE_WATER_HEATER_DEVICE_STYLE = 103;
    Integer HOUSE_HEAT_STOVE_DEVICE_STYLE = 104;

    Integer HOUSE_DEVICE_BRAND = 60100;
    Integer HOUSE_DEVICE_MODEL = 60200;
    Integer HIDDEN_DANGER_LEVEL= 121;
    /**延期原因*/
    Integer DEPT_REASON_TYPE= 111;
    Integer USER_TYPE = 666;
    Integer USER_SUB_TYPE = 667;
    Integer GENDER = 202;
    Integer CERTIFICATE_TYPE = 201;
}
