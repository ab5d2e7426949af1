/*
 * Declares, as a Retrofit service interface, the HTTP calls made to a backend whose relative paths
 * start with worker/, onsite/, special-task/, masterdata/, payment/ or org/. Each abstract method
 * binds one HTTP verb to one path, and its parameter annotations decide how data travels: query
 * maps become URL query strings, field maps become form-encoded bodies, RequestBody arguments are
 * sent as they are, and path arguments fill the {placeholders}. The string constants hold path
 * templates, which the later methods name in their annotations while the earlier methods repeat
 * the same text inline. No state is kept, and every call yields an Observable emitting the raw
 * response body as a String.
 */
package com.pridezo.worker.plan.api;

import io.reactivex.Observable;

import java.util.Map;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.HTTP;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.QueryMap;

/**
 * Retrofit builds the implementation of this interface at runtime. Because every method returns
 * Observable<String>, the Retrofit instance needs a call adapter for RxJava 2 Observables and a
 * converter that turns a response body into a String. Paths have no leading slash, so they resolve
 * against the base URL and keep its path segments.
 */
public interface PlanApi {
    String ADD_MASTER_HOUSE_CUSTOMER = "worker/housecustomer/addMasterHouseCustomer";
    String ADD_MATERIAL = "onsite/servant/workorder/{workOrderNo}/addMaterial";
    String ADD_SERVICER_CATEGORY = "onsite/servant/workorder/{workOrderNo}/addServiceCategory";
    String ADD_SERVICE_COST = "onsite/servant/workorder/{workOrderNo}/addServiceCost";
    String AddOnsiteWorkOrder = "onsite/servant/workorder/addOnsiteWorkOrder";
    String AddWorkOrderNoMasterSubmitList = "onsite/servant/workorder/addOnsiteWorkOrderNoMaster";
    String CALL_UP = "special-task/tasks/details/sc/callUp";
    String CANCEL_GRABORDER = "onsite/servant/workorder/cancelGrabOrder/{workOrderNo}";
    String CHANGE_APPOINTMENT = "onsite/servant/workorder/{workOrderNo}/changeAppointment";
    String COMMIT_OUTDOOR = "worker/worker/plan/commitOutdoor";
    String DELETE_MATERIAL = "onsite/servant/workorder/{workOrderNo}/deleteMaterial/{uid}";
    String DELETE_SERVICER_COST = "onsite/servant/workorder/{workOrderNo}/deleteServiceCost/{uid}";
    String DELETE_SERVICE_CATAGORY = "onsite/servant/workorder/{workOrderNo}/deleteServiceCategory/{uid}";
    String DEPT_LIST = "org/community/dept/list";
    String DEVICE_ENUM = "worker/worker/plan/query/device/enum";
    String EDIR_ORDER_PROP = "onsite/servant/workorder/{workOrderNo}/editOrderProp";
    String EDIT_ACCUMULATE_VOLUME = "special-task/meter/task/meter_reading/editAccumulateVolume";
    String EDIT_CURRENTHIDDENDANGER = "worker/worker/plan/edit/currentHiddenDanger";
    String EDIT_HOUSE_LABEL = "worker/worker/plan/editHouseLabel";
    String EDIT_LASTHIDDENDANGER = "worker/worker/plan/edit/lastHiddenDanger";
    String EDIT_MATERIAL = "onsite/servant/workorder/{workOrderNo}/editMaterial";
    String EDIT_RESIDUE_VOLUME = "special-task/meter/task/meter_reading/editResidueVolume";
    String EDIT_SEAL_NUMBER = "special-task/meter/task/meter_reading/editSealNumber";
    String EDIT_SERVICECOST = "onsite/servant/workorder/{workOrderNo}/editServiceCost";
    String EDIT_SERVICER_CATEGORY = "onsite/servant/workorder/{workOrderNo}/editServiceCategory";
    /**
     * The trailing slash is part of the template, so the URL built from it also ends in a slash;
     * editSteelCylinder repeats the same text inline.
     */
    String EDIT_STEEL_CYLINDER = "worker/worker/plan/edit/steel-cylinder/";
    String FETCH_CUSTOMER_INFO = "masterdata/master/house/fetchCustomerInfo/{houseId}";
    String FETCH_HOUSE_HIDDENDANGER_LIST = "onsite/servant/workorder/fetchHouseHiddenDangerList/{workOrderNo}";
    String FETCH_MARTERIAL_LIST = "onsite/servant/workorder/{workOrderNo}/fetchMaterialList";
    /**
     * {propBizType} is filled from a String argument in fetchMeterList.
     */
    String FETCH_METER_LIST = "onsite/servant/workorder/{workOrderNo}/fetchMeterList/{propBizType}";
    /**
     * {meterType} is filled from an int in fetchMeterModelList, which Retrofit writes as decimal
     * text, so 2 gives .../fetchMeterModelList/2.
     */
    String FETCH_METER_MODEL_LIST = "onsite/servant/workorder/{workOrderNo}/fetchMeterModelList/{meterType}";
    String FETCH_METER_RELATED_PROP = "onsite/servant/workorder/{workOrderNo}/fetchMeterRelatedProp";
    String FETCH_SERVICE_CATEGORY_LISR = "onsite/servant/workorder/{workOrderNo}/fetchServiceCategoryList";
    String FETCH_SERVICE_COST_LIST = "onsite/servant/workorder/{workOrderNo}/fetchServiceCostList";
    String FETCH_WORKORDER_MATERIAL_COST = "onsite/servant/workorder/{workOrderNo}/fetchWorkOrderMaterialCost";
    String FETCH_WORKORDER_SERVICE_COST = "onsite/servant/workorder/{workOrderNo}/fetchWorkOrderServiceCost";
    String FINISHEDANDTOTAL = "worker/worker/plan/finishedAndTotal";
    String Fetch_HouseHidden_DangerDetails_List = "onsite/servant/workorder/hd/info/{workOrderNo}";
    String GETENTERPRISE_BUY_FUNCTIONS = "worker/enterprise/buy/function/module";
    String GET_ALL_HOUSELABEL = "worker/worker/plan/getAllHouseLabel/{houseId}";
    String GET_ORDER_TASKCOUNT = "worker/orderAddress/module/getOrderTaskCount";
    String GET_PAGEDATE_OF_WEEK = "onsite/servant/workorder/getPageDateOfWeek";
    String GRAB_ORDER = "onsite/servant/workorder/grabOrder/{workOrderNo}";
    String GetQueryCfg = "onsite/switch/cfg/queryCfg";
    String Get_House_Info = "masterdata/onsiteHouseInfo/getHouseInfo";
    String Get_New_Order_STORES_Info = "onsite/workOrder/getAuthDeptList";
    String HOME_PAGE_ADDRESS_CONDITION = "onsite/servant/workorder/homePageAddressCondition";
    String HOME_PAGE_DATE_CONDITION = "onsite/servant/workorder/homePageDateCondition";
    String HOME_PAGE_SERVICE_CATEGORY_CONDITION = "onsite/servant/workorder/homePageServiceCategoryCondition";
    String HOUSE_ADDRESS = "worker/worker/plan/houseAddress";
    String HOUSE_INFO_QR_CODE = "special-task/workOrder/houseBindQrCode";
    String MASTER_CONFIG_LIST = "worker/masterconfig/list";
    /**
     * {messageId} is the only placeholder among the message-center paths; MESSAGES has none and
     * its request carries data only in a body.
     */
    String MESSAGECENTER_READ = "org/messagecenter/messages/read/{messageId}";
    String MESSAGES = "org/messagecenter/messages";
    String MESSAGE_ORDER_INFO = "onsite/servant/workorder/messageOrderInfo/{workOrderNo}";
    String METER_IMAGE_EDIT = "special-task/meter/task/meter_image/edit";
    String METER_READING_EDIT = "special-task/meter/task/meter_reading/edit";
    String METER_REMARK_EDIT = "special-task/meter/task/meter_remark/edit";
    String METER_TYPE_EDIT = "special-task/meter/task/meter_type/edit";
    String MODIFY_CUSTOMER_INFO = "worker/worker/plan/editMasterData";
    String NORMAL_FINISH = "onsite/servant/workorder/{workOrderNo}/normalFinish";
    String ORG_LIST = "worker/org/community/es/list";
    String OUTDOOL_ITEM_INFO = "worker/worker/plan/checkSecurityTaskOutDoolItemInfo";
    String OUTDOOR_INSPECTION = "worker/worker/plan/outdoorInspection";
    /**
     * {meterId} is the only input here, because paymentInfos posts to this path with no body.
     */
    String PAYMENT_INFO = "payment/housecapitalflow/paymentInfos/{meterId}";
    String PAY_APPLY = "onsite/service/order/pay/{workOrderNo}/apply";
    String PAY_MENTHODS = "onsite/service/order/pay/{workOrderNo}/payMethods";
    /**
     * This path is PAY_APPLY with /payState appended. applyPayState uses it, while the method
     * named payState targets PAY_MENTHODS.
     */
    String PAY_PAYSTATE = "onsite/service/order/pay/{workOrderNo}/apply/payState";
    String PHONE_RESOLVE = "onsite/servant/workorder/{workOrderNo}/phoneResolve";
    String PLAN_CHECKITEM = "worker/worker/plan/checkItem";
    String PLAN_DATE = "worker/worker/plan/date";
    String PLAN_EDIT_DEVICE = "worker/worker/plan/edit/device";
    String PLAN_EDIT_HIDDEN_DANGER = "worker/worker/plan/edit/hiddenDanger";
    String PLAN_EDIT_KEY_POSITION = "worker/worker/plan/edit/keyPosition";
    String PLAN_EDIT_OTHER_POSITION = "worker/worker/plan/edit/otherPosition";
    String PLAN_ORDER_DETAIL = "worker/worker/plan/orderDetail";
    String PLAN_QUERY_DEVICE = "worker/worker/plan/query/device";
    String PLAN_QUERY_HIDDEN_DANGER = "worker/worker/plan/query/hiddenDanger";
    String PLAN_QUERY_KEY_POSITION = "worker/worker/plan/query/keyPosition";
    String PLAN_REJECT = "worker/worker/plan/reject";
    String PLAN_REJECT_REASON = "worker/worker/plan/rejectReason";
    String PLAN_SECURITYCHECKPLANLIST = "worker/worker/plan/securityCheckPlanList";
    String PLAN_SIGNATURE = "worker/worker/plan/signature";
    String PLAN_START_SERVICE = "worker/worker/plan/startService";
    String PLAN_SUBMIT = "worker/worker/plan/submit";
    String PLAN_WORSTVISIT = "worker/worker/plan/worstVisit";
    /**
     * Both {meterId} and {count} are path segments, so readMeterRecord passes count as a String;
     * meterId "M1" with count "5" gives .../readMeterRecord/M1/5.
     */
    String READ_METER_RECORD = "special-task/meter/record/readMeterRecord/{meterId}/{count}";
    String READ_STATE = "worker/worker/plan/readState";
    String REFRESH_SIGNATURE = "worker/worker/plan/refreshSignature";
    String RELATION_HD = "onsite/servant/workorder/relationHd/{workOrderNo}";
    String RESULT_STATE = "worker/worker/plan/resultState";
    String SC_ADDMASTER_SWITCH = "worker/worker/plan/config/sc_addMaster_switch";
    String SECURITY_CHECK = "onsite/servant/workorder/securityCheck/{workOrderNo}";
    String SELECT_OLD_METER = "onsite/servant/workorder/{workOrderNo}/selectOldMeter";
    String SERVANT_WORKORDER = "onsite/servant/workorder/homePage";
    String SPECIAL_ORDER_DETAIL = "special-task/meter/task/order/detail";
    String SPECIAL_TASK_TASK_START = "special-task/meter/task/order/start";
    String START_ORDERNO = "onsite/servant/workorder/{workOrderNo}/startService";
    String SUSPEND_REASON = "onsite/servant/workorder/{workOrderNo}/suspendReason";
    String Save_Retify_List = "onsite/servant/workorder/rectification/hd/{workOrderNo}";
    String SelectSecurityEnterprisePrint = "onsite/print/workorder/selectSecurityEnterprisePrint";
    String TASK_CANCEL = "worker/worker/task/cancel";
    String TASK_ORDER_SUBMIT = "special-task/meter/task/order/submit";
    String TASK_WORST_VISIT = "special-task/meter/task/worstVisit";
    String TEMPORARY_STORAGE = "worker/worker/plan/temporaryStorage";
    String UPLOAD_DEL_TASK = "worker/worker/task/offLine/del/Task";
    String UPLOAD_TASK = "worker/worker/task/offLine/uploadTask";
    String WORKORDER_CANCEL = "onsite/servant/workorder/{workOrderNo}/cancel";
    String WORKORDER_COSTS = "onsite/servant/workorder/{workOrderNo}/costs";
    /**
     * This is the bare work-order path, and many onsite paths extend the same prefix with an
     * action segment. For example, work order "W100" sent through WORKORDER_CANCEL becomes
     * onsite/servant/workorder/W100/cancel.
     */
    String WORKORDER_DETAILS = "onsite/servant/workorder/{workOrderNo}";
    String WORKORDER_HISTORY = "onsite/servant/workorder/history/orderPage";
    String WORKORDER_HISTORY_DETAILS = "onsite/servant/workorder/info/{workOrderNo}";
    String WORKORDER_SUSPEND = "onsite/servant/workorder/{workOrderNo}/suspend";
    String getNewOrderServiceSlectInfo = "onsite/servant/workorder/fetchServiceCategoryListByCategoryLevel";
    String getSelectOnsiteEnterprisePrint = "onsite/print/workorder/selectOnsiteEnterprisePrint";
    String getUnplannedTaskSwitch = "worker/worker/plan/create/unplannedTask/switch";
    /**
     * {scTaskDetailNo} is filled by getorderNo's only argument.
     */
    String getorderNo = "worker/worker/plan/orderNo/{scTaskDetailNo}";
    String getsecurityCheck = "worker/worker/plan/onsite/securityCheck";
    String getsecurityCheckauthor = "worker/worker/plan/onsite/securityCheck/author";
    String grabOrderList = "worker/worker/task/grab/order/list";
    String planServiceOrderSignature = "onsite/servant/workorder/addSignature";
    String planconfig = "worker/worker/plan/config/bluetooth_switch";
    String taskOptions = "worker/worker/task/query/taskOptions";
    String unplannedTask = "worker/worker/plan/create/unplannedTask";

