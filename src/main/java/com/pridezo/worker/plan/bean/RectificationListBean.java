/*
 * Lists the photos awaiting rectification for one hidden danger ID; toString prints both fields,
 * using the list's own toString, and shows null for an unset list.
 */
package com.pridezo.worker.plan.bean;

import java.util.List;

public class RectificationListBean {
    /**
     * 隐患ID
     */
    public
    int houseHdId;

    /**
     * 待整改图片
     */
    public
    List<ImageIfoListBean> rectificationImage;

    @Override
    public String toString() {
        return "RectificationListBean{" +
                "houseHdId=" + houseHdId +
                ", rectificationImage=" + rectificationImage +
                '}';
    }
}
