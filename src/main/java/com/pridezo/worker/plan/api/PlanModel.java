/*
 * Wraps each worker-side server endpoint (planned inspection tasks, meter-reading tasks, on-site
 * work orders, payments, messages, offline upload and master data) in one method that builds the
 * request and hands it to the shared RequestManager. Most methods take one of two shapes. In the
 * first, simple values are put into a RequestParams and reach the PlanApi call through
 * params.create(). In the second, a bean, list or HashMap is turned into JSON by JsonUtils and
 * wrapped in a UTF-8 application/json RequestBody, while the RequestParams stays empty. Numbers
 * that belong in a URL are passed to the PlanApi method as separate arguments, and the route
 * string given to RequestManager keeps its {placeholder} text unfilled. Every method returns void
 * and passes the Observable, the caller's requestId and listener to RequestManager.post, or to
 * postRetry in three cases.
 */
package com.pridezo.worker.plan.api;

import com.pridezo.network.rxrequest.RequestListener;
import com.pridezo.network.rxrequest.RequestManager;
import com.pridezo.network.rxrequest.RequestParams;
import com.pridezo.utils.JsonUtils;
import com.pridezo.utils.TLog;
import com.pridezo.worker.commonui.bean.HomePageServiceCategoryConditionVo;
import com.pridezo.worker.plan.bean.AddMaterialVO;
import com.pridezo.worker.plan.bean.AddServiceCategoryVO;
import com.pridezo.worker.plan.bean.AddServiceCostVO;
import com.pridezo.worker.plan.bean.ChangeAppointmentVo;
import com.pridezo.worker.plan.bean.CheckSecurityTaskOutDoolItemInfoBean;
import com.pridezo.worker.plan.bean.CreateMasterDataReq;
import com.pridezo.worker.plan.bean.DeleteServiceCostVo;
import com.pridezo.worker.plan.bean.EditCurrentHiddenDangerReqVO;
import com.pridezo.worker.plan.bean.EditDeviceReqVO;
import com.pridezo.worker.plan.bean.EditHiddenDangerReqVO;
import com.pridezo.worker.plan.bean.EditItemReqVO;
import com.pridezo.worker.plan.bean.EditKeyPositionReqVO;
import com.pridezo.worker.plan.bean.EditLastHiddenDangerReqVO;
import com.pridezo.worker.plan.bean.EditMaterialVo;
import com.pridezo.worker.plan.bean.EditOrderPropVO;
import com.pridezo.worker.plan.bean.EditOtherPicturesReqVO;
import com.pridezo.worker.plan.bean.EditServiceCategoryVO;
import com.pridezo.worker.plan.bean.EditServiceCostVo;
import com.pridezo.worker.plan.bean.ElectronicSignatureReqVO;
import com.pridezo.worker.plan.bean.FetchCustormerinfoBean;
import com.pridezo.worker.plan.bean.FetchHouseHiddenDangerListVO;
import com.pridezo.worker.plan.bean.FetchMaterialListVO;
import com.pridezo.worker.plan.bean.FetchServiceCategoryListVO;
import com.pridezo.worker.plan.bean.MessagesVo;
import com.pridezo.worker.plan.bean.ModifyCustomerInfoVO;
import com.pridezo.worker.plan.bean.MultitaskingOrderBean;
import com.pridezo.worker.plan.bean.NormalFinisVo;
import com.pridezo.worker.plan.bean.PayApplyVO;
import com.pridezo.worker.plan.bean.PhoneResolveReqVO;
import com.pridezo.worker.plan.bean.QueryDeviceReqVO;
import com.pridezo.worker.plan.bean.ReadMeterImageReqVO;
import com.pridezo.worker.plan.bean.RectificationListBean;
import com.pridezo.worker.plan.bean.RejectSecurityCheckReqVO;
import com.pridezo.worker.plan.bean.ResultStateVo;
import com.pridezo.worker.plan.bean.SealNumberReq;
import com.pridezo.worker.plan.bean.SecurityCheckPlanReqVO;
import com.pridezo.worker.plan.bean.SelectOldMeterVo;
import com.pridezo.worker.plan.bean.ServiceSecurityCheck;
import com.pridezo.worker.plan.bean.ServiceSelectionVO;
import com.pridezo.worker.plan.bean.WorkOrderSuspendVO;
import com.pridezo.worker.plan.bean.WorkorderCancelVo;
import com.pridezo.worker.plan.bean.WorkorderHistoryVo;
import com.pridezo.worker.plan.bean.WorstVisitReqVO;
import com.pridezo.worker.plan.offline.bean.OffLineTaskUploadReq;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * Holds no per-request fields, so one shared instance can serve every caller. Each method creates
 * its own RequestParams and body, so calls share nothing except this instance and the
 * RequestManager singleton, and they can be made independently of one another.
 */
public class PlanModel {
    /**
     * Shared instance, null until the first getInstance call; it is assigned only inside
     * getInstance and never cleared in this class.
     */
    private static PlanModel model;

    /**
     * Creates the instance only when model is still null and returns that same object on every
     * later call, so all callers share one PlanModel.
     */
    public static PlanModel getInstance() {
        if (model == null) {
            model = new PlanModel();
        }
        return model;
    }

    /**
     * Asks RequestManager for a PlanApi implementation on every call instead of keeping one in a
     * field. It always uses the same base address, the value 15 * 1000L (15000 as a long) and the
     * PlanApi interface. Every request method below calls this first to get the Observable it then
     * hands to post.
     */
    public PlanApi getApiManagerService() {
        return RequestManager.getInstance().getRequestService("https://worker.example/", 15 * 1000L, PlanApi.class);
    }

    /**
     * 获取任务的完成数和总数
     * @param requestId 接口请求id
     * @param date 日期
     */
    public void finishedAndTotal(String requestId, String date,String specialTaskType,RequestListener listener) {
        RequestParams params = new RequestParams();
        // Two form keys, date and specialTaskType, are the whole request. params.create() turns
        // them into the argument PlanApi.finishedAndTotal takes, and the same params object is
        // passed again to post along with the route string.
        params.put("date",date);
        params.put("specialTaskType",specialTaskType);
        Observable<String> observable = getApiManagerService().finishedAndTotal(params.create());
        RequestManager.getInstance().post(observable, requestId, "worker/worker/plan/finishedAndTotal", params, listener);
    }

    /**
     * 获取有计划的日期
     * @param requestId 接口请求id
     * @param type 任务类型
     */
    public void planDate(String requestId,  String type,RequestListener listener) {
        RequestParams params = new RequestParams();
        // The parameter named type is sent under the key specialTaskType, the same key
        // finishedAndTotal uses, so both calls must be given values of the same kind of task type.
        params.put("specialTaskType",type);
        Observable<String> observable = getApiManagerService().planDate(params.create());
        RequestManager.getInstance().post(observable, requestId, "worker/worker/plan/date", params, listener);
    }

    /**
     * 获取计划任务列表
     * @param requestId 接口请求id
     * @param securityCheckPlanReqVO
     */
    public void planSecurityCheckPlanList(String requestId, SecurityCheckPlanReqVO securityCheckPlanReqVO,RequestListener listener) {
        // Stays empty in this JSON-body shape: the whole SecurityCheckPlanReqVO travels in the
        // body built next, and post receives this params with no keys in it.
        RequestParams params = new RequestParams();
        // JsonUtils.toJson serialises the bean and RequestBody.create wraps the string with an
        // application/json UTF-8 media type, so adding or renaming bean fields changes the JSON
        // the server receives without any change here.
        RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=utf-8"), JsonUtils.toJson(securityCheckPlanReqVO));
        Observable<String> observable = getApiManagerService().planSecurityCheckPlanList(body);
        RequestManager.getInstance().post(observable, requestId, "worker/worker/plan/securityCheckPlanList", params, listener);
    }

    /**
     * 获取任务详情
     * @param requestId 接口请求id
     * @param detailNo 任务表编号
     */
    public void planOrderDetail(String requestId, String detailNo,RequestListener listener) {
        RequestParams params = new RequestParams();
        // Keyed by detailNo, as are planCommitOutdoor, houseAddress and outdoorInspection, whereas
        // temporaryStorage, planStartService, taskCancel and planSubmit use taskDetailNo. Passing
        // the wrong number kind to these keys sends a mismatched identifier.
        params.put("detailNo",detailNo);
        Observable<String> observable = getApiManagerService().planOrderDetail(params.create());
        RequestManager.getInstance().post(observable, requestId, "worker/worker/plan/orderDetail", params, listener);
    }

    /**
     * 保存临时内容
     * @param requestId 接口请求id
     * @param taskDetailNo 任务明细编号
     */
    public void temporaryStorage(String requestId,String taskDetailNo,RequestListener listener) {
        RequestParams params = new RequestParams();
        // Only taskDetailNo is sent. No edited content travels with this call; the data for the
        // edit screens goes out through the separate edit methods below.
        params.put("taskDetailNo",taskDetailNo);
        Observable<String> observable = getApiManagerService().temporaryStorage(params.create());
        RequestManager.getInstance().post(observable, requestId, "worker/worker/plan/temporaryStorage", params, listener);
    }

    /**
     * 开始服务
     * @param requestId 接口请求id
     * @param taskDetailNo 任务明细编号
     */
    public void planStartService(String requestId, String taskDetailNo,RequestListener listener) {
        RequestParams params = new RequestParams();
        // Same single-key form as temporaryStorage and planSubmit, so the PlanApi method and the
        // route are the only things that tell these three calls apart. Copying one of them for a
        // new call needs both changed together.
        params.put("taskDetailNo",taskDetailNo);
        Observable<String> observable = getApiManagerService().planStartService(params.create());
        RequestManager.getInstance().post(observable, requestId, "worker/worker/plan/startService", params, listener);
    }

    /**
     * 编辑其它区域照片
     * @param requestId
     * @param editOtherPicturesReqVO
     */
    public void planEditOtherPosition(String requestId, EditOtherPicturesReqVO editOtherPicturesReqVO,RequestListener listener) {
        RequestParams params = new RequestParams();
        RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=utf-8"), JsonUtils.toJson(editOtherPicturesReqVO));
        // The body goes straight into the PlanApi method, and no params.create() call is made,
        // unlike the form-style methods above.
        Observable<String> observable = getApiManagerService().planEditOtherPosition(body);
        RequestManager.getInstance().post(observable, requestId, "worker/worker/plan/edit/otherPosition", params, listener);
    }

    /**
     * 保存燃具信息
     * @param requestId 接口请求id
     * @param editDeviceReqVO
     */
    public void planEditDevice(String requestId, EditDeviceReqVO editDeviceReqVO,RequestListener listener) {
        RequestParams params = new RequestParams();
        RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=utf-8"), JsonUtils.toJson(editDeviceReqVO));
        // EditDeviceReqVO is serialised as a whole. Whatever the caller has set on it, including
        // empty fields, goes to the edit/device route in one request.
        Observable<String> observable = getApiManagerService().planEditDevice(body);
        RequestManager.getInstance().post(observable, requestId, "worker/worker/plan/edit/device", params, listener);
    }

