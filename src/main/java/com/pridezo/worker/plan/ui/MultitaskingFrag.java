package com.pridezo.worker.plan.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.pridezo.base.BaseFragment;
import com.pridezo.utils.ActivityIntentUtil;
import com.pridezo.utils.MyDialog;
import com.pridezo.utils.PhoneUtils;
import com.pridezo.worker.plan.R;
import com.pridezo.worker.plan.adapter.PlanAdapter;
import com.pridezo.worker.plan.bean.EnterpriseBuyFunctionsBean;
import com.pridezo.worker.plan.bean.FetchCustormerinfoBean;
import com.pridezo.worker.plan.bean.MeterReadingBean;
import com.pridezo.worker.plan.bean.MultitaskingOrderBean;
import com.pridezo.worker.plan.bean.PageInfo;
import com.pridezo.worker.plan.bean.PlanBean;
import com.pridezo.worker.plan.bean.SecurityCheckPlanReqVO;
import com.pridezo.worker.plan.contract.MultitaskingContract;
import com.pridezo.worker.plan.enums.TaskParentType;
import com.pridezo.worker.plan.presenter.MultitaskingPresrnter;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;
import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.loadingview.LoadMoreListView;
import in.srain.cube.views.ptr.loadingview.OnLoadMoreListener;

/**
 * One page of the multi-module home: today's list of the purchased module given as argument
 * MultitaskingFragData (上门服务 lists service orders, 安检 and 抄表 their tasks), with the same row
 * actions as the plan list.
 */
