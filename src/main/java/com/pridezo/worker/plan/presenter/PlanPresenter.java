/*
 * Backs the task home page: each public request method forwards to PlanModel or CommonModel with
 * mKey and this presenter as callback, and most of them open a progress dialog first. Replies come
 * back to requestSuccess or requestFail, which close the dialog up front and then pick a branch by
 * exact comparison of the request path. Each branch parses the body into the bean type its view
 * callback expects. Two boolean fields carry a caller's flag across the asynchronous round trip,
 * so the matching callback can hand it back. Paths with braces are matched as literal templates,
 * not filled-in URLs.
 */
package com.pridezo.worker.plan.presenter;

import com.pridezo.utils.JsonUtils;
import com.pridezo.utils.TLog;
import com.pridezo.worker.commonui.api.CommonModel;
import com.pridezo.worker.commonui.bean.HomePageAddressConditionBean;
import com.pridezo.worker.commonui.bean.HomePageDateConditionBean;
import com.pridezo.worker.commonui.bean.HomePageServiceCategoryConditionBean;
import com.pridezo.worker.commonui.bean.HomePageServiceCategoryConditionVo;
import com.pridezo.worker.commonui.bean.PlanDateBean;
import com.pridezo.worker.commonui.bean.SelectableAddressRespVO;
import com.pridezo.worker.plan.api.PlanModel;
import com.pridezo.worker.plan.bean.EnterpriseBuyFunctionsBean;
import com.pridezo.worker.plan.bean.FetchCustormerinfoBean;
import com.pridezo.worker.plan.bean.MeterReadingBean;
import com.pridezo.worker.plan.bean.MultitaskingOrderBean;
import com.pridezo.worker.plan.bean.OrderTaskCount;
import com.pridezo.worker.plan.bean.PlanBean;
import com.pridezo.worker.plan.bean.SecurityCheckPlanReqVO;
import com.pridezo.worker.plan.contract.PlanContract;
import com.pridezo.worker.plan.enums.TaskParentType;

import java.util.List;

/**
 * 描述：任务首页
 */
public class PlanPresenter implements PlanContract.Presenter {

    private PlanContract.View mView;
    private String mKey;

    //传给 homePageDateConditionOk 的标记
    private boolean flag;

    //传给 servantHomePage 回调的标记
    private boolean servantHomePageFlag;

    /**
     * The view and mKey are fixed at construction, and every request method reuses them.
     */
    public PlanPresenter(PlanContract.View mView, String mKey) {
        this.mView = mView;
        this.mKey = mKey;
    }

    @Override
    public void planDate(String queryDate) {
        mView.openprogress();
        // Each request method that opens the dialog relies on one of the two result handlers to
        // close it.
        PlanModel.getInstance().planDate(mKey, queryDate, this);
    }

    @Override
    public void workerPlanAddress(String queryDate, String firstAddressId, String twoAddressId, String threeAddressId) {
        mView.openprogress();
        // Only this request goes through CommonModel; the three address levels are forwarded as
        // given, and the reply is read as a SelectableAddressRespVO.
        CommonModel.getInstance().workerPlanAddress(mKey, queryDate, firstAddressId, twoAddressId, threeAddressId, this);
    }

    @Override
    public void finishedAndTotal(String queryDate, String secondAddressId) {
        // finishedAndTotal opens no progress dialog, and its raw result string is passed to the
        // view without parsing.
        PlanModel.getInstance().finishedAndTotal(mKey, queryDate, secondAddressId, this);
    }

    @Override
    public void planSecurityCheckPlanList(SecurityCheckPlanReqVO securityCheckPlanReqVO) {
        mView.openprogress();
        PlanModel.getInstance().planSecurityCheckPlanList(mKey, securityCheckPlanReqVO, this);
    }

    @Override
    public void planStartService(String planId) {
        mView.openprogress();
        PlanModel.getInstance().planStartService(mKey, planId, this);
    }

