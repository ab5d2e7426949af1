/*
 * Shows the details of one work order. initByBundle reads the order numbers and a flag for where
 * the screen was opened from. initViewsAndEvents sets up the lists and click listeners and asks a
 * HistoryOrderPresenter for the details, which come back through workorderHistoryDetailsOK or
 * workorderHistoryDetailsFail. The success callback keeps the bean in orderDetailsBean, which
 * onClick later reads, and fills the labels, cost lists, customer fields and state-dependent
 * sections, writing "--" for most empty values. A failure shows the error and closes the screen.
 */
package com.pridezo.ui;

import adapter.CommonServiceItemPaymentAfterAdapter;
import adapter.GvPicturesPayAdapter;
import adapter.HistoryOrderRecitifyAdapater;
import com.pridezo.worker.plan.adapter.OrderDetailsPaymentAddServiceArterAdapter;
import com.pridezo.worker.plan.adapter.OrderDetailsPaymentArterAdapter;
import com.pridezo.worker.plan.adapter.ServerAdapter;
import adapter.WorkOrderStateType;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pridezo.R;
import com.pridezo.arounter.ARouterUtils;
import com.pridezo.base.BaseActivity;
import com.pridezo.base.ServiceWebActivity;
import com.pridezo.bean.OrderDetailsBean;
import com.pridezo.bean.UserBean;
import com.pridezo.contract.HistoryOrderContrat;
import com.pridezo.utils.ActivityIntentUtil;
import com.pridezo.utils.MyDialog;
import com.pridezo.utils.PhoneUtils;
import com.pridezo.widgets.GridViewForScrollView;
import com.pridezo.widgets.ListViewForScrollView;

import java.util.ArrayList;
import java.util.List;

import presenter.HistoryOrderPresenter;

/**
 * Implements HistoryOrderContrat.View so the presenter can hand back the loaded details or an
 * error message.
 */
public class HistoryOrderDetailsActivity extends BaseActivity implements HistoryOrderContrat.View {
    TextView tvName;
    TextView tvContacts;
    TextView tvCustomerCall;
    TextView tvAddress;
    ListViewForScrollView llService;
    ListViewForScrollView llMatterItem;
    TextView tvPricre;
    TextView tvModeOfPayment;
    TextView tvTimeOfPayment;
    TextView tvOrderNo;
    TextView tvServiceTime;
    TextView tvOrderRemarks;
    TextView tvEndTime;
    TextView tvOrderState;
    TextView tvStartTime;
    TextView tvServicFlag;
    RecyclerView rlvPayMentItem;
    LinearLayout llWorkFinishReason;
    LinearLayout llWorkFinishRemarks;
    LinearLayout llImproperDetails;
    LinearLayout llNormalDetails;
    TextView tvWorkFinishReason;
    TextView tvWorkFinishRemarks;
    TextView tvWorkOrdersTime;
    TextView tvWorkOrdersNo;
    LinearLayout llSolveReason;
    TextView tvSolveReason;
    LinearLayout llWorkCancelReason;
    TextView tvWorkCancelReason;
    TextView tvWorkFlag;
    TextView tvRemindersNum;
    LinearLayout HisRectification;
    TextView tv_cheak_details;

    GridViewForScrollView lvAttributeLable;
    TextView tvRemarks;
    HistoryOrderContrat.Presenter presenter;
    private String workOrderNo;
    private String serviceOrderNo;
    private ServerAdapter serverAdapter;
    OrderDetailsPaymentArterAdapter orderDetailsPaymentArterAdapter;
    OrderDetailsPaymentAddServiceArterAdapter orderDetailsPaymentAddServiceArterAdapter;
    CommonServiceItemPaymentAfterAdapter serviceItemPaymentAfterAdapter;
    /**
     * Null until workorderHistoryDetailsOK stores the loaded details.
     */
    OrderDetailsBean orderDetailsBean;
    /**
     * Picks what the back button does: true just finishes this screen, false opens the home route
     * instead.
     */
    private boolean historicalDetailsSource;
    RecyclerView rlRectifyView;
    LinearLayout serviceSecurityCheckHis;
    TextView tvSecurityStatusStatuHis;
    GridViewForScrollView gvServiceCheckHis;
    HistoryOrderRecitifyAdapater recitifyAdapater;
    /**
     * One list kept for the whole screen: initView clears and refills it from scInfo's hdList
     * before handing it to recitifyAdapater.
     */
    ArrayList<OrderDetailsBean.HdListBean> categoryItemsBeans = new ArrayList<>();
    private UserBean userBean;
    /**
     * Part of the first menu entry's authUrl before "h5"; stays null when the user has no menu
     * entries.
     */
    private String authUrlStr;
    GvPicturesPayAdapter gvPicturesPayAdapter;