    /**
     * 根据houseId查询燃具信息
     * @param requestId 接口请求id
     * @param queryDeviceReqVO
     */
    public void planQueryDevice(String requestId, QueryDeviceReqVO queryDeviceReqVO,RequestListener listener) {
        RequestParams params = new RequestParams();
        RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=utf-8"), JsonUtils.toJson(queryDeviceReqVO));
        // Even this lookup is sent as a JSON POST body rather than as form keys, so any lookup
        // value must be set on the QueryDeviceReqVO before the call.
        Observable<String> observable = getApiManagerService().planQueryDevice(body);
        RequestManager.getInstance().post(observable, requestId, "worker/worker/plan/query/device", params, listener);
    }

    /**
     * 保存检查项
     * @param requestId 接口请求id
     * @param editItemReqVO
     */
    public void planCheckItem(String requestId, EditItemReqVO editItemReqVO,RequestListener listener) {
        RequestParams params = new RequestParams();
        RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=utf-8"), JsonUtils.toJson(editItemReqVO));
        // The whole EditItemReqVO becomes the body of worker/worker/plan/checkItem. The params
        // passed to post stays empty, as in every JSON-body method here.
        Observable<String> observable = getApiManagerService().planCheckItem(body);
        RequestManager.getInstance().post(observable, requestId, "worker/worker/plan/checkItem", params, listener);
    }

    /**
     * 根据houseId查询隐患列表
     * @param requestId 接口请求id
     * @param editHiddenDangerReqVO
     */
    public void planQueryHiddenDanger(String requestId, EditHiddenDangerReqVO editHiddenDangerReqVO,RequestListener listener) {
        RequestParams params = new RequestParams();
        RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=utf-8"), JsonUtils.toJson(editHiddenDangerReqVO));
        // Uses the same EditHiddenDangerReqVO type as planEditHiddenDanger below. The two differ
        // only in the PlanApi method and in the route (query/ versus edit/), so the bean's
        // contents decide what each endpoint receives.
        Observable<String> observable = getApiManagerService().planQueryHiddenDanger(body);
        RequestManager.getInstance().post(observable, requestId, "worker/worker/plan/query/hiddenDanger", params, listener);
    }

    /**
     * 保存隐患
     * @param requestId 接口请求id
     * @param editHiddenDangerReqVO
     */
    public void planEditHiddenDanger(String requestId, EditHiddenDangerReqVO editHiddenDangerReqVO,RequestListener listener) {
        RequestParams params = new RequestParams();
        RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=utf-8"), JsonUtils.toJson(editHiddenDangerReqVO));
        // Same bean type as the query call above but routed to edit/hiddenDanger, so a bean read
        // back for display can be sent here once it has been changed.
        Observable<String> observable = getApiManagerService().planEditHiddenDanger(body);
        RequestManager.getInstance().post(observable, requestId, "worker/worker/plan/edit/hiddenDanger", params, listener);
    }

    /**
     * 根据houseId查询关键位置
     * @param requestId 接口请求id
     * @param editKeyPositionReqVO
     */
    public void planQueryKeyPosition(String requestId, EditKeyPositionReqVO editKeyPositionReqVO,RequestListener listener) {
        RequestParams params = new RequestParams();
        RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=utf-8"), JsonUtils.toJson(editKeyPositionReqVO));
        // Mirrors the hidden-danger pair: EditKeyPositionReqVO serves both this query and
        // planEditKeyPosition, with only the route segment query/ or edit/ differing.
        Observable<String> observable = getApiManagerService().planQueryKeyPosition(body);
        RequestManager.getInstance().post(observable, requestId, "worker/worker/plan/query/keyPosition", params, listener);
    }

    /**
     * 保存关键位置
     * @param requestId 接口请求id
     * @param editKeyPositionReqVO
     */
    public void planEditKeyPosition(String requestId, EditKeyPositionReqVO editKeyPositionReqVO,RequestListener listener) {
        RequestParams params = new RequestParams();
        RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=utf-8"), JsonUtils.toJson(editKeyPositionReqVO));
        // Sends the full key-position bean to edit/keyPosition. Nothing is merged on the client;
        // the bean as given is the whole request.
        Observable<String> observable = getApiManagerService().planEditKeyPosition(body);
        RequestManager.getInstance().post(observable, requestId, "worker/worker/plan/edit/keyPosition", params, listener);
    }

    /**
     * 电子签名
     * @param requestId 接口请求id
     * @param electronicSignatureReqVO
     */
    public void planSignature(String requestId, ElectronicSignatureReqVO electronicSignatureReqVO,RequestListener listener) {
        RequestParams params = new RequestParams();
        RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=utf-8"), JsonUtils.toJson(electronicSignatureReqVO));
        // ElectronicSignatureReqVO is serialised into the body of worker/worker/plan/signature;
        // refreshSignature further down is the form-key call on the same task that takes only
        // taskDetailNo.
        Observable<String> observable = getApiManagerService().planSignature(body);
        RequestManager.getInstance().post(observable, requestId, "worker/worker/plan/signature", params, listener);
    }

    /**
     * 获取拒签原因列表
     * @param requestId 接口请求id
     */
    public void planRejectReason(String requestId,RequestListener listener) {
        RequestParams params = new RequestParams();
        // No keys are put, so params.create() yields an empty argument set; the call still goes
        // through the form-style PlanApi method rather than a body.
        Observable<String> observable = getApiManagerService().planRejectReason(params.create());
        RequestManager.getInstance().post(observable, requestId, "worker/worker/plan/rejectReason", params, listener);
    }

    /**
     * 拒签
     * @param requestId 接口请求id
     */
    public void planReject(String requestId, RejectSecurityCheckReqVO rejectSecurityCheckReqVO,RequestListener listener) {
        RequestParams params = new RequestParams();
        RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=utf-8"), JsonUtils.toJson(rejectSecurityCheckReqVO));
        // The rejection data is carried entirely by RejectSecurityCheckReqVO in the JSON body.
        // planRejectReason above fetches the reason list from the related rejectReason route.
        Observable<String> observable = getApiManagerService().planReject(body);
        RequestManager.getInstance().post(observable, requestId, "worker/worker/plan/reject", params, listener);
    }
    /**
     * 取消任务
     * @param requestId 接口请求id
     * @param taskDetailNo 任务明细编号
     */
    public void taskCancel(String requestId,String taskDetailNo,RequestListener listener) {
        RequestParams params = new RequestParams();
        params.put("taskDetailNo",taskDetailNo);
        // Routed under worker/worker/task rather than worker/worker/plan, unlike the surrounding
        // plan calls. It differs from workorderCancel, which cancels by work order number with a
        // JSON body.
        Observable<String> observable = getApiManagerService().taskCancel(params.create());
        RequestManager.getInstance().post(observable, requestId, "worker/worker/task/cancel", params, listener);
    }

    /**
     * 提交任务
     * @param requestId 接口请求id
     * @param taskDetailNo 任务明细编号
     */
    public void planSubmit(String requestId, String taskDetailNo,RequestListener listener) {
        RequestParams params = new RequestParams();
        params.put("taskDetailNo",taskDetailNo);
        // Sends only taskDetailNo to plan/submit. The edits made before submitting have already
        // gone out through their own calls, because nothing else travels in this request.
        Observable<String> observable = getApiManagerService().planSubmit(params.create());
        RequestManager.getInstance().post(observable, requestId, "worker/worker/plan/submit", params, listener);
    }

    /**
     * 提交室外任务
     * @param requestId 接口请求id
     * @param detailNo 任务表编号
     */
    public void planCommitOutdoor(String requestId, String detailNo,RequestListener listener) {
        RequestParams params = new RequestParams();
        params.put("detailNo",detailNo);
        // Outdoor submit is keyed by detailNo, not taskDetailNo, matching planOrderDetail and
        // houseAddress.
        Observable<String> observable = getApiManagerService().planCommitOutdoor(params.create());
        RequestManager.getInstance().post(observable, requestId, "worker/worker/plan/commitOutdoor", params, listener);
    }

    /**
     * 房屋绑定二维码
     * @param requestId 接口请求id
     * @param houseId 用户houseId
     * @param queryType
     * @param taskDetailNo 任务明细编号
     */
    public void houseInfoQrCode(String requestId, String houseId, String queryType,String taskDetailNo,int taskParentType,RequestListener listener) {
        RequestParams params = new RequestParams();
        params.put("queryType",queryType);
        params.put("taskDetailNo",taskDetailNo);
        params.put("houseId",houseId);
        // taskParentType is an int and is turned into text by concatenating an empty string, so 2
        // becomes "2", matching the String values put for the other three keys.
        params.put("taskParentType",taskParentType+"");
        Observable<String> observable = getApiManagerService().houseInfoQrCode(params.create());
        // This route sits under special-task/workOrder, outside the worker/worker/plan prefix the
        // neighbouring task calls use.
        RequestManager.getInstance().post(observable, requestId, "special-task/workOrder/houseBindQrCode", params, listener);
    }

    /**
     * 刷新签名文件
     * @param requestId 接口请求id
     * @param taskDetailNo 任务明细编号
     */
    public void refreshSignature(String requestId, String taskDetailNo,RequestListener listener) {
        RequestParams params = new RequestParams();
        params.put("taskDetailNo",taskDetailNo);
        // Same single taskDetailNo form key as planSubmit. Only the PlanApi method and the
        // refreshSignature route tell the two apart.
        Observable<String> observable = getApiManagerService().refreshSignature(params.create());
        RequestManager.getInstance().post(observable, requestId, "worker/worker/plan/refreshSignature", params, listener);
    }

    /**
     * 编辑上次隐患
     * @param requestId 接口请求id
     * @param editLastHiddenDangerReqVO
     */
    public void editLastHiddenDanger(String requestId, EditLastHiddenDangerReqVO editLastHiddenDangerReqVO,RequestListener listener) {
        RequestParams params = new RequestParams();
        RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=utf-8"), JsonUtils.toJson(editLastHiddenDangerReqVO));
        // Pairs with editCurrentHiddenDanger below: each has its own request bean type and its own
        // route (lastHiddenDanger and currentHiddenDanger), so the two cannot share a bean
        // instance.
        Observable<String> observable = getApiManagerService().editLastHiddenDanger(body);
        RequestManager.getInstance().post(observable, requestId, "worker/worker/plan/edit/lastHiddenDanger", params, listener);
    }