public class MultitaskingFrag extends BaseFragment implements MultitaskingContract.View, OnLoadMoreListener,
        PlanAdapter.PlanListener {

    private static final String SERVICE = "上门服务";
    private static final int PAGE_SIZE = 10;

    PtrClassicFrameLayout pcflMultitasking;
    LoadMoreListView lvMultitasking;
    TextView tvNoData;

    private MultitaskingContract.Presenter presenter;
    private PlanAdapter adapter;
    private boolean service;
    private int currentPage = 1;
    private final SecurityCheckPlanReqVO reqVO = new SecurityCheckPlanReqVO();
    private final MultitaskingOrderBean orderBean = new MultitaskingOrderBean("");
    /**
     * The service order being started, and the task whose customer is being called.
     */
    private PlanBean.DataListBean startedOrder;
    private String callTaskDetailNo;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.multitasking_frag;
    }

    @Override
    protected void initViewsAndEvents() {
        EnterpriseBuyFunctionsBean module = (EnterpriseBuyFunctionsBean) getArguments().getSerializable("MultitaskingFragData");
        service = SERVICE.equals(module.getModuleName());
        reqVO.setSpecialTaskType("抄表".equals(module.getModuleName()) ? 2 : 1);
        presenter = new MultitaskingPresrnter(this, REQUEST_KEY);
        adapter = new PlanAdapter(mActivity, this, service ? 1 : 2);
        lvMultitasking.setAdapter(adapter);
        lvMultitasking.setOnLoadMoreListener(this);
        pcflMultitasking.setPtrHandler(new PtrDefaultHandler() {
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                load(true);
            }
        });
        pcflMultitasking.setLastUpdateTimeRelateObject(this);
        load(true);
    }

    private void load(boolean refresh) {
        if (refresh) {
            currentPage = 1;
        }
        if (service) {
            orderBean.setPageParam(new PageInfo(currentPage, PAGE_SIZE));
            presenter.servantHomePage(orderBean);
        } else {
            reqVO.setCurrentPage(currentPage);
            presenter.planSecurityCheckPlanList(reqVO);
        }
    }

    @Override
    public void loadMore() {
        load(false);
    }

    @Override
    public void servantHomePageOK(PlanBean paramsVO, boolean hasNextPage) {
        showPage(paramsVO, hasNextPage);
    }

    @Override
    public void planSecurityCheckPlanListOk(PlanBean paramsVO, boolean hasNextPage) {
        showPage(paramsVO, hasNextPage);
    }

    /**
     * Page 1 replaces the rows, later pages append; the presenters hand hasNextPage along.
     */
    private void showPage(PlanBean page, boolean hasNextPage) {
        pcflMultitasking.refreshComplete();
        lvMultitasking.onLoadMoreComplete();
        if (currentPage == 1) {
            adapter.clearListNoRefreshView();
        }
        adapter.addListBottom(page.getDataList());
        tvNoData.setVisibility(adapter.getCount() > 0 ? View.GONE : View.VISIBLE);
        if (hasNextPage) {
            currentPage += 1;
        }
        lvMultitasking.setNoLoadMoreHideView(!hasNextPage);
        lvMultitasking.setHasLoadMore(hasNextPage);
    }

    @Override
    public void closeprogress() {
        super.closeprogress();
        pcflMultitasking.refreshComplete();
        lvMultitasking.onLoadMoreComplete();
    }

    @Override
    public void planStartServiceOk(PlanBean.DataListBean paramsVO) {
        open(paramsVO.getTaskParentType(), paramsVO);
    }

    @Override
    public void specialTaskTaskStartOk(MeterReadingBean paramsVO) {
        open(paramsVO.taskParentType, null, paramsVO.taskDetailNo);
    }

    @Override
    public void startServiceOK() {
        open(TaskParentType.MAINTENANCE_WORKER.code, startedOrder);
    }

    @Override
    public void grabOrderOK() {
        load(true);
    }

    @Override
    public void fetchCustoneruinfoOK(FetchCustormerinfoBean custormerinfoBean) {
        MyDialog.dialogPhoneList(custormerinfoBean, getActivity(), new MyDialog.phoneListener() {
            @Override
            public void centerOnclick(String phone) {
                presenter.callUp(callTaskDetailNo, "1");
                PhoneUtils.call(getActivity(), phone);
            }

            @Override
            public void dismiss() {
            }
        });
    }

    private void open(int taskParentType, PlanBean.DataListBean bean) {
        open(taskParentType, bean, bean.getTaskDetailNo());
    }

    /**
     * Opens the screen of a row action, as the plan list does: the task screens take
     * taskDetailNo, the service-order screens the order (or its numbers).
     */
    private void open(int taskParentType, PlanBean.DataListBean bean, String taskDetailNo) {
        Bundle bundle = new Bundle();
        bundle.putString("taskDetailNo", taskDetailNo);
        Class<?> screen = null;
        switch (TaskParentType.getTaskParentType(taskParentType)) {
            case SECURITY_CHECK:
                screen = SecurityCheckOrderActivity.class;
                break;
            case METER_READING:
                bundle.putBoolean("taskSource", false);
                screen = MeterReadingOrderActivity.class;
                break;
            case USAE_SIGNATER:
                bundle.putInt("taskParentType", bean.getTaskParentType());
                bundle.putString("houseId", bean.getHouseId() + "");
                screen = UserSignatureActivity.class;
                break;
            case OUTDOOR_FLAG:
                bundle.putString("serviceOrderNo", bean.getServiceOrderNo());
                screen = OutdoorInspectionActivity.class;
                break;
            case BEFORE_PAYMENT:
                bundle.putSerializable("workOrderNo", bean);
                screen = OrderInformationActivity.class;
                break;
            case MAINTENANCE_WORKER:
                bundle.putSerializable("workOrderNo", bean);
                screen = OrderDetailsInServiceCompleteActivity.class;
                break;
            case PHONE_RESOLVE:
            case REVISE_ORDER:
            case AFTER_PAYMENT:
            case COLLECT_FEES:
                bundle.putString("workOrderNo", bean.getWorkOrderNo());
                bundle.putString("serviceOrderNo", bean.getServiceOrderNo());
                bundle.putBoolean("workorderCosts", true);
                screen = taskParentType == TaskParentType.PHONE_RESOLVE.code ? PhoneResolveActivity.class
                        : taskParentType == TaskParentType.REVISE_ORDER.code ? ReviseOrderActivity.class
                        : taskParentType == TaskParentType.AFTER_PAYMENT.code ? PlanHistoryOrderDetailsActivity.class
                        : OrderPayMentActivity.class;
                break;
            default:
                break;
        }
        if (screen != null) {
            ActivityIntentUtil.readyGo(mActivity, screen, bundle);
        }
    }

    @Override
    public void startService(PlanBean.DataListBean bean) {
        MyDialog.dialog2Btn(mActivity, "请确定将要开始服务？", new Confirm(() -> {
            if (bean.getTaskParentType() == TaskParentType.METER_READING.code) {
                presenter.specialTaskTaskStart(bean.getTaskDetailNo());
            } else {
                presenter.planStartService(bean.getTaskDetailNo());
            }
        }));
    }

    @Override
    public void startOrder(PlanBean.DataListBean bean) {
        MyDialog.dialog2Btn(mActivity, "请确认要开始服务吗？", new Confirm(() -> {
            startedOrder = bean;
            presenter.startService(bean.getWorkOrderNo());
        }));
    }

    @Override
    public void OrderGrabbing(PlanBean.DataListBean bean) {
        MyDialog.dialog2Btn(mActivity, "您确定要抢单吗？", new Confirm(() -> presenter.grabOrder(bean.getWorkOrderNo())));
    }

    @Override
    public void PhoneCall(PlanBean.DataListBean bean) {
        callTaskDetailNo = bean.getTaskDetailNo();
        presenter.fetchCustoneruinfo(bean.getHouseId() + "");
    }

    @Override
    public void intentOrderActivity(PlanBean.DataListBean bean) {
        open(bean.getTaskParentType(), bean);
    }

    @Override
    public void refusedCheck(PlanBean.DataListBean bean) {
        Bundle bundle = new Bundle();
        bundle.putString("taskDetailNo", bean.getTaskDetailNo());
        readyGo(PlanRefusedCheckActivity.class, bundle);
    }

    @Override
    public void noVisit(PlanBean.DataListBean bean) {
        Bundle bundle = new Bundle();
        bundle.putString("taskDetailNo", bean.getTaskDetailNo());
        readyGo(bean.getTaskParentType() == TaskParentType.METER_READING.code
                ? MeterReadingNoVisitActivity.class : PlanNoVisitActivity.class, bundle);
    }

    @Override
    public void phoneResolve(PlanBean.DataListBean bean) {
        open(TaskParentType.PHONE_RESOLVE.code, bean);
    }

    @Override
    public void collectFees(PlanBean.DataListBean bean) {
        open(TaskParentType.COLLECT_FEES.code, bean);
    }

    @Override
    public void payMentAfterDetail(PlanBean.DataListBean bean) {
        open(TaskParentType.AFTER_PAYMENT.code, bean);
    }

    @Override
    public void maintenanceWork(PlanBean.DataListBean bean) {
        open(TaskParentType.MAINTENANCE_WORKER.code, bean);
    }

    @Override
    public void orderDetail(PlanBean.DataListBean bean, int payMentType) {
        if ("待付费".equals(bean.getWorkOrderStateName())) {
            Bundle bundle = new Bundle();
            bundle.putString("workOrderNo", bean.getWorkOrderNo());
            bundle.putString("serviceOrderNo", bean.getServiceOrderNo());
            ActivityIntentUtil.readyGo(mActivity, StatusOfPendingPaymentActivity.class, bundle);
        } else {
            open(TaskParentType.BEFORE_PAYMENT.code, bean);
        }
    }

    @Override
    public void reviseOrder(PlanBean.DataListBean bean) {
        open(TaskParentType.REVISE_ORDER.code, bean);
    }

    @Override
    public void OutdoorFlag(PlanBean.DataListBean bean) {
        open(TaskParentType.OUTDOOR_FLAG.code, bean);
    }

    @Override
    public void Signauter(PlanBean.DataListBean bean) {
        open(TaskParentType.USAE_SIGNATER.code, bean);
    }

    /**
     * A confirm dialog's listener that runs action on the right button.
     */
    private static class Confirm implements MyDialog.Dialog2Listener {
        private final Runnable action;

        Confirm(Runnable action) {
            this.action = action;
        }

        @Override
        public void leftOnclick() {
        }

        @Override
        public void rightOnclick() {
            action.run();
        }

        @Override
        public void dismiss() {
        }
    }
}
