/*
 * Holds one fetched safety-check record: the service work order, the service order and the
 * self-check work order it belongs to, the time of the last fetch in raw and text form, and a list
 * of hidden-danger entries. Each HdListBean entry names its check item and danger item and carries
 * its rectification details. It also carries four photo lists: before and after photos, plus a
 * pending-confirmation copy of each. Alongside these sit a flat list of display path strings and a
 * nullable selection marker. The two photo classes share the same five fields but are separate
 * types, so a list of one cannot be assigned where the other is expected. Every member is a plain
 * field with a getter and setter that store and return values as given; nothing is validated or
 * derived.
 */
package com.pridezo.worker.plan.bean;

import com.pridezo.base.BaseBean;

import java.util.List;

/**
 * 抓取基础安全检查记录实体
 */
public class FetchHouseHiddenDangerListVO extends BaseBean {

    /**
     * 主键 : id
     */
    private int id;

    /**
     * 服务工单编号 : workOrderNo
     */
    private String workOrderNo;

    /**
     * 工单id : workOrderId
     */
    private int workOrderId;

    /**
     * 服务订单编号 : serviceOrderNo
     */
    private String serviceOrderNo;

    /**
     * 服务订单id : serviceOrderId
     */
    private int serviceOrderId;

    /**
     * 安全自查工单编号 : scWorkOrderNo
     */
    private String scWorkOrderNo;

    /**
     * 隐患信息
     */
    private List<HdListBean> hdList;

    /**
     * 安全检查隐患等隐患关系id : relHdFlag
     */
    private int relHdFlag;

    /**
     * 最后一次抓取安全检查记录时间 : lastScTime
     */
    private String lastScTime;

    /**
     * 文本化的最后一次抓取安全检查记录时间
     */
    private String lastScTimeText;


    /**
     * lastScTimeText is independent of lastScTime: nothing here derives the text from the raw
     * value, so both must be set for them to agree.
     */
    public String getLastScTimeText() {
        return lastScTimeText;
    }

    public void setLastScTimeText(String lastScTimeText) {
        this.lastScTimeText = lastScTimeText;
    }

    /**
     * id is a primitive int, so a record whose id was never set reads 0 and cannot be told apart
     * from a real id of 0.
     */
    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    /**
     * The fetch time is kept as an unparsed String; whatever format is set is returned unchanged.
     */
    public String getLastScTime() {
        return lastScTime;
    }

    public void setLastScTime(String lastScTime) {
        this.lastScTime = lastScTime;
    }

    /**
     * relHdFlag reads 0 until set.
     */
    public int getRelHdFlag() {
        return relHdFlag;
    }

    public void setRelHdFlag(int relHdFlag) {
        this.relHdFlag = relHdFlag;
    }

    /**
     * The record-level scWorkOrderNo and the one on each HdListBean are separate fields; setting
     * one does not update the others.
     */
    public String getScWorkOrderNo() {
        return scWorkOrderNo;
    }

    public void setScWorkOrderNo(String scWorkOrderNo) {
        this.scWorkOrderNo = scWorkOrderNo;
    }

    /**
     * serviceOrderId and serviceOrderNo are stored separately and never cross-checked, so a
     * mismatched pair is kept as given.
     */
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

    /**
     * workOrderId and workOrderNo are likewise independent; either may be set without the other.
     */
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

    /**
     * Returns the stored list itself, not a copy, or null if it was never set; adding or removing
     * entries through it changes this record.
     */
    public List<HdListBean> getHdList() {
        return hdList;
    }

    /**
     * Keeps the caller's list reference, so later changes the caller makes to that list show
     * through getHdList.
     */
    public void setHdList(List<HdListBean> hdList) {
        this.hdList = hdList;
    }


    /**
     * One hidden-danger entry of a record. Its coded fields improveStatus, rectificationSource and
     * hdAscription are plain ints with no range checks: out-of-range values are stored as-is, and
     * an entry built without setting them reads 0. That 0 matches none of the documented codes for
     * improveStatus (1, 2) or rectificationSource (1, 2, 3), but it is the "this year" code for
     * hdAscription.
     */
    public static class HdListBean {


        /**
         * 安全检查隐患2 : deptCheckHdId
         */
        private int deptCheckHdId;
        /**
         * 计划id  : id
         */
        private int id;

