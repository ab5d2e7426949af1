/*
 * Shows one work order's customer, label and service details in an inflated layout, with a
 * tappable phone number and a grab-order button. Every constructor goes through init, which
 * inflates the layout and looks up the child views once. setData must run before any click,
 * because onClick reads the bean and callback it stores. The grab button appears only for orders
 * in state "待上门" when type is 3, and tapping it hands control back to the caller through
 * OrderGrabbing.
 */
package com.pridezo.worker.plan.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.pridezo.utils.MyDialog;
import com.pridezo.utils.PhoneUtils;
import com.pridezo.widgets.GridViewForScrollView;
import com.pridezo.worker.plan.R;
import com.pridezo.worker.plan.adapter.ServerAdapter;
import com.pridezo.worker.plan.bean.OrderDetailsBean;

/**
 * 功能 : 普通工单
 */

public class OrderTypeCommonView extends FrameLayout implements View.OnClickListener {

    /**
     * Child views found once in init and reused on every setData call; tvReminderNum is bound to
     * the tvReminderNum1 id.
     */
    TextView tvCustomerName, tvCustomerphone, tvCustomerAddress, tvConventionTime, tvArrangeTime, tvReminderNum, tvServiceType,
            tvServicerNo, tvServicerRemarks, tvCustomerName1, tvGrabOrder, tvRemarks;
    Context mContext;
    ServerAdapter serverAdapter;
    GridViewForScrollView gv;
    OrderGrabbing orderGrabbing;
    OrderDetailsBean dataListBean;
    TextView tvCustomerRemark;


    public OrderTypeCommonView(Context context) {
        super(context);
        init(context);
    }

