/*
 * Public fields for shared content: QR code, name, info, image, money.
 */
package com.pridezo.bean;

import com.pridezo.base.BaseBean;

public class ShareInfo extends BaseBean {
    public String qrCode;
    public String name;
    public String info;
    public String imgUrl;
    public String money;
}
