/*
 * Holds version-check fields; the flags are strings and only internalVersionNo is an int.
 */
package com.pridezo.worker.bean;

import java.io.Serializable;

/**
 * app版本信息
 */
public class AppVersionBean implements Serializable{
    public String haveNew;
    public String updateUrl;
    public String versionNo;
    public int internalVersionNo;
    public String updateDescription;
    public String forceUpdateFlag;
}
