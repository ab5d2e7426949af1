package com.pridezo.worker.plan.adapter;

import android.content.Context;

import com.pridezo.worker.plan.bean.OrderDetailsBean;

/**
 * The result types an order can be closed with (改约, 暂缓, 取消工单, ...), one name a row.
 */
public class AbnormalWorkOrderResultAdapter extends TextRowAdapter<OrderDetailsBean.WorkOrderResultTypesBean> {

    public AbnormalWorkOrderResultAdapter(Context context) {
        super(context);
    }

    /**
     * Shows the result types of the given order in place of the previous ones.
     */
    public void addListBottom(OrderDetailsBean orderDetailsBean) {
        // Cleared first, so nothing from a previously shown order stays among this order's result
        // types.
        clearListNoRefreshView();
        addListBottom(orderDetailsBean.getWorkOrderResultTypes());
    }

    @Override
    protected String getText(OrderDetailsBean.WorkOrderResultTypesBean item) {
        return item.getName();
    }
}
