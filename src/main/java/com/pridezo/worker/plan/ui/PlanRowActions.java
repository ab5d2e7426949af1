/*
 * Turns the button taps on PlanAdapter's rows into screen launches and server requests, and
 * finishes the requests whose answers the owning fragment passes back. Most taps go through
 * intentOrder, which maps a numeric type through TaskParentType to one screen, fills its Bundle
 * from the row or a task number, and then runs the refresh callback. Two actions span a request.
 * PhoneCall keeps the task number until fetchCustoneruinfoOK shows the phones, and a confirmed
 * START_ORDER keeps the row until startServiceOK opens its detail screen.
 */
package com.pridezo.worker.plan.ui;

import android.app.Activity;
import android.os.Bundle;

import com.pridezo.utils.ActivityIntentUtil;
import com.pridezo.utils.MyDialog;
import com.pridezo.utils.PhoneUtils;
import com.pridezo.worker.plan.adapter.PlanAdapter;
import com.pridezo.worker.plan.bean.FetchCustormerinfoBean;
import com.pridezo.worker.plan.bean.PlanBean;
import com.pridezo.worker.plan.enums.TaskParentType;

/**
 * The row actions of a plan list (PlanAdapter's buttons), which open a row's screens and send its
 * requests: PlanFrag's list and each page of the multi-module home (MultitaskingFrag) share them.
 * refresh reloads the list after a screen is opened.
 */
public class PlanRowActions implements PlanAdapter.PlanListener {

    /** The requests of the row actions, which the lists' presenters send. */
    public interface Requests {
        /**
         * Its argument is the row's house id turned into text, as PhoneCall sends it.
         */
        void fetchCustoneruinfo(String orderId);

        void callUp(String taskDetailNo, String flag);

        void startService(String orderId);

        void planStartService(String localOrderId);

        void specialTaskTaskStart(String workOrderId);

        /**
         * The key sent is the row's work order number, and it is sent only after the user
         * confirms.
         */
        void grabOrder(String key);
    }

    private final Activity mActivity;
    /**
     * The owner's presenter, seen only through Requests. Its answers come back through the owner,
     * which calls intentOrder, startServiceOK or fetchCustoneruinfoOK, as MultitaskingFrag does.
     */
    private final Requests presenter;
    /**
     * Runs at the end of every intentOrder call, whichever screen it opened, or none.
     */
    private final Runnable refresh;
    /**
     * The row of the last confirmed START_ORDER, read by startServiceOK. It is replaced on each
     * confirmation and stays null until the first one.
     */
    private PlanBean.DataListBean dataListBean;//开始服务
    /**
     * Task number of the last PhoneCall, used by the call report. Inside intentOrder, the
     * parameter of the same name hides this field.
     */
    private String taskDetailNo;

    /**
     * Package-private, so only fragments in this package build it, handing in their presenter and
     * their list reload.
     */
    PlanRowActions(Activity activity, Requests presenter, Runnable refresh) {
        this.mActivity = activity;
        this.presenter = presenter;
        this.refresh = refresh;
    }

    @Override
    public void noVisit(final PlanBean.DataListBean bean) {
        noVisitLogic(bean);
    }

    @Override
    public void refusedCheck(final PlanBean.DataListBean bean) {
        // The refusal screen gets only the task number, whatever the row's parent type.
        Bundle bundle = new Bundle();
        bundle.putString("taskDetailNo", bean.getTaskDetailNo());
        ActivityIntentUtil.readyGo(mActivity, PlanRefusedCheckActivity.class, bundle);
    }

    @Override
    public void startService(final PlanBean.DataListBean bean) {
        startServiceLogic(bean);
    }

    @Override
    public void intentOrderActivity(PlanBean.DataListBean bean) {
        // Routes by the row's own parent type, passing its task number and no bean.
        intentOrder(bean.getTaskParentType(), bean.getTaskDetailNo(), null);
    }

    @Override
    public void phoneResolve(PlanBean.DataListBean bean) {
        // Passes a fixed type with an empty task number and the whole row; the case that
        // TaskParentType maps the number to reads what it needs from the row.
        intentOrder(3, "", bean);//电话解决

    }

    @Override
    public void startOrder(PlanBean.DataListBean bean) {
        intentOrder(4, "", bean);//开始服务
    }

    @Override
    public void maintenanceWork(PlanBean.DataListBean bean) {
        intentOrder(5, "", bean);//维修中
    }

    @Override
    public void collectFees(PlanBean.DataListBean bean) {
        intentOrder(6, "", bean);//收费
    }

