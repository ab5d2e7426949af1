/*
 * Shows the details of one historical work order. The bundle supplies the work and service order
 * numbers, initViewsAndEvents asks the presenter for the details and sets up the lists, and the
 * presenter answers through workorderHistoryDetailsOK or workorderHistoryDetailsFail. On success
 * the bean is kept in orderDetailsBean. initView shows or hides the rectification, security-check
 * and reason sections by order state, and the rest of the handler fills text views and list
 * adapters, writing "--" for most empty values. Clicks use the stored bean to dial the contact or
 * open a web page with a URL prefix taken from the user's menu. The back button either finishes or
 * goes to the home route, depending on a bundle flag.
 */
package com.pridezo.worker.plan.ui;

import com.pridezo.worker.plan.adapter.ServerAdapter;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.pridezo.arounter.ARouterUtils;
import com.pridezo.base.BaseActivity;
import com.pridezo.base.ServiceWebActivity;
import com.pridezo.bean.UserBean;
import com.pridezo.utils.ActivityIntentUtil;
import com.pridezo.utils.MyDialog;
import com.pridezo.utils.PhoneUtils;
import com.pridezo.widgets.GridViewForScrollView;
import com.pridezo.widgets.ListViewForScrollView;
import com.pridezo.worker.plan.R;
import com.pridezo.worker.plan.R2;
import com.pridezo.worker.plan.adapter.GvPicturesPayAdapter;
import com.pridezo.worker.plan.adapter.OrderDetailsPaymentAddServiceArterAdapter;
import com.pridezo.worker.plan.adapter.OrderDetailsPaymentArterAdapter;
import com.pridezo.worker.plan.adapter.PlanHistoryOrderRecitifyAdapater;
import com.pridezo.worker.plan.adapter.ServiceItemPaymentAfterAdapter;
import com.pridezo.worker.plan.bean.OrderDetailsBean;
import com.pridezo.bean.OrderDetailsBean.SecurityCheckBean;
import com.pridezo.worker.plan.contract.HistoryOrderDetailsContract;
import com.pridezo.worker.plan.enums.WorkOrderStateType;
import com.pridezo.worker.plan.presenter.HistoricalOrderDetailsPresenter;

import java.util.ArrayList;
import java.util.List;

/**
 * 历史工单详情
 */
