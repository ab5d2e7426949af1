/*
 * Runs the security-check order detail screen. It loads the order, starts it, uploads check items,
 * photos and hazard edits, cancels, submits, stores results, and handles a few related lookups.
 * Each action method sends one request through the PlanModel singleton, with the stored key and
 * this presenter as the callback. requestSuccess or requestFail routes the reply by matching its
 * url against fixed endpoint templates. Most actions open the progress dialog first, and their
 * reply branches close it. Because the reply callback receives only the url and the body, some
 * actions store a value in a field before sending, and the matching branch reads it back.
 */
package com.pridezo.worker.plan.presenter;

import com.pridezo.utils.JsonUtils;
import com.pridezo.worker.plan.api.PlanModel;
import com.pridezo.worker.plan.bean.EditCurrentHiddenDangerReqVO;
import com.pridezo.worker.plan.bean.EditHiddenDangerSucceed;
import com.pridezo.worker.plan.bean.EditItemReqVO;
import com.pridezo.worker.plan.bean.EditLastHiddenDangerReqVO;
import com.pridezo.worker.plan.bean.EditLastHiddenDangerSucceed;
import com.pridezo.worker.plan.bean.EditOtherPicturesReqVO;
import com.pridezo.worker.plan.bean.FetchCustormerinfoBean;
import com.pridezo.worker.plan.bean.MeterReadingBean;
import com.pridezo.worker.plan.bean.ResultStateVo;
import com.pridezo.worker.plan.bean.SecurityCheckHiddenDanger;
import com.pridezo.worker.plan.bean.SecurityCheckKeyPosition;
import com.pridezo.worker.plan.bean.SecurityCheckOrderBean;
import com.pridezo.worker.plan.contract.SecurityCheckOrderContract;
import com.pridezo.worker.plan.enums.TaskParentType;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;

/**
 * 安检计划详情
 */

public class SecurityCheckOrderPresenter implements SecurityCheckOrderContract.Presenter {

    /**
     * Set by editLastHiddenDanger just before its request and passed back to
     * editLastHiddenDangerOk. It holds only the most recent call's value, so a second edit sent
     * before the first reply arrives overwrites it.
     */
    private boolean isNextLastHiddenDanger;   //是否继续上次整改隐患项
    /**
     * Same round trip, between editCurrentHiddenDanger and editCurrentHiddenDangerOk.
     */
    private boolean isNextCurrentHiddenDanger;  //是否继续本次发现隐患项
    /**
     * Set by callUp and handed to callUpOK or callUpFail when the call-up reply arrives; it stays
     * null until callUp is first called.
     */
    String type;
    private SecurityCheckOrderContract.View mView;
    /**
     * Request key from the constructor's tag, sent with every PlanModel call.
     */
    private String mKey;


    public SecurityCheckOrderPresenter(SecurityCheckOrderContract.View view, String tag) {
        mView = view;
        mKey = tag;
    }

