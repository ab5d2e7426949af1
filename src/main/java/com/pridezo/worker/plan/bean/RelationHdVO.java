/*
 * Holds one link between a work order and its security check, together with the hidden dangers
 * recorded for it. The outer object keeps the identifiers of the linked service order, work order
 * and security check work order, a last check time and a relation flag. It also owns a list of
 * HdListBean entries. Each entry describes one danger: its check item and danger names, ascription
 * and level, rectification status, measures, person, date and source, plus before and after photo
 * lists. Every type here only stores values through getters and setters, with no checks or logic.
 */
package com.pridezo.worker.plan.bean;

import com.pridezo.base.BaseBean;

import java.util.List;

public class RelationHdVO extends BaseBean {
    /**
     * Record ID of this relation entry itself, kept apart from serviceOrderId and workOrderId,
     * which identify the linked orders.
     */
    private int id;
    /**
     * The last check time is text; nothing here parses it, so its format is whatever the source
     * supplies.
     */
    private String lastScTime;
    /**
     * An int rather than a boolean, so callers compare it against specific codes instead of
     * testing true or false.
     */
    private int relHdFlag;
    /**
     * Each HdListBean also carries its own scWorkOrderNo; nothing here makes the two match.
     */
    private String scWorkOrderNo;
    /**
     * Each order appears twice, as a numeric ID and as a number string; the two are set
     * independently and never cross-checked.
     */
    private int serviceOrderId;
    private String serviceOrderNo;
    private int workOrderId;
    private String workOrderNo;
    /**
     * Null until set, so callers must handle null as well as an empty list before iterating.
     */
    private List<HdListBean> hdList;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getLastScTime() {
        return lastScTime;
    }

    public void setLastScTime(String lastScTime) {
        this.lastScTime = lastScTime;
    }

    public int getRelHdFlag() {
        return relHdFlag;
    }

    public void setRelHdFlag(int relHdFlag) {
        this.relHdFlag = relHdFlag;
    }

    public String getScWorkOrderNo() {
        return scWorkOrderNo;
    }

    public void setScWorkOrderNo(String scWorkOrderNo) {
        this.scWorkOrderNo = scWorkOrderNo;
    }

    public int getServiceOrderId() {
        return serviceOrderId;
    }

    public void setServiceOrderId(int serviceOrderId) {
        this.serviceOrderId = serviceOrderId;
    }

    public String getServiceOrderNo() {
        return serviceOrderNo;
    }

    public void setServiceOrderNo(String serviceOrderNo) {
        this.serviceOrderNo = serviceOrderNo;
    }

    public int getWorkOrderId() {
        return workOrderId;
    }

    public void setWorkOrderId(int workOrderId) {
        this.workOrderId = workOrderId;
    }

    public String getWorkOrderNo() {
        return workOrderNo;
    }

    public void setWorkOrderNo(String workOrderNo) {
        this.workOrderNo = workOrderNo;
    }

    public List<HdListBean> getHdList() {
        return hdList;
    }

    public void setHdList(List<HdListBean> hdList) {
        this.hdList = hdList;
    }

    /**
     * One hidden danger under the relation: its check item and danger identity, ascription, level,
     * and rectification status, details and photos. Unlike the outer class, it does not extend
     * BaseBean.
     */
    public static class HdListBean {

        /**
         * The check item and the danger are each stored as an ID and a name that are set
         * separately, so changing one leaves the other as it was.
         */
        private int deptCheckHdId;
        private String deptCheckHdName;
        private int deptCheckItemId;
        private String deptCheckItemName;
        /**
         * Ascription is an int code while level below is text, so the two are compared
         * differently.
         */
        private int hdAscription;
        private String hdLevel;
        /**
         * houseHdId, id and workOrderScOrderRelId are three separate int identifiers; none is
         * derived from another here.
         */
        private int houseHdId;
        private int id;
        /**
         * Rectification status is an int code that this class never interprets or checks against
         * the date, measures or person fields.
         */
        private int improveStatus;
        /**
         * Date, measures and person are free text set independently of improveStatus, so changing
         * the status neither clears nor fills any of them.
         */
        private String rectificationDate;
        private String rectificationMeasures;
        private String rectificationPerson;
        private int rectificationSource;
        private String scWorkOrderNo;
        private int workOrderScOrderRelId;
        /**
         * Elements are FetchHouseHiddenDangerListVO.HdListBean.BeforeRectificationImageBean, so
         * their fields are defined in that class.
         */
        private List<FetchHouseHiddenDangerListVO.HdListBean.BeforeRectificationImageBean> beforeRectificationImage;//待整改图片
        /**
         * Elements use the RectificationImageBean declared below, which has string coordinates and
         * a long time.
         */
        private List<RectificationImageBean> rectificationImage;//待整改图片

        public List<RectificationImageBean> getRectificationImage() {
            return rectificationImage;
        }