    @Override
    public void requestSuccess(String requestPath, String result, String msg) {
        // Closing the dialog before the path checks means every reply dismisses it, including one
        // for a path with no branch here; the per-branch closeprogress calls close it again.
        mView.closeprogress();
        if ("worker/worker/plan/finishedAndTotal".equals(requestPath)) {
            mView.closeprogress();
            mView.finishedAndTotalOk(result);
        } else if ("worker/worker/plan/date".equals(requestPath)) {
            mView.closeprogress();
            List<PlanDateBean> json2List = JsonUtils.json2List(result, PlanDateBean.class);
            // Plan dates arrive as a JSON array of PlanDateBean.
            mView.planDateOk(json2List);
        } else if ("worker/worker/plan/address".equals(requestPath)) {
            mView.closeprogress();
            SelectableAddressRespVO selectableAddressRespVO = JsonUtils.object(result, SelectableAddressRespVO.class);
            mView.workerPlanAddressOk(selectableAddressRespVO);
        } else if ("worker/worker/plan/securityCheckPlanList".equals(requestPath)) {
            mView.closeprogress();
            PlanBean planBean = JsonUtils.object(result, PlanBean.class);
            // This securityCheckPlanList branch and the homePage branch below both parse a single
            // PlanBean.
            mView.planSecurityCheckPlanListOk(planBean);
        } else if ("worker/worker/plan/startService".equals(requestPath)) {
            mView.closeprogress();
            // The started security-check task is tagged with TaskParentType.SECURITY_CHECK only
            // when parsing produced an object; a null result still reaches planStartServiceOk.
            PlanBean.DataListBean dataListBean = JsonUtils.object(result, PlanBean.DataListBean.class);
            if (dataListBean != null) {
                dataListBean.setTaskParentType(TaskParentType.SECURITY_CHECK.code);
            }
            mView.planStartServiceOk(dataListBean);
        } else if ("special-task/meter/task/order/start".equals(requestPath)) {
            mView.closeprogress();
            MeterReadingBean meterReadingBean = JsonUtils.object(result, MeterReadingBean.class);
            // Meter-reading starts are handled the same way, tagged TaskParentType.METER_READING
            // through the public field.
            if (meterReadingBean != null) {
                meterReadingBean.taskParentType = TaskParentType.METER_READING.code;
            }
            mView.specialTaskTaskStartOk(meterReadingBean);
        }else if ("onsite/servant/workorder/homePage".equals(requestPath)) {
            mView.closeprogress();
            PlanBean planBean = JsonUtils.object(result, PlanBean.class);
            // servantHomePageFlag holds the value stored by the latest servantHomePage call, so if
            // two home-page requests overlap, both replies carry the second call's flag.
            mView.servantHomePage(planBean,servantHomePageFlag);
        } else if ("onsite/servant/workorder/{workOrderNo}/startService".equals(requestPath)) {
            mView.closeprogress();
            mView.startServiceOK();
        } else if ("worker/enterprise/buy/function/module".equals(requestPath)) {
            mView.closeprogress();
            List<EnterpriseBuyFunctionsBean> functions = JsonUtils.json2List(result, EnterpriseBuyFunctionsBean.class);
            mView.getEnterpriseBuyFunctionsOK(functions);
        } else if ("onsite/servant/workorder/homePageDateCondition".equals(requestPath)) {
            mView.closeprogress();
            List<HomePageDateConditionBean> dateBeans = JsonUtils.json2List(result, HomePageDateConditionBean.class);
            // flag likewise holds whatever the most recent homePageDateCondition call stored.
            mView.homePageDateConditionOk(dateBeans, flag);
        } else if ("onsite/servant/workorder/homePageServiceCategoryCondition".equals(requestPath)) {
            mView.closeprogress();
            List<HomePageServiceCategoryConditionBean> serviceBeans = JsonUtils.json2List(result, HomePageServiceCategoryConditionBean.class);
            mView.homePageServiceCategoryConditionOk(serviceBeans);
        } else if ("onsite/servant/workorder/homePageAddressCondition".equals(requestPath)) {
            mView.closeprogress();
            List<HomePageAddressConditionBean> beans = JsonUtils.json2List(result, HomePageAddressConditionBean.class);
            mView.homePageAddressConditionOK(beans);
        }else if ("worker/orderAddress/module/getOrderTaskCount".equals(requestPath)) {
            mView.closeprogress();
            List<OrderTaskCount> orderTaskCounts = JsonUtils.json2List(result, OrderTaskCount.class);
            // Task counts arrive as an array of OrderTaskCount.
            mView.getOrderTaskCountOK(orderTaskCounts);
        } else if ("masterdata/master/house/fetchCustomerInfo/{houseId}".equals(requestPath)) {
            mView.closeprogress();
            FetchCustormerinfoBean fetchCustormerinfoBean = JsonUtils.object(result, FetchCustormerinfoBean.class);
            mView.fetchCustoneruinfoOK(fetchCustormerinfoBean);
        }else if ("onsite/servant/workorder/grabOrder/{workOrderNo}".equals(requestPath)) {
            mView.closeprogress();
            mView.grabOrderOK();
        }else if ("worker/worker/plan/create/unplannedTask/switch".equals(requestPath)) {
            mView.closeprogress();
            // The unplanned-task switch result is handed over as the raw string.
            mView.getUnplannedTaskSwitchOk(result);
        }


    }