public class PlanHistoryOrderDetailsActivity extends BaseActivity implements HistoryOrderDetailsContract.View {
    @BindView(R2.id.gvServiceCheckHis)
    GridViewForScrollView gvServiceCheckHis;
    @BindView(R2.id.tvSecurityStatusStatuHis)
    TextView tvSecurityStatusStatuHis;
    @BindView(R2.id.serviceSecurityCheckHis)
    LinearLayout serviceSecurityCheckHis;
    @BindView(R2.id.rlRectifyView)
    RecyclerView rlRectifyView;
    @BindView(R2.id.HisRectification)
    LinearLayout HisRectification;
    @BindView(R2.id.llMatterItem)
    ListViewForScrollView llMatterItem;
    @BindView(R2.id.llService)
    ListViewForScrollView llService;
    @BindView(R2.id.tvWorkFinishReason)
    TextView tvWorkFinishReason;
    @BindView(R2.id.llWorkFinishReason)
    LinearLayout llWorkFinishReason;
    @BindView(R2.id.tvWorkFinishRemarks)
    TextView tvWorkFinishRemarks;
    @BindView(R2.id.llWorkFinishRemarks)
    LinearLayout llWorkFinishRemarks;
    @BindView(R2.id.tvSolveReason)
    TextView tvSolveReason;
    @BindView(R2.id.tvWorkCancelReason)
    TextView tvWorkCancelReason;
    @BindView(R2.id.llSolveReason)
    LinearLayout llSolveReason;
    @BindView(R2.id.llWorkCancelReason)
    LinearLayout llWorkCancelReason;
    @BindView(R2.id.llNormalDetails)
    LinearLayout llNormalDetails;
    @BindView(R2.id.llImproperDetails)
    LinearLayout llImproperDetails;
    @BindView(R2.id.tvModeOfPayment)
    TextView tvModeOfPayment;
    @BindView(R2.id.tvTimeOfPayment)
    TextView tvTimeOfPayment;
    @BindView(R2.id.tvPricre)
    TextView tvPricre;
    @BindView(R2.id.tvRemindersNum)
    TextView tvRemindersNum;
    @BindView(R2.id.rlvPayMentItem)
    RecyclerView rlvPayMentItem;
    @BindView(R2.id.tvName)
    TextView tvName;
    @BindView(R2.id.tvContacts)
    TextView tvContacts;
    @BindView(R2.id.tvCustomerCall)
    TextView tvCustomerCall;
    @BindView(R2.id.tvAddress)
    TextView tvAddress;
    @BindView(R2.id.tvOrderNo)
    TextView tvOrderNo;
    @BindView(R2.id.tvServiceTime)
    TextView tvServiceTime;
    @BindView(R2.id.tvOrderRemarks)
    TextView tvOrderRemarks;
    @BindView(R2.id.tvEndTime)
    TextView tvEndTime;
    @BindView(R2.id.tvOrderState)
    TextView tvOrderState;
    @BindView(R2.id.tvStartTime)
    TextView tvStartTime;
    @BindView(R2.id.tvWorkOrdersNo)
    TextView tvWorkOrdersNo;
    @BindView(R2.id.tvWorkOrdersTime)
    TextView tvWorkOrdersTime;
    @BindView(R2.id.tvServicFlag)
    TextView tvServicFlag;
    @BindView(R2.id.tvWorkFlag)
    TextView tvWorkFlag;
    @BindView(R2.id.tvRemarks)
    TextView tvRemarks;
    @BindView(R2.id.lvAttributeLable)
    GridViewForScrollView lvAttributeLable;
    @BindView(R2.id.tv_cheak_details)
    TextView tv_cheak_details;
    HistoryOrderDetailsContract.Presenter presenter;
    OrderDetailsBean orderDetailsBean;
    ServiceItemPaymentAfterAdapter serviceItemPaymentAfterAdapter;
    OrderDetailsPaymentArterAdapter orderDetailsPaymentArterAdapter;
    OrderDetailsPaymentAddServiceArterAdapter orderDetailsPaymentAddServiceArterAdapter;
    private ServerAdapter serverAdapter;
    GvPicturesPayAdapter gvPicturesPayAdapter;
    PlanHistoryOrderRecitifyAdapater recitifyAdapater;
    /**
     * Backing list for the rectification adapter. It is cleared and refilled on each successful
     * load, so repeated loads replace the entries instead of appending to them.
     */
    ArrayList<OrderDetailsBean.ScInfoBean.HdListBean> categoryItemsBeans = new ArrayList<>();
    // data
    private UserBean userBean;
    /**
     * Part of the first menu entry's authUrl that comes before "h5". It stays null when the user
     * has no menu entries.
     */
    private String authUrlStr;
    private String workOrderNo;
    private String serviceOrderNo;
    /**
     * Chooses the back-button behaviour in onClick. True means plain finish; false means leave for
     * the home route.
     */
    private boolean historicalDetailsSource;

    @Override
    protected void initByBundle(Bundle bundle) {
        // Missing keys leave these strings null, and they are passed to the presenter as they are.
        workOrderNo = bundle.getString("workOrderNo");
        serviceOrderNo = bundle.getString("serviceOrderNo");
        // Bundle.getBoolean yields false when the key is absent, so a caller that omits it gets
        // the home-route back behaviour.
        historicalDetailsSource = bundle.getBoolean("historicalDetailsSource");
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_status_of_pending_pay;
    }