    @Override
    public void requestSuccess(String url, String jsonString, final String tag) {
        if ("worker/worker/plan/orderDetail".equals(url)) {
            //返回计划详情
            SecurityCheckOrderBean securityCheckOrderBean = JsonUtils.object(jsonString, SecurityCheckOrderBean.class);
            // The bean is tagged with the SECURITY_CHECK code; a null parse result skips the tag
            // and reaches the view as null.
            if (securityCheckOrderBean != null) {
                securityCheckOrderBean.taskParentType = TaskParentType.SECURITY_CHECK.code;
            }
            mView.planOrderDetailOk(securityCheckOrderBean);
        } else if ("worker/worker/plan/startService".equals(url)) {
            //点击开始
            mView.closeprogress();
            mView.planStartServiceOk();
        } else if ("worker/worker/plan/edit/otherPosition".equals(url)) {
            //其他位置检查项上传
            List<SecurityCheckKeyPosition> securityCheckKeyPositionList = JsonUtils.json2List(jsonString, SecurityCheckKeyPosition.class);
            mView.closeprogress();
            mView.planEditOtherPositionOk(securityCheckKeyPositionList);

        } else if ("worker/worker/plan/checkItem".equals(url)) {
            //安检项上传
            EditHiddenDangerSucceed editHiddenDangerSucceed = JsonUtils.object(jsonString, EditHiddenDangerSucceed.class);
            mView.closeprogress();
            mView.planCheckItemOk(editHiddenDangerSucceed);
        } else if ("worker/worker/task/cancel".equals(url)) {
            //执行中取消任务
            mView.closeprogress();
            // Cancel success passes nothing from the body to the view.
            mView.taskCancelOk();
        } else if ("worker/worker/plan/submit".equals(url)) {
            //提交订单
            mView.closeprogress();
            // The submit reply reaches the view as the raw JSON string, unparsed; readState and
            // temporaryStorage do the same.
            mView.planSubmitOk(jsonString);

        } else if ("worker/worker/plan/edit/lastHiddenDanger".equals(url)) {
            //编辑上次整改隐患项
            EditLastHiddenDangerSucceed editLastHiddenDangerSucceed = JsonUtils.object(jsonString, EditLastHiddenDangerSucceed.class);
            mView.closeprogress();
            // Passes back the flag stored by the most recent editLastHiddenDanger call, since the
            // reply itself does not carry it.
            mView.editLastHiddenDangerOk(editLastHiddenDangerSucceed, isNextLastHiddenDanger);
        } else if ("worker/worker/plan/edit/currentHiddenDanger".equals(url)) {
            //编辑本次发现隐患项
            List<SecurityCheckHiddenDanger> securityCheckHiddenDangerslist = JsonUtils.json2List(jsonString, SecurityCheckHiddenDanger.class);
            mView.closeprogress();
            mView.editCurrentHiddenDangerOk(securityCheckHiddenDangerslist, isNextCurrentHiddenDanger);
        } else if ("special-task/meter/task/order/start".equals(url)) {
            //点击空闲状态的卡的立即开始点击开始之后 抄表
            mView.closeprogress();
            MeterReadingBean doMeterReadingBean = JsonUtils.object(jsonString, MeterReadingBean.class);
            if (doMeterReadingBean != null) {
                doMeterReadingBean.taskParentType = TaskParentType.METER_READING.code;
            }
            mView.specialTaskTaskStartOk(doMeterReadingBean);
        } else if ("worker/worker/plan/resultState".equals(url)) {

            // resultState success only notifies the view; the body is not read.
            mView.closeprogress();
            mView.resultState();

        } else if ("masterdata/master/house/fetchCustomerInfo/{houseId}".equals(url)) {
            mView.closeprogress();
            FetchCustormerinfoBean bean = JsonUtils.object(jsonString, FetchCustormerinfoBean.class);
            mView.fetchCustoneruinfoOK(bean);
        } else if ("worker/worker/plan/readState".equals(url)) {
            mView.closeprogress();
            mView.readStateOK(jsonString);
        }else if ("special-task/tasks/details/sc/callUp".equals(url)) {
            mView.closeprogress();
            // type comes from the field set in callUp, not from the reply.
            mView.callUpOK(type);
        }else if ("worker/worker/plan/temporaryStorage".equals(url)) {
            mView.closeprogress();
            mView.temporaryStorageOk(jsonString);
        }else if ("worker/worker/plan/edit/steel-cylinder/".equals(url)) {
            mView.closeprogress();
            // The progress dialog is already closed before parsing, so a JSONException leaves it
            // shut, skips refreshCylinderData and only prints the stack trace.
            try {
                List<String> cylinderNumber = new ArrayList<>();
                // Expects the body to be a JSON array of strings; for example ["A1","A2"] becomes
                // a two-element list in the same order.
                JSONArray keysArray = new JSONArray(jsonString);

                for(int i=0;i<keysArray.length();i++) {
                    // Each element is cast to String, so the array must hold only strings.
                    String jUnitName = (String) keysArray.get(i);
                    cylinderNumber.add(jUnitName);
                }

                mView.refreshCylinderData(cylinderNumber);

            } catch (JSONException e) {
                e.printStackTrace();
            }

        }
    }

