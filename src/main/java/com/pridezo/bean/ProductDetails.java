/*
 * Product data held in public fields: images, name, subtitle and price.
 */
package com.pridezo.bean;

import com.pridezo.base.BaseBean;

import java.util.List;

public class ProductDetails extends BaseBean {
    public List<String> imageList;
    public String name;
    public String subtitle;
    public String salePrice;
}