    @Override
    protected void initByBundle(Bundle bundle) {
        // Missing keys give null strings and a false flag, so without the flag the back button
        // goes to the home route.
        workOrderNo = bundle.getString("workOrderNo");
        serviceOrderNo = bundle.getString("serviceOrderNo");
        historicalDetailsSource = bundle.getBoolean("historicalDetailsSource");
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_history_order_details;
    }

    @Override
    protected void initViewsAndEvents() {
        setTitleString("工单信息");
        presenter = new HistoryOrderPresenter(this, REQUEST_KEY);
        // The reply is handled by workorderHistoryDetailsOK, which uses recitifyAdapater and both
        // payment adapters built below, so those must exist before it runs.
        presenter.workorderHistoryDetails(workOrderNo, serviceOrderNo);
        orderDetailsPaymentArterAdapter = new OrderDetailsPaymentArterAdapter(this);
        orderDetailsPaymentAddServiceArterAdapter = new OrderDetailsPaymentAddServiceArterAdapter(this);
        LinearLayoutManager paymentManager = new LinearLayoutManager(this);
        // Auto-measure with nested scrolling turned off lets each list size itself to its rows
        // inside the page's outer scroll.
        paymentManager.setAutoMeasureEnabled(true);
        userBean = UserBean.getUserBean();
        //服务支付拓展适配器
        rlvPayMentItem.setHasFixedSize(true);
        rlvPayMentItem.setNestedScrollingEnabled(false);
        rlvPayMentItem.setLayoutManager(paymentManager);
        // Both taps go to this class's onClick, which tells them apart by view identity.
        tvCustomerCall.setOnClickListener(this);
        tv_cheak_details.setOnClickListener(this);
        LinearLayoutManager recitifyManager = new LinearLayoutManager(this);
        rlRectifyView.setHasFixedSize(true);
        rlRectifyView.setNestedScrollingEnabled(false);
        rlRectifyView.setLayoutManager(recitifyManager);
        //安检：整改项列表拓展适配器
        recitifyAdapater = new HistoryOrderRecitifyAdapater(this);
        rlRectifyView.setAdapter(recitifyAdapater);
        // Runs on every start of this screen, so the user's first menu entry, where there is one,
        // must carry an authUrl even if the details link is never tapped.
        getHiddenDangerUrl(userBean);
    }

    /**
     * Reads only the first menu entry. With authUrl "abc/h5/page", indexOf gives 4 and authUrlStr
     * becomes "abc/"; with no "h5" the whole URL is kept.
     */
    private void getHiddenDangerUrl(UserBean userBean) {
        if (userBean.workerMenuList == null || userBean.workerMenuList.isEmpty()) {
            return;
        }
        String authUrl = userBean.workerMenuList.get(0).authUrl;
        int h5Index = authUrl.indexOf("h5");
        authUrlStr = h5Index >= 0 ? authUrl.substring(0, h5Index) : authUrl;
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
        // imgbtnBack is compared first, before the BaseActivity handling above has any say in what
        // the back button opens.
        if (view == imgbtnBack) {
            if (historicalDetailsSource) {
                finish();
            } else {
                readyGoThenKill(ARouterUtils.getClass("/extension/HomeActivity"));
            }
        } else if (view == tvCustomerCall && orderDetailsBean != null) {
            // orderDetailsBean is null until workorderHistoryDetailsOK runs, so a tap before the
            // response arrives is ignored.
            if (TextUtils.isEmpty(orderDetailsBean.getCustomerDetail().getContactTel())) {
                MyDialog.dialog1Btn(this, "用户未留联系电话", "确定", null);
            } else {
                PhoneUtils.call(this, orderDetailsBean.getCustomerDetail().getContactTel());
            }
        } else if (view == tv_cheak_details) {
            Bundle bundle = new Bundle();
            bundle.putString("workOrderNo", orderDetailsBean.getScInfo().getScWorkOrderNo());
            bundle.putString("houseAddress", orderDetailsBean.getHouseId() + "");
            // Appending "" turns a null authUrlStr into the text "null" in the bundle.
            bundle.putString("authUrlStr", authUrlStr + "");
            ActivityIntentUtil.readyGo(mActivity, ServiceWebActivity.class, bundle);
        }
    }

