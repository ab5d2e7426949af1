/*
 * Describes one photo by a local file path, coordinates, capture time and a viewing path. All
 * fields are public and written directly.
 */
package com.pridezo.worker.plan.bean;

import com.pridezo.base.BaseBean;

public class ImageIfoListBean extends BaseBean{
    /**
     * 图片在本地的位置
     */
    public  String path;
    /**
     * The coordinates are kept as strings and are not parsed here.
     */
    public  String lat;
    public  String lng;
    public  long time;
    public String viewPath;

    /**
     * Prints every field with the strings quoted. time is printed as the raw long.
     */
    @Override
    public String toString() {
        return "ImageIfoListBean{" +
                "path='" + path + '\'' +
                ", lat='" + lat + '\'' +
                ", lng='" + lng + '\'' +
                ", time=" + time +
                ", viewPath='" + viewPath + '\'' +
                '}';
    }
}