    /**
     * 编辑当次隐患
     * @param requestId 接口请求id
     * @param editCurrentHiddenDangerReqVO
     */
    public void editCurrentHiddenDanger(String requestId, EditCurrentHiddenDangerReqVO editCurrentHiddenDangerReqVO,RequestListener listener) {
        RequestParams params = new RequestParams();
        RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=utf-8"), JsonUtils.toJson(editCurrentHiddenDangerReqVO));
        // Sends EditCurrentHiddenDangerReqVO as JSON to edit/currentHiddenDanger; the body-based
        // shape leaves the params passed to post empty.
        Observable<String> observable = getApiManagerService().editCurrentHiddenDanger(body);
        RequestManager.getInstance().post(observable, requestId, "worker/worker/plan/edit/currentHiddenDanger", params, listener);
    }
    /**
     * 抄表开始
     * @param requestId 接口请求id
     * @param taskDetailNo 任务明细编号
     */
    public void specialTaskTaskStart(String requestId, String taskDetailNo,RequestListener listener) {
        RequestParams params = new RequestParams();
        params.put("taskDetailNo",taskDetailNo);
        // First of the meter-reading calls under special-task/meter/task. It takes the same
        // taskDetailNo key as the plan calls but goes to a different service prefix.
        Observable<String> observable = getApiManagerService().specialTaskTaskStart(params.create());
        RequestManager.getInstance().post(observable, requestId, "special-task/meter/task/order/start", params, listener);
    }
    /**
     * 抄表详情
     * @param requestId 接口请求id
     * @param taskDetailNo 任务明细编号
     */
    public void specialOrderDetail(String requestId, String taskDetailNo,RequestListener listener) {
        RequestParams params = new RequestParams();
        params.put("taskDetailNo",taskDetailNo);
        // Counterpart of planOrderDetail for meter reading, but keyed by taskDetailNo instead of
        // detailNo, so callers must pass the task detail number here.
        Observable<String> observable = getApiManagerService().specialOrderDetail(params.create());
        RequestManager.getInstance().post(observable, requestId, "special-task/meter/task/order/detail", params, listener);
    }
    /**
     * 抄表保存临时数据
     * @param requestId 接口请求id
     * @param resultStateVo
     */
    public void resultState(String requestId, ResultStateVo resultStateVo,RequestListener listener) {
        RequestParams params = new RequestParams();
        RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=utf-8"), JsonUtils.toJson(resultStateVo));
        // Although it sits among the meter-reading calls, this posts to
        // worker/worker/plan/resultState, not to a special-task/meter route.
        Observable<String> observable = getApiManagerService().resultState(body);
        RequestManager.getInstance().post(observable, requestId, "worker/worker/plan/resultState", params, listener);
    }
    /**
     * 编辑抄表类型
     * @param requestId 接口请求id
     * @param taskDetailNo 任务明细编号
     * @param meterId 表主键
     * @param readMeterType 抄表类型
     */
    public void meterTypeEdit(String requestId, String taskDetailNo, String meterId, String readMeterType,RequestListener listener) {
        RequestParams params = new RequestParams();
        params.put("taskDetailNo",taskDetailNo);
        params.put("meterId",meterId);
        // Three form keys: taskDetailNo and meterId select the meter within the task, and
        // readMeterType is sent as given, with no check here on its value.
        params.put("readMeterType",readMeterType);
        Observable<String> observable = getApiManagerService().meterTypeEdit(params.create());
        RequestManager.getInstance().post(observable, requestId, "special-task/meter/task/meter_type/edit", params, listener);
    }
    /**
     * 编辑抄表读数
     * @param requestId 接口请求id
     * @param taskDetailNo 任务明细编号
     * @param meterId 表主键
     * @param currentReading 当前读数
     * @param effectFlag 是否结算
     */
    public void meterReadingEdit(String requestId, String taskDetailNo, String meterId, String currentReading,String effectFlag,RequestListener listener) {
        RequestParams params = new RequestParams();
        params.put("taskDetailNo",taskDetailNo);
        params.put("meterId",meterId);
        params.put("currentReading",currentReading);
        // effectFlag is forwarded exactly as the caller passes it. editResidueVolume below fixes
        // the same key to "1" instead of taking it as an argument.
        params.put("effectFlag",effectFlag);
        Observable<String> observable = getApiManagerService().meterReadingEdit(params.create());
        RequestManager.getInstance().post(observable, requestId, "special-task/meter/task/meter_reading/edit", params, listener);
    }
    /**
     * 编辑抄表备注
     * @param requestId 接口请求id
     * @param taskDetailNo 任务明细编号
     * @param meterId 表主键
     * @param remark 备注
     */
    public void meterRemarkEdit(String requestId, String taskDetailNo, String meterId, String remark,RequestListener listener) {
        RequestParams params = new RequestParams();
        params.put("taskDetailNo",taskDetailNo);
        params.put("meterId",meterId);
        // remark is sent as given, with the same taskDetailNo and meterId pair used by the other
        // meter_* edit calls.
        params.put("remark",remark);
        Observable<String> observable = getApiManagerService().meterRemarkEdit(params.create());
        RequestManager.getInstance().post(observable, requestId, "special-task/meter/task/meter_remark/edit", params, listener);
    }
    /**
     * 保存表照片信息
     * @param requestId 接口请求id
     */
    public void meterImageEdit(String requestId,ReadMeterImageReqVO readMeterImageReqVO,RequestListener listener) {
        RequestParams params = new RequestParams();
        RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=utf-8"), JsonUtils.toJson(readMeterImageReqVO));
        // The photo data travels inside ReadMeterImageReqVO as JSON, unlike the other meter_*
        // edits, which use form keys.
        Observable<String> observable = getApiManagerService().meterImageEdit(body);
        RequestManager.getInstance().post(observable, requestId, "special-task/meter/task/meter_image/edit", params, listener);
    }
    /**
     * 抄表提交
     * @param requestId 接口请求id
     * @param taskDetailNo 任务明细编号
     */
    public void taskOrderSubmit(String requestId, String taskDetailNo,RequestListener listener) {
        RequestParams params = new RequestParams();
        params.put("taskDetailNo",taskDetailNo);
        // Submit counterpart of specialTaskTaskStart; both send only taskDetailNo, to the
        // order/submit and order/start routes.
        Observable<String> observable = getApiManagerService().taskOrderSubmit(params.create());
        RequestManager.getInstance().post(observable, requestId, "special-task/meter/task/order/submit", params, listener);
    }
    /**
     * 保存最差指数信息
     * @param requestId 接口请求id
     * @param worstVisitReqVO
     */
    public void taskWorstVisit(String requestId, WorstVisitReqVO worstVisitReqVO,RequestListener listener) {
        RequestParams params = new RequestParams();
        RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=utf-8"), JsonUtils.toJson(worstVisitReqVO));
        // Takes the same WorstVisitReqVO type as planWorstVisit. This one posts to the
        // special-task/meter route; planWorstVisit posts to worker/worker/plan/worstVisit.
        Observable<String> observable = getApiManagerService().taskWorstVisit(body);
        RequestManager.getInstance().post(observable, requestId,"special-task/meter/task/worstVisit", params, listener);
    }

    /**
     * 编辑剩余气量
     * @param requestId 接口请求id
     * @param meterId 表主键
     * @param residueVolume 剩余气量
     * @param taskDetailNo 任务明细编号
     * @param listener 回调
     */
    public void editResidueVolume(String requestId, String meterId,String residueVolume,String taskDetailNo,RequestListener listener) {
        RequestParams params = new RequestParams();
        params.put("meterId",meterId);
        params.put("residueVolume",residueVolume);
        params.put("taskDetailNo",taskDetailNo);
        // effectFlag is always "1" here, while meterReadingEdit lets the caller choose it; the
        // order of these puts has no effect on what is sent.
        params.put("effectFlag","1");
        Observable<String> observable = getApiManagerService().editResidueVolume(params.create());
        RequestManager.getInstance().post(observable, requestId,"special-task/meter/task/meter_reading/editResidueVolume", params, listener);
    }

    /**
     * 保存最差指数信息
     * @param requestId 接口请求id
     * @param worstVisitReqVO
     */
    public void planWorstVisit(String requestId, WorstVisitReqVO worstVisitReqVO,RequestListener listener) {
        RequestParams params = new RequestParams();
        RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=utf-8"), JsonUtils.toJson(worstVisitReqVO));
        // Same bean as taskWorstVisit, but PlanApi.planWorstVisit and the plan route send it to
        // the plan service.
        Observable<String> observable = getApiManagerService().planWorstVisit(body);

        RequestManager.getInstance().post(observable, requestId, "worker/worker/plan/worstVisit", params, listener);
    }


    /**
     * 获取任务明细地址
     * @param requestId 接口请求id
     * @param detailNo 任务表编号
     */
    public void houseAddress(String requestId, String detailNo,RequestListener listener) {
        RequestParams params = new RequestParams();
        // Keyed by detailNo, the task table number, like planOrderDetail, rather than by
        // taskDetailNo.
        params.put("detailNo",detailNo);
        Observable<String> observable = getApiManagerService().houseAddress(params.create());

        RequestManager.getInstance().post(observable, requestId, "worker/worker/plan/houseAddress", params, listener);
    }


    /**
     * Posts a CheckSecurityTaskOutDoolItemInfoBean as a JSON body to the plan route of the same
     * name. As with the other body calls, the RequestParams handed to post carries no keys.
     */
    public void checkSecurityTaskOutDoolItemInfo(String requestId, CheckSecurityTaskOutDoolItemInfoBean checkSecurityTaskOutDoolItemInfoBean,RequestListener listener) {
        RequestParams params = new RequestParams();
        RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=utf-8"), JsonUtils.toJson(checkSecurityTaskOutDoolItemInfoBean));
        Observable<String> observable = getApiManagerService().checkSecurityTaskOutDoolItemInfo(body);

        RequestManager.getInstance().post(observable, requestId, "worker/worker/plan/checkSecurityTaskOutDoolItemInfo", params, listener);
    }


    /**
     * 获取主页列表
     * @param requestId 接口请求id
     * @param multitaskingOrderBean 查询条件
     */
    public void servantHomePage(String requestId, MultitaskingOrderBean multitaskingOrderBean,RequestListener listener) {
        RequestParams params = new RequestParams();
        // The home-list query conditions travel inside MultitaskingOrderBean. The route starts the
        // onsite/servant/workorder family that most of the work-order calls below share.
        RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=utf-8"), JsonUtils.toJson(multitaskingOrderBean));
        Observable<String> observable = getApiManagerService().servantHomePage(body);

        RequestManager.getInstance().post(observable, requestId, "onsite/servant/workorder/homePage", params, listener);
    }

    /**
     * 获取详情
     * @param requestId 接口请求id
     * @param workOrderNo 工单编号
     */
    public void workorderDetails(String requestId, String workOrderNo, String requestSource,RequestListener listener) {
        RequestParams params = new RequestParams();
        params.put("requestSource",requestSource);
        // workOrderNo goes to PlanApi as its own argument, separate from params. The route string
        // passed to post keeps the literal {workOrderNo} placeholder and does not contain the
        // actual number.
        Observable<String> observable = getApiManagerService().workorderDetails(workOrderNo,params.create());

        RequestManager.getInstance().post(observable, requestId, "onsite/servant/workorder/{workOrderNo}", params, listener);
    }