    @Override
    public void orderDetail(PlanBean.DataListBean bean, int position) {

        // Rows are routed by state name first. The state code 1 is checked only as a
        // fallback, and other states open nothing.
        if ("待付费".equals(bean.getWorkOrderStateName())) {
            Bundle messageBundle4 = new Bundle();
            messageBundle4.putString("workOrderNo", bean.getWorkOrderNo());
            messageBundle4.putString("serviceOrderNo", bean.getServiceOrderNo());
            ActivityIntentUtil.readyGo(mActivity, StatusOfPendingPaymentActivity.class, messageBundle4);
        } else if ("上门中".equals(bean.getWorkOrderStateName()) || "待上门".equals(bean.getWorkOrderStateName()) || bean.getWorkOrderState() == 1) {
            Bundle messageBundle5 = new Bundle();
            // This screen receives the whole row, serialized under the key workOrderNo rather than
            // the order number itself.
            messageBundle5.putSerializable("workOrderNo", bean);
            ActivityIntentUtil.readyGo(mActivity, OrderInformationActivity.class, messageBundle5);//动工前信息
        }
    }

    @Override
    public void payMentAfterDetail(PlanBean.DataListBean bean) {
        intentOrder(8, "", bean);//工单已完成
    }

    @Override
    public void reviseOrder(PlanBean.DataListBean bean) {
        intentOrder(9, "", bean);//申请修改工单
    }

    @Override
    public void PhoneCall(PlanBean.DataListBean bean) {
        // The task number is kept for the call record sent when a number is dialled in
        // fetchCustoneruinfoOK.
        taskDetailNo = bean.getTaskDetailNo();
        // The house id, not a task or order number, is what gets sent; the phones come back
        // through fetchCustoneruinfoOK.
        presenter.fetchCustoneruinfo(bean.getHouseId() + "");
    }

    @Override
    public void OrderGrabbing(PlanBean.DataListBean bean) {
        // Cancel and dismiss do nothing; only the right button sends the grab, and
        // MultitaskingFrag reloads its list when the grab succeeds.
        MyDialog.dialog2Btn(mActivity, "您确定要抢单吗？", "取消", "确定", new MyDialog.Dialog2Listener() {
            @Override
            public void leftOnclick() {

            }

            @Override
            public void rightOnclick() {
                presenter.grabOrder(bean.getWorkOrderNo());
            }

            @Override
            public void dismiss() {
            }
        });
    }

    @Override
    public void Signauter(PlanBean.DataListBean bean) {
        intentOrder(10, "", bean);//客户签字
    }

    @Override
    public void OutdoorFlag(PlanBean.DataListBean bean) {
        // This call passes the row's task number as well as the row, for a case that reads both.
        intentOrder(11, bean.getTaskDetailNo(), bean);//户外检查
    }

    /**
     * Asks for confirmation and then starts the task on the server. Only security-check and
     * meter-reading parents have a start call; any other parent type does nothing after
     * confirmation.
     */
    private void startServiceLogic(final PlanBean.DataListBean bean) {
        MyDialog.dialog2Btn(mActivity, "请确定将要开始服务？", new MyDialog.Dialog2Listener() {
            @Override
            public void leftOnclick() {
            }

            @Override
            public void rightOnclick() {
                // The row's parent type picks the start request, and both requests send the row's
                // task number.
                switch (TaskParentType.getTaskParentType(bean.getTaskParentType())) {
                    case SECURITY_CHECK:
                        presenter.planStartService(bean.getTaskDetailNo());
                        break;
                    case METER_READING:
                        presenter.specialTaskTaskStart(bean.getTaskDetailNo());
                        break;
                    default:
                        break;
                }

            }

            @Override
            public void dismiss() {

            }
        });
    }

    /**
     * 未访问逻辑
     */
    private void noVisitLogic(final PlanBean.DataListBean bean) {
        // The bundle is built before the switch, so other parent types build it and open nothing.
        Bundle bundle = new Bundle();
        bundle.putString("taskDetailNo", bean.getTaskDetailNo());
        switch (TaskParentType.getTaskParentType(bean.getTaskParentType())) {
            case SECURITY_CHECK:
                ActivityIntentUtil.readyGo(mActivity, PlanNoVisitActivity.class, bundle);
                break;
            case METER_READING:
                ActivityIntentUtil.readyGo(mActivity, MeterReadingNoVisitActivity.class, bundle);
                break;
            default:
                break;
        }
    }