    /**
     * Each entry of the map becomes a URL query parameter. The path is written inline, so it
     * matches PLAN_ORDER_DETAIL only while both texts stay equal; changing the constant alone does
     * not move this request.
     */
    @GET("worker/worker/plan/orderDetail")
    Observable<String> planOrderDetail(@QueryMap Map<String, String> map);

    /**
     * This has the same GET-with-query-map shape as planOrderDetail. An empty map sends the bare
     * path with no query string.
     */
    @GET("worker/worker/plan/readState")
    Observable<String> readState(@QueryMap Map<String, String> map);

    /**
     * The RequestBody is sent unchanged, so its content type and encoding come from how the caller
     * built it.
     */
    @POST("worker/worker/plan/resultState")
    Observable<String> resultState(@Body RequestBody body);

    /**
     * This request carries query parameters only; these GET methods never carry a body.
     */
    @GET("worker/worker/plan/date")
    Observable<String> planDate(@QueryMap Map<String, String> map);

    @FormUrlEncoded
    @POST("worker/worker/plan/startService")
    Observable<String> planStartService(@FieldMap Map<String, String> map);

    /**
     * This is a query-map GET, like readState.
     */
    @GET("worker/worker/plan/rejectReason")
    Observable<String> planRejectReason(@QueryMap Map<String, String> map);

