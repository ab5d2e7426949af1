/*
 * Integer codes that tag stored images as hidden-danger rectification photos or key-position
 * photos.
 */
package com.pridezo.worker.offline.storage.constant;

public interface ImageTypeConstant {
    /**安检隐患的整改图*/
    Integer SECURITY_CHECK_HIDDEN_DANGER = 100;
    /**安检关键部位*/
    Integer security_check_key_position = 101;
}