    @Override
    protected void initViewsAndEvents() {
        setTitleString("工单信息");
        // The request goes out before the adapters below are built. The reply handler uses
        // recitifyAdapater and the two payment adapters, so it must not run before this method
        // returns.
        presenter = new HistoricalOrderDetailsPresenter(this, REQUEST_KEY);
        presenter.workorderHistoryDetails(workOrderNo, serviceOrderNo);
        orderDetailsPaymentArterAdapter = new OrderDetailsPaymentArterAdapter(this);
        orderDetailsPaymentAddServiceArterAdapter = new OrderDetailsPaymentAddServiceArterAdapter(this);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        // Auto-measure, with nested scrolling turned off, lets the payment list size itself to its
        // content inside the surrounding scroll.
        linearLayoutManager.setAutoMeasureEnabled(true);
        rlvPayMentItem.setHasFixedSize(true);
        rlvPayMentItem.setNestedScrollingEnabled(false);
        rlvPayMentItem.setLayoutManager(linearLayoutManager);
        tvCustomerCall.setOnClickListener(this);
        // The user bean is read here because getHiddenDangerUrl needs its menu list at the end of
        // this method.
        userBean = UserBean.getUserBean();
        tv_cheak_details.setOnClickListener(this);

        LinearLayoutManager linearLayoutManager1 = new LinearLayoutManager(this);
        rlRectifyView.setHasFixedSize(true);
        rlRectifyView.setNestedScrollingEnabled(false);
        rlRectifyView.setLayoutManager(linearLayoutManager1);
        recitifyAdapater = new PlanHistoryOrderRecitifyAdapater(this);
        rlRectifyView.setAdapter(recitifyAdapater);
        getHiddenDangerUrl(userBean);
    }

    /**
     * Derives authUrlStr from the first menu entry only. For an authUrl like "abc/h5/page",
     * indexOf gives 4, so the prefix kept is "abc/". With no "h5" the whole URL is kept. An empty
     * or null menu list returns early and leaves authUrlStr null.
     */
    private void getHiddenDangerUrl(UserBean userBean) {
        if (userBean.workerMenuList == null || userBean.workerMenuList.isEmpty()) {
            return;
        }
        String authUrl = userBean.workerMenuList.get(0).authUrl;
        int h5Index = authUrl.indexOf("h5");
        authUrlStr = h5Index >= 0 ? authUrl.substring(0, h5Index) : authUrl;
    }

    /**
     * Click handlers for the back button, the phone number and the details link. The last two test
     * orderDetailsBean for null, so taps before the details arrive do nothing.
     */
    @Override
    public void onClick(View view) {
        super.onClick(view);
        if (view == imgbtnBack) {
            // True finishes this screen. Otherwise the class the router resolves for the home path
            // is handed to readyGoThenKill.
            if (historicalDetailsSource) {
                finish();
            } else {
                readyGoThenKill(ARouterUtils.getClass("/extension/HomeActivity"));
            }
        } else if (view == tvCustomerCall && orderDetailsBean != null) {
            // An empty phone number shows a one-button notice ("the user left no contact phone")
            // instead of dialing.
            if (TextUtils.isEmpty(orderDetailsBean.getCustomerDetail().getContactTel())) {
                MyDialog.dialog1Btn(this, "用户未留联系电话", "确定", null);
            } else {
                PhoneUtils.call(this, orderDetailsBean.getCustomerDetail().getContactTel());
            }
        } else if (view == tv_cheak_details && orderDetailsBean != null) {
            Bundle bundle = new Bundle();
            // The work order number sent here comes from the rectification info, not from the
            // top-level order. The house id and the URL prefix are turned into text with + "", so
            // a null prefix arrives as the text "null".
            bundle.putString("workOrderNo", orderDetailsBean.getScInfo().getScWorkOrderNo());
            bundle.putString("houseAddress", orderDetailsBean.getHouseId() + "");
            bundle.putString("authUrlStr", authUrlStr + "");
            ActivityIntentUtil.readyGo(mActivity, ServiceWebActivity.class, bundle);
        }
    }