    /**
     * The address lookup travels entirely in the query string.
     */
    @GET("worker/worker/plan/houseAddress")
    Observable<String> houseAddress(@QueryMap Map<String, String> map);

    /**
     * Although the path reads as a commit, it is sent as a GET, so every input must fit in the
     * query map.
     */
    @GET("worker/worker/plan/commitOutdoor")
    Observable<String> planCommitOutdoor(@QueryMap Map<String, String> map);

    /**
     * 室内检查
     */
    @FormUrlEncoded
    @POST("worker/worker/plan/submit")
    Observable<String> planSubmit(@FieldMap Map<String, String> params);

    /**
     * This is a query-map GET with the same shape as planOrderDetail.
     */
    @GET("worker/worker/plan/refreshSignature")
    Observable<String> refreshSignature(@QueryMap Map<String, String> map);

    /**
     * This is a query-map GET whose path matches OUTDOOR_INSPECTION as inline text.
     */
    @GET("worker/worker/plan/outdoorInspection")
    Observable<String> outdoorInspection(@QueryMap Map<String, String> map);

    /**
     * 拒绝
     */
    @POST("worker/worker/plan/reject")
    Observable<String> planReject(@Body RequestBody body);

    /**
     * 暂存
     */
    @GET("worker/worker/plan/temporaryStorage")
    Observable<String> temporaryStorage(@QueryMap Map<String, String> map);

