/*
 * Shows a work order's material and service cost lists, keeps a running total, handles an optional
 * customer signature and submits the order as finished. On start it asks the presenter for the
 * order's costs, and workorderCosts fills both adapters, the signature state and the server total.
 * Later edits arrive in one of two ways: as bus events from the selection screens, or as presenter
 * callbacks after a delete. Each one replaces the held list, refills its adapter and recomputes
 * the total locally. Commit is blocked while a required signature is absent, and normalFinishOk
 * then routes to payment or to the result screen and closes this one.
 */
package com.pridezo.worker.plan.ui;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.pridezo.base.BaseActivity;
import com.pridezo.utils.EventCenter;
import com.pridezo.utils.ToastUtils;
import com.pridezo.widgets.ListViewForScrollView;
import com.pridezo.worker.plan.R;
import com.pridezo.worker.plan.adapter.AddServiceCostsAdapter;
import com.pridezo.worker.plan.adapter.OrderDetailsPaymentAdapter;
import com.pridezo.worker.plan.bean.AddMaterialBean;
import com.pridezo.worker.plan.bean.AddServiceCostBean;
import com.pridezo.worker.plan.bean.DeleteServiceCostVo;
import com.pridezo.worker.plan.bean.NormalFinisVo;
import com.pridezo.worker.plan.bean.NormalFinishBean;
import com.pridezo.worker.plan.bean.PlanBean;
import com.pridezo.worker.plan.bean.WorkorderCostsBean;
import com.pridezo.worker.plan.contract.OrderDetailsPaymentContract;
import com.pridezo.worker.plan.presenter.OrderDetailsPaymentPresenter;
import com.pridezo.worker.plan.view.OrderInfoView;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

/**
 * 工单详情订单支付情况
 */
