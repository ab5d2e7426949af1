/*
 * Paged result of a security-check task query: page totals, the next page number and a hasNextPage
 * flag, plus a list of detail rows.
 */
package com.pridezo.worker.task.bean;

import com.pridezo.base.BaseBean;

import java.util.List;

//任务安全检查返回实体
public class PlanSecurityCheckDetails extends BaseBean {
    public String count;
    public String date;
    public boolean isSelect;
    public int totalCount;
    public int totalPages;
    public int nextPage;
    public boolean hasNextPage;

    public List<DataListBean> dataList;

    /**
     * DataListBean is a non-static inner class, so Java code can only instantiate it through an
     * enclosing PlanSecurityCheckDetails.
     */
    public class DataListBean {
        public int orderState;  // 订单状态 1.任务创建,  2.已抢单,  3.待上门,  4.已拒单,  5.已上门,  6.已取消,  7.已完工,  8.已关闭
        public String auditOpinion;
        public String auditTime;
        public String communityId;
        public String rejectReasons;
        public String detailAddress;
        public String scTaskDetailNo;
        public String tag;
        public boolean isSelect;
        public boolean isCheakSelect;
        public String buildingNo;
    }


}