    @Override
    public void requestFail(String requestPath, String result, int code, String msg) {
        // As in requestSuccess, the dialog is closed before branching, so any failure dismisses
        // it.
        mView.closeprogress();
        if ("worker/worker/plan/finishedAndTotal".equals(requestPath)) {
            mView.closeprogress();
            // A failed completed/total count is only logged; the view gets no callback or toast.
            TLog.e(" 安检计划已完成数/总数（异常）");
        } else if ("worker/worker/plan/date".equals(requestPath)) {
            mView.closeprogress();
            mView.showToast(msg);
        } else if ("worker/worker/plan/address".equals(requestPath)) {
            mView.closeprogress();
            mView.showToast(msg);
        } else if ("worker/worker/plan/securityCheckPlanList".equals(requestPath)) {
            mView.closeprogress();
            // A failed plan list uses its own view callback rather than a toast.
            mView.planSecurityCheckPlanListFailure(msg);
        } else if ("worker/worker/plan/startService".equals(requestPath)) {
            mView.closeprogress();
            mView.showToast(msg);
        } else if ("special-task/meter/task/order/start".equals(requestPath)) {
            mView.closeprogress();
            mView.showToast(msg);
        } else if ("onsite/servant/workorder/{workOrderNo}/startService".equals(requestPath)) {
            mView.closeprogress();
            mView.showToast(msg);
        } else if ("worker/enterprise/buy/function/module".equals(requestPath)) {
            // Failures of the enterprise function list, date condition, order task count and
            // customer info requests close the dialog and show nothing.
            mView.closeprogress();
        } else if ("onsite/servant/workorder/homePage".equals(requestPath)) {
            mView.closeprogress();
            mView.showToast(msg);
        }  else if ("onsite/servant/workorder/homePageDateCondition".equals(requestPath)) {
            mView.closeprogress();
        }  else if ("onsite/servant/workorder/homePageServiceCategoryCondition".equals(requestPath)) {
            mView.closeprogress();
            mView.showToast(msg);
        }  else if ("onsite/servant/workorder/homePageAddressCondition".equals(requestPath)) {
            mView.closeprogress();
            mView.showToast(msg);
        }else if ("worker/orderAddress/module/getOrderTaskCount".equals(requestPath)) {
            mView.closeprogress();
        }else if ("masterdata/master/house/fetchCustomerInfo/{houseId}".equals(requestPath)) {
            mView.closeprogress();
        }else if ("onsite/servant/workorder/grabOrder/{workOrderNo}".equals(requestPath)) {
            mView.closeprogress();
            mView.showToast(msg);
        }
    }

    @Override
    public void specialTaskTaskStart(String taskId) {
        mView.openprogress();
        PlanModel.getInstance().specialTaskTaskStart(mKey, taskId, this);
    }

    @Override
    public void servantHomePage(MultitaskingOrderBean multitaskingOrderBean, boolean flag) {
        // The flag is stored before the request and read back when the home-page reply arrives; no
        // progress dialog is opened here.
        this.servantHomePageFlag = flag;
        PlanModel.getInstance().servantHomePage(mKey,multitaskingOrderBean, this);
    }

    @Override
    public void startService(String workOrderNo) {
        mView.openprogress();
        PlanModel.getInstance().startService(mKey,workOrderNo, this);
    }

    @Override
    public void getEnterpriseBuyFunctions() {
        mView.openprogress();
        PlanModel.getInstance().getEnterpriseBuyFunctions(mKey,this);
    }

    @Override
    public void homePageDateCondition(boolean flag) {
        // The flag is stored for homePageDateConditionOk before the request is sent, so it is in
        // place when the reply is handled.
        this.flag = flag;
        mView.openprogress();
        PlanModel.getInstance().homePageDateCondition(mKey,this);
    }

    @Override
    public void homePageServiceCategoryCondition(HomePageServiceCategoryConditionVo serviceCategoryConditionVo) {
        mView.openprogress();
        // The same HomePageServiceCategoryConditionVo type filters both the service-category and
        // the address condition requests.
        PlanModel.getInstance().homePageServiceCategoryCondition(mKey,serviceCategoryConditionVo,this);
    }

    @Override
    public void homePageAddressCondition(HomePageServiceCategoryConditionVo serviceCategoryConditionVo) {
        mView.openprogress();
        PlanModel.getInstance().homePageAddressCondition(mKey,serviceCategoryConditionVo,this);
    }

    @Override
    public void getOrderTaskCount() {
        mView.openprogress();
        PlanModel.getInstance().getOrderTaskCount(mKey,this);
    }

    @Override
    public void fetchCustoneruinfo(String houseId) {
        mView.openprogress();
        PlanModel.getInstance().fetchCustormerinfo(mKey,houseId,this);
    }

    @Override
    public void callUp(String taskDetailNo, String flag) {
        // Unlike most requests here, callUp opens no progress dialog; its flag string goes
        // straight to PlanModel and is not stored on the presenter.
        PlanModel.getInstance().callUp(mKey,taskDetailNo,flag,this);
    }

    @Override
    public void grabOrder(String workOrderNo) {
        mView.openprogress();
        // On success, grabOrderOK is called without reading the reply body; on failure, the
        // message is toasted.
        PlanModel.getInstance().grabOrder(mKey,workOrderNo,this);
    }

    @Override
    public void getUnplannedTaskSwitch() {
        mView.openprogress();
        // This request shows a progress dialog, which either result handler closes on reply.
        PlanModel.getInstance().getUnplannedTaskSwitch(mKey,this);
    }

    @Override
    public void onCompleted(String requestPath) {

    }

    @Override
    public void subscribe() {

    }

    @Override
    public void unSubscribe() {

    }
}