public class OrderDetailsPaymentActivity extends BaseActivity implements
        OrderDetailsPaymentAdapter.deleteItemListListener,
        AddServiceCostsAdapter.deleteItemListListener, OrderDetailsPaymentContract.View {

    @BindView(R.id.lvAddMaterialCosts)
    ListViewForScrollView lvAddMaterialCosts;
    @BindView(R.id.lvAddServiceCharge)
    ListViewForScrollView lvAddServiceCosts;
    @BindView(R.id.tvAddMaterialCosts)
    TextView tvAddMaterialCosts;
    @BindView(R.id.tvAddServiceCharge)
    TextView tvAddServiceCharge;
    @BindView(R.id.tvServiceTitolPrice)
    TextView tvServiceTitolPrice;
    @BindView(R.id.btn_commit_order)
    TextView btnCommitOrder;
    @BindView(R.id.tvSignature)
    TextView tvSignature;
    @BindView(R.id.rlElectronicSignature)
    RelativeLayout rlElectronicSignature;
	@BindView(R.id.orderInfo_workers_view)
	OrderInfoView orderInfoWorkersView;
    //工单详情
    private PlanBean.DataListBean dataListBean;
    /**
     * Formats the locally computed total with exactly two decimals, so 18 becomes "18.00".
     */
    private DecimalFormat df = new DecimalFormat("0.00");

    /**
     * Displays addMaterialBeanInfo. Its items are replaced wholesale by a clear followed by
     * addListBottom rather than edited in place.
     */
    OrderDetailsPaymentAdapter orderDetailsPaymentAdapter;
    //添加材料费
    List<AddMaterialBean> addMaterialBeanInfo = null;
    AddServiceCostsAdapter addServiceCostsAdapter;
    //添加维修费
    List<AddServiceCostBean> addServiceCostBeanInfo = null;
    //是否启用签名
    boolean SignatureFlag;
    //判断签名是否已签
    boolean isSignatureFlag;
    //电子签名
    String electronicSignature;

    OrderDetailsPaymentContract.Presenter presenter;
    /**
     * Request body for the finish call. It is built once in initViewsAndEvents and sent unchanged
     * on every commit.
     */
    NormalFinisVo normalFinisVo;

    @Override
    protected void initByBundle(Bundle bundle) {
        // The "workOrderNo" key carries the whole serializable order bean, not just its number.
        // The screens opened from here receive it under the same key.
        dataListBean = (PlanBean.DataListBean) bundle.getSerializable("workOrderNo");
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_order_details_payment;
    }

    @Override
    protected void initViewsAndEvents() {
        setTitleString("工单信息");

        orderInfoWorkersView.setDate(dataListBean,2);
        // The finish request is marked as the final step with an empty remark before any click can
        // send it.
        normalFinisVo = new NormalFinisVo();
        normalFinisVo.setWorkOrderRemark("");
        normalFinisVo.setSubmitStep("final_step");
        addMaterialBeanInfo = new ArrayList<>();
        addServiceCostBeanInfo = new ArrayList<>();
        orderDetailsPaymentAdapter = new OrderDetailsPaymentAdapter(this, this);
        addServiceCostsAdapter = new AddServiceCostsAdapter(this, this);
        presenter = new OrderDetailsPaymentPresenter(this, REQUEST_KEY);
        // Loads costs and signature state from the server. The result lands in workorderCosts and
        // overwrites whatever the lists hold.
        presenter.workorderCosts(dataListBean.getWorkOrderNo());
        tvAddMaterialCosts.setOnClickListener(this);
        tvAddServiceCharge.setOnClickListener(this);
        btnCommitOrder.setOnClickListener(this);
        lvAddMaterialCosts.setAdapter(orderDetailsPaymentAdapter);
        lvAddServiceCosts.setAdapter(addServiceCostsAdapter);
        rlElectronicSignature.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        if (v == tvAddMaterialCosts) {
            Bundle bundle = new Bundle();
            bundle.putSerializable("workOrderNo", dataListBean);
            readyGo(MaterialCostsOperateSelectionActivity.class, bundle);

        } else if (v == tvAddServiceCharge) {
            Bundle bundle = new Bundle();
            bundle.putSerializable("workOrderNo", dataListBean);
            readyGo(ServiceCostSelectionActivity.class, bundle);
        } else if (v == btnCommitOrder) {
        	// Commit is refused only when the server requires a signature, none was captured in
        	// this session, and the label is not "查看". workorderCosts sets that label when the
        	// server already holds a signature, so an order signed earlier passes.
        	if(SignatureFlag && !isSignatureFlag && !tvSignature.getText().toString().equals("查看")){
				ToastUtils.getInstance().showToast("请用户签名");
			}else{
				presenter.normalFinish(dataListBean.getWorkOrderNo(),normalFinisVo);
			}
        }else if(rlElectronicSignature == v){
        	Bundle bundle = new Bundle();
    		// The signature screen gets any existing signature, a fixed "serviceOrderDetails"
    		// marker and the service order id as text. Request code 1001 is the one
    		// onActivityResult checks.
    		bundle.putString("electronicSignature",electronicSignature);
    		bundle.putString("serviceOrderDetails","serviceOrderDetails");
    		bundle.putString("serviceOrderId","" + dataListBean.getServiceOrderId());
    		Intent intent=new Intent(this,PlanUserSignatureActivity.class);
     		readyGoForResult(PlanUserSignatureActivity.class,1001,bundle);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both codes must be 1001. Any other result, including a cancelled signature screen,
        // resets isSignatureFlag to false. On success the costs are reloaded so the stored
        // signature is picked up.
        if (resultCode == 1001 && requestCode == 1001) {
            isSignatureFlag = true;
            tvSignature.setText("查看");
            presenter.workorderCosts(dataListBean.getWorkOrderNo());
        } else {
            isSignatureFlag = false;
        }
    }

    @Override
    protected void hasEventComing(EventCenter event) {
        super.hasEventComing(event);
        switch (event.getEventCode()) {
            //添加材料费备件
            case 24:
            case 31:
                List<AddMaterialBean> data = (List<AddMaterialBean>) event.getData();
                // clear and addAll change whatever list is held. After workorderCosts that is the
                // list object taken from the server bean.
                addMaterialBeanInfo.clear();
                addMaterialBeanInfo.addAll(data);
                orderDetailsPaymentAdapter.clearList();
                orderDetailsPaymentAdapter.addListBottom(addMaterialBeanInfo);
                computeServiceTotalPrice();
                break;
            //添加维修费备件
            case 25:
            case 32:
                List<AddServiceCostBean> data1 = (List<AddServiceCostBean>) event.getData();
                addServiceCostBeanInfo.clear();
                addServiceCostBeanInfo.addAll(data1);
                addServiceCostsAdapter.clearList();
                addServiceCostsAdapter.addListBottom(addServiceCostBeanInfo);
                computeServiceTotalPrice();
                break;
            default:
                break;
        }
    }

    @Override
    public void deleteItem(AddMaterialBean addMaterialBean) {
        // The server deletes the item by work order and item uid. The shown list changes only when
        // deleteMaterialOk returns the remaining items.
        presenter.deleteMaterial(dataListBean.getWorkOrderNo(), addMaterialBean.getUid());
    }

    @Override
    public void deleteItem(AddServiceCostBean addServiceCostBean) {
        // Copies the item into a one-element request list. Both the standard and the unit price
        // are filled from the item's final price.
        DeleteServiceCostVo deleteServiceCostVo = new DeleteServiceCostVo();
        deleteServiceCostVo.setServiceCostCategoryId(addServiceCostBean.getServiceCostCategoryId());
        deleteServiceCostVo.setServiceCostCategoryLevelName(addServiceCostBean.getServiceCostCategoryLevelName());
        deleteServiceCostVo.setServiceCostCategoryName(addServiceCostBean.getServiceCostCategoryName());
        deleteServiceCostVo.setServiceCostId(addServiceCostBean.getServiceCostId());
        deleteServiceCostVo.setServiceCostName(addServiceCostBean.getServiceCostName());
        deleteServiceCostVo.setServiceCostQuantity(addServiceCostBean.getServiceCostQuantity());
        deleteServiceCostVo.setServiceCostUnit(addServiceCostBean.getServiceCostUnit());
        deleteServiceCostVo.setServiceCostStandardPrice(addServiceCostBean.getServiceFinalPrice());
        deleteServiceCostVo.setServiceCostUnitName(addServiceCostBean.getServiceCostUnitName());
        deleteServiceCostVo.setServiceCostUnitPrice(addServiceCostBean.getServiceFinalPrice());
        deleteServiceCostVo.setUid(addServiceCostBean.getUid());

        List<DeleteServiceCostVo> deleteServiceCostVos = new ArrayList<>();
        deleteServiceCostVos.add(deleteServiceCostVo);
        presenter.deleteServiceCost(dataListBean.getWorkOrderNo(), addServiceCostBean.getUid(), deleteServiceCostVos);
    }

    @Override
    public void deleteServiceCostOk(List<AddServiceCostBean> addServiceCostBeans) {
        // The presenter's list becomes the held list, so later totals and event updates work on
        // it.
        addServiceCostBeanInfo = addServiceCostBeans;
        addServiceCostsAdapter.clearList();
        addServiceCostsAdapter.addListBottom(addServiceCostBeans);
        computeServiceTotalPrice();
    }

    @Override
    public void deleteMaterialOk(List<AddMaterialBean> addMaterialBeans) {
        // Same handling as deleteServiceCostOk, applied to the material list and its adapter.
        addMaterialBeanInfo = addMaterialBeans;
        orderDetailsPaymentAdapter.clearList();
        orderDetailsPaymentAdapter.addListBottom(addMaterialBeans);
        computeServiceTotalPrice();
    }

    @Override
    public void workorderCosts(WorkorderCostsBean workorderCostsBean) {
        electronicSignature = workorderCostsBean.electronicSignature;
        // signatureStatus decides whether the signature row is shown and whether commit demands a
        // signature. A non-empty stored signature sets the label to "查看", which by itself
        // satisfies the commit check.
        if (workorderCostsBean.signatureStatus) {
            rlElectronicSignature.setVisibility(View.VISIBLE);
            SignatureFlag = true;
        } else {
            rlElectronicSignature.setVisibility(View.GONE);
            SignatureFlag = false;
        }
        if (TextUtils.isEmpty(workorderCostsBean.electronicSignature)) {
            tvSignature.setText("签名");
        } else {
            tvSignature.setText("查看");
        }
        addMaterialBeanInfo = workorderCostsBean.getMaterialCostItems();
        addServiceCostBeanInfo = workorderCostsBean.getServiceCostItems();
        // Both adapters are emptied through clearListNoRefreshView before the server lists are
        // appended. The header here shows the server's total with a "¥ " prefix, whereas
        // computeServiceTotalPrice writes "¥" with no space and its own two-decimal sum.
        orderDetailsPaymentAdapter.clearListNoRefreshView();
        orderDetailsPaymentAdapter.addListBottom(workorderCostsBean.getMaterialCostItems());
        addServiceCostsAdapter.clearListNoRefreshView();
        addServiceCostsAdapter.addListBottom(workorderCostsBean.getServiceCostItems());
        tvServiceTitolPrice.setText("¥ " + workorderCostsBean.getTotalFees());
    }


    @Override
    public void normalFinishOk(NormalFinishBean normalFinishBean) {
        // Both branches pass the work and service order numbers, the finish result and
        // workorderCosts=false. The payment screen also gets rePaymentIdentification=false, and
        // the result screen gets code 4. finish() removes this screen from the back stack in
        // either case.
        if (normalFinishBean.isNeedPay()) {
            Bundle bundl = new Bundle();
            bundl.putString("workOrderNo", dataListBean.getWorkOrderNo());
            bundl.putString("serviceOrderNo", dataListBean.getServiceOrderNo());
            bundl.putSerializable("normalFinishBean", normalFinishBean);
            bundl.putBoolean("workorderCosts", false);
            bundl.putBoolean("rePaymentIdentification", false);
            readyGo(OrderPayMentActivity.class, bundl);
            finish();
        } else {
            Bundle bundle = new Bundle();
            bundle.putString("workOrderNo", dataListBean.getWorkOrderNo());
            bundle.putString("serviceOrderNo", dataListBean.getServiceOrderNo());
            bundle.putSerializable("normalFinishBean", normalFinishBean);
            bundle.putBoolean("workorderCosts", false);
            bundle.putInt("code", 4);
            readyGo(PaymentResultsActivity.class, bundle);
            finish();
        }
    }

    /**
     * 计算服务标题的钱数
     */
    public void computeServiceTotalPrice() {
        // Sums the final prices of every service item and every material item. For example,
        // service items of 10.50 and 4.50 give 15.00, a material of 3.00 gives 3.00, and the label
        // becomes "¥18.00". A null list adds nothing, but the label is written only when the
        // material list is non-null.
        BigDecimal serviceCostTotalPrice = new BigDecimal("0");
        serviceCostTotalPrice.setScale(2, BigDecimal.ROUND_HALF_UP);
        if (addServiceCostBeanInfo != null) {
            for (AddServiceCostBean item : addServiceCostBeanInfo) {
                serviceCostTotalPrice = serviceCostTotalPrice.add(item.getServiceFinalPrice());
            }
        }
        BigDecimal serviceMaterialTotalPrice = new BigDecimal("0");
        serviceMaterialTotalPrice.setScale(2, BigDecimal.ROUND_HALF_UP);

        if (addMaterialBeanInfo != null) {
            for (AddMaterialBean item : addMaterialBeanInfo) {
                serviceMaterialTotalPrice = serviceMaterialTotalPrice.add(item.getMaterialFinalPrice());
            }
            // serviceMaterialTotalPrice is reused to hold the grand total of both lists.
            serviceMaterialTotalPrice = serviceCostTotalPrice.add(serviceMaterialTotalPrice);
            String data = df.format(serviceMaterialTotalPrice);
            tvServiceTitolPrice.setText("¥" + data);
        }
    }
 
    @Override
    public void AddMaterialDetail(AddMaterialBean addMaterialBean) {
        Bundle bundle = new Bundle();
        // selectionType 2 marks a material item and 1 marks a service item. Both open
        // UpdateMaterialCostsOperateActivity with the item's uid and the order bean.
        bundle.putInt("selectionType", 2);
        bundle.putString("UID", addMaterialBean.getUid());
        bundle.putSerializable("workOrderNo", dataListBean);
        readyGo(UpdateMaterialCostsOperateActivity.class, bundle);
    }

    @Override
    public void AddServiceCostDetail(AddServiceCostBean addServiceCostBean) {
        Bundle bundle = new Bundle();
        bundle.putInt("selectionType", 1);
        bundle.putString("UID", addServiceCostBean.getUid());
        bundle.putSerializable("workOrderNo", dataListBean);
        readyGo(UpdateMaterialCostsOperateActivity.class, bundle);
    }

    @Override
    protected boolean needBindEventBus() {
        return true;
    }
}
