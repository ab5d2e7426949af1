/*
 * Shows one work order that is waiting for payment. On start it reads the work order and service
 * order numbers from the launch bundle and asks the presenter for the order details. When the
 * presenter calls workorderDetails back, it fills the customer, cost, time and state views. Cost
 * lines go to three adapters: service items to the recycler view, and material and added-service
 * costs to two list views. The payment view passes both numbers on to the payment screen and
 * closes this one, and the phone view dials the stored contact number.
 */
package com.pridezo.worker.plan.ui;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.pridezo.base.BaseActivity;
import com.pridezo.utils.MyDialog;
import com.pridezo.utils.PhoneUtils;
import com.pridezo.widgets.GridViewForScrollView;
import com.pridezo.widgets.ListViewForScrollView;
import com.pridezo.worker.plan.R;
import com.pridezo.worker.plan.adapter.OrderDetailsPaymentAddServiceArterAdapter;
import com.pridezo.worker.plan.adapter.OrderDetailsPaymentArterAdapter;
import com.pridezo.worker.plan.adapter.ServerAdapter;
import com.pridezo.worker.plan.adapter.ServiceItemPaymentAfterAdapter;
import com.pridezo.worker.plan.bean.NormalFinishBean;
import com.pridezo.worker.plan.bean.OrderDetailsBean;
import com.pridezo.worker.plan.bean.WorkorderCostsBean;
import com.pridezo.worker.plan.contract.StatusOfPendingPaymentContract;
import com.pridezo.worker.plan.presenter.StatusOfPendingPaymentPresenter;

public class StatusOfPendingPaymentActivity extends BaseActivity implements StatusOfPendingPaymentContract.View {
    /**
     * Each annotated view field is filled from the layout id in its annotation by the binding
     * class, and set back to null on unbind.
     */
    @BindView(R.id.rlvPayMentItem)
    RecyclerView rlvPayMentItem;
    @BindView(R.id.tvName)
    TextView tvName;
    @BindView(R.id.tvContacts)
    TextView tvContacts;
    @BindView(R.id.tvCustomerCall)
    TextView tvCustomerCall;
    @BindView(R.id.tvAddress)
    TextView tvAddress;
    @BindView(R.id.tvRemindersNum)
    TextView tvRemindersNum;
    @BindView(R.id.llMatterItem)
    ListViewForScrollView llMatterItem;
    @BindView(R.id.llService)
    ListViewForScrollView llService;
    @BindView(R.id.tvOrderNo)
    TextView tvOrderNo;
    @BindView(R.id.tvServiceTime)
    TextView tvServiceTime;
    @BindView(R.id.tvOrderRemarks)
    TextView tvOrderRemarks;
    @BindView(R.id.tvStartTime)
    TextView tvStartTime;
    @BindView(R.id.tvEndTime)
    TextView tvEndTime;
    @BindView(R.id.btnPayMent)
    TextView btnPayMent;
    @BindView(R.id.tvPricre)
    TextView tvPricre;
    @BindView(R.id.tvOrderState)
    TextView tvOrderState;
    @BindView(R.id.lvAttributeLable)
    GridViewForScrollView gv;
    @BindView(R.id.tvCustomerRemark)
    TextView tvCustomerRemark;

    /**
     * Built in initViewsAndEvents with this screen as its view, so its results come back through
     * workorderDetails and workorderCosts.
     */
    StatusOfPendingPaymentContract.Presenter presenter;

    /**
     * Holds the work order number read under the "workOrderNo" key, and is sent under that same
     * key both to the presenter and to the payment screen.
     */
    private String dataListBean;
    private String serviceOrderNo;

    /**
     * Stays null until workorderDetails runs. Tapping the call view before then does nothing.
     */
    private OrderDetailsBean workorderCostsBean;

    //已完工服务项
    ServiceItemPaymentAfterAdapter serviceItemPaymentAfterAdapter;
    //已完成材料项
    OrderDetailsPaymentArterAdapter orderDetailsPaymentArterAdapter;
    //已完成购买服务项
    OrderDetailsPaymentAddServiceArterAdapter orderDetailsPaymentAddServiceArterAdapter;
    /**
     * A new instance is made on each workorderDetails call, so label rows from an earlier response
     * are not kept.
     */
    ServerAdapter serverAdapter;