    /**
     * 获取hcode
     */
    @POST("worker/masterconfig/list")
    Observable<String> masterConfigList(@Body RequestBody body);

    /**
     * 获取水量表查询历史
     */
    @GET("special-task/meter/record/readMeterRecord/{meterId}/{count}")
    Observable<String> readMeterRecord(@Path("meterId") String meterId, @Path("count") String count);

    /**
     * 修改累计水量
     */
    @FormUrlEncoded
    @POST("special-task/meter/task/meter_reading/editAccumulateVolume")
    Observable<String> editAccumulateVolume(@FieldMap Map<String, String> map);

    /**
     * 修改剩余水量
     */
    @FormUrlEncoded
    @POST("special-task/meter/task/meter_reading/editResidueVolume")
    Observable<String> editResidueVolume(@FieldMap Map<String, String> map);

    /**
     * 修改旧表信息
     */
    @FormUrlEncoded
    @POST("special-task/meter/task/meter_reading/edit")
    Observable<String> meterReadingEdit(@FieldMap Map<String, String> map);

    /**
     * 备注和水表ID
     */
    @FormUrlEncoded
    @POST("special-task/meter/task/meter_remark/edit")
    Observable<String> meterRemarkEdit(@FieldMap Map<String, String> map);

    /**
     * 修改铅封号
     */
    @FormUrlEncoded
    @POST("special-task/meter/task/meter_reading/editSealNumber")
    Observable<String> editSealNumber(@FieldMap Map<String, String> map);

    /**
     * 修改水表类型和是否阀控
     */
    @FormUrlEncoded
    @POST("special-task/meter/task/meter_type/edit")
    Observable<String> meterTypeEdit(@FieldMap Map<String, String> map);

    /**
     * 更改水表图片
     */
    @POST("special-task/meter/task/meter_image/edit")
    Observable<String> meterImageEdit(@Body RequestBody body);

    /**
     * 获取设配安装枚举值
     */
    @GET("worker/worker/plan/query/device/enum")
    Observable<String> deviceEnum();

    /**
     * 查询设配安装信息
     */
    @POST("worker/worker/plan/query/device")
    Observable<String> planQueryDevice(@Body RequestBody body);

    /**
     * 更改设配安装
     */
    @POST("worker/worker/plan/edit/device")
    Observable<String> planEditDevice(@Body RequestBody body);

    /**
     * 查询使用和报废钢瓶
     */
    @POST("worker/worker/plan/query/keyPosition")
    Observable<String> planQueryKeyPosition(@Body RequestBody body);

    /**
     * 更改使用和报废钢瓶
     */
    @POST("worker/worker/plan/edit/keyPosition")
    Observable<String> planEditKeyPosition(@Body RequestBody body);

    /**
     * 新增探测元件或者钢瓶数据
     */
    @POST("worker/worker/plan/edit/steel-cylinder/")
    Observable<String> editSteelCylinder(@Body RequestBody body);

    /**
     * 查询隐患处理
     */
    @POST("worker/worker/plan/query/hiddenDanger")
    Observable<String> planQueryHiddenDanger(@Body RequestBody body);

    /**
     * 更改隐患处理
     */
    @POST("worker/worker/plan/edit/hiddenDanger")
    Observable<String> planEditHiddenDanger(@Body RequestBody body);

    /**
     * 再次更改隐患处理
     */
    @POST("worker/worker/plan/edit/currentHiddenDanger")
    Observable<String> editCurrentHiddenDanger(@Body RequestBody body);

