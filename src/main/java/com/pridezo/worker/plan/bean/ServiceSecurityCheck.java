/*
 * Pairs a flag saying whether a security check follows the service with the check photos, typed as
 * OrderDetailsBean.SecurityCheckBean.
 */
package com.pridezo.worker.plan.bean;

import com.pridezo.bean.OrderDetailsBean.SecurityCheckBean;

import java.util.List;

public class ServiceSecurityCheck {
    /**
     * 安检照片
     */
    private List<SecurityCheckBean> images;
    /**
     * 是否安检
     */
    private int afterServiceScFlag;

    /**
     * The flag is an int, so callers compare it to a code rather than to true or false.
     */
    public int getAfterServiceScFlag() {
        return afterServiceScFlag;
    }

    public void setAfterServiceScFlag(int afterServiceScFlag) {
        this.afterServiceScFlag = afterServiceScFlag;
    }

    public void setImages(List<SecurityCheckBean> images) {
        this.images = images;
    }

    public List<SecurityCheckBean> getImages() {
        return images;
    }

}
