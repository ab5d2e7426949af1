/*
 * Describes one service cost item on a service order: the item and its unit, quantity, category,
 * amounts and price adjustment, the operator and creator, a uid, and creation and update times
 * kept as strings.
 */
package com.pridezo.worker.plan.bean;

import com.pridezo.base.BaseBean;

import java.math.BigDecimal;

/**
 * Money values use BigDecimal so amounts keep exact decimal digits, for example 0.1 plus 0.2 stays
 * 0.3. IDs and quantity are boxed Long and flags are boxed Integer, so any of them may be null.
 */
class ServantServiceOrderServiceCostItemVo extends BaseBean {

    /**
     * A boxed Long, so null means no ID rather than 0.
     */
    private Long serviceCostId;

    /**
     * 服务单品名称
     */
    private String serviceCostName;

    /**
     * 计量单位编号
     */
    private String serviceCostUnit;

    /**
     * 计量单位名称
     */
    private String serviceCostUnitName;

    /**
     * 单品数量
     */
    private Long serviceCostQuantity;

    /**
     * 分类ID
     */
    private Long serviceCostCategoryId;

    /**
     * 分类名称
     */
    private String serviceCostCategoryName;

    /**
     * 分类分级名称
     */
    private String serviceCostCategoryLevelName;

    /**
     * 服务类型ID
     */
    private Long serviceCategoryId;

    /**
     * 实际收款金额
     */
    private BigDecimal serviceActualAmount;

    /**
     * 应收款金额
     */
    private BigDecimal serviceReceivableAmount;

    /**
     * 服务商提供的单价
     */
    private BigDecimal serviceCostUnitPrice;

    /**
     * 最终结算
     */
    private BigDecimal serviceFinalPrice;

    /**
     * 价格调整标识，0不调整，1调整
     */
    private Integer priceAdjustFlag;

	/**
	 * 操作人ID
	 */
	private Long operatorId;
	/**
	 * 操作人姓名
	 */
	private String operatorName;

    /**
     * UID,该字段标识唯一，查询使用
     */
    private String uid;


    /**
     * 删除标识
     */
    private Integer delFlag;

    /**
     * 创建人
     */
    private String founderName;

    /**
     * 创建人ID
     */
    private Long founderId;

    /**
     * 添加时间
     */
    private String screateTime;

    /**
     * 修改时间
     */
    private String supdateTime;
}
