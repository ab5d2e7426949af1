/*
 * Backs a screen that lists security-check plans and on-site work orders and lets the worker
 * start, grab or look up an item. Each request method calls PlanModel with mKey and this as the
 * callback; every one except servantHomePage and callUp opens progress first. requestSuccess and
 * requestFail close progress for any reply before branching on the exact endpoint path. Start
 * replies are tagged with TaskParentType codes so security-check items and meter-reading items can
 * be told apart downstream.
 */
package com.pridezo.worker.plan.presenter;

import com.pridezo.utils.JsonUtils;
import com.pridezo.worker.plan.api.PlanModel;
import com.pridezo.worker.plan.bean.FetchCustormerinfoBean;
import com.pridezo.worker.plan.bean.MeterReadingBean;
import com.pridezo.worker.plan.bean.MultitaskingOrderBean;
import com.pridezo.worker.plan.bean.PlanBean;
import com.pridezo.worker.plan.bean.SecurityCheckPlanReqVO;
import com.pridezo.worker.plan.contract.MultitaskingContract;
import com.pridezo.worker.plan.enums.TaskParentType;

public class MultitaskingPresrnter implements MultitaskingContract.Presenter {

    private MultitaskingContract.View mView;
    private String mKey;
    public MultitaskingPresrnter(MultitaskingContract.View mView, String mKey) {
        this.mView = mView;
        this.mKey = mKey;
    }
    @Override
    public void onCompleted(String url) {

    }

    @Override
    public void requestSuccess(String url, String data, String msg) {
         // Runs for every reply, including unmatched paths and the homePage reply, even though
         // servantHomePage opened no progress indicator.
         mView.closeprogress();
        if ("worker/worker/plan/securityCheckPlanList".equals(url)) {
            mView.closeprogress();
            PlanBean planBean = JsonUtils.object(data, PlanBean.class);
            // A reply that parses to null is passed on with no next page. The same applies to the
            // homePage branch.
            mView.planSecurityCheckPlanListOk(planBean,planBean != null && planBean.isHasNextPage());
        } else if ("onsite/servant/workorder/homePage".equals(url)) {
            PlanBean planBean = JsonUtils.object(data, PlanBean.class);
            mView.servantHomePageOK(planBean,planBean != null && planBean.isHasNextPage());
        } else if ("worker/worker/plan/startService".equals(url)) {
            mView.closeprogress();
            // The startService reply is a single DataListBean, not a page. It is tagged
            // SECURITY_CHECK when it parses.
            PlanBean.DataListBean dataListBean = JsonUtils.object(data, PlanBean.DataListBean.class);
            if (dataListBean!=null) {
                dataListBean.setTaskParentType(TaskParentType.SECURITY_CHECK.code);
            }
            mView.planStartServiceOk(dataListBean);
        } else if ("special-task/meter/task/order/start".equals(url)) {
            mView.closeprogress();
            // Tagged METER_READING in the same way as in MeterReadingOrderPresenter.
            MeterReadingBean meterReadingBean = JsonUtils.object(data, MeterReadingBean.class);
            if (meterReadingBean!=null) {
                meterReadingBean.taskParentType = TaskParentType.METER_READING.code;
            }
            mView.specialTaskTaskStartOk(meterReadingBean);
        } else if ("onsite/servant/workorder/{workOrderNo}/startService".equals(url)) {
            mView.closeprogress();
            mView.startServiceOK();
        } else if ("masterdata/master/house/fetchCustomerInfo/{houseId}".equals(url)) {
            mView.closeprogress();
            FetchCustormerinfoBean custormerinfoBean = JsonUtils.object(data, FetchCustormerinfoBean.class);
            mView.fetchCustoneruinfoOK(custormerinfoBean);
        } else if ("onsite/servant/workorder/grabOrder/{workOrderNo}".equals(url)) {
            mView.closeprogress();
            mView.grabOrderOK();
        }
    }

    @Override
    public void requestFail(String url, String data, int errorCode, String msg) {
         // Every failure closes progress first. The plan-list and homePage failures then show no
         // message, while the other listed paths show msg as a toast.
         mView.closeprogress();
        if ("worker/worker/plan/securityCheckPlanList".equals(url)) {
            mView.closeprogress();
        } else if ("onsite/servant/workorder/homePage".equals(url)) {

        } else if ("worker/worker/plan/startService".equals(url)) {
            mView.closeprogress();
            mView.showToast(msg);
        } else if ("special-task/meter/task/order/start".equals(url)) {
            mView.closeprogress();
            mView.showToast(msg);
        } else if ("onsite/servant/workorder/{workOrderNo}/startService".equals(url)) {
            mView.closeprogress();
            mView.showToast(msg);
        } else if ("masterdata/master/house/fetchCustomerInfo/{houseId}".equals(url)) {
            mView.closeprogress();
            mView.showToast(msg);
        } else if ("onsite/servant/workorder/grabOrder/{workOrderNo}".equals(url)) {
            mView.closeprogress();
            mView.showToast(msg);
        }
    }

    @Override
    public void subscribe() {

    }

    @Override
    public void unSubscribe() {

    }

    @Override
    public void planSecurityCheckPlanList(SecurityCheckPlanReqVO reqVO) {
        mView.openprogress();
        PlanModel.getInstance().planSecurityCheckPlanList(mKey,reqVO,this);
    }

    @Override
    public void servantHomePage(MultitaskingOrderBean multitaskingOrderBean) {
        // No progress indicator is opened for the home page request.
        PlanModel.getInstance().servantHomePage(mKey,multitaskingOrderBean,this);
    }

    @Override
    public void planStartService(String orderNo) {
        mView.openprogress();
        PlanModel.getInstance().planStartService(mKey,orderNo,this);
    }

    @Override
    public void specialTaskTaskStart(String taskDetailNo) {
        // Unlike the MeterReadingOrderPresenter version, this sends the start request immediately,
        // with no confirmation dialog.
        mView.openprogress();
        PlanModel.getInstance().specialTaskTaskStart(mKey,taskDetailNo,this);
    }

    @Override
    public void startService(String workOrderNo) {
        mView.openprogress();
        PlanModel.getInstance().startService(mKey,workOrderNo,this);
    }

    @Override
    public void fetchCustoneruinfo(String houseId) {
        mView.openprogress();
        PlanModel.getInstance().fetchCustormerinfo(mKey,houseId,this);
    }

    @Override
    public void callUp(String taskDetailNo, String flag) {
        // Sent without opening the progress indicator.
        PlanModel.getInstance().callUp(mKey,taskDetailNo,flag,MultitaskingPresrnter.this);
    }

    @Override
    public void grabOrder(String workOrderNo) {
        mView.openprogress();
        PlanModel.getInstance().grabOrder(mKey,workOrderNo,this);
    }
}