    @Override
    protected void initByBundle(Bundle bundle) {

        // Both values come from the launching screen, and the payment button forwards them
        // unchanged.
        dataListBean = bundle.getString("workOrderNo");
        serviceOrderNo = bundle.getString("serviceOrderNo");
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_status_of_pending_payment;
    }

    @Override
    protected void initViewsAndEvents() {
        setTitleString("工单信息");
        // The details request goes out before the material and added-service adapters exist, and
        // the workorderDetails callback writes into both of them.
        presenter = new StatusOfPendingPaymentPresenter(this, REQUEST_KEY);
        presenter.workorderDetails(dataListBean, "");
        orderDetailsPaymentArterAdapter = new OrderDetailsPaymentArterAdapter(this);
        orderDetailsPaymentAddServiceArterAdapter = new OrderDetailsPaymentAddServiceArterAdapter(this);
        LinearLayoutManager mLayoutManagerGc = new LinearLayoutManager(this);
        // With auto-measure on, the recycler can size itself to its rows inside the scrolling
        // page, and nested scrolling is off so the outer page handles every scroll.
        mLayoutManagerGc.setAutoMeasureEnabled(true);
        rlvPayMentItem.setHasFixedSize(true); // 设置固定大小
        rlvPayMentItem.setNestedScrollingEnabled(false);
        rlvPayMentItem.setLayoutManager(mLayoutManagerGc);
        // The activity is the listener for both views, and onClick tells them apart by identity.
        btnPayMent.setOnClickListener(this);
        tvCustomerCall.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // The base class handles the click first, and the checks below only act on this screen's
        // two views.
        super.onClick(view);
        if (view == btnPayMent) {

            Bundle bundle = new Bundle();
            bundle.putString("workOrderNo", dataListBean);
            bundle.putString("serviceOrderNo", serviceOrderNo);
            // Sends an empty finish bean with the workorderCosts flag set to true, so the payment
            // screen gets a cost-mode flag instead of finish data.
            bundle.putSerializable("normalFinishBean", new NormalFinishBean());
            bundle.putBoolean("workorderCosts", true);
            readyGo(OrderPayMentActivity.class, bundle);
            // Closing this screen means going back from the payment screen does not return here.
            finish();

        } else if (view == tvCustomerCall) {
            if (workorderCostsBean == null) {
                return;
            }
            if (TextUtils.isEmpty(workorderCostsBean.getCustomerDetail().getContactTel())) {
                // An empty or null contact number opens a one-button notice with no listener
                // instead of dialing.
                MyDialog.dialog1Btn(StatusOfPendingPaymentActivity.this, "用户未留联系电话",
                        "确定", null);
            } else {
                PhoneUtils.call(this, workorderCostsBean.getCustomerDetail().getContactTel());
            }
        }
    }

    @Override
    public void workorderCosts(WorkorderCostsBean bean) {


        // Appends to the same material adapter that workorderDetails fills, so rows from both
        // calls build up in one list.
        orderDetailsPaymentArterAdapter.addListBottom(bean.getMaterialCostItems());
        llMatterItem.setAdapter(orderDetailsPaymentArterAdapter);
    }


