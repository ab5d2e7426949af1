package com.pridezo.worker.task.bean;

import com.pridezo.base.BaseBean;

public class SearchTaskReq extends BaseBean {
    public String taskNo;// 任务编号
    public int searchType;// 搜索维度 10:用户名字、11:电话号码、20:地址、30:合同号
    public String searchKey;// 搜索关键字
    /**
     * pageNum and pageSize default to 0 unless set, and how the server treats 0 is decided on its
     * side.
     */
    public int pageNum;// 页码
    public int pageSize; // 一页条数
}