    @Override
    public void workorderHistoryDetailsOK(OrderDetailsBean orderDetailsBean) {

        // Stored so onClick can read the customer phone and scInfo later; vOrderDetails is the
        // same reference.
        this.orderDetailsBean = orderDetailsBean;
        OrderDetailsBean vOrderDetails = this.orderDetailsBean;
        //设置安检数据
        initView(this.orderDetailsBean);

        //设置标签
        serverAdapter = new ServerAdapter(this);
        // A new label adapter is created on every response; when the label object is absent the
        // grid still gets an adapter, just with no labels added.
        if (orderDetailsBean.getHouseCustomerLabel() != null) {
            serverAdapter.addListBottom(orderDetailsBean.getHouseCustomerLabel().getLabelList());
        }

        lvAttributeLable.setAdapter(serverAdapter);

        //设置备注
        if (orderDetailsBean.getHouseCustomerLabel() != null) {
            // Only a missing label object gives "--"; when the object exists, appending "" turns a
            // null remark into the text "null".
            tvRemarks.setText(orderDetailsBean.getHouseCustomerLabel().getRemark() + "");
        } else {
            tvRemarks.setText("--");
        }
        //设置服务项
        serviceItemPaymentAfterAdapter = new CommonServiceItemPaymentAfterAdapter(this, vOrderDetails.getCategoryItems());
        // Built directly around the category item list rather than appended to a long-lived
        // adapter.
        rlvPayMentItem.setAdapter(serviceItemPaymentAfterAdapter);
        //设置服务项 辅材
        orderDetailsPaymentArterAdapter.addListBottom(vOrderDetails.getCostInfo().getMaterialCostItems());
        llMatterItem.setAdapter(orderDetailsPaymentArterAdapter);
        //设置服务项 服务
        orderDetailsPaymentAddServiceArterAdapter.addListBottom(vOrderDetails.getCostInfo().getServiceCostItems());
        llService.setAdapter(orderDetailsPaymentAddServiceArterAdapter);

        // One remark fills the solve-reason, cancel-reason and finish-remark labels; initView
        // decides which of their rows stay visible.
        if (!TextUtils.isEmpty(vOrderDetails.getWorkOrderRemark())) {
            tvSolveReason.setText(vOrderDetails.getWorkOrderRemark() + "");
            tvWorkCancelReason.setText(vOrderDetails.getWorkOrderRemark() + "");
            tvWorkFinishRemarks.setText(vOrderDetails.getWorkOrderRemark() + "");
        } else {
            tvSolveReason.setText("--");
            tvWorkCancelReason.setText("--");
            tvWorkFinishRemarks.setText("--");
        }
        // Only the first category item's level name is shown; with no items the label keeps its
        // layout text.
        if (vOrderDetails.getCategoryItems()!=null&&vOrderDetails.getCategoryItems().size()>0){
            if (!TextUtils.isEmpty(vOrderDetails.getCategoryItems().get(0).getServiceCategoryLevelName())) {
                tvServicFlag.setText(vOrderDetails.getCategoryItems().get(0).getServiceCategoryLevelName() + "");
            } else {
                tvServicFlag.setText("--");
            }
        }

        // The state name feeds both tvWorkFlag and, further down, tvOrderState.
        if (!TextUtils.isEmpty(vOrderDetails.getWorkOrderStateName())) {
            tvWorkFlag.setText(vOrderDetails.getWorkOrderStateName() + "");
        } else {
            tvWorkFlag.setText("--");
        }

        if (!TextUtils.isEmpty(vOrderDetails.getServiceEndReason())) {
            tvWorkFinishReason.setText(vOrderDetails.getServiceEndReason() + "");
        } else {
            tvWorkFinishReason.setText("--");
        }
        if (!TextUtils.isEmpty(vOrderDetails.getCustomerDetail().getCustomerName())) {
            tvName.setText(vOrderDetails.getCustomerDetail().getCustomerName());
        } else {
            tvName.setText("--");
        }
        // Falls back to the customer name when the contact name is empty or null.
        tvContacts.setText(TextUtils.isEmpty(vOrderDetails.getCustomerDetail().getContactName()) ? vOrderDetails.getCustomerDetail().getCustomerName() : (vOrderDetails.getCustomerDetail().getContactName() + ""));
        if (!TextUtils.isEmpty(vOrderDetails.getCustomerDetail().getContactTel())) {
            tvCustomerCall.setText(vOrderDetails.getCustomerDetail().getContactTel());
        } else {
            tvCustomerCall.setText("--");
        }
        if (!TextUtils.isEmpty(vOrderDetails.getCustomerDetail().getHouseAddress())) {
            tvAddress.setText(vOrderDetails.getCustomerDetail().getHouseAddress());
        } else {
            tvAddress.setText("--");
        }

        // Appending "" before the emptiness test turns a null value into the text "null", so only
        // an empty value gives "--"; a total of 12.5 shows as "¥ 12.5".
        if (!TextUtils.isEmpty(vOrderDetails.getCostInfo().getTotalFees() + "")) {
            tvPricre.setText("¥ " + vOrderDetails.getCostInfo().getTotalFees());
        } else {
            tvPricre.setText("--");
        }
        // The explicit null check is what sends a null channel to "--", since the concatenated
        // text would be "null", not empty.
        if (!TextUtils.isEmpty(vOrderDetails.getCostInfo().getPayChannel() + "") && vOrderDetails.getCostInfo().getPayChannel() != null) {
            tvModeOfPayment.setText(vOrderDetails.getCostInfo().getPayChannel() + "");
        } else {
            tvModeOfPayment.setText("--");
        }

        if (!TextUtils.isEmpty(vOrderDetails.getCostInfo().getPayEndTime() + "") && vOrderDetails.getCostInfo().getPayEndTime() != null) {
            tvTimeOfPayment.setText(vOrderDetails.getCostInfo().getPayEndTime() + "");
        } else {
            tvTimeOfPayment.setText("--");
        }

        // Tested on the concatenated text, unlike the check on the same number further down, which
        // tests the raw value, so null reaches "--" only there.
        if (!TextUtils.isEmpty(vOrderDetails.getWorkOrderNo() + "")) {
            tvOrderNo.setText(vOrderDetails.getWorkOrderNo() + "");
        } else {
            tvOrderNo.setText("--");
        }

        if (!TextUtils.isEmpty(vOrderDetails.getDispatchOnsiteTime())) {
            tvServiceTime.setText(vOrderDetails.getDispatchOnsiteTime() + "");
        } else {
            tvServiceTime.setText("--");
        }
        if (!TextUtils.isEmpty(vOrderDetails.getWorkOrderRemark())) {
            tvOrderRemarks.setText(vOrderDetails.getWorkOrderRemark() + "");
        } else {
            tvOrderRemarks.setText("--");
        }

        if (!TextUtils.isEmpty(vOrderDetails.getServiceEndTime())) {
            tvEndTime.setText(vOrderDetails.getServiceEndTime() + "");
        } else {
            tvEndTime.setText("--");
        }

        if (!TextUtils.isEmpty(vOrderDetails.getWorkOrderStateName())) {
            tvOrderState.setText(vOrderDetails.getWorkOrderStateName() + "");
        } else {
            tvOrderState.setText("--");
        }

        if (!TextUtils.isEmpty(vOrderDetails.getServiceStartTime())) {
            tvStartTime.setText(vOrderDetails.getServiceStartTime() + "");
        } else {
            tvStartTime.setText("--");
        }

        if (!TextUtils.isEmpty(vOrderDetails.getWorkOrderNo())) {
            tvWorkOrdersNo.setText(vOrderDetails.getWorkOrderNo() + "");
        } else {
            tvWorkOrdersNo.setText("--");
        }
        // tvWorkOrdersTime repeats the service start time shown in tvStartTime.
        if (!TextUtils.isEmpty(vOrderDetails.getServiceStartTime())) {
            tvWorkOrdersTime.setText(vOrderDetails.getServiceStartTime() + "");
        } else {
            tvWorkOrdersTime.setText("--");
        }
        // Read as a count: a value of 3 shows the label with 3, while zero or below hides it.
        if (vOrderDetails.getRemindFlag() > 0) {
            tvRemindersNum.setVisibility(View.VISIBLE);
            tvRemindersNum.setText("催单次数 " + vOrderDetails.getRemindFlag());
        } else {
            tvRemindersNum.setVisibility(View.GONE);
        }
    }