        /**
         * 复检流程信息-改进状态（1-已改进 2-未改进） : improveStatus
         */
        private int improveStatus;

        /**
         * 复检流程信息-整改措施 : rectificationMeasures
         */
        private String rectificationMeasures;

        /**
         * 复检流程信息-整改人 : rectificationPerson
         */
        private String rectificationPerson;

        /**
         * 复检流程信息-整改日期 : rectificationDate
         */
        private String rectificationDate;

        /**
         * 整改来源（1-计划现场整改 2-关联服务工单整改 3-无需整改(整改记录展示):从计划详情进入的为1，其他为2 ）
         */
        private int rectificationSource;

        /**
         * 整改前照片 : beforeRectificationImage
         */
        private List<BeforeRectificationImageBean> beforeRectificationImage;

        /**
         * 整改后照片 : rectificationImage
         */
        private List<RectificationImageBean> rectificationImage;

        /**
         * 隐患ID : houseHdId
         */
        private int houseHdId;

        /**
         * 隐患级别 : hdLevel
         */
        private String hdLevel;

        /**
         * 隐患归属（0-本年度，1-上年）   hdAscription
         */
        private int hdAscription;
        /**
         * 安全检查项ID : deptCheckItemId
         */
        private int deptCheckItemId;

        /**
         * 安全检查项 : deptCheckItemName
         */
        private String deptCheckItemName;

        /**
         * 隐患项 : deptCheckHdName
         */
        private String deptCheckHdName;

        /**
         * 安全自查工单编号  scWorkOrderNo
         */
        private String scWorkOrderNo;

        /**
         * 工单_安全自查工单关系ID workOrderScOrderRelId
         */
        private int workOrderScOrderRelId;

        /**
         * 隐患待确认照片 待确认隐患图片  beforeRectificationImageold
         */

        private List<BeforeRectificationImageBean> beforeRectificationImageold;

        /**
         * 待确认隐患的整改图照片 待确认隐患的整改图待   rectificationImageold
         */
        private List<RectificationImageBean> rectificationImageold;

        /**
         * 图片转换地址 : viewPathUrl
         */
        private List<String> viewPathUrl;

        /***
         * 是否选中
         */
        private Integer selected;

        /**
         * selected is an Integer rather than an int, so it stays null until set, and unboxing it
         * into an int while null throws NullPointerException. No value is defined here as meaning
         * selected.
         */
        public Integer getSelected() {
            return selected;
        }

        public void setSelected(Integer selected) {
            this.selected = selected;
        }

        /**
         * The pending-confirmation before-photos are a list separate from
         * beforeRectificationImage, though both use the same element type; nothing here moves
         * entries from one to the other.
         */
        public List<BeforeRectificationImageBean> getBeforeRectificationImageold() {
            return beforeRectificationImageold;
        }

        public void setBeforeRectificationImageold(List<BeforeRectificationImageBean> beforeRectificationImageold) {
            this.beforeRectificationImageold = beforeRectificationImageold;
        }

        /**
         * The pending-confirmation after-photos likewise sit apart from rectificationImage, with
         * no copying between the two lists.
         */
        public List<RectificationImageBean> getRectificationImageold() {
            return rectificationImageold;
        }

        public void setRectificationImageold(List<RectificationImageBean> rectificationImageold) {
            this.rectificationImageold = rectificationImageold;
        }

        /**
         * viewPathUrl is a flat list of strings, independent of the viewPath field inside each
         * photo bean; nothing keeps the two aligned in order or size.
         */
        public List<String> getViewPathUrl() {
            return viewPathUrl;
        }

        public void setViewPathUrl(List<String> viewPathUrl) {
            this.viewPathUrl = viewPathUrl;
        }

        /**
         * deptCheckHdId identifies the danger item in the check catalogue, and houseHdId below
         * identifies this entry's danger record; they are distinct ids and both read 0 until set.
         */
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

        /**
         * deptCheckItemId and deptCheckItemName are set separately, so the name is not looked up
         * from the id.
         */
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

        /**
         * Returns 0 both for an entry marked "this year" and for one where the field was never
         * set.
         */
        public int getHdAscription() {
            return hdAscription;
        }

        public void setHdAscription(int hdAscription) {
            this.hdAscription = hdAscription;
        }

