/*
 * Holds two dictionary lists, one of brands and one of models, whose entries each carry only a
 * dictName.
 */
package com.pridezo.worker.plan.bean;

import com.pridezo.base.BaseBean;
import java.util.List;

/**
 * Brand and model dictionaries of gas appliances.
 */
public class DeviceEnumBean extends BaseBean {
    private List<DeviceBrandListBean> deviceBrandList;
    /**
     * Nothing in these types links a model entry to its brand, so a model's brand cannot be found
     * from these lists alone.
     */
    private List<DeviceBrandModelListBean> deviceBrandModelList;

    public List<DeviceBrandListBean> getDeviceBrandList() {
        return deviceBrandList;
    }

    public void setDeviceBrandList(List<DeviceBrandListBean> deviceBrandList) {
        this.deviceBrandList = deviceBrandList;
    }

    public List<DeviceBrandModelListBean> getDeviceBrandModelList() {
        return deviceBrandModelList;
    }

    public void setDeviceBrandModelList(List<DeviceBrandModelListBean> deviceBrandModelList) {
        this.deviceBrandModelList = deviceBrandModelList;
    }

    public static class DeviceBrandListBean extends BaseBean {
        private String dictName;

        public String getDictName() {
            return dictName;
        }

        public void setDictName(String dictName) {
            this.dictName = dictName;
        }
    }

    /**
     * Same single field as DeviceBrandListBean but a separate type, so entries of one list cannot
     * be put in the other.
     */
    public static class DeviceBrandModelListBean extends BaseBean {
        private String dictName;

        public String getDictName() {
            return dictName;
        }

        public void setDictName(String dictName) {
            this.dictName = dictName;
        }
    }
}