    /**
     * 进行电话解决操作
     * @param requestId 接口请求id
     * @param workOrderNo 工单编号
     * @param phoneResolveReqVO
     */
    public void phoneResolve(String requestId, String workOrderNo, PhoneResolveReqVO phoneResolveReqVO,RequestListener listener) {
        RequestParams params = new RequestParams();
        RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=utf-8"), JsonUtils.toJson(phoneResolveReqVO));
        // Combines a path argument with a JSON body: workOrderNo is passed separately and
        // PhoneResolveReqVO is serialised into the body.
        Observable<String> observable = getApiManagerService().phoneResolve(workOrderNo,body);

        RequestManager.getInstance().post(observable, requestId, "onsite/servant/workorder/{workOrderNo}/phoneResolve", params, listener);
    }

    /**
     * 跳转约人工订单确认页面接口
     * @param requestId 接口请求id
     * @param workOrderNo 工单编号
     * @param requestSource
     */
    public void messageOrderInfo(String requestId, String workOrderNo, String requestSource,RequestListener listener) {
        RequestParams params = new RequestParams();
        params.put("requestSource",requestSource);
        // Uses the same requestSource form key as workorderDetails, but the route places the work
        // order number after messageOrderInfo/ instead of directly after workorder/.
        Observable<String> observable = getApiManagerService().messageOrderInfo(workOrderNo,params.create());
        RequestManager.getInstance().post(observable, requestId, "onsite/servant/workorder/messageOrderInfo/{workOrderNo}", params, listener);
    }

    /**
     * 开始服务接口
     * @param requestId 接口请求id
     * @param workOrderNo 工单编号
     */
    public void startService(String requestId, String workOrderNo,RequestListener listener) {
        RequestParams params = new RequestParams();
        // Only the work order number is sent: params stays empty and no body is built. This
        // differs from planStartService, which sends a taskDetailNo form key to the plan route.
        Observable<String> observable = getApiManagerService().startService(workOrderNo);

        RequestManager.getInstance().post(observable, requestId, "onsite/servant/workorder/{workOrderNo}/startService", params, listener);
    }

    /**
     * 取消接单接口
     * @param requestId 接口请求id
     * @param workOrderNo 工单编号
     */
    public void cancelGrabOrder(String requestId, String workOrderNo,RequestListener listener) {
        RequestParams params = new RequestParams();
        // Sends only workOrderNo, in the same way grabOrder near the end of the class does,
        // through the cancelGrabOrder/{workOrderNo} route.
        Observable<String> observable = getApiManagerService().cancelGrabOrder(workOrderNo);

        RequestManager.getInstance().post(observable, requestId, "onsite/servant/workorder/cancelGrabOrder/{workOrderNo}", params, listener);
    }

    /**
     * 根据服务类型获取子类服务项目
     * @param requestId 接口请求id
     * @param workOrderNo 工单编号
     * @param serviceSelectionVO
     */
    public void fetchServiceCategoryList(String requestId, String workOrderNo, ServiceSelectionVO serviceSelectionVO,RequestListener listener) {
        RequestParams params = new RequestParams();
        RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=utf-8"), JsonUtils.toJson(serviceSelectionVO));
        // The selection criteria go in ServiceSelectionVO as JSON, with workOrderNo as the
        // separate path argument.
        Observable<String> observable = getApiManagerService().fetchServiceCategoryList(workOrderNo,body);

        RequestManager.getInstance().post(observable, requestId, "onsite/servant/workorder/{workOrderNo}/fetchServiceCategoryList", params, listener);
    }

    /**
     * 新增服务类别
     * @param requestId 接口请求id
     * @param workOrderNo 工单编号
     * @param addServiceCategoryVO
     */
    public void addServiceCategory(String requestId, String workOrderNo, AddServiceCategoryVO addServiceCategoryVO,RequestListener listener) {
        RequestParams params = new RequestParams();
        RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=utf-8"), JsonUtils.toJson(addServiceCategoryVO));
        // AddServiceCategoryVO becomes the body. editServiceCategory and deleteServiceCategory act
        // on the same work order's categories through sibling routes.
        Observable<String> observable = getApiManagerService().addServiceCategory(workOrderNo,body);

        RequestManager.getInstance().post(observable, requestId, "onsite/servant/workorder/{workOrderNo}/addServiceCategory", params, listener);
    }

    /**
     * 编辑工单属性
     * @param requestId 接口请求id
     * @param workOrderNo 工单编号
     * @param editOrderPropVO
     */
    public void editOrderProp(String requestId, String workOrderNo, EditOrderPropVO editOrderPropVO,RequestListener listener) {
        RequestParams params = new RequestParams();
        RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=utf-8"), JsonUtils.toJson(editOrderPropVO));
        // EditOrderPropVO carries the changed properties; the work order is identified only by the
        // path argument.
        Observable<String> observable = getApiManagerService().editOrderProp(workOrderNo,body);

        RequestManager.getInstance().post(observable, requestId, "onsite/servant/workorder/{workOrderNo}/editOrderProp", params, listener);
    }

    /**
     * 编辑服务类别
     * @param requestId 接口请求id
     * @param workOrderNo 工单编号
     * @param editServiceCategoryVO
     */
    public void editServiceCategory(String requestId, String workOrderNo, EditServiceCategoryVO editServiceCategoryVO,RequestListener listener) {
        RequestParams params = new RequestParams();
        RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=utf-8"), JsonUtils.toJson(editServiceCategoryVO));
        // Same path-plus-body shape as addServiceCategory, but with EditServiceCategoryVO and the
        // editServiceCategory route.
        Observable<String> observable = getApiManagerService().editServiceCategory(workOrderNo,body);

        RequestManager.getInstance().post(observable, requestId, "onsite/servant/workorder/{workOrderNo}/editServiceCategory", params, listener);
    }

    /**
     * 删除服务类别
     * @param requestId 接口请求id
     * @param workOrderNo 工单编号
     * @param uid 服务类别唯一编码
     */
    public void deleteServiceCategory(String requestId, String workOrderNo, String uid,RequestListener listener) {
        RequestParams params = new RequestParams();
        // Two path arguments, workOrderNo and uid, and no body, unlike deleteServiceCost, which
        // also sends a list.
        Observable<String> observable = getApiManagerService().deleteServiceCategory(workOrderNo,uid);

        RequestManager.getInstance().post(observable, requestId, "onsite/servant/workorder/{workOrderNo}/deleteServiceCategory/{uid}", params, listener);
    }



    /**
     * 暂停服务
     * @param requestId 接口请求id
     * @param workOrderNo 工单编号
     * @param workOrderSuspendVO
     */
    public void workOrderSuspend(String requestId, String workOrderNo, WorkOrderSuspendVO workOrderSuspendVO,RequestListener listener) {
        RequestParams params = new RequestParams();
        RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=utf-8"), JsonUtils.toJson(workOrderSuspendVO));
        // The suspension details go in WorkOrderSuspendVO. suspendReason further down reads
        // reasons for a work order using the path number alone.
        Observable<String> observable = getApiManagerService().workOrderSuspend(workOrderNo,body);

        RequestManager.getInstance().post(observable, requestId, "onsite/servant/workorder/{workOrderNo}/suspend", params, listener);
    }

    /**
     * 根据产品ID获取子类信息
     * @param requestId 接口请求id
     * @param workOrderNo 工单编号
     * @param fetchMaterialListVO
     */
    public void fetchMaterialList(String requestId, String workOrderNo, FetchMaterialListVO fetchMaterialListVO,RequestListener listener) {
        RequestParams params = new RequestParams();
        RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=utf-8"), JsonUtils.toJson(fetchMaterialListVO));
        // FetchMaterialListVO is the body, and workOrderNo is passed separately to fill the
        // {workOrderNo} part of the route.
        Observable<String> observable = getApiManagerService().fetchMaterialList(workOrderNo,body);

        RequestManager.getInstance().post(observable, requestId, "onsite/servant/workorder/{workOrderNo}/fetchMaterialList", params, listener);
    }

    /**
     * 新增材料
     * @param requestId 接口请求id
     * @param workOrderNo 工单编号
     * @param addMaterialVOs
     */
    public void addMaterial(String requestId, String workOrderNo, List<AddMaterialVO>addMaterialVOs,RequestListener listener) {
        RequestParams params = new RequestParams();

        // The whole list is serialised as one JSON array, so several materials go in one request;
        // there is no check on its size, so an empty list still sends a request.
        RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=utf-8"), JsonUtils.toJson(addMaterialVOs));
        Observable<String> observable = getApiManagerService().addMaterial(workOrderNo,body);

        RequestManager.getInstance().post(observable, requestId, "onsite/servant/workorder/{workOrderNo}/addMaterial", params, listener);
    }

    /**
     * 查询服务项目
     * @param requestId 接口请求id
     * @param workOrderNo 工单编号
     * @param fetchServiceCategoryListVO
     */
    public void fetchServiceCostList(String requestId, String workOrderNo, FetchServiceCategoryListVO fetchServiceCategoryListVO, RequestListener listener) {
        RequestParams params = new RequestParams();
        RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=utf-8"), JsonUtils.toJson(fetchServiceCategoryListVO));
        // The FetchServiceCategoryListVO given is the whole body of the fetchServiceCostList
        // route, with workOrderNo as the path argument.
        Observable<String> observable = getApiManagerService().fetchServiceCostList(workOrderNo,body);

        RequestManager.getInstance().post(observable, requestId, "onsite/servant/workorder/{workOrderNo}/fetchServiceCostList", params, listener);
    }

    /**
     * 新增服务项目
     * @param requestId 接口请求id
     * @param workOrderNo 工单编号
     * @param addServiceCostVOs
     */
    public void addServiceCost(String requestId, String workOrderNo, List<AddServiceCostVO>addServiceCostVOs,RequestListener listener) {
        RequestParams params = new RequestParams();
        RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=utf-8"), JsonUtils.toJson(addServiceCostVOs));
        // Like addMaterial, the list is sent as a single JSON array, so all the service cost items
        // are added in one call.
        Observable<String> observable = getApiManagerService().addServiceCost(workOrderNo,body);

        RequestManager.getInstance().post(observable, requestId, "onsite/servant/workorder/{workOrderNo}/addServiceCost", params, listener);
    }

    /**
     * 删除服务项目
     * @param requestId 接口请求id
     * @param workOrderNo 工单编号
     * @param uid 唯一编码
     * @param deleteServiceCostVos
     */
    public void deleteServiceCost(String requestId, String workOrderNo,String uid, List<DeleteServiceCostVo>deleteServiceCostVos,RequestListener listener) {
        RequestParams params = new RequestParams();
        RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=utf-8"), JsonUtils.toJson(deleteServiceCostVos));
        // Sends uid as a path argument and the DeleteServiceCostVo list as a JSON array body;
        // deleteServiceCategory and deleteMaterial send path arguments only.
        Observable<String> observable = getApiManagerService().deleteServiceCost(workOrderNo,uid,body);

        RequestManager.getInstance().post(observable, requestId, "onsite/servant/workorder/{workOrderNo}/deleteServiceCost/{uid}", params, listener);
    }