    @Override
    public void workorderDetails(OrderDetailsBean workorderCostsBeann) {
        // Kept so the phone click handler can read the contact number later.
        workorderCostsBean = workorderCostsBeann;
        serverAdapter = new ServerAdapter(this);
        // When the house label is missing, the grid still gets an adapter, just with no rows.
        if (workorderCostsBeann.getHouseCustomerLabel() != null)
            serverAdapter.addListBottom(workorderCostsBeann.getHouseCustomerLabel().getLabelList());
        gv.setAdapter(serverAdapter);

        if (workorderCostsBeann.getHouseCustomerLabel() != null) {
            tvCustomerRemark.setText("" + workorderCostsBeann.getHouseCustomerLabel().getRemark());
        } else {
            tvCustomerRemark.setText("--");
        }
        // Service items go through the adapter's constructor. The two list adapters below add rows
        // with addListBottom, which appends, so a repeat callback adds the rows again.
        serviceItemPaymentAfterAdapter = new ServiceItemPaymentAfterAdapter(this, workorderCostsBeann.getCategoryItems());
        rlvPayMentItem.setAdapter(serviceItemPaymentAfterAdapter);
        //物料费用
        orderDetailsPaymentArterAdapter.addListBottom(workorderCostsBeann.getCostInfo().getMaterialCostItems());
        llMatterItem.setAdapter(orderDetailsPaymentArterAdapter);
        orderDetailsPaymentAddServiceArterAdapter.addListBottom(workorderCostsBeann.getCostInfo().getServiceCostItems());
        llService.setAdapter(orderDetailsPaymentAddServiceArterAdapter);
        // TextUtils.isEmpty treats null like "", so each text view below shows "--" when its value
        // is null or empty.
        if (!TextUtils.isEmpty(workorderCostsBeann.getCustomerDetail().getCustomerName())) {
            tvName.setText(workorderCostsBeann.getCustomerDetail().getCustomerName());
        } else {
            tvName.setText("--");
        }
        if (!TextUtils.isEmpty(workorderCostsBeann.getCustomerDetail().getContactName())) {
            tvContacts.setText(workorderCostsBeann.getCustomerDetail().getContactName());
        } else {
            tvContacts.setText("--");
        }
        if (!TextUtils.isEmpty(workorderCostsBeann.getCustomerDetail().getContactTel())) {
            tvCustomerCall.setText(workorderCostsBeann.getCustomerDetail().getContactTel());
        } else {
            tvCustomerCall.setText("--");
        }
        if (!TextUtils.isEmpty(workorderCostsBeann.getCustomerDetail().getHouseAddress())) {
            tvAddress.setText(workorderCostsBeann.getCustomerDetail().getHouseAddress());
        } else {
            tvAddress.setText("--");
        }
        // The fee goes through string concatenation before the check. For a total of 120.5 the
        // label shows "¥ 120.5".
        if (!TextUtils.isEmpty((workorderCostsBeann.getCostInfo().getTotalFees() + "") + "")) {
            tvPricre.setText("¥ " + workorderCostsBeann.getCostInfo().getTotalFees());
        } else {
            tvPricre.setText("--");
        }
        if (!TextUtils.isEmpty(("" + workorderCostsBeann.getWorkOrderNo()))) {
            tvOrderNo.setText("" + workorderCostsBeann.getWorkOrderNo());
        } else {
            tvOrderNo.setText("--");
        }
        if (!TextUtils.isEmpty(workorderCostsBeann.getDispatchOnsiteTime())) {
            tvServiceTime.setText("" + workorderCostsBeann.getDispatchOnsiteTime());
        } else {
            tvServiceTime.setText("--");
        }
        if (!TextUtils.isEmpty(workorderCostsBeann.getWorkOrderRemark())) {
            tvOrderRemarks.setText("" + workorderCostsBeann.getWorkOrderRemark());
        } else {
            tvOrderRemarks.setText("--");
        }
        if (!TextUtils.isEmpty(workorderCostsBeann.getServiceEndTime())) {
            tvEndTime.setText("" + workorderCostsBeann.getServiceEndTime());
        } else {
            tvEndTime.setText("--");
        }
        if (!TextUtils.isEmpty(workorderCostsBeann.getWorkOrderStateName())) {
            tvOrderState.setText("" + workorderCostsBeann.getWorkOrderStateName());
        } else {
            tvOrderState.setText("--");
        }
        if (!TextUtils.isEmpty(workorderCostsBeann.getServiceStartTime())) {
            tvStartTime.setText("" + workorderCostsBeann.getServiceStartTime());
        } else {
            tvStartTime.setText("--");
        }
        // A reminder count of 2 shows "2". Zero or a negative value hides the view with GONE, so
        // it takes no space in the layout.
        if (workorderCostsBeann.getRemindFlag() > 0) {
            tvRemindersNum.setVisibility(View.VISIBLE);
            tvRemindersNum.setText("" + workorderCostsBeann.getRemindFlag());
        } else {
            tvRemindersNum.setVisibility(View.GONE);
        }
    }
}
