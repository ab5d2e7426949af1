/*
 * Holds a temporary credential response on top of the BaseBean fields: an id, a key, a session
 * token and an int expiry value.
 */
package com.pridezo.worker.commonui.bean;

import com.pridezo.base.BaseBean;

public class FilesSignatureBean extends BaseBean {


    /**
     * status : 200
     * errorMessage : success
     * tmpSecretId : 1234
     * tmpSecretKey : 1234
     * sessionToken : 1234
     * expiredTime : 1540468968
     */

    public String tmpSecretId;
    public String tmpSecretKey;
    public String sessionToken;
    public int expiredTime;

}