    /**
     * 删除材料
     * @param requestId 接口请求id
     * @param workOrderNo 工单编号
     * @param uid 唯一编码
     */
    public void deleteMaterial(String requestId, String workOrderNo,String uid,RequestListener listener) {
        RequestParams params = new RequestParams();
        // Path-only delete: workOrderNo and uid fill the two placeholders, and params stays empty.
        Observable<String> observable = getApiManagerService().deleteMaterial(workOrderNo,uid);

        RequestManager.getInstance().post(observable, requestId, "onsite/servant/workorder/{workOrderNo}/deleteMaterial/{uid}", params, listener);
    }


    /**
     * 获取支付状态
     * @param requestId 接口请求id
     * @param workOrderNo 工单编号
     */
    public void payState(String requestId, String workOrderNo,RequestListener listener) {
        RequestParams params = new RequestParams();
        // The route is under onsite/service/order/pay rather than onsite/servant/workorder;
        // payApply and applyPayState use the same prefix.
        Observable<String> observable = getApiManagerService().payState(workOrderNo);

        RequestManager.getInstance().post(observable, requestId, "onsite/service/order/pay/{workOrderNo}/payMethods", params, listener);
    }

    /**
     * 正常完工
     * @param requestId 接口请求id
     * @param workOrderNo 工单编号
     * @param normalFinisVo
     */
    public void normalFinish(String requestId, String workOrderNo, NormalFinisVo normalFinisVo, RequestListener listener) {
        RequestParams params = new RequestParams();

        RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=utf-8"), JsonUtils.toJson(normalFinisVo));
        // NormalFinisVo is serialised into the body; the work order number goes separately as the
        // path argument.
        Observable<String> observable = getApiManagerService().normalFinish(workOrderNo,body);
        RequestManager.getInstance().post(observable, requestId, "onsite/servant/workorder/{workOrderNo}/normalFinish", params, listener);
    }

    /**
     * 开工业务属性查询
     * @param requestId 接口请求id
     * @param workOrderNo 工单编号
     */
    public void fetchMeterRelatedProp(String requestId, String workOrderNo,RequestListener listener) {
        RequestParams params = new RequestParams();
        // Only workOrderNo is sent, with no params keys and no body.
        Observable<String> observable = getApiManagerService().fetchMeterRelatedProp(workOrderNo);
        RequestManager.getInstance().post(observable, requestId, "onsite/servant/workorder/{workOrderNo}/fetchMeterRelatedProp", params, listener);
    }

    /**
     * 根据表类型查询表具信息
     * @param requestId 接口请求id
     * @param workOrderNo 工单编号
     * @param meterType 表类型
     */
    public void fetchMeterModelList(String requestId, String workOrderNo, int meterType,RequestListener listener) {
        RequestParams params = new RequestParams();
        // meterType is an int passed to PlanApi as a separate argument alongside workOrderNo, for
        // the {meterType} part of the route, while params stays empty.
        Observable<String> observable = getApiManagerService().fetchMeterModelList(workOrderNo,meterType);
        RequestManager.getInstance().post(observable, requestId, "onsite/servant/workorder/{workOrderNo}/fetchMeterModelList/{meterType}", params, listener);
    }

    /**
     * 费用汇总接口（费用）
     * @param requestId 接口请求id
     * @param workorderNo  工单编号
     */
    public void workorderCosts(String requestId, String workorderNo,RequestListener listener) {
        RequestParams params = new RequestParams();
        // The parameter workorderNo is what PlanApi receives for the route's {workOrderNo} part;
        // the different spelling has no effect on the request.
        Observable<String> observable = getApiManagerService().workorderCosts(workorderNo);

        RequestManager.getInstance().post(observable, requestId, "onsite/servant/workorder/{workOrderNo}/costs", params, listener);
    }

    /**
     * 申请支付
     * @param requestId 接口请求id
     * @param workOrderNo 工单编号
     * @param payApplyVO
     */
    public void payApply(String requestId, String workOrderNo, PayApplyVO payApplyVO,RequestListener listener) {
        RequestParams params = new RequestParams();
        RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=utf-8"), JsonUtils.toJson(payApplyVO));
        // PayApplyVO becomes the body of the pay/{workOrderNo}/apply route; applyPayState below
        // queries the same apply path with /payState added.
        Observable<String> observable = getApiManagerService().payApply(workOrderNo,body);

        RequestManager.getInstance().post(observable, requestId, "onsite/service/order/pay/{workOrderNo}/apply", params, listener);
    }

    /**
     * 获取线下支付申请单状态
     * @param requestId 接口请求id
     * @param workOrderNo 工单编号
     */
    public void applyPayState(String requestId, String workOrderNo,RequestListener listener) {
        RequestParams params = new RequestParams();
        // Path-only query on the pay prefix, sending nothing but workOrderNo.
        Observable<String> observable = getApiManagerService().applyPayState(workOrderNo);

        RequestManager.getInstance().post(observable, requestId, "onsite/service/order/pay/{workOrderNo}/apply/payState", params, listener);
    }

    /**
     * 查询表具
     * @param requestId 接口请求id
     * @param workOrderNo  工单编号
     * @param propBizType
     */
    public void fetchMeterList(String requestId, String workOrderNo,String propBizType,RequestListener listener) {
        RequestParams params = new RequestParams();
        // propBizType is a second String path argument for the {propBizType} part, so it changes
        // the route being called rather than adding a field.
        Observable<String> observable = getApiManagerService().fetchMeterList(workOrderNo,propBizType);

        RequestManager.getInstance().post(observable, requestId, "onsite/servant/workorder/{workOrderNo}/fetchMeterList/{propBizType}", params, listener);
    }

    /**
     * 选择旧表具
     * @param requestId 接口请求id
     * @param workOrderNo  工单编号
     * @param selectOldMeterVo
     */
    public void selectOldMeter(String requestId, String workOrderNo, SelectOldMeterVo selectOldMeterVo,RequestListener listener) {
        RequestParams params = new RequestParams();
        RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=utf-8"), JsonUtils.toJson(selectOldMeterVo));
        // SelectOldMeterVo carries the chosen meter as JSON. fetchMeterList above lists meters
        // through a path-only call.
        Observable<String> observable = getApiManagerService().selectOldMeter(workOrderNo,body);

        RequestManager.getInstance().post(observable, requestId, "onsite/servant/workorder/{workOrderNo}/selectOldMeter", params, listener);
    }

    /**
     * 预约时间晚于承诺时间（出发前）
     * @param requestId 接口请求id
     * @param workOrderNo  工单编号
     * @param changeAppointmentVo
     */
    public void changeAppointment(String requestId, String workOrderNo,ChangeAppointmentVo changeAppointmentVo,RequestListener listener) {
        RequestParams params = new RequestParams();

        RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=utf-8"), JsonUtils.toJson(changeAppointmentVo));
        // ChangeAppointmentVo is the body and workOrderNo is the path argument, the same shape as
        // the other work-order edits.
        Observable<String> observable = getApiManagerService().changeAppointment(workOrderNo,body);

        RequestManager.getInstance().post(observable, requestId, "onsite/servant/workorder/{workOrderNo}/changeAppointment", params, listener);
    }

    /**
     * 暂停服务原因
     * @param requestId 接口请求id
     * @param workOrderNo  工单编号
     */
    public void suspendReason(String requestId, String workOrderNo,RequestListener listener) {
        RequestParams params = new RequestParams();
        // Only workOrderNo is sent. workOrderSuspend above is the call that actually posts a
        // suspension body.
        Observable<String> observable = getApiManagerService().suspendReason(workOrderNo);

        RequestManager.getInstance().post(observable, requestId, "onsite/servant/workorder/{workOrderNo}/suspendReason", params, listener);
    }

    /**
     * 工单取消
     * @param requestId 接口请求id
     * @param workOrderNo 工单编号
     * @param workorderCancelVo
     */
    public void workorderCancel(String requestId, String workOrderNo, WorkorderCancelVo workorderCancelVo,RequestListener listener) {
        RequestParams params = new RequestParams();
        RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=utf-8"), JsonUtils.toJson(workorderCancelVo));
        // This differs from taskCancel: it cancels a work order by path number with a
        // WorkorderCancelVo body, while taskCancel sends a taskDetailNo form key to the task
        // route.
        Observable<String> observable = getApiManagerService().workorderCancel(workOrderNo,body);

        RequestManager.getInstance().post(observable, requestId, "onsite/servant/workorder/{workOrderNo}/cancel", params, listener);
    }

    /**
     * 安检完工
     * @param requestId 接口请求id
     * @param workOrderNo 工单编号
     * @param serviceSecurityCheck
     */
    public void securityCheck(String requestId, String workOrderNo, ServiceSecurityCheck serviceSecurityCheck,RequestListener listener) {
        RequestParams params = new RequestParams();
        RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=utf-8"), JsonUtils.toJson(serviceSecurityCheck));
        // The placeholder comes after the action name here (securityCheck/{workOrderNo}), as in
        // grabOrder and cancelGrabOrder, while routes such as {workOrderNo}/cancel put it first.
        Observable<String> observable = getApiManagerService().securityCheck(workOrderNo,body);

        RequestManager.getInstance().post(observable, requestId, "onsite/servant/workorder/securityCheck/{workOrderNo}", params, listener);
    }

    /**
     * 消息列表
     * @param requestId 接口请求id
     * @param messagesVo 查询条件
     */
    public void messages(String requestId, MessagesVo messagesVo,RequestListener listener) {
        RequestParams params = new RequestParams();
        RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=utf-8"), JsonUtils.toJson(messagesVo));
        // Routed under org/messagecenter. messagecenterRead below marks a single message by its id
        // on the same prefix.
        Observable<String> observable = getApiManagerService().messages(body);

        RequestManager.getInstance().post(observable, requestId, "org/messagecenter/messages", params, listener);
    }

    /**
     * 获取企业购买的功能
     */
    public void getEnterpriseBuyFunctions(String requestId,RequestListener listener) {
        RequestParams params = new RequestParams();
        // No arguments from the caller reach PlanApi, and params stays empty, so each call sends
        // the same request.
        Observable<String> observable = getApiManagerService().getEnterpriseBuyFunctions();

        RequestManager.getInstance().post(observable, requestId, "worker/enterprise/buy/function/module", params, listener);
    }

    /**
     * 消息标记为已读
     * @param requestId 接口请求id
     * @param messageId 消息id
     */
    public void messagecenterRead(String requestId, String messageId,RequestListener listener) {
        RequestParams params = new RequestParams();
        // messageId is the only value sent, as the path argument for {messageId}.
        Observable<String> observable = getApiManagerService().messagecenterRead(messageId);
        RequestManager.getInstance().post(observable, requestId, "org/messagecenter/messages/read/{messageId}", params, listener);
    }

    /**
     * 获取当前时间和当前时间的下几天
     */
    public void homePageDateCondition(String requestId,RequestListener listener) {
        RequestParams params = new RequestParams();
        // No arguments are sent; the dates come entirely from the server's response.
        Observable<String> observable = getApiManagerService().homePageDateCondition();

        RequestManager.getInstance().post(observable, requestId, "onsite/servant/workorder/homePageDateCondition", params, listener);
    }