    /**
     * Success callback from the presenter. It stores the bean for later clicks, runs initView for
     * section visibility, then fills adapters and text fields. Most texts fall back to "--" when
     * empty.
     */
    @Override
    public void workorderHistoryDetailsOK(OrderDetailsBean orderDetailsBean) {
        this.orderDetailsBean = orderDetailsBean;
        initView(orderDetailsBean);
        // A new label adapter is made on each load. It only gets rows when the house label object
        // exists, but it is attached to the grid either way.
        serverAdapter = new ServerAdapter(this);
        if (orderDetailsBean.getHouseCustomerLabel() != null) {
            serverAdapter.addListBottom(orderDetailsBean.getHouseCustomerLabel().getLabelList());
        }
        lvAttributeLable.setAdapter(serverAdapter);
        if (orderDetailsBean.getHouseCustomerLabel() != null) {
            tvRemarks.setText("" + orderDetailsBean.getHouseCustomerLabel().getRemark());
        } else {
            tvRemarks.setText("--");
        }
        // The category items feed the payment recycler directly. The material and service cost
        // lists go to the adapters created in initViewsAndEvents, so those must already exist.
        serviceItemPaymentAfterAdapter = new ServiceItemPaymentAfterAdapter(this, orderDetailsBean.getCategoryItems());
        rlvPayMentItem.setAdapter(serviceItemPaymentAfterAdapter);
        orderDetailsPaymentArterAdapter.addListBottom(orderDetailsBean.getCostInfo().getMaterialCostItems());
        llMatterItem.setAdapter(orderDetailsPaymentArterAdapter);
        orderDetailsPaymentAddServiceArterAdapter.addListBottom(orderDetailsBean.getCostInfo().getServiceCostItems());
        llService.setAdapter(orderDetailsPaymentAddServiceArterAdapter);
        // The same order remark fills the solve, cancel and finish-remark views. Which of them the
        // user sees depends on the visibility initView chose.
        if (!TextUtils.isEmpty(orderDetailsBean.getWorkOrderRemark())) {
            tvSolveReason.setText(orderDetailsBean.getWorkOrderRemark() + "");
            tvWorkCancelReason.setText(orderDetailsBean.getWorkOrderRemark() + "");
            tvWorkFinishRemarks.setText(orderDetailsBean.getWorkOrderRemark() + "");
        } else {
            tvSolveReason.setText("--");
            tvWorkCancelReason.setText("--");
            tvWorkFinishRemarks.setText("--");
        }
        // The service flag is only written when at least one category item exists. With an empty
        // or null list it keeps its layout text, and only the first item's level name is used.
        if (orderDetailsBean.getCategoryItems() != null && orderDetailsBean.getCategoryItems().size() > 0) {
            if (!TextUtils.isEmpty(orderDetailsBean.getCategoryItems().get(0).getServiceCategoryLevelName())) {
                tvServicFlag.setText(orderDetailsBean.getCategoryItems().get(0).getServiceCategoryLevelName() + "");
            } else {
                tvServicFlag.setText("--");
            }
        }
        if (!TextUtils.isEmpty(orderDetailsBean.getWorkOrderStateName())) {
            tvWorkFlag.setText(orderDetailsBean.getWorkOrderStateName() + "");
        } else {
            tvWorkFlag.setText("--");
        }
        if (!TextUtils.isEmpty(orderDetailsBean.getServiceEndReason())) {
            tvWorkFinishReason.setText(orderDetailsBean.getServiceEndReason() + "");
        } else {
            tvWorkFinishReason.setText("--");
        }
        if (!TextUtils.isEmpty(orderDetailsBean.getCustomerDetail().getCustomerName())) {
            tvName.setText(orderDetailsBean.getCustomerDetail().getCustomerName());
        } else {
            tvName.setText("--");
        }
        // Falls back to the customer name when no contact name is given. The parentheses apply +
        // "" only to the contact-name branch.
        tvContacts.setText(TextUtils.isEmpty(orderDetailsBean.getCustomerDetail().getContactName()) ? orderDetailsBean.getCustomerDetail().getCustomerName() : (orderDetailsBean.getCustomerDetail().getContactName()) + "");
        if (!TextUtils.isEmpty(orderDetailsBean.getCustomerDetail().getContactTel())) {
            tvCustomerCall.setText(orderDetailsBean.getCustomerDetail().getContactTel());
        } else {
            tvCustomerCall.setText("--");
        }
        if (!TextUtils.isEmpty(orderDetailsBean.getCustomerDetail().getHouseAddress())) {
            tvAddress.setText(orderDetailsBean.getCustomerDetail().getHouseAddress());
        } else {
            tvAddress.setText("--");
        }
        if (!TextUtils.isEmpty(orderDetailsBean.getCostInfo().getTotalFees() + "")) {
            tvPricre.setText("¥ " + orderDetailsBean.getCostInfo().getTotalFees());
        } else {
            tvPricre.setText("--");
        }

        // Concatenating with "" turns null into the text "null", so it is the null test that sends
        // a missing pay channel to "--". The payment time below works the same way.
        if (!TextUtils.isEmpty(orderDetailsBean.getCostInfo().getPayChannel() + "") && orderDetailsBean.getCostInfo().getPayChannel() != null) {
            tvModeOfPayment.setText(orderDetailsBean.getCostInfo().getPayChannel() + "");
        } else {
            tvModeOfPayment.setText("--");
        }
        if (!TextUtils.isEmpty(orderDetailsBean.getCostInfo().getPayEndTime() + "") && orderDetailsBean.getCostInfo().getPayEndTime() != null) {
            tvTimeOfPayment.setText(orderDetailsBean.getCostInfo().getPayEndTime() + "");
        } else {
            tvTimeOfPayment.setText("--");
        }
        if (!TextUtils.isEmpty(orderDetailsBean.getWorkOrderNo() + "")) {
            tvOrderNo.setText(orderDetailsBean.getWorkOrderNo() + "");
        } else {
            tvOrderNo.setText("--");
        }
        if (!TextUtils.isEmpty(orderDetailsBean.getDispatchOnsiteTime())) {
            tvServiceTime.setText(orderDetailsBean.getDispatchOnsiteTime() + "");
        } else {
            tvServiceTime.setText("--");
        }
        if (!TextUtils.isEmpty(orderDetailsBean.getWorkOrderRemark())) {
            tvOrderRemarks.setText(orderDetailsBean.getWorkOrderRemark() + "");
        } else {
            tvOrderRemarks.setText("--");
        }
        if (!TextUtils.isEmpty(orderDetailsBean.getServiceEndTime())) {
            tvEndTime.setText(orderDetailsBean.getServiceEndTime() + "");
        } else {
            tvEndTime.setText("--");
        }
        if (!TextUtils.isEmpty(orderDetailsBean.getWorkOrderStateName())) {
            tvOrderState.setText(orderDetailsBean.getWorkOrderStateName() + "");
        } else {
            tvOrderState.setText("--");
        }
        if (!TextUtils.isEmpty(orderDetailsBean.getServiceStartTime())) {
            tvStartTime.setText(orderDetailsBean.getServiceStartTime() + "");
        } else {
            tvStartTime.setText("--");
        }
        // Unlike the order number above, this test uses the raw value, so null shows "--" here.
        if (!TextUtils.isEmpty(orderDetailsBean.getWorkOrderNo())) {
            tvWorkOrdersNo.setText(orderDetailsBean.getWorkOrderNo() + "");
        } else {
            tvWorkOrdersNo.setText("--");
        }
        if (!TextUtils.isEmpty(orderDetailsBean.getServiceStartTime())) {
            tvWorkOrdersTime.setText(orderDetailsBean.getServiceStartTime() + "");
        } else {
            tvWorkOrdersTime.setText("--");
        }
        // The reminder count is shown only when positive. For example, 3 gives the text "催单次数 3",
        // meaning "reminder count 3"; zero or below hides the view.
        if (orderDetailsBean.getRemindFlag() > 0) {
            tvRemindersNum.setVisibility(View.VISIBLE);
            tvRemindersNum.setText("催单次数 " + orderDetailsBean.getRemindFlag());
        } else {
            tvRemindersNum.setVisibility(View.GONE);
        }
    }