    /**
     * 之前更改隐患处理
     */
    @POST("worker/worker/plan/edit/lastHiddenDanger")
    Observable<String> editLastHiddenDanger(@Body RequestBody body);

    /**
     * 查询其他位置信息
     */
    @POST("worker/worker/plan/checkItem")
    Observable<String> planCheckItem(@Body RequestBody body);

    /**
     * 更改其他位置信息
     */
    @POST("worker/worker/plan/edit/otherPosition")
    Observable<String> planEditOtherPosition(@Body RequestBody body);

    /**
     * 最后一公里拍照不通过
     */
    @POST("worker/worker/plan/worstVisit")
    Observable<String> planWorstVisit(@Body RequestBody body);

    /**
     * 最后一公里拍照不通过
     */
    @POST("special-task/meter/task/worstVisit")
    Observable<String> taskWorstVisit(@Body RequestBody body);

    /**
     * 根据客户信息id获取标签信息
     */
    @GET("worker/worker/plan/getAllHouseLabel/{houseId}")
    Observable<String> getAllHouseLabel(@Path("houseId") String houseId);

    /**
     * 编辑客户标签对象
     */
    @POST("worker/worker/plan/editHouseLabel")
    Observable<String> editHouseLabel(@Body RequestBody body);

    /**
     * 获取部门列表
     */
    @GET("org/community/dept/list")
    Observable<String> deptList();

    /**
     * 获取组织架构树
     */
    @GET("worker/org/community/es/list")
    Observable<String> orgList(@QueryMap Map<String, String> map);

    /**
     * 签名
     */
    @POST("worker/worker/plan/signature")
    Observable<String> planSignature(@Body RequestBody body);

    /**
     * 更改客户信息
     */
    @POST("worker/worker/plan/editMasterData")
    Observable<String> modifyCustomerInfo(@Body RequestBody body);

    /**
     * 抢单接口
     */
    @GET("worker/worker/task/grab/order/list")
    Observable<String> grabOrderList(@QueryMap Map<String, String> map);

    /**
     * 呼叫接口
     */
    @GET("special-task/tasks/details/sc/callUp")
    Observable<String> callUp(@QueryMap Map<String, String> map);

    /**
     * 特殊工单详情
     */
    @GET("special-task/meter/task/order/detail")
    Observable<String> specialOrderDetail(@QueryMap Map<String, String> map);

    /**
     * 特殊工单开始接口
     */
    @GET("special-task/meter/task/order/start")
    Observable<String> specialTaskTaskStart(@QueryMap Map<String, String> map);

    /**
     * 特殊任务提交
     */
    @FormUrlEncoded
    @POST("special-task/meter/task/order/submit")
    Observable<String> taskOrderSubmit(@FieldMap Map<String, String> params);

    /**
     * 工单未做流失原因
     */
    @GET("worker/worker/task/query/taskOptions")
    Observable<String> taskOptions();

    /**
     * 工单未做
     */
    @GET("worker/worker/task/cancel")
    Observable<String> taskCancel(@QueryMap Map<String, String> map);

    /**
     * 获取客户信息
     */
    @POST("masterdata/onsiteHouseInfo/getHouseInfo")
    Observable<String> getHoseInfo(@Body RequestBody body);

    /**
     * 查询配置开关
     */
    @GET("onsite/switch/cfg/queryCfg")
    Observable<String> GetQueryCfg(@QueryMap Map<String, String> map);

    /**
     * 安检企业打印信息
     */
    @POST("onsite/print/workorder/selectSecurityEnterprisePrint")
    Observable<String> SelectSecurityEnterprisePrint(@Body RequestBody body);

    /**
     * 保存整改信息
     */
    @POST("onsite/servant/workorder/rectification/hd/{workOrderNo}")
    Observable<String> saveRetifyList(@Path("workOrderNo") String workOrderNo, @Body RequestBody body);

    /**
     * 不合格隐患直接下整改单
     */
    @POST("onsite/servant/workorder/relationHd/{workOrderNo}")
    Observable<String> relationHd(@Path("workOrderNo") String workOrderNo, @Body RequestBody body);

    /**
     * 电话解决
     */
    @POST("onsite/servant/workorder/{workOrderNo}/phoneResolve")
    Observable<String> phoneResolve(@Path("workOrderNo") String workOrderNo, @Body RequestBody body);


    /**
     * 蓝牙开关配置
     */
    @GET("worker/worker/plan/config/bluetooth_switch")
    Observable<String> planconfig();


    /**
     * This is the first method that takes its path from a constant, so editing SERVANT_WORKORDER
     * moves this request too.
     */
    @POST(SERVANT_WORKORDER)
    Observable<String> servantHomePage(@Body RequestBody body);

    //通过星期获取时间区间
    @GET(GET_PAGEDATE_OF_WEEK)
    Observable<String> getPageDateOfWeek();


    //分配类型和组织类型获取区域
    @GET("onsite/workOrder/getAuthDeptList")
    Observable<String> getNewOrderSTORESInfo();

    /**
     * 获取业务类别网络请求
     */
    @POST(getNewOrderServiceSlectInfo)
    Observable<String> getNewOrderServiceSlectInfo(@Body RequestBody body);