    @Override
    public void requestFail(String url, final String jsonString, int errorCode, String errorMessage) {
        // Most failures close the dialog and show a toast. Order detail goes to
        // planOrderDetailFailure, call-up goes to callUpFail with the stored type, and customer
        // info and read state only close the dialog.
        if ("worker/worker/plan/orderDetail".equals(url)) {
            //返回计划详情
            mView.planOrderDetailFailure(errorMessage);
        } else if ("worker/worker/plan/startService".equals(url)) {
            //点击开始
            mView.closeprogress();
            mView.showToast(errorMessage);
        } else if ("worker/worker/plan/edit/otherPosition".equals(url)) {
            //其他位置检查项上传
            mView.closeprogress();
            mView.showToast(errorMessage);

        } else if ("worker/worker/plan/checkItem".equals(url)) {
            //安检项上传
            mView.closeprogress();
            mView.showToast(errorMessage);
        } else if ("worker/worker/task/cancel".equals(url)) {
            //执行中取消任务
          mView.closeprogress();
            mView.showToast(errorMessage);
        } else if ("worker/worker/plan/submit".equals(url)) {
            //提交订单
          mView.closeprogress();
            mView.showToast(errorMessage);

        } else if ("worker/worker/plan/edit/lastHiddenDanger".equals(url)) {
            //编辑上次整改隐患项
             mView.closeprogress();
            mView.showToast(errorMessage);

        } else if ("worker/worker/plan/edit/currentHiddenDanger".equals(url)) {
            //编辑本次发现隐患项
            mView.closeprogress();
            mView.showToast(errorMessage);
        } else if ("special-task/meter/task/order/start".equals(url)) {
            //点击空闲状态的卡的立即开始点击开始之后 抄表
            mView.closeprogress();
            mView.showToast(errorMessage);
        } else if ("worker/worker/plan/resultState".equals(url)) {   //提交工单结果
            mView.closeprogress();
            mView.showToast(errorMessage);
        } else if ("masterdata/master/house/fetchCustomerInfo/{houseId}".equals(url)) {
            mView.closeprogress();
        } else if ("worker/worker/plan/readState".equals(url)) {
            mView.closeprogress();
        } else if ("special-task/tasks/details/sc/callUp".equals(url)) {
            mView.closeprogress();
            mView.callUpFail(type);
        }else if ("worker/worker/plan/temporaryStorage".equals(url)) {
            mView.closeprogress();
            mView.showToast(errorMessage);
        }else if ("worker/worker/plan/edit/steel-cylinder/".equals(url)) {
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
    public void planOrderDetail(String doorId) {
        PlanModel.getInstance().planOrderDetail(mKey, doorId, this);
    }

    @Override
    public void planStartService(String doorId) {
        mView.openprogress();
        PlanModel.getInstance().planStartService(mKey, doorId, this);
    }

    @Override
    public void planEditOtherPosition(EditOtherPicturesReqVO editOtherPicturesReqVO) {
        mView.openprogress();
        PlanModel.getInstance().planEditOtherPosition(mKey, editOtherPicturesReqVO, this);
    }

    @Override
    public void planCheckItem(EditItemReqVO editItemReqVO) {
        mView.openprogress();
        PlanModel.getInstance().planCheckItem(mKey, editItemReqVO, this);
    }

    @Override
    public void taskCancel(String doorId) {
        mView.openprogress();
        PlanModel.getInstance().taskCancel(mKey, doorId, this);
    }

    @Override
    public void planSubmit(String doorId) {
        mView.openprogress();
        PlanModel.getInstance().planSubmit(mKey, doorId, this);
    }

    @Override
    public void editLastHiddenDanger(EditLastHiddenDangerReqVO editLastHiddenDangerReqVO, boolean isNext) {
        isNextLastHiddenDanger = isNext;
        mView.openprogress();
        PlanModel.getInstance().editLastHiddenDanger(mKey, editLastHiddenDangerReqVO, this);
    }

    @Override
    public void editCurrentHiddenDanger(EditCurrentHiddenDangerReqVO editCurrentHiddenDangerReqVO, boolean isNext) {
        isNextCurrentHiddenDanger = isNext;
        mView.openprogress();
        PlanModel.getInstance().editCurrentHiddenDanger(mKey, editCurrentHiddenDangerReqVO, this);
    }

    @Override
    public void specialTaskTaskStart(String specialTaskOrderStartReqVO) {
        mView.openprogress();
        PlanModel.getInstance().specialTaskTaskStart(mKey, specialTaskOrderStartReqVO, this);
    }

    @Override
    public void resultState(ResultStateVo resultStateVo) {
        mView.openprogress();
        PlanModel.getInstance().resultState(mKey, resultStateVo, this);
    }

    @Override
    public void fetchCustoneruinfo(String doorId) {
        // Opens the dialog and fetches customer info for doorId; on failure the dialog is closed
        // with no toast.
        mView.openprogress();
        PlanModel.getInstance().fetchCustormerinfo(mKey, doorId, this);
    }

    @Override
    public void callUp(String taskDetailNo, String flag, String type) {
        mView.openprogress();
        this.type = type;
        PlanModel.getInstance().callUp(mKey, taskDetailNo, flag, this);
    }

    @Override
    public void readState(String taskNum) {
        PlanModel.getInstance().readState(mKey, taskNum, this);
    }

    @Override
    public void temporaryStorage(String doorId) {
        mView.openprogress();
        PlanModel.getInstance().temporaryStorage(mKey, doorId, this);
    }

    @Override
    public void editSteelCylinder(String houseId, int typeId, String industry,String taskId) {
        mView.openprogress();
        PlanModel.getInstance().editSteelCylinder(mKey, houseId, typeId, industry,taskId,this);
    }
}
