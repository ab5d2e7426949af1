/*
 * Shows one work order's details and the actions open to the worker in the order's current state.
 * The layout panels are chosen from the order bean passed in, then the presenter loads full
 * details, which arrive in orderDetailsBean through workorderDetailsOK. Calling, phone resolution
 * and revising read those details and must wait for them; starting service and opening the
 * in-service screen use the passed bean. Cancelling a grab goes through a confirm dialog and the
 * presenter, then a bus event is posted before the screen closes.
 */
package com.pridezo.worker.plan.ui;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.pridezo.base.BaseActivity;
import com.pridezo.utils.ActivityIntentUtil;
import com.pridezo.utils.EventCenter;
import com.pridezo.utils.MyDialog;
import com.pridezo.utils.PhoneUtils;
import com.pridezo.worker.plan.R;
import com.pridezo.worker.plan.bean.OrderDetailsBean;
import com.pridezo.worker.plan.bean.PlanBean;
import com.pridezo.worker.plan.contract.OrderInformationContract;
import com.pridezo.worker.plan.presenter.OrderInformationPresenter;
import com.pridezo.worker.plan.view.OrderTypeCommonView;

import de.greenrobot.event.EventBus;

/**
 * 工单信息
 */
public class OrderInformationActivity extends BaseActivity implements OrderInformationContract.View, OrderTypeCommonView.OrderGrabbing {
    @BindView(R.id.tvTelephoneResolution)
    TextView tvTelephoneResolution;
    @BindView(R.id.tvReviseOrder)
    TextView tvReviseOrder;
    @BindView(R.id.tvRingUp)
    TextView tvRingUp;
    @BindView(R.id.tvStartOrder)
    TextView tvStartOrder;
    @BindView(R.id.tvMaintenanceOrders)
    TextView tvMaintenanceOrders;
    @BindView(R.id.llMaintenanceOrders)
    LinearLayout llMaintenanceOrders;
    @BindView(R.id.llServiceOrder)
    LinearLayout llServiceOrder;
    @BindView(R.id.orderTypeCommonView)
    OrderTypeCommonView orderTypeCommonView;
    //工单详情
    private PlanBean.DataListBean dataListBean;
    OrderInformationContract.Presenter presenter;
    OrderDetailsBean orderDetailsBean;

    @Override
    protected void initByBundle(Bundle bundle) {
        dataListBean = (PlanBean.DataListBean) bundle.getSerializable("workOrderNo");
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_order_information;
    }

    @Override
    protected void initViewsAndEvents() {
        setTitleString("工单信息");
        presenter = new OrderInformationPresenter(this, REQUEST_KEY);
        tvRingUp.setOnClickListener(this);
        tvTelephoneResolution.setOnClickListener(this);
        tvReviseOrder.setOnClickListener(this);
        tvStartOrder.setOnClickListener(this);
        tvMaintenanceOrders.setOnClickListener(this);
        // The state name is checked first. Numeric state 1 with dispatch mode 3 hides both panels
        // only when neither name matches; any other combination leaves both panels as the layout
        // defines them.
        if (dataListBean.getWorkOrderStateName().equals("上门中")) {
            llMaintenanceOrders.setVisibility(View.VISIBLE);
            llServiceOrder.setVisibility(View.GONE);
        } else if (dataListBean.getWorkOrderStateName().equals("待上门")) {
            llServiceOrder.setVisibility(View.VISIBLE);
            llMaintenanceOrders.setVisibility(View.GONE);
        } else if (dataListBean.getWorkOrderState() == 1 && dataListBean.getDispatchMode() == 3) {
            llServiceOrder.setVisibility(View.GONE);
            llMaintenanceOrders.setVisibility(View.GONE);
        }
        presenter.workorderDetails(dataListBean.getWorkOrderNo(), "");
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        // These three buttons read orderDetailsBean, so their clicks are ignored until
        // workorderDetailsOK has run. The start and maintenance buttons use dataListBean and work
        // at once.
        if (orderDetailsBean == null && (v == tvRingUp || v == tvTelephoneResolution || v == tvReviseOrder)) {
            return;
        }
        if (v == tvRingUp) {
            // If the customer left no contact number, a one-button notice is shown instead of
            // dialing.
            if (TextUtils.isEmpty(orderDetailsBean.getCustomerDetail().getContactTel())) {
                MyDialog.dialog1Btn(this, "用户未留联系电话", "确定", null);
            } else {
                PhoneUtils.call(this, orderDetailsBean.getCustomerDetail().getContactTel());
            }
        } else if (v == tvTelephoneResolution) {
            Bundle bundle = new Bundle();
            bundle.putString("workOrderNo", orderDetailsBean.getWorkOrderNo());
            bundle.putString("serviceOrderNo", orderDetailsBean.getServiceOrderNo());
            ActivityIntentUtil.readyGo(mActivity, PhoneResolveActivity.class, bundle);
        } else if (v == tvReviseOrder) {
            Bundle bundle = new Bundle();
            bundle.putString("workOrderNo", orderDetailsBean.getWorkOrderNo());
            bundle.putString("serviceOrderNo", orderDetailsBean.getServiceOrderNo());
            ActivityIntentUtil.readyGo(mActivity, ReviseOrderActivity.class, bundle);
        } else if (v == tvStartOrder) {
            // On success startServiceOK opens the in-service screen with the same bean and closes
            // this one, as the maintenance button does directly.
            presenter.startService(dataListBean.getWorkOrderNo());
        } else if (v == tvMaintenanceOrders) {
            Bundle bundle = new Bundle();
            bundle.putSerializable("workOrderNo", dataListBean);
            ActivityIntentUtil.readyGo(mActivity, OrderDetailsInServiceCompleteActivity.class, bundle);
            finish();
        }

    }

    @Override
    public void workorderDetailsOK(OrderDetailsBean orderDetailsBean) {
        this.orderDetailsBean = orderDetailsBean;
        // Passes this activity as the grab listener, so the common view can call OrderGrabbing.
        // Work order type 2 hides the phone-resolution action.
        orderTypeCommonView.setData(orderDetailsBean, false, "", this, dataListBean.getDispatchMode());
        if (orderDetailsBean.getWorkOrderType() == 2) {
            tvTelephoneResolution.setVisibility(View.GONE);
        } else {
            tvTelephoneResolution.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void startServiceOK() {
        Bundle bundle = new Bundle();
        bundle.putSerializable("workOrderNo", dataListBean);
        ActivityIntentUtil.readyGo(mActivity, OrderDetailsInServiceCompleteActivity.class, bundle);
        finish();
    }

    @Override
    public void cancelGrabOrderOK() {
    	// Posts event code 13 on the default bus before closing.
    	EventBus.getDefault().post(new EventCenter(13));
        finish();
    }

    @Override
    public void OrderGrabbing() {
    	// Only the right button sends the cancel request; the left button and dismissal do
    	// nothing.
    	MyDialog.dialog2Btn(mActivity, "您确定要取消抢单吗？", "取消", "确定", new MyDialog.Dialog2Listener() {
			
			@Override
			public void rightOnclick() {
					presenter.cancelGrabOrder(dataListBean.getWorkOrderNo());
			}
			
			@Override
			public void dismiss() {
				
			}

			@Override
			public void leftOnclick() {
			}
		});
    }

    @Override
    protected void hasEventComing(EventCenter event) {
        super.hasEventComing(event);
    	// Event code 8 closes this screen; any other code reaches only the base handler.
    	if(event.getEventCode() == 8){
    		finish();
    	}
    }
    @Override
    protected boolean needBindEventBus() {
        return true;
    }
}