    /**
     * The body is passed through unchanged to the HOME_PAGE_ADDRESS_CONDITION path.
     */
    @POST(HOME_PAGE_ADDRESS_CONDITION)
    Observable<String> homePageAddressCondition(@Body RequestBody body);

    /**
     * The workOrderNo argument fills the {workOrderNo} segment, and the body carries the category
     * data. Retrofit URL-encodes the path value, so a slash inside it does not create an extra
     * segment.
     */
    @POST(ADD_SERVICER_CATEGORY)
    Observable<String> addServiceCategory(@Path("workOrderNo") String workOrderNo, @Body RequestBody body);

    @DELETE(DELETE_SERVICE_CATAGORY)
    Observable<String> deleteServiceCategory(@Path("workOrderNo") String workOrderNo, @Path("uid") String uid);

    /**
     * This request combines the work order in the path with the cost data in the body.
     */
    @POST(ADD_SERVICE_COST)
    Observable<String> addServiceCost(@Path("workOrderNo") String workOrderNo, @Body RequestBody body);

    @HTTP(method = "DELETE", path = DELETE_SERVICER_COST, hasBody = true)
    Observable<String> deleteServiceCost(@Path("workOrderNo") String workOrderNo, @Path("uid") String uid, @Body RequestBody body);

    /**
     * The edit is sent as a PUT, with the work order named in the path and the new cost in the
     * body.
     */
    @PUT(EDIT_SERVICECOST)
    Observable<String> editServiceCost(@Path("workOrderNo") String workOrderNo, @Body RequestBody body);


    /**
     * 新开单
     */
    @POST("onsite/servant/workorder/addOnsiteWorkOrder")
    Observable<String> AddOnsiteWorkOrder(@Body RequestBody body);


    /**
     * 获取气表钢瓶开关
     */
    @GET("worker/worker/plan/config/sc_addMaster_switch")
    Observable<String> scAddMasterSwitch();


    /**
     * The Java parameter is called id, but it binds to {workOrderNo}; only the annotation value
     * decides the match.
     */
    @DELETE("onsite/servant/workorder/{workOrderNo}/deleteMaterial/{uid}")
    Observable<String> deleteMaterial(@Path("workOrderNo") String id, @Path("uid") String uid);

    /**
     * As in deleteMaterial, id fills {workOrderNo}. The path is inline text matching
     * EDIT_MATERIAL, not the constant itself.
     */
    @PUT("onsite/servant/workorder/{workOrderNo}/editMaterial")
    Observable<String> editMaterial(@Path("workOrderNo") String id, @Body RequestBody requestBody);


    /**
     * The body is sent as-is to the print-info path named by getSelectOnsiteEnterprisePrint.
     */
    @POST(getSelectOnsiteEnterprisePrint)
    Observable<String> getSelectOnsiteEnterprisePrint(@Body RequestBody body);


    /**
     * This GET takes its only input from the path; the path is inline text matching
     * SUSPEND_REASON.
     */
    @GET("onsite/servant/workorder/{workOrderNo}/suspendReason")
    Observable<String> suspendReason(@Path("workOrderNo") String workOrderNo);

    /**
     * No parameter carries a body, so Retrofit sends this POST with an empty body, and the message
     * is identified only by {messageId}.
     */
    @POST(MESSAGECENTER_READ)
    Observable<String> messagecenterRead(@Path("messageId") String messageId);

    /**
     * The body is posted to the addOnsiteWorkOrderNoMaster path.
     */
    @POST(AddWorkOrderNoMasterSubmitList)
    Observable<String> AddWorkOrderNoMasterSubmitList(@Body RequestBody body);

    /**
     * The body is posted unchanged to ADD_MASTER_HOUSE_CUSTOMER.
     */
    @POST(ADD_MASTER_HOUSE_CUSTOMER)
    Observable<String> addMasterHouseCustomer(@Body RequestBody body);

    /**
     * The work order is in the path and the material data is in the body, matching the shape of
     * addServiceCost.
     */
    @POST(ADD_MATERIAL)
    Observable<String> addMaterial(@Path("workOrderNo") String workOrderNo, @Body RequestBody body);

    /**
     * This GET on PAY_PAYSTATE takes only the work order number.
     */
    @GET(PAY_PAYSTATE)
    Observable<String> applyPayState(@Path("workOrderNo") String workOrderNo);

    /**
     * This POST has no body parameter, so it goes out with an empty body, and the work order is
     * named only in the path.
     */
    @POST(CANCEL_GRABORDER)
    Observable<String> cancelGrabOrder(@Path("workOrderNo") String workOrderNo);

    /**
     * The new appointment data travels in the body, and the work order travels in the path.
     */
    @POST(CHANGE_APPOINTMENT)
    Observable<String> changeAppointment(@Path("workOrderNo") String workOrderNo, @Body RequestBody body);

    /**
     * The body goes to the OUTDOOL_ITEM_INFO path; the constant's spelling is part of the URL and
     * must stay as the server expects.
     */
    @POST(OUTDOOL_ITEM_INFO)
    Observable<String> checkSecurityTaskOutDoolItemInfo(@Body RequestBody body);

    /**
     * This is a POST with the work order in the path and the properties in the body.
     */
    @POST(EDIR_ORDER_PROP)
    Observable<String> editOrderProp(@Path("workOrderNo") String workOrderNo, @Body RequestBody body);