    /**
     * 获取筛选的服务类别条件
     */
    public void homePageServiceCategoryCondition(String requestId,HomePageServiceCategoryConditionVo homePageServiceCategoryConditionVo,RequestListener listener) {
        RequestParams params = new RequestParams();
        RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=utf-8"), JsonUtils.toJson(homePageServiceCategoryConditionVo));
        // HomePageServiceCategoryConditionVo is the whole body. homePageAddressCondition below
        // reuses the same type for a different route.
        Observable<String> observable = getApiManagerService().homePageServiceCategoryCondition(body);

        RequestManager.getInstance().post(observable, requestId, "onsite/servant/workorder/homePageServiceCategoryCondition", params, listener);
    }

    /**
     * 获取筛选的地址条件
     */
    public void homePageAddressCondition(String requestId, HomePageServiceCategoryConditionVo homePageServiceCategoryConditionVo,RequestListener listener) {
        RequestParams params = new RequestParams();
        RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=utf-8"), JsonUtils.toJson(homePageServiceCategoryConditionVo));
        // Uses the same bean type as homePageServiceCategoryCondition, so one filled-in condition
        // object can be sent to both routes.
        Observable<String> observable = getApiManagerService().homePageAddressCondition(body);

        RequestManager.getInstance().post(observable, requestId, "onsite/servant/workorder/homePageAddressCondition", params, listener);
    }

    /**
     * 历史工单列表
     */
    public void workorderHistory(String requestId, WorkorderHistoryVo workorderHistoryVo,RequestListener listener) {
        RequestParams params = new RequestParams();
        RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=utf-8"), JsonUtils.toJson(workorderHistoryVo));
        // WorkorderHistoryVo is the body for the history/orderPage route; no path argument is
        // involved.
        Observable<String> observable = getApiManagerService().workorderHistory(body);

        RequestManager.getInstance().post(observable, requestId, "onsite/servant/workorder/history/orderPage", params, listener);
    }

    /**
     * 获取各类订单数量
     */
    public void getOrderTaskCount(String requestId, RequestListener listener) {
        RequestParams params = new RequestParams();
        // No inputs are sent. The route is under worker/orderAddress/module, apart from the plan
        // and work-order families.
        Observable<String> observable = getApiManagerService().getOrderTaskCount();

        RequestManager.getInstance().post(observable, requestId, "worker/orderAddress/module/getOrderTaskCount", params, listener);
    }

    /**
     * 获取一周的日期
     */
    public void getPageDateOfWeek(String requestId, RequestListener listener) {
        RequestParams params = new RequestParams();
        // No arguments are sent; the week's dates are whatever the server returns for
        // getPageDateOfWeek.
        Observable<String> observable = getApiManagerService().getPageDateOfWeek();

        RequestManager.getInstance().post(observable, requestId, "onsite/servant/workorder/getPageDateOfWeek", params, listener);
    }

    /**
     * 获取历史工单详情
     */
    public void workorderHistoryDetails(String requestId, String workOrderNo, String serviceOrderNo, RequestListener listener) {
        RequestParams params = new RequestParams();
        // Mixes both shapes: workOrderNo goes in as the path argument while serviceOrderNo goes in
        // as a form key through params.create().
        params.put("serviceOrderNo",serviceOrderNo);
        Observable<String> observable = getApiManagerService().workorderHistoryDetails(workOrderNo,params.create());

        RequestManager.getInstance().post(observable, requestId, "onsite/servant/workorder/info/{workOrderNo}", params, listener);
    }


    /**
     * 获取编辑材料
     */
    public void fetchWorkOrderMaterialCost(String requestId, String workOrderNo, String uid, RequestListener listener) {
        RequestParams params = new RequestParams();
        // uid is a form key here, whereas deleteMaterial passes its uid as a path argument.
        params.put("uid",uid);
        Observable<String> observable = getApiManagerService().fetchWorkOrderMaterialCost(workOrderNo,params.create());

        RequestManager.getInstance().post(observable, requestId, "onsite/servant/workorder/{workOrderNo}/fetchWorkOrderMaterialCost", params, listener);
    }
    /**
     * 获取服务项目
     */
    public void fetchWorkOrderServiceCost(String requestId, String workOrderNo, String uid, RequestListener listener) {
        RequestParams params = new RequestParams();
        // Same shape as fetchWorkOrderMaterialCost: uid as a form key, workOrderNo as the path
        // argument, with only the route ending differing.
        params.put("uid",uid);
        Observable<String> observable = getApiManagerService().fetchWorkOrderServiceCost(workOrderNo,params.create());

        RequestManager.getInstance().post(observable, requestId, "onsite/servant/workorder/{workOrderNo}/fetchWorkOrderServiceCost", params, listener);
    }

    /**
     * 编辑材料费用
     */
    public void editMaterial(String requestId, String workOrderNo, EditMaterialVo editMaterialVo, RequestListener listener) {
        RequestParams params = new RequestParams();
        // EditMaterialVo is serialised as the body. The editing data is fetched first through
        // fetchWorkOrderMaterialCost, on a sibling route.
        RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=utf-8"), JsonUtils.toJson(editMaterialVo));
        Observable<String> observable = getApiManagerService().editMaterial(workOrderNo,body);

        RequestManager.getInstance().post(observable, requestId, "onsite/servant/workorder/{workOrderNo}/editMaterial", params, listener);
    }
    /**
     * 编辑服务项目
     */
    public void editServiceCost(String requestId, String workOrderNo, EditServiceCostVo editServiceCostVo, RequestListener listener) {
        RequestParams params = new RequestParams();
        // EditServiceCostVo is the body for the editServiceCost route, alongside
        // fetchWorkOrderServiceCost for reading.
        RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=utf-8"), JsonUtils.toJson(editServiceCostVo));
        Observable<String> observable = getApiManagerService().editServiceCost(workOrderNo,body);

        RequestManager.getInstance().post(observable, requestId, "onsite/servant/workorder/{workOrderNo}/editServiceCost", params, listener);
    }

    /**
     * 抄表记录
     */
    public void readMeterRecord(String requestId, String meterId,String count,RequestListener listener) {
        RequestParams params = new RequestParams();
        // Both meterId and count are String path arguments, so a call with count "5" fills the
        // {count} part with 5; no params keys are sent.
        Observable<String> observable = getApiManagerService().readMeterRecord(meterId,count);
        RequestManager.getInstance().post(observable, requestId, "special-task/meter/record/readMeterRecord/{meterId}/{count}", params, listener);
    }



    /**
     * 获取客户信息
     */
    public void fetchCustormerinfo(String requestId, String houseId,RequestListener listener) {
        RequestParams params = new RequestParams();
        // labelAscription is always sent as "2"; callers cannot change it through this method.
        // houseId goes separately as the path argument.
        params.put("labelAscription","2");
        Observable<String> observable = getApiManagerService().fetchCustomerInfo(houseId,params.create());

        RequestManager.getInstance().post(observable, requestId, "masterdata/master/house/fetchCustomerInfo/{houseId}", params, listener);
    }


    // 抢单
    public void grabOrder(String requestId, String workOrderNo,RequestListener listener) {
        RequestParams params = new RequestParams();
        // Only workOrderNo is sent, for grabOrder/{workOrderNo}. cancelGrabOrder uses the same
        // shape on its own route.
        Observable<String> observable = getApiManagerService().grabOrder(workOrderNo);
        RequestManager.getInstance().post(observable, requestId, "onsite/servant/workorder/grabOrder/{workOrderNo}", params, listener);
    }
    // 电话提醒
    public void callUp(String requestId, String taskDetailNo,String flag,RequestListener listener) {
        RequestParams params = new RequestParams();
        params.put("taskDetailNo",taskDetailNo);
        // flag is passed through unchanged as a form key next to taskDetailNo; no check is made
        // here on its value.
        params.put("flag",flag);
        Observable<String> observable = getApiManagerService().callUp(params.create());
        // Routed under special-task/tasks/details/sc, a prefix no other call in this class uses.
        RequestManager.getInstance().post(observable, requestId, "special-task/tasks/details/sc/callUp", params,listener);
    }

    /**
     * 修改客户信息
     */
    public void modifyCustomerInfo(String requestId, ModifyCustomerInfoVO modifyCustomerInfoVO,RequestListener listener) {
        RequestParams params = new RequestParams();
        // ModifyCustomerInfoVO is posted to worker/worker/plan/editMasterData, so customer changes
        // go through the plan route rather than a masterdata route.
        RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=utf-8"), JsonUtils.toJson(modifyCustomerInfoVO));
        Observable<String> observable = getApiManagerService().modifyCustomerInfo(body);

        RequestManager.getInstance().post(observable, requestId,"worker/worker/plan/editMasterData", params, listener);
    }
    /**
     * 获取部门列表
     */
    public void deptList(String requestId,RequestListener listener) {
        RequestParams params = new RequestParams();

        // No arguments are sent to PlanApi, and params stays empty.
        Observable<String> observable = getApiManagerService().deptList();

        RequestManager.getInstance().post(observable, requestId, "org/community/dept/list", params, listener);
    }

    /**
     * 获取缴费信息
     */
    public void paymentInfos(String requestId,String meterId,RequestListener listener) {
        RequestParams params = new RequestParams();
        // meterId is the only value sent, as the path argument of a route under
        // payment/housecapitalflow.
        Observable<String> observable = getApiManagerService().paymentInfos(meterId);
        RequestManager.getInstance().post(observable, requestId,"payment/housecapitalflow/paymentInfos/{meterId}", params, listener);
    }



    /**
     * taskDetailNo
     * @param requestId 接口请求id
     * @param taskDetailNo
     */
    public void readState(String requestId,String taskDetailNo,RequestListener listener) {
        RequestParams params = new RequestParams();
        // Single taskDetailNo form key, the same shape as planSubmit and refreshSignature, sent to
        // the readState route.
        params.put("taskDetailNo",taskDetailNo);
        Observable<String> observable = getApiManagerService().readState(params.create());

        RequestManager.getInstance().post(observable, requestId,"worker/worker/plan/readState", params, listener);
    }

    /**
     * Sends detailNo together with scOutFlag as form keys to the plan outdoorInspection route.
     * scOutFlag is passed through as given, and detailNo, not taskDetailNo, identifies the task,
     * as in planCommitOutdoor.
     */
    public void outdoorInspection(String requestId,String detailNo,String scOutFlag,RequestListener listener) {
        RequestParams params = new RequestParams();
        params.put("detailNo",detailNo);
        params.put("scOutFlag",scOutFlag);
        Observable<String> observable = getApiManagerService().outdoorInspection(params.create());

        RequestManager.getInstance().post(observable, requestId,"worker/worker/plan/outdoorInspection", params, listener);
    }


    /**
     * 燃具列表
     */
    public void deviceEnum(String requestId,RequestListener listener) {
        RequestParams params = new RequestParams();
        // No arguments are sent; the device list comes from the query/device/enum route alone.
        Observable<String> observable = getApiManagerService().deviceEnum();

        RequestManager.getInstance().post(observable, requestId, "worker/worker/plan/query/device/enum", params,listener);
    }