        /**
         * The level is held as free text, not as a numeric code, so comparisons on it are string
         * comparisons.
         */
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

        /**
         * This id belongs to the entry and is separate from the enclosing record's id.
         */
        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        /**
         * An entry whose status was never set reads 0, outside the documented values 1 and 2.
         */
        public int getImproveStatus() {
            return improveStatus;
        }

        public void setImproveStatus(int improveStatus) {
            this.improveStatus = improveStatus;
        }

        /**
         * The rectification date is an unparsed String returned exactly as set.
         */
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

        /**
         * The default 0 matches none of the documented sources 1 to 3, so a reader must treat it
         * as unset.
         */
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

        /**
         * workOrderScOrderRelId reads 0 until set.
         */
        public int getWorkOrderScOrderRelId() {
            return workOrderScOrderRelId;
        }

        public void setWorkOrderScOrderRelId(int workOrderScOrderRelId) {
            this.workOrderScOrderRelId = workOrderScOrderRelId;
        }

        /**
         * Returns the stored before-photo list itself, or null if never set.
         */
        public List<BeforeRectificationImageBean> getBeforeRectificationImage() {
            return beforeRectificationImage;
        }

        public void setBeforeRectificationImage(List<BeforeRectificationImageBean> beforeRectificationImage) {
            this.beforeRectificationImage = beforeRectificationImage;
        }

        /**
         * Returns the stored after-photo list itself, or null if never set.
         */
        public List<RectificationImageBean> getRectificationImage() {
            return rectificationImage;
        }

        public void setRectificationImage(List<RectificationImageBean> rectificationImage) {
            this.rectificationImage = rectificationImage;
        }


        /**
         * One after-rectification photo. lat and lng are Strings, so callers must parse them
         * before any numeric use. path and viewPath are separate strings, with nothing here
         * deriving one from the other, and time is a long that reads 0 until set.
         */
        public static class RectificationImageBean {
            /**
             * 整改后照片.纬度 : rectificationImage.lat
             */
            private String lat;

            /**
             * 整改后照片.经度 : rectificationImage.lng
             */
            private String lng;

            /**
             * 整改后照片.图片地址 : rectificationImage.path
             */
            private String path;

            /**
             * 整改后照片.上传时间 : rectificationImage.time
             */
            private long time;

            /**
             * 整改后照片.最后展示URL : rectificationImage.viewPath
             */
            private String viewPath;

            /**
             * Returned exactly as set, possibly null.
             */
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

            public String getPath() {
                return path;
            }

            public void setPath(String path) {
                this.path = path;
            }

            /**
             * Reads 0 when no time was set.
             */
            public long getTime() {
                return time;
            }

            public void setTime(long time) {
                this.time = time;
            }

            /**
             * viewPath is not built from path; it holds only what was set.
             */
            public String getViewPath() {
                return viewPath;
            }

            public void setViewPath(String viewPath) {
                this.viewPath = viewPath;
            }
        }

        /**
         * One before-rectification photo, with the same five fields as RectificationImageBean but
         * as a distinct type, so the two cannot be mixed in one typed list.
         */
        public static class BeforeRectificationImageBean {
            /**
             * 整改前照片.纬度 : beforeRectificationImage.lat
             */
            private String lat;

            /**
             * 整改前照片.经度 : beforeRectificationImage.lng
             */
            private String lng;

            /**
             * 整改前照片.图片地址 : beforeRectificationImage.path
             */
            private String path;

            /**
             * 整改前照片.上传时间 : beforeRectificationImage.time
             */
            private long time;

            /**
             * 整改前照片.最后展示URL : beforeRectificationImage.viewPath
             */
            private String viewPath;

            /**
             * Returned exactly as set, possibly null.
             */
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

            public String getPath() {
                return path;
            }

            public void setPath(String path) {
                this.path = path;
            }

            /**
             * Reads 0 when no time was set.
             */
            public long getTime() {
                return time;
            }

            public void setTime(long time) {
                this.time = time;
            }

            /**
             * As with the after-photo bean, viewPath is stored independently of path.
             */
            public String getViewPath() {
                return viewPath;
            }

            public void setViewPath(String viewPath) {
                this.viewPath = viewPath;
            }
        }
    }
}
