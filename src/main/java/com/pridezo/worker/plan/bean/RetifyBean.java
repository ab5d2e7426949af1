/*
 * Holds one hidden danger record as plain fields with getters and setters: a title, a check item
 * name, a danger name, two int codes and two lists of RectificationImage entries. The
 * rectificationImage list is a public field with no accessors, while beforeRectificationImage is
 * private and reached through its getter and setter. Nothing is validated or converted.
 */
package com.pridezo.worker.plan.bean;

import com.pridezo.base.BaseBean;
import java.util.List;

/**
 * A household hidden danger with its photos before and after rectification.
 */
public class RetifyBean extends BaseBean {
    /**
     * Read and written directly, since no getter or setter exists for it; null until assigned.
     */
    public List<RectificationImage> rectificationImage;
    private String title;
    private String deptCheckItemName;
    private String deptCheckHdName;
    private int hdAscription;
    private int houseHdId;
    private List<RectificationImage> beforeRectificationImage;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDeptCheckItemName() {
        return deptCheckItemName;
    }

    public void setDeptCheckItemName(String deptCheckItemName) {
        this.deptCheckItemName = deptCheckItemName;
    }

    public String getDeptCheckHdName() {
        return deptCheckHdName;
    }

    public void setDeptCheckHdName(String deptCheckHdName) {
        this.deptCheckHdName = deptCheckHdName;
    }

    public int getHdAscription() {
        return hdAscription;
    }

    public void setHdAscription(int hdAscription) {
        this.hdAscription = hdAscription;
    }

    public int getHouseHdId() {
        return houseHdId;
    }

    public void setHouseHdId(int houseHdId) {
        this.houseHdId = houseHdId;
    }

    public List<RectificationImage> getBeforeRectificationImage() {
        return beforeRectificationImage;
    }

    public void setBeforeRectificationImage(List<RectificationImage> beforeRectificationImage) {
        this.beforeRectificationImage = beforeRectificationImage;
    }

    /**
     * Element type of both photo lists; viewPath is the only data it carries.
     */
    public static class RectificationImage extends BaseBean {
        private String viewPath;

        public String getViewPath() {
            return viewPath;
        }

        public void setViewPath(String viewPath) {
            this.viewPath = viewPath;
        }
    }
}