    @Override
    public void workorderHistoryDetailsFail(String err) {
        // Closing on failure means the screen is never left half-filled without details.
        showToast(err);
        finish();
    }

    /**
     * Sets section visibility from scInfo, afterServiceSc and the work order state. Every state
     * branch shows the normal details and hides the improper ones; the finish, solve and cancel
     * rows are only ever hidden here, so their starting visibility comes from the layout.
     */
    private void initView(OrderDetailsBean vOrderDetails) {
        if (vOrderDetails.getScInfo() != null) {
            HisRectification.setVisibility(View.VISIBLE);
            categoryItemsBeans.clear();
            // Copied into the shared list so the adapter always receives the same list instance.
            categoryItemsBeans.addAll(vOrderDetails.getScInfo().getHdList());
            recitifyAdapater.swapList(categoryItemsBeans);
        } else {
            HisRectification.setVisibility(View.GONE);
        }
        if (vOrderDetails.getAfterServiceSc() != null) {
            // A flag of exactly 1 gives the first text; any other value, including 0, gives the
            // second.
            if (vOrderDetails.getAfterServiceSc().getAfterServiceScFlag() == 1) {
                tvSecurityStatusStatuHis.setText("是");
            } else {
                tvSecurityStatusStatuHis.setText("否");
            }
            serviceSecurityCheckHis.setVisibility(View.VISIBLE);
            //上传图片
            gvPicturesPayAdapter = new GvPicturesPayAdapter(this);
            List<String> list = new ArrayList<>();
            // One picture path per image bean, kept in the order the images arrive.
            for (OrderDetailsBean.SecurityCheckBean checkBean : vOrderDetails.getAfterServiceSc().getImages()) {
                list.add(checkBean.getViewPath());
            }
            gvPicturesPayAdapter.addListBottom(list);
            gvServiceCheckHis.setAdapter(gvPicturesPayAdapter);
        } else {
            serviceSecurityCheckHis.setVisibility(View.GONE);
        }
        // States are compared as text against each type's code turned into a string, so
        // getWorkOrderState must be non-null; a state matching none of the five codes leaves the
        // rows as they were.
        if (vOrderDetails.getWorkOrderState().equals(WorkOrderStateType.COMPLETE.code + "")) {
            // A COMPLETE order whose end reason equals this fixed text also hides the
            // cancel-reason and finish-remark rows; any other end reason leaves them as they were.
            if (vOrderDetails.getServiceEndReason() != null && vOrderDetails.getServiceEndReason().equals("电话解决")) {

                llImproperDetails.setVisibility(View.GONE);
                llNormalDetails.setVisibility(View.VISIBLE);
                llWorkCancelReason.setVisibility(View.GONE);
                llWorkFinishRemarks.setVisibility(View.GONE);

            } else {
                llNormalDetails.setVisibility(View.VISIBLE);
                llImproperDetails.setVisibility(View.GONE);

            }
        } else if (vOrderDetails.getWorkOrderState().equals(WorkOrderStateType.WAITING_SERVICE.code + "") || vOrderDetails.getWorkOrderState().equals(WorkOrderStateType.DEFERMENT.code + "")) {
            llImproperDetails.setVisibility(View.GONE);
            llNormalDetails.setVisibility(View.VISIBLE);
            llWorkCancelReason.setVisibility(View.GONE);
            llSolveReason.setVisibility(View.GONE);

        } else if (vOrderDetails.getWorkOrderState().equals(WorkOrderStateType.TO_BE_ALLOCATED.code + "")) {
            llImproperDetails.setVisibility(View.GONE);
            llNormalDetails.setVisibility(View.VISIBLE);
            llSolveReason.setVisibility(View.GONE);
            llWorkCancelReason.setVisibility(View.GONE);

        } else if (vOrderDetails.getWorkOrderState().equals(WorkOrderStateType.CANCELED.code + "")) {
            // A canceled order hides the finish reason, solve reason and finish remarks, so its
            // cancel-reason row keeps its layout visibility.
            llImproperDetails.setVisibility(View.GONE);
            llNormalDetails.setVisibility(View.VISIBLE);
            llWorkFinishReason.setVisibility(View.GONE);
            llSolveReason.setVisibility(View.GONE);
            llWorkFinishRemarks.setVisibility(View.GONE);
        }
    }
}
