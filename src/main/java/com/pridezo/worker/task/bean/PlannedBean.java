/*
 * Planned-task result where paging and the row list sit inside infos, while count, date and
 * isSelect sit beside it at the top level.
 */
package com.pridezo.worker.task.bean;

import com.pridezo.base.BaseBean;

import java.util.List;

public class PlannedBean extends BaseBean {

    public InfosBean infos;
    public String count;
    public String date;
    public boolean isSelect;


    public class InfosBean {
        public int totalCount;
        public int totalPages;
        public int nextPage;
        public boolean hasNextPage;
        public List<DataListBean> dataList;
    }


    /**
     * Declared on PlannedBean rather than inside InfosBean, yet infos.dataList holds these; it is
     * a separate type from the identically shaped PlanSecurityCheckDetails.DataListBean.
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