    /**
     * The edit is sent as a POST, unlike editServiceCost, which uses PUT.
     */
    @POST(EDIT_SERVICER_CATEGORY)
    Observable<String> editServiceCategory(@Path("workOrderNo") String workOrderNo, @Body RequestBody body);

    @GET(FETCH_CUSTOMER_INFO)
    Observable<String> fetchCustomerInfo(@Path("houseId") String houseId, @QueryMap Map<String, String> map);

    /**
     * This GET goes to onsite/servant/workorder/hd/info/{workOrderNo}, which is a different path
     * from fetchHouseHiddenDangerList below.
     */
    @GET(Fetch_HouseHidden_DangerDetails_List)
    Observable<String> fetchHouseHiddenDangerDetailsList(@Path("workOrderNo") String workOrderNo);

    /**
     * This GET puts the work order after fetchHouseHiddenDangerList in the path, with no other
     * input.
     */
    @GET(FETCH_HOUSE_HIDDENDANGER_LIST)
    Observable<String> fetchHouseHiddenDangerList(@Path("workOrderNo") String workOrderNo);

    /**
     * Although it fetches a list, this is a POST, so the filter criteria travel in the body.
     */
    @POST(FETCH_MARTERIAL_LIST)
    Observable<String> fetchMaterialList(@Path("workOrderNo") String workOrderNo, @Body RequestBody body);

    /**
     * Both inputs are path segments, so the propBizType text appears verbatim, URL-encoded, in the
     * URL.
     */
    @GET(FETCH_METER_LIST)
    Observable<String> fetchMeterList(@Path("workOrderNo") String workOrderNo, @Path("propBizType") String propBizType);

    /**
     * The int meterType is written into the path as decimal text.
     */
    @GET(FETCH_METER_MODEL_LIST)
    Observable<String> fetchMeterModelList(@Path("workOrderNo") String workOrderNo, @Path("meterType") int meterType);

    /**
     * This GET is identified only by the work order number in the path.
     */
    @GET(FETCH_METER_RELATED_PROP)
    Observable<String> fetchMeterRelatedProp(@Path("workOrderNo") String workOrderNo);

    /**
     * This is a list fetch sent as a POST, with the work order in the path and the criteria in the
     * body.
     */
    @POST(FETCH_SERVICE_CATEGORY_LISR)
    Observable<String> fetchServiceCategoryList(@Path("workOrderNo") String workOrderNo, @Body RequestBody body);

    /**
     * This has the same shape as fetchServiceCategoryList, but targets the service cost list.
     */
    @POST(FETCH_SERVICE_COST_LIST)
    Observable<String> fetchServiceCostList(@Path("workOrderNo") String workOrderNo, @Body RequestBody body);

    @GET(FETCH_WORKORDER_MATERIAL_COST)
    Observable<String> fetchWorkOrderMaterialCost(@Path("workOrderNo") String workOrderNo, @QueryMap Map<String, String> map);

    /**
     * This mirrors fetchWorkOrderMaterialCost, but targets the service cost path.
     */
    @GET(FETCH_WORKORDER_SERVICE_COST)
    Observable<String> fetchWorkOrderServiceCost(@Path("workOrderNo") String workOrderNo, @QueryMap Map<String, String> map);

    /**
     * This is a query-map GET on FINISHEDANDTOTAL.
     */
    @GET(FINISHEDANDTOTAL)
    Observable<String> finishedAndTotal(@QueryMap Map<String, String> map);

    /**
     * This GET has no parameters, so the request is the bare path.
     */
    @GET(GETENTERPRISE_BUY_FUNCTIONS)
    Observable<String> getEnterpriseBuyFunctions();

    /**
     * This POST has no parameters, so it is sent with an empty body and no query string.
     */
    @POST(GET_ORDER_TASKCOUNT)
    Observable<String> getOrderTaskCount();

    /**
     * This GET has no parameters; the path is taken from the constant of the same name.
     */
    @GET(getUnplannedTaskSwitch)
    Observable<String> getUnplannedTaskSwitch();

    /**
     * The only argument fills {scTaskDetailNo}.
     */
    @GET(getorderNo)
    Observable<String> getorderNo(@Path("scTaskDetailNo") String scTaskDetailNo);

    /**
     * The body is posted to the getsecurityCheck path, which differs from the SECURITY_CHECK path
     * used by securityCheck.
     */
    @POST(getsecurityCheck)
    Observable<String> getsecurityCheck(@Body RequestBody body);

    /**
     * This GET puts the map entries in the query string of the .../securityCheck/author path.
     */
    @GET(getsecurityCheckauthor)
    Observable<String> getsecurityCheckauthor(@QueryMap Map<String, String> map);

    /**
     * This POST has no body, so the work order in the path is the only input; cancelGrabOrder has
     * the same shape.
     */
    @POST(GRAB_ORDER)
    Observable<String> grabOrder(@Path("workOrderNo") String workOrderNo);

    /**
     * This POST has no parameters, so it is sent with an empty body.
     */
    @POST(HOME_PAGE_DATE_CONDITION)
    Observable<String> homePageDateCondition();

