/*
 * Drives the start-order screen. Each request method shows the view's progress indicator, then
 * calls the shared PlanModel singleton with the stored key and this presenter as the callback. The
 * model answers through requestSuccess or requestFail, which pick the branch by comparing the url
 * against literal route templates. Each branch closes the progress indicator, then parses the JSON
 * result into the matching bean or list, or passes the raw string. It hands that result to a
 * dedicated view method. The suspend-reason lookup opens no progress indicator, so neither of its
 * callbacks closes one.
 */
package com.pridezo.worker.plan.presenter;

import com.pridezo.utils.JsonUtils;
import com.pridezo.worker.plan.api.PlanModel;
import com.pridezo.worker.plan.bean.AddSecurityCheckBean;
import com.pridezo.worker.plan.bean.ChangeAppointmentVo;
import com.pridezo.worker.plan.bean.EditOrderPropVO;
import com.pridezo.worker.plan.bean.FetchHouseHiddenDangerListVO;
import com.pridezo.worker.plan.bean.FetchMeterModelListBean;
import com.pridezo.worker.plan.bean.FetchMeterRelatedPropBean;
import com.pridezo.worker.plan.bean.NormalFinisVo;
import com.pridezo.worker.plan.bean.OrderDetailsBean;
import com.pridezo.worker.plan.bean.SecurityCheckauthor;
import com.pridezo.worker.plan.bean.ServiceSecurityCheck;
import com.pridezo.worker.plan.bean.SuspendReasonBean;
import com.pridezo.worker.plan.bean.WorkOrderSuspendVO;
import com.pridezo.worker.plan.bean.WorkorderCancelVo;
import com.pridezo.worker.plan.contract.StartOrderContrat;

import java.util.List;

/**
 * 开始工单
 */
public class StartOrderPresenter implements StartOrderContrat.Presenter {
    private StartOrderContrat.View mView;
    /**
     * Key passed unchanged as the first argument of every PlanModel call made here.
     */
    private String mKey;
    /**
     * Flag set by editOrderProp and read back only in its success branch. If two edits overlap,
     * the success callback reports the value from the most recent call, not the one that produced
     * the response.
     */
    private boolean isNext;
    public StartOrderPresenter(StartOrderContrat.View view,String key){
        this.mView = view;
        this.mKey = key;
    }
    @Override
    public void onCompleted(String url) {

    }

