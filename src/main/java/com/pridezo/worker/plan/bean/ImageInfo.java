/*
 * One image record: its URL, the latitude and longitude as strings, and the photo time as a long.
 */
package com.pridezo.worker.plan.bean;

import com.pridezo.base.BaseBean;

public class ImageInfo extends BaseBean {
    public String imageUrl;
    public String lat;
    public String lng;
    public long photoTime;

}