    /**
     * The body is passed unchanged to the service-category condition path.
     */
    @POST(HOME_PAGE_SERVICE_CATEGORY_CONDITION)
    Observable<String> homePageServiceCategoryCondition(@Body RequestBody body);

    /**
     * This GET sends the map entries as query parameters to HOUSE_INFO_QR_CODE.
     */
    @GET(HOUSE_INFO_QR_CODE)
    Observable<String> houseInfoQrCode(@QueryMap Map<String, String> map);

    /**
     * This combines the {workOrderNo} path segment with extra query parameters from the map.
     */
    @GET(MESSAGE_ORDER_INFO)
    Observable<String> messageOrderInfo(@Path("workOrderNo") String workOrderNo, @QueryMap Map<String, String> map);

    /**
     * The message listing criteria travel in the body, because MESSAGES has no placeholder.
     */
    @POST(MESSAGES)
    Observable<String> messages(@Body RequestBody body);

    /**
     * The work order is in the path, and the finish data is in the body.
     */
    @POST(NORMAL_FINISH)
    Observable<String> normalFinish(@Path("workOrderNo") String workOrderNo, @Body RequestBody body);

    /**
     * This is a POST to PAY_APPLY; applyPayState reads the matching .../apply/payState path.
     */
    @POST(PAY_APPLY)
    Observable<String> payApply(@Path("workOrderNo") String workOrderNo, @Body RequestBody body);

    /**
     * The method is named payState, but it is bound to PAY_MENTHODS, the payMethods path;
     * applyPayState is the method on the payState path.
     */
    @GET(PAY_MENTHODS)
    Observable<String> payState(@Path("workOrderNo") String workOrderNo);

    /**
     * This POST has no body, so {meterId} in the path is the only input.
     */
    @POST(PAYMENT_INFO)
    Observable<String> paymentInfos(@Path("meterId") String meterId);

    /**
     * The plan-list criteria travel in the body to PLAN_SECURITYCHECKPLANLIST.
     */
    @POST(PLAN_SECURITYCHECKPLANLIST)
    Observable<String> planSecurityCheckPlanList(@Body RequestBody body);

    /**
     * The body is posted to the addSignature path, unlike planSignature, which posts to
     * worker/worker/plan/signature.
     */
    @POST(planServiceOrderSignature)
    Observable<String> planServiceOrderSignature(@Body RequestBody body);

    /**
     * The work order fills {workOrderNo} in SECURITY_CHECK, and the body carries the check data.
     */
    @POST(SECURITY_CHECK)
    Observable<String> securityCheck(@Path("workOrderNo") String workOrderNo, @Body RequestBody body);

    /**
     * This POST carries the work order in the path and the selection in the body.
     */
    @POST(SELECT_OLD_METER)
    Observable<String> selectOldMeter(@Path("workOrderNo") String workOrderNo, @Body RequestBody body);

    /**
     * This POST has no body; it targets the work-order path that START_ORDERNO names, unlike
     * planStartService, which posts form fields to a plan path.
     */
    @POST(START_ORDERNO)
    Observable<String> startService(@Path("workOrderNo") String workOrderNo);

    /**
     * The body is posted to the unplannedTask path; getUnplannedTaskSwitch reads the related
     * switch path.
     */
    @POST(unplannedTask)
    Observable<String> unplannedTask(@Body RequestBody body);

    /**
     * The body goes to the offline delete-task path.
     */
    @POST(UPLOAD_DEL_TASK)
    Observable<String> uploadDelTask(@Body RequestBody body);

    /**
     * The body goes to the offline upload-task path.
     */
    @POST(UPLOAD_TASK)
    Observable<String> uploadTask(@Body RequestBody body);

    /**
     * The suspension data travels in the body, and suspendReason reads the reasons from a separate
     * GET.
     */
    @POST(WORKORDER_SUSPEND)
    Observable<String> workOrderSuspend(@Path("workOrderNo") String workOrderNo, @Body RequestBody body);

    /**
     * This cancel is a POST with a body, unlike deleteServiceCategory, which uses DELETE.
     */
    @POST(WORKORDER_CANCEL)
    Observable<String> workorderCancel(@Path("workOrderNo") String workOrderNo, @Body RequestBody body);

    /**
     * This GET takes only the work order number from the path.
     */
    @GET(WORKORDER_COSTS)
    Observable<String> workorderCosts(@Path("workOrderNo") String workOrderNo);

    /**
     * The GET goes to the bare {workOrderNo} path from WORKORDER_DETAILS, with the map entries
     * added as the query string.
     */
    @GET(WORKORDER_DETAILS)
    Observable<String> workorderDetails(@Path("workOrderNo") String workOrderNo, @QueryMap Map<String, String> map);

    /**
     * The history page criteria travel in the body to WORKORDER_HISTORY.
     */
    @POST(WORKORDER_HISTORY)
    Observable<String> workorderHistory(@Body RequestBody body);

    /**
     * This GET goes to info/{workOrderNo} with query parameters from the map, whereas
     * workorderDetails uses the bare {workOrderNo} path.
     */
    @GET(WORKORDER_HISTORY_DETAILS)
    Observable<String> workorderHistoryDetails(@Path("workOrderNo") String workOrderNo, @QueryMap Map<String, String> map);

}