    @Override
    public void requestSuccess(String url, String result, String msg) {
        // A branch runs only when url equals the template exactly, with placeholders such as
        // {workOrderNo} left unfilled. A url matching no template calls nothing on the view.
        if("onsite/servant/workorder/{workOrderNo}".equals(url)){//工单详情
            mView.closeprogress();
            OrderDetailsBean orderDetailsBean = JsonUtils.object(result,OrderDetailsBean.class);
            mView.workorderDetailsOK(orderDetailsBean);
        }else if("onsite/servant/workorder/{workOrderNo}/editOrderProp".equals(url)){
            mView.closeprogress();
            // The view gets the flag stored when the edit was sent, not anything from the
            // response. The result body is ignored on this route.
            mView.editOrderPropOK(isNext);
        }else if("onsite/servant/workorder/{workOrderNo}/deleteServiceCategory/{uid}".equals(url)){
            mView.closeprogress();
            mView.deleteServiceCategoryOK();
        }else if("onsite/servant/workorder/{workOrderNo}/fetchMeterRelatedProp".equals(url)){
            mView.closeprogress();
            FetchMeterRelatedPropBean fetchMeterRelatedPropBean = JsonUtils.object(result,FetchMeterRelatedPropBean.class);
            mView.fetchMeterRelatedPropOK(fetchMeterRelatedPropBean);
        }else if("onsite/servant/workorder/{workOrderNo}/fetchMeterModelList/{meterType}".equals(url)){
            mView.closeprogress();
            List<FetchMeterModelListBean> fetchMeterModelListBeanList = JsonUtils.json2List(result, FetchMeterModelListBean.class);
            mView.fetchMeterModelListOk(fetchMeterModelListBeanList);
        }else if("onsite/servant/workorder/{workOrderNo}/changeAppointment".equals(url)){//改约
            mView.closeprogress();
            // The raw result string is passed through without JSON parsing, as are the suspend and
            // cancel results below.
            mView.changeAppointmentOK(result);
        }else if("onsite/servant/workorder/{workOrderNo}/suspendReason".equals(url)){//挂单原因
            // closeprogress is not called here because suspendReason never opened the progress
            // indicator.
            List<SuspendReasonBean> suspendReasonBeanList = JsonUtils.json2List(result, SuspendReasonBean.class);
            mView.suspendReasonOK(suspendReasonBeanList);
        }else if("onsite/servant/workorder/{workOrderNo}/suspend".equals(url)){//挂单
            mView.closeprogress();
            mView.workOrderSuspendOK(result);
        }else if("onsite/servant/workorder/{workOrderNo}/cancel".equals(url)){//退单
            mView.closeprogress();
            mView.workorderCancel(result);
        }else if("onsite/servant/workorder/{workOrderNo}/normalFinish".equals(url)){//正常服务
            mView.closeprogress();
            mView.normalFinishOK();
        }else if("onsite/servant/workorder/securityCheck/{workOrderNo}".equals(url)){
            mView.closeprogress();
            ServiceSecurityCheck serviceSecurityCheck = JsonUtils.object(result,ServiceSecurityCheck.class);
            mView.securityCheckok(serviceSecurityCheck);
        }else if("onsite/servant/workorder/fetchHouseHiddenDangerList/{workOrderNo}".equals(url)){
            mView.closeprogress();
            FetchHouseHiddenDangerListVO fetchHouseHiddenDangerListVO = JsonUtils.object(result,FetchHouseHiddenDangerListVO.class);
            mView.fetchHouseHiddenDangerListOk(fetchHouseHiddenDangerListVO);
        }else if("worker/worker/plan/onsite/securityCheck".equals(url)){ //安检清单
            mView.closeprogress();
            // The result is parsed straight into the nested DataBean type, not the outer
            // AddSecurityCheckBean. The same applies to the author route below.
            AddSecurityCheckBean.DataBean addSecurityCheckBean = JsonUtils.object(result,AddSecurityCheckBean.DataBean.class);
            mView.getSecurityCheckOk(addSecurityCheckBean);

        }else if("worker/worker/plan/onsite/securityCheck/author".equals(url)) { //安检科普
            mView.closeprogress();
            SecurityCheckauthor.DataBean securityCheckauthor = JsonUtils.object(result, SecurityCheckauthor.DataBean.class);
            mView.getsecurityCheckauthorOk(securityCheckauthor);
        }
    }