    /**
     * 获取隐患列表 (派发隐患列表)
     */
    public void fetchHouseHiddenDangerList(String requestId,String workOrderNo,RequestListener listener) {
        RequestParams params = new RequestParams();
        // Path-only read of hidden dangers by work order. relationHd below posts the chosen items
        // back for the same work order.
        Observable<String> observable = getApiManagerService().fetchHouseHiddenDangerList(workOrderNo);

        RequestManager.getInstance().post(observable, requestId, "onsite/servant/workorder/fetchHouseHiddenDangerList/{workOrderNo}", params,listener);
    }

    /**
     * 派发隐患
     */
    public void relationHd(String requestId,String workOrderNo, FetchHouseHiddenDangerListVO fetchHouseHiddenDangerListVO,RequestListener listener) {
        RequestParams params = new RequestParams();
        RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=utf-8"), JsonUtils.toJson(fetchHouseHiddenDangerListVO));
        // Pairs with fetchHouseHiddenDangerList: that one reads by path, while this one sends a
        // FetchHouseHiddenDangerListVO body to relationHd/{workOrderNo}.
        Observable<String> observable = getApiManagerService().relationHd(workOrderNo,body);

        RequestManager.getInstance().post(observable, requestId, "onsite/servant/workorder/relationHd/{workOrderNo}", params, listener);
    }

    /**
     * 获取所有标签
     */
    public void getAllHouseLabel(String requestId,String houseId,RequestListener listener) {
        RequestParams params = new RequestParams();
        // houseId is the only value sent, as the path argument for {houseId}.
        Observable<String> observable = getApiManagerService().getAllHouseLabel(houseId);
        RequestManager.getInstance().post(observable, requestId, "worker/worker/plan/getAllHouseLabel/{houseId}",params, listener);
    }

    /**
     * 编辑标签
     */
    public void editHouseLabel(String requestId, List<FetchCustormerinfoBean.HouseLabeBean> dataList,RequestListener listener) {
        RequestParams params = new RequestParams();
        // The label list is serialised as a JSON array of the HouseLabeBean type nested in
        // FetchCustormerinfoBean; there is no path argument, so the beans themselves must identify
        // what they belong to.
        RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=utf-8"), JsonUtils.toJson(dataList));
        Observable<String> observable = getApiManagerService().editHouseLabel(body);
        RequestManager.getInstance().post(observable, requestId, "worker/worker/plan/editHouseLabel",params, listener);
    }

    /**
     * 编辑封印号
     */
    public void editSealNumber(String requestId, SealNumberReq req,RequestListener listener) {
        RequestParams params = new RequestParams();
        // Reads meterId, sealNumber and taskDetailNo straight from the req fields, so a null req
        // throws NullPointerException before any request is built.
        params.put("meterId",req.meterId);
        params.put("sealNumber",req.sealNumber);
        params.put("taskDetailNo",req.taskDetailNo);
        Observable<String> observable = getApiManagerService().editSealNumber(params.create());
        RequestManager.getInstance().post(observable, requestId, "special-task/meter/task/meter_reading/editSealNumber",params, listener);
    }

    /**
     * 编辑累计气量
     */
    public void editAccumulateVolume(String requestId, String accumulateVolume,String meterId,String taskDetailNo,RequestListener listener) {
        RequestParams params = new RequestParams();
        Map<String, String> param = new HashMap<>();
        // These three puts into params are what params.create() sends to editAccumulateVolume, in
        // the same form-key shape as the other meter_reading edits.
        params.put("accumulateVolume",accumulateVolume);
        params.put("meterId",meterId);
        params.put("taskDetailNo",taskDetailNo);
        Observable<String> observable = getApiManagerService().editAccumulateVolume(params.create());
        RequestManager.getInstance().post(observable, requestId, "special-task/meter/task/meter_reading/editAccumulateVolume",params, listener);
    }

    /**
     * 删除离线服务单
     */
    public void uploadDelTask(String requestId, List<Long> list,RequestListener listener) {
        RequestParams params = new RequestParams();

        Map<String, Object> param = new HashMap<>();
        // The list is wrapped under the single key scTaskDetailNos, so the body is a JSON object
        // holding one array, not a bare array as in addMaterial.
        param.put("scTaskDetailNos", list);
        RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=utf-8"), JsonUtils.toJson(param));
        Observable<String> observable = getApiManagerService().uploadDelTask(body);
        // Uses postRetry instead of post, one of the three calls in this class that do; uploadTask
        // below uses plain post.
        RequestManager.getInstance().postRetry(observable, requestId, "worker/worker/task/offLine/del/Task",params, listener);
    }


    /**
     * 离线上传
     */
    public void uploadTask(String requestId, OffLineTaskUploadReq req,RequestListener listener) {
        RequestParams params = new RequestParams();
        // The JSON string is built once and reused for both the log line and the body, so the
        // logged text is exactly what is sent.
        String json = JsonUtils.toJson(req);
        // Logs the full upload payload through TLog.e on every call, prefixed with the route, so
        // large uploads produce equally large log entries.
        TLog.e("worker/worker/task/offLine/uploadTask====>" + json);
        RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=utf-8"), json);
        Observable<String> observable = getApiManagerService().uploadTask(body);
        // This upload goes through post, while uploadDelTask, which removes offline tasks, uses
        // postRetry.
        RequestManager.getInstance().post(observable, requestId, "worker/worker/task/offLine/uploadTask",params, listener);
    }


    /**
     * 获取户内信息
     */
    public void getUserHomeData(String requestId, String key, int pageNum, RequestListener listener) {
        RequestParams params = new RequestParams();
        Map<String, Object> param = new HashMap<>();
        // The map holds mixed value types: keyName as the caller's String, pageNum and houseState
        // as ints, and pageSize as the String "10".
        param.put("keyName", key);
        param.put("pageNum", pageNum);
        param.put("pageSize", "10");
        param.put("houseState", 1);
        RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=utf-8"), JsonUtils.toJson(param));
        Observable<String> observable = getApiManagerService().getHoseInfo(body);
        // Sent through postRetry on a masterdata route; getNewOrderServiceSelectData is the third
        // call that uses postRetry.
        RequestManager.getInstance().postRetry(observable, requestId, "masterdata/onsiteHouseInfo/getHouseInfo",params, listener);
    }


    /**
     * 获取服务项目
     */
    public void getNewOrderServiceSelectData(String requestId, int level,int parentServiceCategoryId, RequestListener listener) {
        RequestParams params = new RequestParams();
        Map<String, Object> param = new HashMap<>();
        // level and parentServiceCategoryId are ints put into a body map rather than form keys,
        // then posted with postRetry.
        param.put("level", level);
        param.put("parentServiceCategoryId", parentServiceCategoryId);
        RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=utf-8"), JsonUtils.toJson(param));
        Observable<String> observable = getApiManagerService().getNewOrderServiceSlectInfo(body);
        RequestManager.getInstance().postRetry(observable, requestId, "onsite/servant/workorder/fetchServiceCategoryListByCategoryLevel",params, listener);
    }

    /**
     * 获取所有运营单位
     */
    public void getNewOrderStoresData(String requestId,  RequestListener listener) {
        RequestParams params = new RequestParams();
        // No caller values are sent to PlanApi; the route is onsite/workOrder/getAuthDeptList.
        Observable<String> observable = getApiManagerService().getNewOrderSTORESInfo();
        RequestManager.getInstance().post(observable, requestId, "onsite/workOrder/getAuthDeptList",params, listener);
    }

    /**
     * 新建服务-中台单
     */
    public void AddOnsiteWorkOrder(String requestId, int houseId, String contactName, String contactTel,
                                   int serviceCategoryId, String appointmentTime, String workOrderRemark,
                                   Long deptId, int isBelongsTo,int serviceCategoryLevel,String serviceCategoryName, RequestListener listener) {
        RequestParams params = new RequestParams();
        Map<String, Object> param = new HashMap<>();
        // All ten values go into one JSON object. deptId is a boxed Long, so a null can be put
        // into the HashMap, and what appears in the JSON for it depends on JsonUtils.
        param.put("houseId", houseId);
        param.put("contactName", contactName);
        param.put("contactTel",contactTel);
        param.put("serviceCategoryId",serviceCategoryId);
        param.put("appointmentTime",appointmentTime);
        param.put("workOrderRemark",workOrderRemark);
        param.put("deptId",deptId);
        param.put("isBelongsTo",isBelongsTo);
        param.put("serviceCategoryLevel",serviceCategoryLevel);
        param.put("serviceCategoryName",serviceCategoryName);
        RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=utf-8"), JsonUtils.toJson(param));
        Observable<String> observable = getApiManagerService().AddOnsiteWorkOrder(body);
        RequestManager.getInstance().post(observable, requestId, "onsite/servant/workorder/addOnsiteWorkOrder",params, listener);
    }

    /**
     * 钢瓶
     */
    public void editSteelCylinder(String requestId,String houseId,int operation,String steelCylinderNo,
                                  String taskDetailNo,RequestListener listener) {
        RequestParams params = new RequestParams();
        // operation is an int sent next to houseId, steelCylinderNo and taskDetailNo. The route
        // string ends with a trailing slash, which must stay in step with the PlanApi declaration.
        Map<String, Object> param = new HashMap<>();
        param.put("houseId", houseId);
        param.put("operation", operation);
        param.put("steelCylinderNo", steelCylinderNo);
        param.put("taskDetailNo", taskDetailNo);
        RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=utf-8"), JsonUtils.toJson(param));
        Observable<String> observable = getApiManagerService().editSteelCylinder(body);

        RequestManager.getInstance().post(observable, requestId,"worker/worker/plan/edit/steel-cylinder/", params, listener);
    }

    /**
     * 新建服务-中台单-无主单提交
     */
    public void AddWorkOrderNoMasterSubmitList(String requestId, String contactName,String contactTel,
                                               String customerAddress,String detailAddress, int serviceCategoryId, String appointmentTime, String workOrderRemark,
                                               Long deptId, int isBelongsTo,int serviceCategoryLevel,String serviceCategoryName, RequestListener listener) {
        RequestParams params = new RequestParams();
        // Unlike AddOnsiteWorkOrder there is no houseId: customerAddress and detailAddress
        // describe the location instead, and comeFrom is always set to "android".
        Map<String, Object> param = new HashMap<>();
        param.put("detailAddress", detailAddress);
        param.put("customerAddress", customerAddress);
        param.put("contactName", contactName);
        param.put("contactTel",contactTel);
        param.put("serviceCategoryId",serviceCategoryId);
        param.put("appointmentTime",appointmentTime);
        param.put("workOrderRemark",workOrderRemark);
        param.put("deptId",deptId);
        param.put("isBelongsTo",isBelongsTo);
        param.put("serviceCategoryLevel",serviceCategoryLevel);
        param.put("serviceCategoryName",serviceCategoryName);
        param.put("comeFrom","android");
        RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=utf-8"), JsonUtils.toJson(param));
        Observable<String> observable = getApiManagerService().AddWorkOrderNoMasterSubmitList(body);

        RequestManager.getInstance().post(observable, requestId, "onsite/servant/workorder/addOnsiteWorkOrderNoMaster",params, listener);
    }