        public void setRectificationImage(List<RectificationImageBean> rectificationImage) {
            this.rectificationImage = rectificationImage;
        }

        public int getDeptCheckHdId() {
            return deptCheckHdId;
        }

        public void setDeptCheckHdId(int deptCheckHdId) {
            this.deptCheckHdId = deptCheckHdId;
        }

        public String getDeptCheckHdName() {
            return deptCheckHdName;
        }

        public void setDeptCheckHdName(String deptCheckHdName) {
            this.deptCheckHdName = deptCheckHdName;
        }

        public int getDeptCheckItemId() {
            return deptCheckItemId;
        }

        public void setDeptCheckItemId(int deptCheckItemId) {
            this.deptCheckItemId = deptCheckItemId;
        }

        public String getDeptCheckItemName() {
            return deptCheckItemName;
        }

        public void setDeptCheckItemName(String deptCheckItemName) {
            this.deptCheckItemName = deptCheckItemName;
        }

        public int getHdAscription() {
            return hdAscription;
        }

        public void setHdAscription(int hdAscription) {
            this.hdAscription = hdAscription;
        }

        public String getHdLevel() {
            return hdLevel;
        }

        public void setHdLevel(String hdLevel) {
            this.hdLevel = hdLevel;
        }

        public int getHouseHdId() {
            return houseHdId;
        }

        public void setHouseHdId(int houseHdId) {
            this.houseHdId = houseHdId;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public int getImproveStatus() {
            return improveStatus;
        }

        public void setImproveStatus(int improveStatus) {
            this.improveStatus = improveStatus;
        }

        public String getRectificationDate() {
            return rectificationDate;
        }

        public void setRectificationDate(String rectificationDate) {
            this.rectificationDate = rectificationDate;
        }

        public String getRectificationMeasures() {
            return rectificationMeasures;
        }

        public void setRectificationMeasures(String rectificationMeasures) {
            this.rectificationMeasures = rectificationMeasures;
        }

        public String getRectificationPerson() {
            return rectificationPerson;
        }

        public void setRectificationPerson(String rectificationPerson) {
            this.rectificationPerson = rectificationPerson;
        }

        public int getRectificationSource() {
            return rectificationSource;
        }

        public void setRectificationSource(int rectificationSource) {
            this.rectificationSource = rectificationSource;
        }

        public String getScWorkOrderNo() {
            return scWorkOrderNo;
        }

        public void setScWorkOrderNo(String scWorkOrderNo) {
            this.scWorkOrderNo = scWorkOrderNo;
        }

        public int getWorkOrderScOrderRelId() {
            return workOrderScOrderRelId;
        }

        public void setWorkOrderScOrderRelId(int workOrderScOrderRelId) {
            this.workOrderScOrderRelId = workOrderScOrderRelId;
        }

        public List<FetchHouseHiddenDangerListVO.HdListBean.BeforeRectificationImageBean> getBeforeRectificationImage() {
            return beforeRectificationImage;
        }

        public void setBeforeRectificationImage(List<FetchHouseHiddenDangerListVO.HdListBean.BeforeRectificationImageBean> beforeRectificationImage) {
            this.beforeRectificationImage = beforeRectificationImage;
        }

        /**
         * Photo record whose latitude, longitude and time are int, so they hold whole numbers
         * only; it also keeps a stored path and a separate view path.
         */
        public static class BeforeRectificationImageBean {

            private int lat;
            private int lng;
            private String path;
            /**
             * An int tops out at 2147483647, so no larger time value can be stored in this field.
             */
            private int time;
            private String viewPath;

            public int getLat() {
                return lat;
            }

            public void setLat(int lat) {
                this.lat = lat;
            }

            public int getLng() {
                return lng;
            }

            public void setLng(int lng) {
                this.lng = lng;
            }

            public String getPath() {
                return path;
            }

            public void setPath(String path) {
                this.path = path;
            }

            public int getTime() {
                return time;
            }

            public void setTime(int time) {
                this.time = time;
            }

            public String getViewPath() {
                return viewPath;
            }

            public void setViewPath(String viewPath) {
                this.viewPath = viewPath;
            }
        }

        /**
         * Same fields as BeforeRectificationImageBean, but the coordinates are strings and time is
         * a long, so decimal coordinates and values beyond the int range fit.
         */
        public static class RectificationImageBean {

            private String lat;
            private String lng;
            private String path;
            private long time;
            private String viewPath;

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

            /**
             * path and viewPath are separate strings; nothing here builds one from the other.
             */
            public String getPath() {
                return path;
            }

            public void setPath(String path) {
                this.path = path;
            }

            public long getTime() {
                return time;
            }

            public void setTime(long time) {
                this.time = time;
            }

            public String getViewPath() {
                return viewPath;
            }

            public void setViewPath(String viewPath) {
                this.viewPath = viewPath;
            }
        }
    }
}
