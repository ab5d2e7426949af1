/*
 * Drives the worker's order search screen. Each public action sends one request through the
 * PlanModel singleton, with the stored key and this presenter as the callback. requestSuccess or
 * requestFail then routes the reply by comparing its url with fixed endpoint templates. Most
 * actions open a progress dialog before sending, and the matching reply branch closes it. Replies
 * from the two start endpoints are tagged with a TaskParentType code before they reach the view,
 * which separates a security-check start from a meter-reading start. A url that matches no branch
 * is ignored.
 */
package com.pridezo.worker.plan.presenter;

import com.pridezo.utils.JsonUtils;
import com.pridezo.worker.plan.api.PlanModel;
import com.pridezo.worker.plan.bean.FetchCustormerinfoBean;
import com.pridezo.worker.plan.bean.MeterReadingBean;
import com.pridezo.worker.plan.bean.MultitaskingOrderBean;
import com.pridezo.worker.plan.bean.PlanBean;
import com.pridezo.worker.plan.bean.SecurityCheckPlanReqVO;
import com.pridezo.worker.plan.contract.SearchOrderContract;
import com.pridezo.worker.plan.enums.TaskParentType;

public class SearchOrderPresenter implements SearchOrderContract.Presenter {

    private SearchOrderContract.View mView;
    /**
     * Request key from the constructor's tag, sent with every PlanModel call.
     */
    private String mKey;

    public SearchOrderPresenter(SearchOrderContract.View view, String tag) {
        mView = view;
        mKey = tag;
    }

    @Override
    public void requestSuccess(String url, String jsonString, final String tag) {
        // Each branch calls equals on the constant, so a null url matches nothing and does not
        // throw.
        if ("worker/worker/plan/securityCheckPlanList".equals(url)) {
            //返回安检计划列表
            PlanBean planBean = JsonUtils.object(jsonString, PlanBean.class);
            mView.planSecurityCheckPlanListOk(planBean);

        } else if ("onsite/servant/workorder/homePage".equals(url)) {
            //查询出来是否有正在执行的任务和执行任务需要的数据
            mView.closeprogress();
            PlanBean planBean = JsonUtils.object(jsonString, PlanBean.class);
            mView.servantHomePage(planBean);
        } else if ("worker/worker/plan/startService".equals(url)) {
            //点击空闲状态的卡的立即开始点击开始之后
            mView.closeprogress();
            // This reply is parsed as a single PlanBean.DataListBean rather than a full PlanBean.
            PlanBean.DataListBean planBean = JsonUtils.object(jsonString, PlanBean.DataListBean.class);
            // Parsing can yield null; the guard skips the tag, and the view then receives null.
            if (planBean != null) {
                planBean.setTaskParentType(TaskParentType.SECURITY_CHECK.code);
            }
            mView.planStartServiceOk(planBean);
        } else if ("special-task/meter/task/order/start".equals(url)) {
            //点击空闲状态的卡的立即开始点击开始之后 抄表
            mView.closeprogress();
            MeterReadingBean doMeterReadingBean = JsonUtils.object(jsonString, MeterReadingBean.class);
            if (doMeterReadingBean != null) {
                doMeterReadingBean.taskParentType = TaskParentType.METER_READING.code;
            }
            mView.specialTaskTaskStartOk(doMeterReadingBean);
        } else if ("onsite/servant/workorder/{workOrderNo}/startService".equals(url)) { //点击立即开始
            mView.closeprogress();
            mView.startServiceOK();
        } else if("onsite/servant/workorder/grabOrder/{workOrderNo}".equals(url)){      //抢单
            mView.closeprogress();
            mView.grabOrderOK();
        }else if("masterdata/master/house/fetchCustomerInfo/{houseId}".equals(url)){      //获取房子下的客户信息
            mView.closeprogress();
            FetchCustormerinfoBean bean = JsonUtils.object(jsonString, FetchCustormerinfoBean.class);
            mView.fetchCustoneruinfoOK(bean);
        }

    }

    @Override
    public void requestFail(String url, String jsonString, int errorCode, String errorMessage) {
        // Only the plan list failure goes to its own view callback; every other branch closes the
        // progress dialog and shows the error message as a toast.
        if ("worker/worker/plan/securityCheckPlanList".equals(url)) {
            //返回安检计划列表
            mView.planSecurityCheckPlanListFailure(errorMessage);
        } else if ("onsite/servant/workorder/homePage".equals(url)) {
            // A failure of the start-service endpoint with the workOrderNo placeholder has its
            // own branch below, which closes its progress dialog.
            mView.showToast(errorMessage);
            mView.closeprogress();
        } else if ("worker/worker/plan/startService".equals(url)) {
            //点击空闲状态的卡的立即开始点击开始之后
            mView.closeprogress();
            mView.showToast(errorMessage);
        } else if ("special-task/meter/task/order/start".equals(url)) {
            //点击空闲状态的卡的立即开始点击开始之后 抄表
            mView.closeprogress();
            mView.showToast(errorMessage);
        }else if ("onsite/servant/workorder/{workOrderNo}/startService".equals(url)) {
            mView.closeprogress();
            mView.showToast(errorMessage);
        }else if ("onsite/servant/workorder/grabOrder/{workOrderNo}".equals(url)) {
            mView.closeprogress();
            mView.showToast(errorMessage);
        }else if ("masterdata/master/house/fetchCustomerInfo/{houseId}".equals(url)) {
            mView.closeprogress();
            mView.showToast(errorMessage);
        }

    }

    @Override
    public void onCompleted(String requestLable) {

    }

    @Override
    public void subscribe() {

    }

    @Override
    public void unSubscribe() {

    }

    @Override
    public void planSecurityCheckPlanList(SecurityCheckPlanReqVO securityCheckPlanReqVO) {
        PlanModel.getInstance().planSecurityCheckPlanList(mKey, securityCheckPlanReqVO, this);
    }

    @Override
    public void servantHomePage(MultitaskingOrderBean servantHomePageReqVO) {
        PlanModel.getInstance().servantHomePage(mKey, servantHomePageReqVO, this);
    }

    @Override
    public void planStartService(String planStartServiceReqVO) {
        mView.openprogress();
        PlanModel.getInstance().planStartService(mKey, planStartServiceReqVO, this);
    }

    @Override
    public void specialTaskTaskStart(String specialTaskOrderStartReqVO) {
        mView.openprogress();
        PlanModel.getInstance().specialTaskTaskStart(mKey, specialTaskOrderStartReqVO, this);
    }

    @Override
    public void startService(String doorId) {
        mView.openprogress();
        PlanModel.getInstance().startService(mKey, doorId, this);
    }

    @Override
    public void grabOrder(String doorId) {
        mView.openprogress();
        PlanModel.getInstance().grabOrder(mKey, doorId, this);
    }

    @Override
    public void fetchCustoneruinfo(String houseId) {
        mView.openprogress();
        PlanModel.getInstance().fetchCustormerinfo(mKey, houseId, this);
    }
}