    /**
     * 查询APP所需的配置信息
     * @param requestId
     * @param listener
     */
    public void getQueryCfg(String requestId, RequestListener listener) {
        RequestParams params = new RequestParams();
        // No keys are put, so params.create() sends an empty argument set to queryCfg.
        Observable<String> observable = getApiManagerService().GetQueryCfg(params.create());
        RequestManager.getInstance().post(observable, requestId, "onsite/switch/cfg/queryCfg",params, listener);
    }

    /**
     * Wraps workOrderNo in a one-key JSON object and posts it to the security print route.
     * getSelectOnsiteEnterprisePrint below builds the same body for the on-site print route.
     */
    public void getSelectSecurityEnterprisePrint(String requestId, String workOrderNo,RequestListener listener) {
        RequestParams params = new RequestParams();
        Map<String, Object> param = new HashMap<>();
        param.put("workOrderNo", workOrderNo);
        RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=utf-8"), JsonUtils.toJson(param));
        Observable<String> observable = getApiManagerService().SelectSecurityEnterprisePrint(body);
        RequestManager.getInstance().post(observable, requestId, "onsite/print/workorder/selectSecurityEnterprisePrint",params, listener);
    }


    /**
     * Same one-key body as getSelectSecurityEnterprisePrint, with only the PlanApi method and the
     * selectOnsiteEnterprisePrint route changed.
     */
    public void getSelectOnsiteEnterprisePrint(String requestId,String workOrderNo,RequestListener listener){
        RequestParams params = new RequestParams();
        Map<String, Object> param = new HashMap<>();
        param.put("workOrderNo", workOrderNo);
        RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=utf-8"), JsonUtils.toJson(param));
        Observable<String> observable = getApiManagerService().getSelectOnsiteEnterprisePrint(body);
        RequestManager.getInstance().post(observable,requestId,"onsite/print/workorder/selectOnsiteEnterprisePrint",params, listener);
    }

    /**
     * 签名图片
     * */
    public void getsecurityCheck(String requestId,String houseId,int scTaskDetailNo,long workOrderNo,int workOrderType,RequestListener listener){
        RequestParams params = new RequestParams();
        Map<String, Object> param = new HashMap<>();
        // Integer.parseInt converts houseId before it is put, so "123" goes into the map as the
        // int 123, while a non-numeric houseId throws NumberFormatException before any request is
        // built.
        param.put("houseId",Integer.parseInt(houseId));
        // scTaskDetailNo is sent under the key serviceOrderId, the same key getsecurityCheckauthor
        // uses.
        param.put("serviceOrderId",scTaskDetailNo);
        RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=utf-8"), JsonUtils.toJson(param));

        Observable<String> observable = getApiManagerService().getsecurityCheck(body);
        RequestManager.getInstance().post(observable,requestId,"worker/worker/plan/onsite/securityCheck",params,listener);
    }

    /**
     * detailNo becomes the single path argument of PlanApi.getorderNo. The route string passed to
     * post names that placeholder {scTaskDetailNo}.
     */
    public void getWokorderNo(String requestId, String detailNo,RequestListener listener) {
        RequestParams params = new RequestParams();
        Observable<String> observable = getApiManagerService().getorderNo(detailNo);
        RequestManager.getInstance().post(observable, requestId, "worker/worker/plan/orderNo/{scTaskDetailNo}",params, listener);
    }
    /**
     * 签名图片
     * */
    public void getsecurityCheckauthor(String requestId,String houseId,int scTaskDetailNo,long workOrderNo,RequestListener listener){
        RequestParams params = new RequestParams();
        // houseId goes through Integer.parseInt and back to text, so "007" is sent as "7", and
        // non-numeric input throws NumberFormatException. These are the same keys as
        // getsecurityCheck, but sent as form keys rather than a JSON body.
        params.put("houseId","" + Integer.parseInt(houseId));
        params.put("serviceOrderId","" + scTaskDetailNo);
        Observable<String> observable = getApiManagerService().getsecurityCheckauthor(params.create());
        RequestManager.getInstance().post(observable, requestId, "worker/worker/plan/onsite/securityCheck/author",params,listener);
    }

    /**
     * 蓝牙开关配置
     */
    public void planconfig(String requestId,RequestListener listener) {
        RequestParams params = new RequestParams();
        // No arguments are sent; the bluetooth_switch route is read the same way as
        // sc_addMaster_switch.
        Observable<String> observable = getApiManagerService().planconfig();

        RequestManager.getInstance().post(observable, requestId, "worker/worker/plan/config/bluetooth_switch",params, listener);
    }


    /**
     * 保存非计划任务派发信息
     *
     * @param endDate
     * @param houseId
     * @param startDate
     * @param listener
     */
    public void SecurityServiceSubmitListOk(String requestId, String endDate, int houseId,String startDate, RequestListener listener) {
        RequestParams params = new RequestParams();
        // houseId, endDate and startDate form a three-key JSON object sent through
        // PlanApi.unplannedTask. getUnplannedTaskSwitch reads the related
        // create/unplannedTask/switch route.
        Map<String, Object> param = new HashMap<>();
        param.put("houseId", houseId);
        param.put("endDate", endDate);
        param.put("startDate", startDate);
        RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=utf-8"), JsonUtils.toJson(param));
        Observable<String> observable = getApiManagerService().unplannedTask(body);
        RequestManager.getInstance().post(observable, requestId, "worker/worker/plan/create/unplannedTask", params, listener);
    }


    /**
     * 获取非计划任务生成开关
     *
     * @param listener
     */
    public void getUnplannedTaskSwitch(String requestId,RequestListener listener) {
        RequestParams params = new RequestParams();
        // No arguments are sent; the switch value comes only from the server response.
        Observable<String> observable = getApiManagerService().getUnplannedTaskSwitch();

        RequestManager.getInstance().post(observable, requestId, "worker/worker/plan/create/unplannedTask/switch", params, listener);
    }


    /**
     * 自有工单签名接口
     *
     * @param listener
     */
    public void planServiceOrderSignature(String requestId,String electronicSignatrue, String serviceOrderId,RequestListener listener) {
        RequestParams params = new RequestParams();
        Map<String, Object> param = new HashMap<>();
        // The parameter spelled electronicSignatrue is sent under the key electronicSignature, and
        // serviceOrderId stays a String in the JSON map.
        param.put("electronicSignature", electronicSignatrue);
        param.put("serviceOrderId", serviceOrderId);
        RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=utf-8"), JsonUtils.toJson(param));
        Observable<String> observable = getApiManagerService().planServiceOrderSignature(body);
        RequestManager.getInstance().post(observable, requestId, "onsite/servant/workorder/addSignature", params, listener);
    }


    /**
     * 获取组织机构列表
     * @param currentPage 页码
     */
    public void orgList(String requestId,int currentPage,RequestListener listener) {
        RequestParams params = new RequestParams();
        // keyword is always an empty string and pageSize is always "20". currentPage is turned
        // into text, so 3 becomes "3".
        params.put("keyword","");
        params.put("currentPage",""+currentPage);
        params.put("pageSize","20");
        Observable<String> observable = getApiManagerService().orgList(params.create());

        RequestManager.getInstance().post(observable, requestId, "worker/org/community/es/list", params, listener);
    }

    /**
     * 获取主数据配置列表
     */
    public void masterConfigList(String requestId,RequestListener listener) {
        RequestParams params = new RequestParams();
        Map<String, Object> param = new HashMap<>();
        // The map is never filled, so the request still carries a JSON body made from an empty map
        // rather than no body at all.
        RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=utf-8"), JsonUtils.toJson(param));
        Observable<String> observable = getApiManagerService().masterConfigList(body);

        RequestManager.getInstance().post(observable, requestId, "worker/masterconfig/list", params, listener);
    }


    /**
     * 增加主数据开关
     */
    public void scAddMasterSwitch(String requestId,RequestListener listener) {
        RequestParams params = new RequestParams();
        // No arguments are sent, as with the other config switch reads under
        // worker/worker/plan/config.
        Observable<String> observable = getApiManagerService().scAddMasterSwitch();

        RequestManager.getInstance().post(observable, requestId, "worker/worker/plan/config/sc_addMaster_switch", params, listener);
    }


    /**
     * 新增主数据房屋客户
     */
    public void addMasterHouseCustomer(String requestId, CreateMasterDataReq req, RequestListener listener) {
        RequestParams params = new RequestParams();
        // CreateMasterDataReq is serialised as the whole body of the addMasterHouseCustomer route.
        RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=utf-8"), JsonUtils.toJson(req));
        Observable<String> observable = getApiManagerService().addMasterHouseCustomer(body);

        RequestManager.getInstance().post(observable, requestId, "worker/housecustomer/addMasterHouseCustomer", params, listener);
    }

    /**
     * 隐患明细列表
     */
    public void fetchHouseHiddenDangerDetailsList(String requestId,String workOrderNo,RequestListener listener) {
        RequestParams params = new RequestParams();
        // Path-only read of hidden-danger details. saveRetifyList below posts rectification
        // results for the same work order.
        Observable<String> observable = getApiManagerService().fetchHouseHiddenDangerDetailsList(workOrderNo);
        RequestManager.getInstance().post(observable, requestId, "onsite/servant/workorder/hd/info/{workOrderNo}", params, listener);
    }

    /**
     * 隐患整改提交接口
     */
    public void saveRetifyList(String requestId, String workOrderNo, ArrayList<RectificationListBean> requestParam, RequestListener listener) {
        RequestParams params = new RequestParams();
        // The RectificationListBean list is sent as a JSON array, with workOrderNo as the path
        // argument of rectification/hd/{workOrderNo}.
        RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=utf-8"), JsonUtils.toJson(requestParam));
        Observable<String> observable = getApiManagerService().saveRetifyList(workOrderNo,body);
        RequestManager.getInstance().post(observable, requestId, "onsite/servant/workorder/rectification/hd/{workOrderNo}", params, listener);
    }


    /**
     * 工单配置接口
     * */
    public void taskOptions(String requestId, RequestListener listener) {
        RequestParams params = new RequestParams();
        // No arguments are sent; the options come from the task/query/taskOptions route alone.
        Observable<String> observable = getApiManagerService().taskOptions();

        RequestManager.getInstance().post(observable, requestId, "worker/worker/task/query/taskOptions", params, listener);
    }


    /**
     * 抢单列表接口
     * @param requestId
     * @param currentPage   页码
     * @param listener
     */
    public void grabOrderList(String requestId,int currentPage,RequestListener listener) {
        RequestParams params = new RequestParams();
        // currentPage becomes a String form key, so 1 becomes "1". Unlike orgList, no pageSize or
        // keyword is sent.
        params.put("currentPage", currentPage+"");
        Observable<String> observable = getApiManagerService().grabOrderList(params.create());

        RequestManager.getInstance().post(observable, requestId, "worker/worker/task/grab/order/list", params, listener);
    }

}
