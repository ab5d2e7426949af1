/*
 * Carries one property value for sending, set only through setters. It holds a list of ImagesBean
 * photos, each with a path, a view path, coordinates and a time.
 */
package com.pridezo.worker.plan.bean;

import com.pridezo.base.BaseBean;
import java.util.List;

/**
 * Request body of editOrderProp: one property value of a service item, with its photos.
 */
public class EditOrderPropVO extends BaseBean {
    private String uid;
    private String propConfigCode;
    private int propConfigValueType;
    /**
     * Kept apart from propValueText; nothing here derives one from the other, so a caller that
     * needs both sets both.
     */
    private String propValue;
    private String propValueText;
    private List<ImagesBean> images;

    public void setUid(String uid) {
        this.uid = uid;
    }

    public void setPropConfigCode(String propConfigCode) {
        this.propConfigCode = propConfigCode;
    }

    public void setPropConfigValueType(int propConfigValueType) {
        this.propConfigValueType = propConfigValueType;
    }

    public void setPropValue(String propValue) {
        this.propValue = propValue;
    }

    public void setPropValueText(String propValueText) {
        this.propValueText = propValueText;
    }

    public void setImages(List<ImagesBean> images) {
        this.images = images;
    }

    public static class ImagesBean extends BaseBean {
        private String viewPath;
        private String path;
        /**
         * lat and lng are held as strings, so they keep the text given and are not checked as
         * numbers.
         */
        private String lat;
        private String lng;
        /**
         * A boxed Long, so unlike the int fields around it an unset time stays null; unboxing a
         * null value throws NullPointerException.
         */
        private Long time;

        public String getViewPath() {
            return viewPath;
        }

        public void setViewPath(String viewPath) {
            this.viewPath = viewPath;
        }

        public String getPath() {
            return path;
        }

        public void setPath(String path) {
            this.path = path;
        }

        public String getLat() {
            return lat;
        }

        public void setLat(String lat) {
            this.lat = lat;
        }

        public String getLng() {
            return lng;
        }

        public void setLng(String lng) {
            this.lng = lng;
        }

        public Long getTime() {
            return time;
        }

        public void setTime(Long time) {
            this.time = time;
        }
    }
}
