/*
 * Gathers everything a security check order shows and submits: task and customer details, address,
 * schedule, state and button type, device flags, key positions, check items, new and leftover
 * hidden dangers, rejection reasons, audit results and cylinder numbers. It composes
 * SecurityCheckTag, SecurityCheckDeviceFlagInfo, SecurityCheckKeyPosition, SecurityCheckItem and
 * SecurityCheckHiddenDanger. Every field is public with no accessors.
 */
package com.pridezo.worker.plan.bean;

import com.pridezo.base.BaseBean;

import java.util.List;

/**
 * Lists stay null until assigned, so readers must null-check hiddenDangerList,
 * lastHiddenDangerList, itemList and the rest before iterating. New and leftover dangers are kept
 * in separate lists rather than flagged within one.
 */
public class SecurityCheckOrderBean extends BaseBean {
    /**
     * 标签列表
     */
    public List<SecurityCheckTag> tags;

    /**
     * 任务名称
     */
    public String taskName;

    /**
     * 工单时间
     */
    public String planDate;
    /**
     * 截止日期
     */
    public String lastDate;
    /**
     * 任务详情编号
     */
    public String taskDetailNo;
    /**
     * 配送方式
     */
    public int deliveryMode;

    /**
     * 客户名称
     */
    public String customerName;

    /**
     * 房屋地址
     */
    public String houseAddress;

    /**
     * 详细地址
     */
    public String detailAddress;
    /**
     * 电子签名
     */
    public String electronicSignature;
    /**
     * 客户联系电话
     */
    public String customerContactNumber;

    /**
     * 订单状态 0 待维修
     */
    public int orderState;

    /**
     * 预约时间区间
     */
    public String startAndEndDate;

    /**
     * 可能的按钮类型
     */
    public int buttonType;

    /**
     * 任务类型
     */
    public int taskParentType;

    /**
     * 任务类型名称
     */
    public String taskTypeName;


    /**
     * 设备标记信息
     */
    public SecurityCheckDeviceFlagInfo deviceFlagInfo;

    /**
     * 关键部位列表信息
     */
    public List<SecurityCheckKeyPosition> otherKeyPosition;

    /**
     * 具体的各项
     */
    public List<SecurityCheckItem> itemList;

    /**
     * 本次新增隐患列表
     */
    public List<SecurityCheckHiddenDanger> hiddenDangerList;
    /**
     * 上次遗留隐患列表
     */
    public List<SecurityCheckHiddenDanger> lastHiddenDangerList;

    /**
     * 拒绝原因
     */
    public String rejectReasons;

    /**
     *状态
     */
    public int resultState;

    /**
     * 房屋id
     */
    public String houseId;

    /**
     * 备注
     */
    public String remark;

    /**
     * 户号
     */
    public String houseCode;

    /**
     * 是否显示钢瓶编号
     */
    public boolean showSteelCylinder;


    /**
     * 入户提示标签列表
     */
    public List<FetchCustormerinfoBean.HouseLabeBean> houseLabelLst;

    /**
     * 户内备注信息
     */
    public String houseRemark;
    /**
     * 是否室外表， 0:否，1:是
     */
    public int outdoorFlag;

    /**
     * 审核意见
     */
    public String auditOpinion;

    /**
     * 审核时间
     */
    public String auditTime;

    /**
     * 钢号
     */
    public List<String> steelCylinderNoList;
}