    public OrderTypeCommonView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public OrderTypeCommonView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    public OrderTypeCommonView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context);
    }

    /**
     * Inflating with this as root attaches the layout to the view, so the findViewById calls below
     * find its children. Click listeners are set here, but the handlers only work once setData has
     * stored a bean and callback.
     */
    private void init(Context context) {
        mContext = context;
        LayoutInflater.from(mContext).inflate(R.layout.view_ordertype_common, this);

        tvCustomerName = (TextView) findViewById(R.id.tvCustomerName);
        tvRemarks = (TextView) findViewById(R.id.tvRemarks);

        tvCustomerName1 = (TextView) findViewById(R.id.tvCustomerName1);
        tvCustomerphone = (TextView) findViewById(R.id.tvCustomerphone);
        tvCustomerAddress = (TextView) findViewById(R.id.tvCustomerAddress);
        tvConventionTime = (TextView) findViewById(R.id.tvConventionTime);
        tvArrangeTime = (TextView) findViewById(R.id.tvArrangeTime);
        tvReminderNum = (TextView) findViewById(R.id.tvReminderNum1);
        tvServiceType = (TextView) findViewById(R.id.tvServiceType);
        tvServicerRemarks = (TextView) findViewById(R.id.tvServicerRemarks);
        tvServicerNo = (TextView) findViewById(R.id.tvServicerNo);
        tvGrabOrder = (TextView) findViewById(R.id.tvGrabOrder);
        tvCustomerphone.setOnClickListener(this);
        tvGrabOrder.setOnClickListener(this);
        gv = (GridViewForScrollView) findViewById(R.id.lvAttributeLable);
        tvCustomerRemark = (TextView) findViewById(R.id.tvCustomerRemark);
    }


    /**
     * A fresh ServerAdapter is built on each call, so labels from an earlier call do not carry
     * over to the grid. The remarks text shows only when isShow is true.
     */
    public void setData(OrderDetailsBean dataListBean, boolean isShow, String remarks, OrderGrabbing orderGrabbing, int type) {
        this.orderGrabbing = orderGrabbing;

        serverAdapter = new ServerAdapter(mContext);
        // Both the label object and its list are checked; the list is added only when both exist,
        // otherwise the grid stays empty.
        if (dataListBean.getHouseCustomerLabel() != null && dataListBean.getHouseCustomerLabel().getLabelList() != null) {
            // 存在bottom却为null的可能性，所以要额外加一个判断
            serverAdapter.addListBottom(dataListBean.getHouseCustomerLabel().getLabelList());// 标签属性
        }
        gv.setAdapter(serverAdapter);
        if (isShow) {
            tvRemarks.setVisibility(View.VISIBLE);
            tvRemarks.setText("" + remarks);
        } else {
            tvRemarks.setVisibility(View.GONE);
        }

        if (dataListBean.getHouseCustomerLabel() != null) {
            tvCustomerRemark.setText("" + dataListBean.getHouseCustomerLabel().getRemark());
        } else {
            // With no label object at all, the customer remark shows "--" in place of text.
            tvCustomerRemark.setText("--");

        }
        // Fields guarded by isEmpty checks are left untouched on null or empty input, so they keep
        // the layout's text or the text from an earlier setData call.
        if (!TextUtils.isEmpty(dataListBean.getCustomerDetail().getCustomerName())) {
            tvCustomerName.setText("" + dataListBean.getCustomerDetail().getCustomerName());
        }
        // Falls back to the customer name when the contact name is null or empty.
        tvCustomerName1.setText(TextUtils.isEmpty(dataListBean.getCustomerDetail().getContactName()) ? dataListBean.getCustomerDetail().getCustomerName() : "" + dataListBean.getCustomerDetail().getContactName());
        if (!TextUtils.isEmpty(dataListBean.getCustomerDetail().getContactTel())) {
            tvCustomerphone.setText("" + dataListBean.getCustomerDetail().getContactTel());
        }
        if (!TextUtils.isEmpty(dataListBean.getCustomerDetail().getHouseAddress())) {
            tvCustomerAddress.setText("" + dataListBean.getCustomerDetail().getHouseAddress());
        }
        if (!TextUtils.isEmpty(dataListBean.getDispatchOnsiteTime())) {
            tvArrangeTime.setText("" + dataListBean.getDispatchOnsiteTime());
        }
        if (!TextUtils.isEmpty(dataListBean.getAppointmentTime())) {
            tvConventionTime.setText("" + dataListBean.getAppointmentTime());
        }
        if (!TextUtils.isEmpty(dataListBean.getWorkOrderNo())) {
            tvServicerNo.setText("" + dataListBean.getWorkOrderNo());
        }
        if (!TextUtils.isEmpty(dataListBean.getWorkOrderRemark())) {
            tvServicerRemarks.setText("" + dataListBean.getWorkOrderRemark());
        }
        tvServiceType.setText("" + dataListBean.serviceCategoryNames);

        // Only the first category item's remind count is shown, so getCategoryItems must hold at
        // least one item or get(0) throws.
        tvReminderNum.setText("" + dataListBean.getCategoryItems().get(0).getRemindCount());

        // Kept so onClick can read the contact number when the tap happens.
        this.dataListBean = dataListBean;
        // Both conditions must hold: state "待上门" with type 3 shows the button, while type 3 in any
        // other state hides it.
        if (this.dataListBean.getWorkOrderStateName().equals("待上门") && type == 3) {
            // 3表示类型为抢单
            tvGrabOrder.setVisibility(View.VISIBLE);
        } else {
            tvGrabOrder.setVisibility(View.GONE);
        }

    }

    @Override
    public void onClick(View v) {
        // Views are matched by reference against the stored fields; an empty contact number shows
        // a dialog and places no call.
        if (v == tvCustomerphone) {
            if (TextUtils.isEmpty(dataListBean.getCustomerDetail().getContactTel())) {
                MyDialog.dialog1Btn(mContext, "用户未留联系电话", "确定", null);
            } else {
                PhoneUtils.call(mContext, dataListBean.getCustomerDetail().getContactTel());
            }

        } else if (v == tvGrabOrder) {
            orderGrabbing.OrderGrabbing();
        }
    }

    /**
     * Implemented by the caller and passed to setData; its single method runs when the grab-order
     * button is tapped.
     */
    public interface OrderGrabbing {

        void OrderGrabbing();
    }
}