    @Override
    public void workorderHistoryDetailsFail(String errorCodeMsg) {
        showToast(errorCodeMsg);
        finish();
    }

    /**
     * Sets section visibility from the loaded bean. It must run before the text fields are filled
     * so the reason views are already shown or hidden.
     */
    private void initView(OrderDetailsBean orderDetailsBean) {
        // Rectification items are copied into the shared list and swapped into the adapter. The
        // section is hidden when there is no rectification info.
        if (orderDetailsBean.getScInfo() != null) {
            HisRectification.setVisibility(View.VISIBLE);
            categoryItemsBeans.clear();
            categoryItemsBeans.addAll(orderDetailsBean.getScInfo().getHdList());
            recitifyAdapater.swapList(categoryItemsBeans);
        } else {
            HisRectification.setVisibility(View.GONE);
        }
        if (orderDetailsBean.getAfterServiceSc() != null) {
            // A flag of exactly 1 shows "是" (yes); any other value shows "否" (no).
            if (orderDetailsBean.getAfterServiceSc().getAfterServiceScFlag() == 1) {
                tvSecurityStatusStatuHis.setText("是");
            } else {
                tvSecurityStatusStatuHis.setText("否");
            }
            serviceSecurityCheckHis.setVisibility(View.VISIBLE);
            gvPicturesPayAdapter = new GvPicturesPayAdapter(this);
            List<String> s = new ArrayList<>();
            // Collects each security-check image's view path in order, so the grid shows one
            // picture per image entry.
            for (SecurityCheckBean securityCheckBean : orderDetailsBean.getAfterServiceSc().getImages()) {
                s.add(securityCheckBean.getViewPath());
            }
            gvPicturesPayAdapter.addListBottom(s);
            gvServiceCheckHis.setAdapter(gvPicturesPayAdapter);
        } else {
            serviceSecurityCheckHis.setVisibility(View.GONE);
        }

        // The order state is held as text, so each enum code is turned into a string before
        // comparing. In every branch the normal details show and the improper details hide. Views
        // a branch does not touch keep the visibility the layout gives them, and a state matching
        // no branch leaves both detail blocks as the layout sets them.
        if (orderDetailsBean.getWorkOrderState().equals(WorkOrderStateType.COMPLETE.code + "")) {
            // A completed order whose end reason is "电话解决" (solved by phone) also hides the cancel
            // reason and the finish remarks.
            if (orderDetailsBean.getServiceEndReason() != null && orderDetailsBean.getServiceEndReason().equals("电话解决")) {
                llImproperDetails.setVisibility(View.GONE);
                llNormalDetails.setVisibility(View.VISIBLE);
                llWorkCancelReason.setVisibility(View.GONE);
                llWorkFinishRemarks.setVisibility(View.GONE);
            } else {
                llNormalDetails.setVisibility(View.VISIBLE);
                llImproperDetails.setVisibility(View.GONE);
            }
        } else if (orderDetailsBean.getWorkOrderState().equals(WorkOrderStateType.WAITING_SERVICE.code + "")
                || orderDetailsBean.getWorkOrderState().equals(WorkOrderStateType.DEFERMENT.code + "")) {
            llImproperDetails.setVisibility(View.GONE);
            llNormalDetails.setVisibility(View.VISIBLE);
            llWorkCancelReason.setVisibility(View.GONE);
            llSolveReason.setVisibility(View.GONE);
        } else if (orderDetailsBean.getWorkOrderState().equals(WorkOrderStateType.TO_BE_ALLOCATED.code + "")) {
            llImproperDetails.setVisibility(View.GONE);
            llNormalDetails.setVisibility(View.VISIBLE);
            llSolveReason.setVisibility(View.GONE);
            llWorkCancelReason.setVisibility(View.GONE);
        } else if (orderDetailsBean.getWorkOrderState().equals(WorkOrderStateType.CANCELED.code + "")) {
            llImproperDetails.setVisibility(View.GONE);
            llNormalDetails.setVisibility(View.VISIBLE);
            llWorkFinishReason.setVisibility(View.GONE);
            llSolveReason.setVisibility(View.GONE);
            llWorkFinishRemarks.setVisibility(View.GONE);
        }
    }
}
