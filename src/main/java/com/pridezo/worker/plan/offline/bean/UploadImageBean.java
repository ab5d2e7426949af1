/*
 * Holds a local file path and the isAddHeader flag, both set by the constructor and exposed as
 * public fields.
 */
package com.pridezo.worker.plan.offline.bean;

import com.pridezo.base.BaseBean;

public class UploadImageBean extends BaseBean {

    public String fileLocalPath;
    public boolean isAddHeader;

    public UploadImageBean(String fileLocalPath, boolean isAddHeader) {
        this.fileLocalPath = fileLocalPath;
        this.isAddHeader = isAddHeader;
    }
}