    /**
     * 跳转工单详情
     *
     * @param type
     * @param taskDetailNo
     * @param bean
     */
    void intentOrder(int type, final String taskDetailNo, final PlanBean.DataListBean bean) {
        // Precondition: bean may be null only for types whose case reads just taskDetailNo, the
        // security-check and meter-reading ones. Every other case reads the row, and
        // MultitaskingFrag's start callbacks pass null. Here taskDetailNo is the parameter, not
        // the field that PhoneCall sets.
        switch (TaskParentType.getTaskParentType(type)) {
            case SECURITY_CHECK:
                Bundle bundle = new Bundle();
                bundle.putString("taskDetailNo", taskDetailNo);
                ActivityIntentUtil.readyGo(mActivity, SecurityCheckOrderActivity.class, bundle);
                break;
            case METER_READING:
                Bundle bundle0 = new Bundle();
                bundle0.putString("taskDetailNo", taskDetailNo);
                // Meter reading opens with taskSource set to false, whereas the security-check
                // screen gets only the task number.
                bundle0.putBoolean("taskSource", false);
                ActivityIntentUtil.readyGo(mActivity, MeterReadingOrderActivity.class, bundle0);
                break;
            case USAE_SIGNATER:
                Bundle messageBundle = new Bundle();
                messageBundle.putInt("taskParentType", bean.getTaskParentType());
                messageBundle.putString("taskDetailNo", bean.getTaskDetailNo());
                messageBundle.putString("houseId", bean.getHouseId() + "");
                ActivityIntentUtil.readyGo(mActivity, UserSignatureActivity.class, messageBundle);
                break;
            case START_ORDER:
                // Only a dialog is shown here. The request goes out on confirmation, and the
                // detail screen opens later in startServiceOK. refresh still runs as soon as the
                // dialog appears.
                MyDialog.dialog2Btn(mActivity, "请确认要开始服务吗？", new MyDialog.Dialog2Listener() {
                    @Override
                    public void leftOnclick() {

                    }

                    @Override
                    public void rightOnclick() {
                        // The bean is kept so startServiceOK can hand it to the detail screen once
                        // the server confirms.
                        dataListBean = bean;
                        presenter.startService(bean.getWorkOrderNo());
                    }

                    @Override
                    public void dismiss() {
                    }
                });
                break;
            case BEFORE_PAYMENT:
                Bundle messageBundle0 = new Bundle();
                // The before-payment screen gets the whole row under workOrderNo, as orderDetail
                // does for visits in progress.
                messageBundle0.putSerializable("workOrderNo", bean);
                ActivityIntentUtil.readyGo(mActivity, OrderInformationActivity.class, messageBundle0);
                break;
            case REVISE_ORDER:
                Bundle messageBundle1 = new Bundle();
                messageBundle1.putString("workOrderNo", bean.getWorkOrderNo());
                messageBundle1.putString("serviceOrderNo", bean.getServiceOrderNo());
                ActivityIntentUtil.readyGo(mActivity, ReviseOrderActivity.class, messageBundle1);
                break;
            case AFTER_PAYMENT:
                Bundle messageBundle2 = new Bundle();
                messageBundle2.putString("workOrderNo", bean.getWorkOrderNo());
                messageBundle2.putString("serviceOrderNo", bean.getServiceOrderNo());
                ActivityIntentUtil.readyGo(mActivity, PlanHistoryOrderDetailsActivity.class, messageBundle2);
                break;
            case COLLECT_FEES:
                Bundle messageBundle3 = new Bundle();
                messageBundle3.putString("workOrderNo", bean.getWorkOrderNo());
                messageBundle3.putString("serviceOrderNo", bean.getServiceOrderNo());
                // Carries the same two numbers as the after-payment screen, plus workorderCosts
                // set to true.
                messageBundle3.putBoolean("workorderCosts", true);
                ActivityIntentUtil.readyGo(mActivity, OrderPayMentActivity.class, messageBundle3);
                break;
            case MAINTENANCE_WORKER:
                Bundle messageBundle4 = new Bundle();
                messageBundle4.putSerializable("workOrderNo", bean);
                ActivityIntentUtil.readyGo(mActivity, OrderDetailsInServiceCompleteActivity.class, messageBundle4);
                break;
            case OUTDOOR_FLAG:
                Bundle bundle1 = new Bundle();
                bundle1.putString("taskDetailNo", taskDetailNo);
                bundle1.putString("serviceOrderNo", bean.getServiceOrderNo());
                ActivityIntentUtil.readyGo(mActivity, OutdoorInspectionActivity.class, bundle1);
                break;
            case PHONE_RESOLVE:
                Bundle bundle2 = new Bundle();
                bundle2.putString("workOrderNo",  bean.getWorkOrderNo());
                bundle2.putString("serviceOrderNo",  bean.getServiceOrderNo());
                ActivityIntentUtil.readyGo(mActivity, PhoneResolveActivity.class, bundle2);
                break;
            default:
                break;
        }
        // Also runs when the switch opened nothing or only showed a dialog, so every call reloads
        // the list.
        refresh.run();
    }

    /** The customer's phones, one of which the worker calls; the call is reported first. */
    void fetchCustoneruinfoOK(FetchCustormerinfoBean bean) {
        // The dialog lists the customer's phones; tapping one reports the call and then dials it,
        // while dismissing does nothing.
        MyDialog.dialogPhoneList(bean, mActivity, new MyDialog.phoneListener() {
            @Override
            public void centerOnclick(String phone) {
                // The call is reported before dialling, with the task saved in PhoneCall.
                presenter.callUp(taskDetailNo, "1");
                PhoneUtils.call(mActivity, phone);
            }

            @Override
            public void dismiss() {
            }
        });
    }

    /** The order that startOrder started, once the server has started it. */
    void startServiceOK() {

        // Uses the row saved when START_ORDER was confirmed. If several confirmations come before
        // their answers, each answer opens the latest row.
        Bundle bundle = new Bundle();
        bundle.putSerializable("workOrderNo", dataListBean);
        ActivityIntentUtil.readyGo(mActivity, OrderDetailsInServiceCompleteActivity.class, bundle);//开始服务成功跳转到详细页

    }
}