    /**
     * Failures show msg, with one exception. The hidden-danger list
     * calls its own fail callback instead of showing a toast.
     */
    @Override
    public void requestFail(String url, String result, int code, String msg) {
        if("onsite/servant/workorder/{workOrderNo}".equals(url)){//工单详情
            mView.closeprogress();
            mView.showToast(msg);
        }else if("onsite/servant/workorder/{workOrderNo}/editOrderProp".equals(url)){
            mView.closeprogress();
            mView.showToast(msg);
        }else if("onsite/servant/workorder/{workOrderNo}/deleteServiceCategory/{uid}".equals(url)){
            mView.closeprogress();
            mView.showToast(msg);
        }else if("onsite/servant/workorder/{workOrderNo}/fetchMeterRelatedProp".equals(url)){
            mView.closeprogress();
            mView.showToast(msg);
        }else if("onsite/servant/workorder/{workOrderNo}/fetchMeterModelList/{meterType}".equals(url)){
            mView.closeprogress();
            mView.showToast(msg);
        }else if("onsite/servant/workorder/{workOrderNo}/normalFinish".equals(url)){//正常服务
            mView.closeprogress();
            mView.showToast(msg);
        }else if("onsite/servant/workorder/{workOrderNo}/changeAppointment".equals(url)){
            mView.closeprogress();
            mView.showToast(msg);
        }else if("onsite/servant/workorder/{workOrderNo}/suspendReason".equals(url)){
            // Only a toast here; there is no progress indicator to close, matching suspendReason,
            // which opens none.
            mView.showToast(msg);
        }else if("onsite/servant/workorder/{workOrderNo}/suspend".equals(url)){
            mView.closeprogress();
            mView.showToast(msg);
        }else if("onsite/servant/workorder/{workOrderNo}/cancel".equals(url)){ //退单
            mView.closeprogress();
            mView.showToast(msg);
        }else if("onsite/servant/workorder/securityCheck/{workOrderNo}".equals(url)){
            mView.closeprogress();
            mView.showToast(msg);
        }else if("onsite/servant/workorder/fetchHouseHiddenDangerList/{workOrderNo}".equals(url)){
            mView.closeprogress();
            // On this route the view decides how to report the failure; msg is not used.
            mView.fetchHouseHiddenDangerListFail();
        }else if("worker/worker/plan/onsite/securityCheck".equals(url)) { //安检清单
            mView.closeprogress();
            mView.showToast(msg);
        }else if("worker/worker/plan/onsite/securityCheck/author".equals(url)) { //安检科普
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
    //获取缺陷
    @Override
    public void fetchHouseHiddenDangerList(String workOrderNo) {
        // The progress indicator is opened before the request so that the closeprogress in the
        // matching callback branch pairs with it.
        mView.openprogress();
        PlanModel.getInstance().fetchHouseHiddenDangerList(mKey,workOrderNo,this);
    }

    @Override
    public void workorderDetails(String workOrderNo,String productCode) {
        mView.openprogress();
        PlanModel.getInstance().workorderDetails(mKey,workOrderNo,productCode,this);
    }

    @Override
    public void editOrderProp(String workOrderNo, EditOrderPropVO editOrderPropVO,boolean isNext) {
        // Stored before the request starts, because requestSuccess reads it back when the
        // editOrderProp response arrives.
        this.isNext = isNext;
        mView.openprogress();
        PlanModel.getInstance().editOrderProp(mKey,workOrderNo,editOrderPropVO,this);
    }

    @Override
    public void deleteServiceCategory(String uid, String workOrderNo) {
        mView.openprogress();
        PlanModel.getInstance().deleteServiceCategory(mKey,uid,workOrderNo,this);
    }

    @Override
    public void normalFinish(String workOrderNo, NormalFinisVo normalFinisVo) {
        mView.openprogress();
        PlanModel.getInstance().normalFinish(mKey,workOrderNo,normalFinisVo,this);
    }

    @Override
    public void fetchMeterRelatedProp(String workOrderNo) {
        mView.openprogress();
        PlanModel.getInstance().fetchMeterRelatedProp(mKey,workOrderNo,this);
    }

    @Override
    public void fetchMeterModelList(String workOrderNo, int meterType) {
        mView.openprogress();
        PlanModel.getInstance().fetchMeterModelList(mKey,workOrderNo,meterType,this);
    }

    @Override
    public void changeAppointment(String workOrderNo, ChangeAppointmentVo changeAppointmentVo) {
        mView.openprogress();
        PlanModel.getInstance().changeAppointment(mKey,workOrderNo,changeAppointmentVo,this);
    }

    @Override
    public void suspendReason(String workOrderNo) {
        // No openprogress here, unlike the other requests. Both callback branches for this route
        // are written to match and skip closeprogress.
        PlanModel.getInstance().suspendReason(mKey,workOrderNo,this);
    }

    @Override
    public void workOrderSuspend(String workOrderNo, WorkOrderSuspendVO workOrderSuspendVO) {
        mView.openprogress();
        PlanModel.getInstance().workOrderSuspend(mKey,workOrderNo,workOrderSuspendVO,this);
    }

    @Override
    public void workorderCancel(String workOrderNo, WorkorderCancelVo workorderCancelVo) { //退单
        mView.openprogress();
        PlanModel.getInstance().workorderCancel(mKey,workOrderNo,workorderCancelVo,this);
    }

    @Override
    public void securityCheck(String workOrderNo, ServiceSecurityCheck serviceSecurityCheck) {
        mView.openprogress();
        PlanModel.getInstance().securityCheck(mKey,workOrderNo,serviceSecurityCheck,this);
    }

    @Override
    public void getsecurityCheck(String homeNo,int type,long typeId,int orderType) {
        mView.openprogress();
        // This request and getsecurityCheckauthor are keyed by homeNo and type ids rather than a
        // work order number. Their responses come back under the worker/worker/plan/onsite routes.
        PlanModel.getInstance().getsecurityCheck(mKey,homeNo,type,typeId,orderType,this);
    }

    @Override
    public void getsecurityCheckauthor(String homeNo,int type,long typeId) {
        mView.openprogress();
        PlanModel.getInstance().getsecurityCheckauthor(mKey,homeNo,type,typeId,this);
    }

}
