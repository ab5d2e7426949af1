/*
 * Shows a work order that is in service and lets the worker record the service and close the order
 * with one of four results: normal finish, cancel, reschedule or suspend. Details come from
 * StartOrderPresenter, and each result returns through a StartOrderContrat.View callback such as
 * workorderDetailsOK. The callbacks fill the service item list, the post-service security photos,
 * the linked hidden dangers and the rectification list. Several popups share this activity as
 * their click listener, so the field state records which list is open and onClick(int) decodes the
 * picked index from it. The fields uid, position, imageType and OperatingStatus hold the item
 * being edited between a presenter request and editOrderPropOK. The code needs dataListBean, set
 * in initByBundle, before initViewsAndEvents runs.
 */
package com.pridezo.worker.plan.ui;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.pridezo.BaseApplication;
import com.pridezo.base.BaseActivity;
import com.pridezo.base.ServiceWebActivity;
import com.pridezo.bean.UserBean;
import com.pridezo.utils.ActivityIntentUtil;
import com.pridezo.utils.DateUtils;
import com.pridezo.utils.EventCenter;
import com.pridezo.utils.LocationClientUtil;
import com.pridezo.utils.MyDialog;
import com.pridezo.utils.NoMoreCallBackUtill;
import com.pridezo.utils.SpUtil;
import com.pridezo.utils.TakingPicturesUtil;
import com.pridezo.utils.permission.LocationUtil;
import com.pridezo.widgets.BirthPopupWindow;
import com.pridezo.widgets.GridViewForScrollView;
import com.pridezo.widgets.ListViewForScrollView;
import com.pridezo.widgets.MyPopuwindow;
import com.pridezo.worker.commonui.bean.WatermarkBean;
import com.pridezo.worker.commonui.utils.UploadImageUtil;
import com.pridezo.worker.plan.R;
import com.pridezo.worker.plan.adapter.AbnormalWorkOrderResultAdapter;
import com.pridezo.worker.plan.adapter.GvPicturesAdapter1;
import com.pridezo.worker.plan.adapter.RecitifyAdapater;
import com.pridezo.worker.plan.adapter.ServiceItemAdapter;
import com.pridezo.worker.plan.bean.AddSecurityCheckBean;
import com.pridezo.worker.plan.bean.ChangeAppointmentVo;
import com.pridezo.worker.plan.bean.EditOrderPropVO;
import com.pridezo.worker.plan.bean.FetchHouseHiddenDangerListVO;
import com.pridezo.worker.plan.bean.FetchMeterModelListBean;
import com.pridezo.worker.plan.bean.FetchMeterRelatedPropBean;
import com.pridezo.worker.plan.bean.NormalFinisVo;
import com.pridezo.worker.plan.bean.OrderDetailsBean;
import com.pridezo.worker.plan.bean.PlanBean;
import com.pridezo.bean.OrderDetailsBean.SecurityCheckBean;
import com.pridezo.worker.plan.bean.SecurityCheckauthor;
import com.pridezo.worker.plan.bean.ServiceSecurityCheck;
import com.pridezo.worker.plan.bean.SuspendReasonBean;
import com.pridezo.worker.plan.bean.WorkOrderSuspendVO;
import com.pridezo.worker.plan.bean.WorkorderCancelVo;
import com.pridezo.worker.plan.contract.StartOrderContrat;
import com.pridezo.worker.plan.enums.ServiceListIem;
import com.pridezo.worker.plan.enums.WorkOrderResultTypes;
import com.pridezo.worker.plan.presenter.StartOrderPresenter;
import com.pridezo.worker.plan.view.OrderInfoView;
import com.google.gson.Gson;

import butterknife.BindView;
import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class OrderDetailsInServiceCompleteActivity extends BaseActivity implements StartOrderContrat.View, ServiceItemAdapter.FetchServiceCategoryListListener, MyPopuwindow.OnPopClickListener {
    /**
     * Order summary passed in under the key "workOrderNo". Its work order number is the key for
     * every presenter call, and the same object is forwarded to the payment, service selection and
     * meter screens.
     */
    private PlanBean.DataListBean dataListBean;
    /**
     * Built in initViewsAndEvents with REQUEST_KEY. Every server call goes through it, and the
     * answers come back through the View callbacks this class implements.
     */
    StartOrderContrat.Presenter presenter;
    @BindView(R.id.orderInfo_workers_view)
    OrderInfoView orderInfoView;
    @BindView(R.id.rlvServiceItem)
    RecyclerView rlvServiceItem;
    @BindView(R.id.ll_add_service)
    LinearLayout llAddService;
    ServiceItemAdapter serviceItemAdapter;
    /**
     * These popups, like the meter popups below, all report to this activity's onClick(int). Only
     * the state value set just before a popup opens tells that method which list the index belongs
     * to.
     */
    MyPopuwindow popuwindow, popuwindow4, popuwindow5, popuwindow6, popuwindow7;
    @BindView(R.id.tvWorkOrderResultTypes)
    TextView tvWorkOrderResultTypes;
    @BindView(R.id.service_hidden_danger_rectification)
    LinearLayout serviceHiddenDangerRectification;
    @BindView(R.id.service_change_of_contract)
    LinearLayout service_change_of_contract;
    @BindView(R.id.tv_service_cl)
    TextView tvServiceClassify;
    @BindView(R.id.edRemark)
    EditText edRemark;
    @BindView(R.id.tv_service_change)
    TextView tv_service_change;
    @BindView(R.id.tvSuspend)
    TextView tvSuspend;
    @BindView(R.id.tvServiceHiddenDangerAssociation)
    TextView tvServiceHiddenDangerAssociation;
    @BindView(R.id.llHiddenDangers)
    LinearLayout llHiddenDangers;
    @BindView(R.id.service_security_check)
    LinearLayout service_security_check;
    @BindView(R.id.rlySuspend)
    RelativeLayout rlySuspend;
    @BindView(R.id.tvRemarkImg)
    TextView tvRemarkImg;
    @BindView(R.id.tvRemarkTitle)
    TextView tvRemarkTitle;
    @BindView(R.id.lvAbnormalWorkOrderResults)
    ListViewForScrollView lvAbnormalWorkOrderResults;
    /**
     * Filled from the order details by addListBottom. The list view it backs starts hidden, and
     * showOrderResult keeps it hidden for every result type.
     */
    AbnormalWorkOrderResultAdapter abnormalWorkOrderResultAdapter;
    /**
     * Filled by getData() with result-type code to name. The "cancel_work_order" entry is removed
     * again for orders of type 2.
     */
    Map<String, String> map;
    /**
     * 维护服务后安检
     */
    @BindView(R.id.tv_service_security_status)
    TextView tvServiceSecurityStatus;
    @BindView(R.id.gvServiceCheck)
    GridViewForScrollView gvServiceCheck;
    @BindView(R.id.llNewRepairPho)
    LinearLayout llNewRepairPho;
    /**
     * 服务记录关联隐患
     */
    @BindView(R.id.tvHiddenDangerAssociationLogo)
    TextView tvHiddenDangerAssociationLogo;
    @BindView(R.id.service_related_hidden_danger)
    LinearLayout llServiceRelatedHiddenDanger;
    @BindView(R.id.tvLastSecurityCheckDetails)
    TextView tvLastSecurityCheckDetails;
    @BindView(R.id.llHiddenDangerAssociation)
    LinearLayout llHiddenDangerAssociation;
    @BindView(R.id.tvHiddenDangerContent)
    TextView tvHiddenDangerContent;
    @BindView(R.id.tvLastSecurityCheckTime)
    TextView tvLastSecurityCheckTime;
    /**
     * 安检状态
     */
    @BindView(R.id.tvSecurityStatusLogo)
    TextView tvSecurityStatusLogo;
    @BindView(R.id.llOrderNormalFinish)
    LinearLayout llOrderNormalFinish;
    /**
     * 整改隐患
     */
    @BindView(R.id.rlRectifyView)
    RecyclerView rlRectifyView;
    @BindView(R.id.tvRectify)
    TextView tvRectify;
    RecitifyAdapater recitifyAdapater;
    @BindView(R.id.ll_immediately_security)
    RelativeLayout ll_immediately_security;
    @BindView(R.id.tv_immediately_cheak)
    TextView tv_immediately_cheak;
    @BindView(R.id.tv_cheak_details)
    TextView tv_cheak_details;
    /**
     * Task detail number for the immediate security check. It is read back from SpUtil on each
     * click of tv_immediately_cheak, and getSecurityCheckOk writes the server's value there.
     */
    Long needChooseDetaTask;
    private UserBean userBean;
    public int workOrderId;
    public int serviceOrderId;
    public String houseId;
    /**
     * Holds the reschedule request. The time comes from event 35 or from selectTime, and the
     * remark and changeServant are filled only when the order is submitted.
     */
    ChangeAppointmentVo changeAppointment;
    WorkOrderSuspendVO workOrderSuspendVO;
    /**
     * Replaced by the check object returned in securityCheckok. Its images seed the photo grid.
     */
    ServiceSecurityCheck workOrderSuspend;
    /**
     * The suspend reason picked in popup state 6. Submitting a 暂缓 result reads its code, so a
     * reason must have been picked first.
     */
    private SuspendReasonBean suspendReasonBean;
    /**
     * Service items of the order, handed to ServiceItemAdapter. This class edits the list in place
     * by position and uid, then calls notifyDataSetChanged. It stays null until details carry a
     * non-null list.
     */
    private List<OrderDetailsBean.CategoryItemsBean> categoryItems = null;
    /**
     * 维护服务后安检图片
     */
    ServiceSecurityCheck serviceSecurityCheck;
    /**
     * Images of the order's after-service check, gathered in workorderDetailsOK with addAll and
     * then set on serviceSecurityCheck.
     */
    List<SecurityCheckBean> images;
    /**
     * View paths shown in the after-service photo grid. The code keeps it in step with
     * mapSecurityCheckBean, which is keyed by the same view paths.
     */
    List<String> checkData;
    /**
     * Rebuilt by initServiceCheckAdapter. checkUpInfo reads its list size, so it exists only after
     * the first details load.
     */
    GvPicturesAdapter1 gvPicturesAdapter;
    /**
     * Request code for ServiceSelectionActivity. onActivityResult acts only on request code 10086,
     * the camera return.
     */
    private final int requestCodeNew = 1000;
    NormalFinisVo normalFinisVo;
    /**
     * Full order details. They are null until the first workorderDetailsOK, and several click
     * handlers and callbacks dereference them directly.
     */
    OrderDetailsBean orderDetailsBean;
    List<SuspendReasonBean> suspendReasonBeans;
    public String workOrderResultTypes;
    /**
     * After-service image beans keyed by view path, so a repeated path replaces its entry. The
     * values become the image list that is sent, in HashMap iteration order.
     */
    Map<String, SecurityCheckBean> mapSecurityCheckBean;
    /**
     * Last text typed or option picked for a property. editOrderPropOK copies it into the matching
     * local prop item once the server accepts.
     */
    public String editText;
    /**
     * Popup selector read by onClick(int): 1 result type, 2 meter type, 3 intake direction, 4
     * meter model, 5 change-servant yes/no, 6 suspend reason, 7 hidden-danger link, 9
     * after-service check.
     */
    int state;
    /**
     * Count of rectification hidden dangers whose improveStatus is 1. It is reset to 0 on each
     * commit click and shown in the second confirm message.
     */
    public int flagimproveStatus;
    /**
     * Tag of the pending property edit: "addImage", "deleteImage" or a prop config code.
     * editOrderPropOK uses it to choose how to update the local item.
     */
    String OperatingStatus = "";
    /**
     * Part of the first menu entry's authUrl before "h5". It is passed to ServiceWebActivity, and
     * stays null when the user has no menu entries.
     */
    private String authUrlStr;
    String adapterData;
    /**
     * True while the photo being taken belongs to the after-service check grid, false for a
     * service item photo. onActivityResult routes the camera result by it.
     */
    boolean serviceCheckFlag = false;
    /**
     * Last hidden-danger list fetched for the house. Its scWorkOrderNo is the fallback when the
     * order details have no scInfo.
     */
    FetchHouseHiddenDangerListVO fetchHouseHiddenDangerList = null;
    /**
     * Image bean of the last service item upload. editOrderPropOK appends it to the local prop
     * item when OperatingStatus is "addImage".
     */
    private EditOrderPropVO.ImagesBean imagesBean;
    /**
     * Rebuilt for each upload from the prop's current images plus the new one, then sent as the
     * full image list.
     */
    List<EditOrderPropVO.ImagesBean> imagesBeans;
    /**
     * File path of the photo being taken, from TakingPicturesUtil. Both upload paths read it after
     * the camera returns.
     */
    private String imagePath;
    List<FetchMeterModelListBean> fetchMeterModelListBeanst;
    /**
     * uid, imageType and position together name the service item and property being edited. The
     * adapter callbacks set them, and the later popups, dialogs and server callbacks read them.
     */
    private String uid;
    private String imageType;
    int position;
    /**
     * Code of the option last picked in popup states 2 to 4. editOrderPropOK writes it as the prop
     * value.
     */
    private Integer meterTypeCode;
    /**
     * These three maps turn a displayed option name back into its code. Each is rebuilt on every
     * getData1, getData2 or getData3 call, and a repeated name keeps the last code.
     */
    Map<String, Integer> meterTypeListMap;
    Map<String, Integer> intakeDirectionListMap;
    Map<String, Integer> fetchMeterModel;
    FetchMeterRelatedPropBean fetchMeterRelatedPropBean;
    MyPopuwindow popuwindowMeterType, popuwindowMeterDirection, popuwindowFetchMeterModelList;
    private Integer meterType;
    /**
     * Date picker built on first use in selectTime and reused after that.
     */
    private BirthPopupWindow birthPopupWindow;
    /**
     * Hidden dangers to rectify, taken from scInfo.hdList for orders of type 2. The commit flow
     * counts the ones whose improveStatus is 1.
     */
    ArrayList<OrderDetailsBean.ScInfoBean.HdListBean> categoryItemsBeans = new ArrayList<>();

    @Override
    protected void initByBundle(Bundle bundle) {
        // Extras key "workOrderNo" carries the whole serialized summary, not just the number. It
        // is saved to prefs right away.
        dataListBean = (PlanBean.DataListBean) bundle.getSerializable("workOrderNo");
        setSpDateistBean();
    }

    /**
     * sp存储工单信息
     */
    public void setSpDateistBean() {
        // Serializes the summary with Gson under key "PlanBeanDataListBean" in the private prefs
        // file "PlanBeanDataListBeanS". commit() writes synchronously, and its boolean result is
        // not checked.
        SharedPreferences sharedPreferences = getSharedPreferences("PlanBeanDataListBeanS", MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        Gson gson = new Gson();
        String listStr = gson.toJson(dataListBean);
        editor.putString("PlanBeanDataListBean", listStr);
        editor.commit();

    }

    @BindView(R.id.btn_commit_order)
    TextView tvCommitOrder;

    @Override
    protected int getContentViewLayoutID() {
        // Layout supplying every @BindView id used above.
        return R.layout.activity_order_details_in_service_complete;
    }

    @Override
    protected void initViewsAndEvents() {
        // Sets up the screen in this order: value objects, location, default panels, click
        // listeners, popups, presenter with the first details request, the two lists, and the web
        // URL prefix.
        setTitleString("工单详情");
        changeAppointment = new ChangeAppointmentVo();
        workOrderSuspendVO = new WorkOrderSuspendVO();
        workOrderSuspend = new ServiceSecurityCheck();
        serviceSecurityCheck = new ServiceSecurityCheck();
        images = new ArrayList<>();
        userBean = UserBean.getUserBean();
        // Location starts only through the permission check callback. The watermark and image
        // beans later read BaseApplication.latitude and longitude.
        LocationUtil.checkLocationPermissions(OrderDetailsInServiceCompleteActivity.this, () -> LocationClientUtil.getInstance().startLocation(null));
        abnormalWorkOrderResultAdapter = new AbnormalWorkOrderResultAdapter(OrderDetailsInServiceCompleteActivity.this);
        // Default layout shows the normal-finish panel and hides the abnormal results list and the
        // reschedule panel, so the screen starts as for a normal finish.
        llOrderNormalFinish.setVisibility(View.VISIBLE);
        normalFinisVo = new NormalFinisVo();
        mapSecurityCheckBean = new HashMap<>();
        checkData = new ArrayList<>();
        lvAbnormalWorkOrderResults.setVisibility(View.GONE);
        service_change_of_contract.setVisibility(View.GONE);
        // Every clickable view routes to onClick(View), which tells them apart by identity.
        llAddService.setOnClickListener(this);
        tvCommitOrder.setOnClickListener(this);
        tv_service_change.setOnClickListener(this);
        tvServiceHiddenDangerAssociation.setOnClickListener(this);
        tvServiceSecurityStatus.setOnClickListener(this);
        tvServiceClassify.setOnClickListener(this);
        tvWorkOrderResultTypes.setOnClickListener(this);
        llHiddenDangers.setOnClickListener(this);
        tvLastSecurityCheckDetails.setOnClickListener(this);
        tvSuspend.setOnClickListener(this);
        tv_immediately_cheak.setOnClickListener(this);
        tvRectify.setOnClickListener(this);
        // Each popup has the same listener. The opening handler sets state so onClick(int) can map
        // the index back.
        popuwindow = new MyPopuwindow();
        popuwindow.setOnPopClickListener(this);
        popuwindow5 = new MyPopuwindow();
        popuwindow5.setOnPopClickListener(this);
        popuwindow4 = new MyPopuwindow();
        popuwindow4.setOnPopClickListener(this);
        popuwindow7 = new MyPopuwindow();
        popuwindow7.setOnPopClickListener(this);
        popuwindow6 = new MyPopuwindow();
        popuwindow6.setOnPopClickListener(this);
        popuwindowMeterType = new MyPopuwindow();
        popuwindowMeterType.setOnPopClickListener(this);
        popuwindowMeterDirection = new MyPopuwindow();
        popuwindowMeterDirection.setOnPopClickListener(this);
        popuwindowFetchMeterModelList = new MyPopuwindow();
        popuwindowFetchMeterModelList.setOnPopClickListener(this);
        tv_cheak_details.setOnClickListener(this);
        imagesBeans = new ArrayList<>();
        map = new HashMap<>();
        presenter = new StartOrderPresenter(this, REQUEST_KEY);
        // First details request. onResume sends the same request each time the screen comes back
        // to the front, so the views refresh after returning from other screens.
        presenter.workorderDetails(dataListBean.getWorkOrderNo(), "");
        LinearLayoutManager manager = new LinearLayoutManager(this);
        //设置RecyclerView 自适应
        manager.setAutoMeasureEnabled(true);
        // Fixed size and disabled nested scrolling let the list sit inside the page's scroll view
        // without scrolling on its own.
        rlvServiceItem.setHasFixedSize(true);
        //设置RecyclerView 不能滑动
        rlvServiceItem.setNestedScrollingEnabled(false);
        rlvServiceItem.setLayoutManager(manager);
        LinearLayoutManager manager1 = new LinearLayoutManager(this);
        rlRectifyView.setHasFixedSize(true);
        //设置RecyclerView 不能滑动
        rlRectifyView.setNestedScrollingEnabled(false);
        rlRectifyView.setLayoutManager(manager1);
        // The rectification list gets its adapter here. Its data arrives later through swapList in
        // workorderDetailsOK.
        recitifyAdapater = new RecitifyAdapater(OrderDetailsInServiceCompleteActivity.this);
        rlRectifyView.setAdapter(recitifyAdapater);
        getHiddenDangerUrl(userBean);
    }

    /**
     * Keeps only the first menu entry's authUrl, up to but not including the first "h5". For
     * example, "a/b/h5/c" gives "a/b/", and a URL without "h5" is kept whole.
     */
    private void getHiddenDangerUrl(UserBean userBean) {
        // With no menu entries authUrlStr stays null. Bundles built as "" + authUrlStr then carry
        // the text "null".
        if (userBean.workerMenuList == null || userBean.workerMenuList.isEmpty()) {
            return;
        }
        String url = userBean.workerMenuList.get(0).authUrl;
        int h5Index = url.indexOf("h5");
        authUrlStr = h5Index >= 0 ? url.substring(0, h5Index) : url;
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
        // Adds a blank service item to the end of the order's category list and hands the whole
        // list to addData. Nothing happens before details have created serviceItemAdapter.
        if (view == llAddService) {
            OrderDetailsBean.CategoryItemsBean categoryItemsBean = new OrderDetailsBean.CategoryItemsBean();
            List<OrderDetailsBean.CategoryItemsBean> categoryItemsBeans1 = new ArrayList<>();
            categoryItemsBeans1.add(categoryItemsBean);
            if (serviceItemAdapter != null) {
                orderDetailsBean.getCategoryItems().add(orderDetailsBean.getCategoryItems().size(), categoryItemsBean);
                serviceItemAdapter.addData(orderDetailsBean.getCategoryItems());
            }
        } else if (view == tvCommitOrder) {
            flagimproveStatus = 0;
            // Submit flow: confirm, run checkUpInfo, then for a non-empty rectification list count
            // the dangers with improveStatus 1. Only a 正常结单 result with a count above 0 asks for a
            // second confirmation.
            MyDialog.dialog2Btn(this, "确认提交吗？", new MyDialog.Dialog2Listener() {
                @Override
                public void rightOnclick() {
                    if (checkUpInfo()) {
                        if (categoryItemsBeans.size() > 0) {
                            for (int i = 0; i < categoryItemsBeans.size(); i++) {
                                if (categoryItemsBeans.get(i).getImproveStatus() == 1) {
                                    flagimproveStatus++;
                                }
                            }
                            if (flagimproveStatus > 0) {
                                if (tvWorkOrderResultTypes.getText().toString().equals("正常结单")) {
                                    // Second confirmation shows the count; with 2 open dangers the
                                    // message reads "您有2个隐患…". Confirming it runs the same
                                    // dispatch as the other branches.
                                    MyDialog.dialog2Btn(OrderDetailsInServiceCompleteActivity.this, "您有" + flagimproveStatus + "个隐患未进行整改确定要提交吗", new MyDialog.Dialog2Listener() {
                                        @Override
                                        public void rightOnclick() {
                                            // Dispatch by result text. 改约 sends remark and
                                            // changeServant from 是 or 否, 暂缓 sends reason text and
                                            // code, 正常结单 sends the remark with step
                                            // "service_category", and 取消工单 sends the remark as
                                            // reason with code "0". Any other text sends nothing.
                                            if (tvWorkOrderResultTypes.getText().toString().equals("改约")) {
                                                changeAppointment.setRemark(edRemark.getText().toString());
                                                if (tv_service_change.getText().toString().equals("是")) {
                                                    changeAppointment.setChangeServant(true);
                                                } else if (tv_service_change.getText().toString().equals("否")) {
                                                    changeAppointment.setChangeServant(false);
                                                }
                                                presenter.changeAppointment(dataListBean.getWorkOrderNo(), changeAppointment);
                                            } else if (tvWorkOrderResultTypes.getText().toString().equals("暂缓")) {
                                                workOrderSuspendVO.setSuspendReason(tvSuspend.getText().toString());
                                                // suspendReasonBean is set only by picking in popup
                                                // state 6. checkUpInfo rejects 暂缓 while tvSuspend
                                                // still shows 请选择.
                                                workOrderSuspendVO.setSuspendReasonCode(suspendReasonBean.getSuspendReasonCode());
                                                workOrderSuspendVO.setRemark(edRemark.getText().toString());
                                                presenter.workOrderSuspend(dataListBean.getWorkOrderNo(), workOrderSuspendVO);
                                            } else if (tvWorkOrderResultTypes.getText().toString().equals("正常结单")) {
                                                normalFinisVo.setWorkOrderRemark(edRemark.getText().toString() != null ? edRemark.getText().toString() : "");
                                                normalFinisVo.setSubmitStep("service_category");
                                                presenter.normalFinish(dataListBean.getWorkOrderNo(), normalFinisVo);
                                            } else if (tvWorkOrderResultTypes.getText().toString().equals("取消工单")) {
                                                WorkorderCancelVo workorderCancelVo = new WorkorderCancelVo();
                                                workorderCancelVo.setCancelReason("" + edRemark.getText().toString());
                                                // Cancel always uses reason code "0", and both the
                                                // reason and the remark are the remark text.
                                                workorderCancelVo.setCancelReasonCode("0");
                                                workorderCancelVo.setRemark("" + edRemark.getText().toString());
                                                presenter.workorderCancel(dataListBean.getWorkOrderNo(), workorderCancelVo);
                                            }

                                        }

                                        @Override
                                        public void leftOnclick() {

                                        }

                                        @Override
                                        public void dismiss() {

                                        }
                                    });
                                } else {
                                    // Reached when dangers remain open but the result is not 正常结单,
                                    // so no second confirmation is needed.
                                    if (tvWorkOrderResultTypes.getText().toString().equals("改约")) {
                                        changeAppointment.setRemark(edRemark.getText().toString());
                                        if (tv_service_change.getText().toString().equals("是")) {
                                            changeAppointment.setChangeServant(true);
                                        } else if (tv_service_change.getText().toString().equals("否")) {
                                            changeAppointment.setChangeServant(false);
                                        }
                                        presenter.changeAppointment(dataListBean.getWorkOrderNo(), changeAppointment);
                                    } else if (tvWorkOrderResultTypes.getText().toString().equals("暂缓")) {
                                        workOrderSuspendVO.setSuspendReason(tvSuspend.getText().toString());
                                        workOrderSuspendVO.setSuspendReasonCode(suspendReasonBean.getSuspendReasonCode());
                                        workOrderSuspendVO.setRemark(edRemark.getText().toString());
                                        presenter.workOrderSuspend(dataListBean.getWorkOrderNo(), workOrderSuspendVO);
                                    } else if (tvWorkOrderResultTypes.getText().toString().equals("正常结单")) {
                                        normalFinisVo.setWorkOrderRemark(edRemark.getText().toString() != null ? edRemark.getText().toString() : "");
                                        normalFinisVo.setSubmitStep("service_category");
                                        presenter.normalFinish(dataListBean.getWorkOrderNo(), normalFinisVo);
                                    } else if (tvWorkOrderResultTypes.getText().toString().equals("取消工单")) {
                                        WorkorderCancelVo workorderCancelVo = new WorkorderCancelVo();
                                        workorderCancelVo.setCancelReason("" + edRemark.getText().toString());
                                        workorderCancelVo.setCancelReasonCode("0");
                                        workorderCancelVo.setRemark("" + edRemark.getText().toString());
                                        presenter.workorderCancel(dataListBean.getWorkOrderNo(), workorderCancelVo);
                                    }
                                }
                            } else {
                                // Reached when every rectification danger has an improveStatus
                                // other than 1.
                                if (tvWorkOrderResultTypes.getText().toString().equals("改约")) {
                                    changeAppointment.setRemark(edRemark.getText().toString());
                                    if (tv_service_change.getText().toString().equals("是")) {
                                        changeAppointment.setChangeServant(true);
                                    } else if (tv_service_change.getText().toString().equals("否")) {
                                        changeAppointment.setChangeServant(false);
                                    }
                                    presenter.changeAppointment(dataListBean.getWorkOrderNo(), changeAppointment);
                                } else if (tvWorkOrderResultTypes.getText().toString().equals("暂缓")) {
                                    workOrderSuspendVO.setSuspendReason(tvSuspend.getText().toString());
                                    workOrderSuspendVO.setSuspendReasonCode(suspendReasonBean.getSuspendReasonCode());
                                    workOrderSuspendVO.setRemark(edRemark.getText().toString());
                                    presenter.workOrderSuspend(dataListBean.getWorkOrderNo(), workOrderSuspendVO);
                                } else if (tvWorkOrderResultTypes.getText().toString().equals("正常结单")) {
                                    normalFinisVo.setWorkOrderRemark(edRemark.getText().toString() != null ? edRemark.getText().toString() : "");
                                    normalFinisVo.setSubmitStep("service_category");
                                    presenter.normalFinish(dataListBean.getWorkOrderNo(), normalFinisVo);
                                } else if (tvWorkOrderResultTypes.getText().toString().equals("取消工单")) {
                                    WorkorderCancelVo workorderCancelVo = new WorkorderCancelVo();
                                    workorderCancelVo.setCancelReason("" + edRemark.getText().toString());
                                    workorderCancelVo.setCancelReasonCode("0");
                                    workorderCancelVo.setRemark("" + edRemark.getText().toString());
                                    presenter.workorderCancel(dataListBean.getWorkOrderNo(), workorderCancelVo);
                                }
                            }
                        } else {
                            // Reached when there is no rectification list, which is the case for
                            // orders other than type 2.
                            if (tvWorkOrderResultTypes.getText().toString().equals("改约")) {
                                changeAppointment.setRemark(edRemark.getText().toString());
                                if (tv_service_change.getText().toString().equals("是")) {
                                    changeAppointment.setChangeServant(true);
                                } else if (tv_service_change.getText().toString().equals("否")) {
                                    changeAppointment.setChangeServant(false);
                                }
                                presenter.changeAppointment(dataListBean.getWorkOrderNo(), changeAppointment);
                            } else if (tvWorkOrderResultTypes.getText().toString().equals("暂缓")) {
                                workOrderSuspendVO.setSuspendReason(tvSuspend.getText().toString());
                                workOrderSuspendVO.setSuspendReasonCode(suspendReasonBean.getSuspendReasonCode());
                                workOrderSuspendVO.setRemark(edRemark.getText().toString());
                                presenter.workOrderSuspend(dataListBean.getWorkOrderNo(), workOrderSuspendVO);
                            } else if (tvWorkOrderResultTypes.getText().toString().equals("正常结单")) {
                                normalFinisVo.setWorkOrderRemark(edRemark.getText().toString() != null ? edRemark.getText().toString() : "");
                                normalFinisVo.setSubmitStep("service_category");
                                presenter.normalFinish(dataListBean.getWorkOrderNo(), normalFinisVo);
                            } else if (tvWorkOrderResultTypes.getText().toString().equals("取消工单")) {
                                WorkorderCancelVo workorderCancelVo = new WorkorderCancelVo();
                                workorderCancelVo.setCancelReason("" + edRemark.getText().toString());
                                workorderCancelVo.setCancelReasonCode("0");
                                workorderCancelVo.setRemark("" + edRemark.getText().toString());
                                presenter.workorderCancel(dataListBean.getWorkOrderNo(), workorderCancelVo);
                            }
                        }


                    }
                }

                @Override
                public void leftOnclick() {

                }

                @Override
                public void dismiss() {

                }
            });

        } else if (view == tvWorkOrderResultTypes) {
            // Result-type popup. The options come from the order details, and an empty list opens
            // no popup.
            state = 1;
            if (getData() != null && getData().size() != 0) {
                popuwindow.setData(getData());
                popuwindow.setLocation(getWindow().getDecorView());
            }
        }  else if (view == tvServiceClassify) {
            Bundle bundle = new Bundle();
            // The reschedule time is not read from this screen's return. It arrives as event 35 in
            // hasEventComing.
            ActivityIntentUtil.readyGo(mActivity, SelectDateActivity.class, bundle);
        } else if (view == tv_service_change) {
            // States 5, 7 and 9 all use the fixed yes/no list from getData5, each in its own
            // popup.
            state = 5;
            if (getData5() != null && getData5().size() != 0) {
                popuwindow5.setData(getData5());
                popuwindow5.setLocation(getWindow().getDecorView());
            }
        } else if (view == tvSuspend) {
            // The reasons are fetched first. suspendReasonOK opens the popup once they arrive.
            presenter.suspendReason(dataListBean.getWorkOrderNo());
        } else if (view == tvServiceSecurityStatus) {
            state = 9;
            if (getData5() != null && getData5().size() != 0) {
                popuwindow4.setData(getData5());
                popuwindow4.setLocation(getWindow().getDecorView());
            }
        } else if (view == tvServiceHiddenDangerAssociation) {
            state = 7;
            if (getData5() != null && getData5().size() != 0) {
                popuwindow7.setData(getData5());
                popuwindow7.setLocation(getWindow().getDecorView());
            }
        } else if (view == llHiddenDangers) {
            Bundle bundle = new Bundle();
            // Rectification screen gets the work order number and house address of the summary.
            bundle.putString("workOrderNo", dataListBean.getWorkOrderNo());
            bundle.putString("houseAddress", dataListBean.getHouseAddress());
            ActivityIntentUtil.readyGo(mActivity, HiddenDangersRectificationActivity.class, bundle);
        } else if (view == tvLastSecurityCheckDetails) {
            Bundle bundle = new Bundle();
            // Prefers the security-check order number from scInfo, else the one on the fetched
            // hidden-danger list. With neither, the bundle carries no "workOrderNo". The
            // "houseAddress" key actually holds the house id.
            if(orderDetailsBean.getScInfo()!=null){
                bundle.putString("workOrderNo", orderDetailsBean.getScInfo().getScWorkOrderNo());
            }else if(fetchHouseHiddenDangerList!=null && fetchHouseHiddenDangerList.getScWorkOrderNo()!=null){
                bundle.putString("workOrderNo", fetchHouseHiddenDangerList.getScWorkOrderNo());
            }

            bundle.putString("houseAddress", "" + orderDetailsBean.getHouseId());
            bundle.putString("authUrlStr", "" + authUrlStr);
            ActivityIntentUtil.readyGo(mActivity, ServiceWebActivity.class, bundle);
        } else if (view == tv_immediately_cheak) {
            // Marks the check as started from this service screen before the stored task number is
            // read.
            SpUtil.setSpValue("sp_cheak_order_service", "2");
            needChooseDetaTask = (Long) SpUtil.getSpValueSet("needChooseDetaTask");
            // A stored value of 0 is replaced by the order's own task. For example, stored 0 with
            // taskDetailNo 57 sends 57, while any nonzero stored value is kept.
            if (orderDetailsBean.taskDetailNo != 0 && needChooseDetaTask == 0) {
                needChooseDetaTask = orderDetailsBean.taskDetailNo;
            }
            // The permission call goes out only when NoMoreCallBackUtill.noMoreCallBack() returns
            // true. Its answer comes back in getsecurityCheckauthorOk.
            if (NoMoreCallBackUtill.noMoreCallBack()) {
                presenter.getsecurityCheckauthor(orderDetailsBean.getHouseId(), orderDetailsBean.getServiceOrderId(), needChooseDetaTask);
            }
        } else if (tvRectify == view) {
            Bundle bundle = new Bundle();
            // Task detail number, address and order number are sent as strings, so numeric fields
            // go through "" + value.
            bundle.putString("taskDetailNo", "" + orderDetailsBean.taskDetailNo);
            bundle.putString("houseAddress", orderDetailsBean.getCustomerDetail().getHouseAddress());
            bundle.putString("workOrderNo", "" + orderDetailsBean.getWorkOrderNo());
            ActivityIntentUtil.readyGo(mActivity, ReticifyDetailsActivity.class, bundle);
        } else if (tv_cheak_details == view) {
            Bundle bundle = new Bundle();
            // Same target and fallback as tvLastSecurityCheckDetails: scInfo's check order first,
            // then the fetched list's.
            if(orderDetailsBean.getScInfo()!=null){
                bundle.putString("workOrderNo", orderDetailsBean.getScInfo().getScWorkOrderNo());
            }else if(fetchHouseHiddenDangerList!=null && fetchHouseHiddenDangerList.getScWorkOrderNo()!=null){
                bundle.putString("workOrderNo", fetchHouseHiddenDangerList.getScWorkOrderNo());
            }

            bundle.putString("houseAddress", "" + orderDetailsBean.getHouseId());
            bundle.putString("authUrlStr", "" + authUrlStr);
            ActivityIntentUtil.readyGo(mActivity, ServiceWebActivity.class, bundle);
        }

    }

    /**
     * Builds the suspend reason names in server order, skipping entries without a description.
     * Call it only after suspendReasonOK has set suspendReasonBeans.
     */
    private List<String> getData6() {
        //数据源
        List<String> list = new ArrayList<>();
        if (suspendReasonBeans.size() > 0) {
            for (int i = 0; i < suspendReasonBeans.size(); i++) {
                if (suspendReasonBeans.get(i).getSuspendReasonDesc() != null) {
                    list.add(suspendReasonBeans.get(i).getSuspendReasonDesc());
                }
            }
        }

        return list;
    }

    /**
     * Fixed two-entry list, index 0 is 是 and index 1 is 否. The values compared in checkUpInfo and
     * the show methods are the same literals.
     */
    private List<String> getData5() {
        //数据源
        List<String> list2 = new ArrayList<>();
        list2.add("是");
        list2.add("否");
        return list2;
    }

    /**
     * Lazily builds a date picker limited to 1980-01-01 through 2030-01-01. A picked date is
     * stored and shown as year-month-day by plain concatenation, so there is no zero padding.
     */
    private void selectTime(View view) {
        try {
            if (birthPopupWindow == null) {
                birthPopupWindow = new BirthPopupWindow(mActivity);
                Calendar startCalendar = Calendar.getInstance();
                Calendar endCalendar = Calendar.getInstance();
                Calendar selectedCalendar = Calendar.getInstance();
                startCalendar.setTime(new SimpleDateFormat(DateUtils.defaultPattern).parse("1980-01-01"));
                endCalendar.setTime(new SimpleDateFormat(DateUtils.defaultPattern).parse("2030-01-01"));
                selectedCalendar.setTime(new Date());
                birthPopupWindow.setMaxDate(endCalendar);
                birthPopupWindow.setMinDate(startCalendar);
                birthPopupWindow.init();
                birthPopupWindow.setBirthdayListener((year, month, day) -> {
                    changeAppointment.setChangeAppointmentTime(year + "-" + month + "-" + day);
                    tvServiceClassify.setText(year + "-" + month + "-" + day);
                });
            }
            birthPopupWindow.showAtLocation(view, Gravity.BOTTOM, 0, 0);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 提交之前验证检查必填项
     */
    private boolean checkUpInfo() {
        // When the check status is 是, at least one photo must be in the grid. gvPicturesAdapter
        // must already exist, which holds after the first details load.
        if (tvServiceSecurityStatus.getText().toString().trim().equals("是") && gvPicturesAdapter.getList().size() == 0) {
            showToast("请维护服务后安检照片");
            return false;
        }
        // "--" in the content view means no hidden danger has been linked yet.
        if (tvServiceHiddenDangerAssociation.getText().toString().trim().equals("是") && tvHiddenDangerContent.getText().toString().trim().equals("--")) {
            showToast("请维护本次整改隐患");
            return false;
        }
        if (tvWorkOrderResultTypes.getText().toString().trim().length() <= 0 || edRemark.getText().toString().equals("请选择")) {
            showToast("请选择工单结果");
            return false;
        } else {
            // Reschedule needs a remark other than the hint text, a chosen time and a yes/no for
            // the change of worker.
            if (tvWorkOrderResultTypes.getText().toString().equals("改约")) {
                if (edRemark.getText().toString().trim().length() <= 0 || edRemark.getText().toString().equals("选填，请先和客户协商一致")) {
                    showToast("添加备注");
                    return false;
                } else if (tvServiceClassify.getText().toString().trim().length() <= 0 || tvServiceClassify.getText().toString().equals("请选择")) {
                    showToast("请选择改约时间");
                    return false;
                } else if (tv_service_change.getText().toString().trim().length() <= 0 || tv_service_change.getText().toString().equals("请选择")) {
                    showToast("请填写是否其他师傅做");
                    return false;
                }
            } else if (tvWorkOrderResultTypes.getText().toString().equals("暂缓")) {
                // Suspend needs a reason picked from the popup and a real remark.
                if (tvSuspend.getText().toString().trim().length() <= 0 || tvSuspend.getText().toString().equals("请选择")) {
                    showToast("请添加暂缓原因");
                    return false;
                } else if (edRemark.getText().toString().trim().length() <= 0 || edRemark.getText().toString().equals("选填，请先和客户协商一致")) {
                    showToast("添加备注");
                    return false;
                }
            } else if (tvWorkOrderResultTypes.getText().toString().equals("取消工单")) {
                // Cancel needs only a real remark, which is then sent as the cancel reason.
                if (edRemark.getText().toString().trim().length() <= 0 || edRemark.getText().toString().equals("选填，请先和客户协商一致")) {
                    showToast("添加备注");
                    return false;
                }
            }
        }
        return true;
    }

    @Override
    public void workorderDetailsOK(OrderDetailsBean o) {
        // Each details load also requests the house's hidden-danger list.
        // fetchHouseHiddenDangerListOk reads orderDetailsBean fields when it is answered.
        presenter.fetchHouseHiddenDangerList("" + dataListBean.getWorkOrderNo());
        if (o.getHouseCustomerLabel() != null) {
            dataListBean.setHouseCustomerLabel(o.getHouseCustomerLabel());
        }

        // The customer label from the details is copied into the summary first, so the info view
        // shows it.
        orderInfoView.setDate(dataListBean, 1);
        orderDetailsBean = o;
        if (orderDetailsBean != null) {


            // canAfterServiceScFlag 1 with securityCheckMode 0 shows the in-page photo section
            // with status 是. Any other mode shows the immediate check button with status 否, and a
            // flag other than 1 hides both.
            if (orderDetailsBean.getCanAfterServiceScFlag() == 1) {
                if (orderDetailsBean.securityCheckMode == 0 ) {
                    ll_immediately_security.setVisibility(View.GONE);

                    service_security_check.setVisibility(View.VISIBLE);
                    tvServiceSecurityStatus.setText("是");

                } else {
                    tvServiceSecurityStatus.setText("否");
                    ll_immediately_security.setVisibility(View.VISIBLE);
                    service_security_check.setVisibility(View.GONE);
                    if (orderDetailsBean.securityCheckFinishFlag == 1) {
                        tv_immediately_cheak.setText("安检");
                    } else {
                        tv_immediately_cheak.setText("安检");
                    }
                }
            } else {
                service_security_check.setVisibility(View.GONE);
                ll_immediately_security.setVisibility(View.GONE);
                tvServiceSecurityStatus.setText("否");
            }
            // Only type 2 orders show the rectification list. For them scInfo.hdList is copied
            // into categoryItemsBeans, which the submit flow counts.
            if (orderDetailsBean.getWorkOrderType() == 2) {
                serviceHiddenDangerRectification.setVisibility(View.VISIBLE);
                categoryItemsBeans.clear();
                categoryItemsBeans.addAll(orderDetailsBean.getScInfo().getHdList());
                recitifyAdapater.swapList(categoryItemsBeans);
            } else {
                serviceHiddenDangerRectification.setVisibility(View.GONE);
            }
            // Restores the photos already saved for the after-service check. checkData and
            // mapSecurityCheckBean are refilled from them before the grid is rebuilt.
            if (orderDetailsBean.getAfterServiceSc() != null) {
                if (orderDetailsBean.getAfterServiceSc().getImages() != null) {
                    List<SecurityCheckBean> images = orderDetailsBean.getAfterServiceSc().getImages();
                    if (images != null && images.size() > 0) {
                        this.images.addAll(images);
                        if (checkData != null) {
                            checkData.clear();
                        }
                        for (SecurityCheckBean data : images) {
                            checkData.add(data.getViewPath());
                            mapSecurityCheckBean.put(data.getViewPath(), data);
                        }
                        serviceSecurityCheck.setImages(this.images);
                    }
                }
            }
            // Rebuilds the photo grid on every load so it shows the current checkData.
            initServiceCheckAdapter();

            // A null category list keeps the previous one, so a reload without items leaves the
            // last list in place.
            if (o.getCategoryItems() != null) {
                categoryItems = o.getCategoryItems();
            }
            // A new adapter is created on every load and bound to the list.
            serviceItemAdapter = new ServiceItemAdapter(OrderDetailsInServiceCompleteActivity.this, categoryItems, OrderDetailsInServiceCompleteActivity.this);
            abnormalWorkOrderResultAdapter.addListBottom(o);
            lvAbnormalWorkOrderResults.setAdapter(abnormalWorkOrderResultAdapter);

            rlvServiceItem.setAdapter(serviceItemAdapter);
        }
    }

    @Override
    public void securityCheckok(ServiceSecurityCheck workOrderSuspend) {
        this.workOrderSuspend = workOrderSuspend;
        if (checkData != null) {
            checkData.clear();
        }
        mapSecurityCheckBean.clear();
        for (SecurityCheckBean data : workOrderSuspend.getImages()) {
            checkData.add(data.getViewPath());
            mapSecurityCheckBean.put(data.getViewPath(), data);
        }
        gvPicturesAdapter.clearList();
        gvPicturesAdapter.addListBottom(checkData);

    }

    @Override
    public void fetchHouseHiddenDangerListOk(FetchHouseHiddenDangerListVO fetchHouseHiddenDangerList) {
        this.fetchHouseHiddenDangerList = fetchHouseHiddenDangerList;
        //判断是否默认展开
        if (orderDetailsBean.getCanRelHdFlag() == 1 && orderDetailsBean.getWorkOrderType() == 1 && fetchHouseHiddenDangerList != null&& fetchHouseHiddenDangerList.getHdList().size() > 0) {
            llServiceRelatedHiddenDanger.setVisibility(View.VISIBLE);
        } else {
            llServiceRelatedHiddenDanger.setVisibility(View.GONE);
        }
        // Detail rows follow the current yes/no text, so a 否 selection stays hidden even after new
        // data arrives.
        if (tvServiceHiddenDangerAssociation.getText().toString().equals("否")) {
            llHiddenDangerAssociation.setVisibility(View.GONE);
            tvHiddenDangerAssociationLogo.setVisibility(View.GONE);

        } else {
            llHiddenDangerAssociation.setVisibility(View.VISIBLE);
            tvHiddenDangerAssociationLogo.setVisibility(View.VISIBLE);
        }
        // Joins each danger as item/name with commas. For example, entries A/B and C/D give
        // "A/B,C/D", shown with the last check time.
        if (fetchHouseHiddenDangerList != null && fetchHouseHiddenDangerList.getHdList().size() > 0) {
            tvLastSecurityCheckDetails.setVisibility(View.VISIBLE);
            StringBuffer buffer = new StringBuffer();
            for (int i = 0; i < fetchHouseHiddenDangerList.getHdList().size(); i++) {
                if (i == 0) {
                    buffer.append(fetchHouseHiddenDangerList.getHdList().get(i).getDeptCheckItemName() + "/" + fetchHouseHiddenDangerList.getHdList().get(i).getDeptCheckHdName());
                } else {
                    buffer.append("," + fetchHouseHiddenDangerList.getHdList().get(i).getDeptCheckItemName() + "/" + fetchHouseHiddenDangerList.getHdList().get(i).getDeptCheckHdName());
                }
            }
            tvHiddenDangerContent.setText(buffer.toString());
            tvLastSecurityCheckTime.setText("" + fetchHouseHiddenDangerList.getLastScTimeText());
        } else {
            // INVISIBLE hides the details link but keeps its space in the layout.
            tvLastSecurityCheckDetails.setVisibility(View.INVISIBLE);
        }

    }

    @Override
    public void fetchHouseHiddenDangerListFail() {
        tvHiddenDangerAssociationLogo.setVisibility(View.GONE);
        llHiddenDangerAssociation.setVisibility(View.GONE);
        llServiceRelatedHiddenDanger.setVisibility(View.GONE);
    }

    @Override
    public void getSecurityCheckOk(AddSecurityCheckBean.DataBean data) {
        if (data == null) {
            return;
        }
        SpUtil.setSpValue("needChooseDetaTask", data.getTaskDetailNo());
        int state = data.getRouteFlag();
        if (state == 1) {
            Bundle bundle = new Bundle();
            bundle.putString("taskDetailNo", "" + data.getTaskDetailNo());
            ActivityIntentUtil.readyGo(mActivity, SecurityCheckOrderActivity.class, bundle);
        } else if (state == 2) {
            Bundle bundle = new Bundle();
            bundle.putInt("taskParentType", 1);
            bundle.putString("taskDetailNo", "" + data.getTaskDetailNo());
            bundle.putString("houseId", "" + data.getHouseId());
            ActivityIntentUtil.readyGo(mActivity, UserSignatureActivity.class, bundle);
        } else if (state == 3) {
            Bundle bundle = new Bundle();
            bundle.putString("workOrderNo", data.workOrderNo);
            bundle.putString("houseAddress", "" + data.getHouseId());
            bundle.putString("authUrlStr", "" + authUrlStr);
            ActivityIntentUtil.readyGo(mActivity, ServiceWebActivity.class, bundle);
        }
    }


    @Override
    public void getSecurityCheckFail(AddSecurityCheckBean data) {

    }

    @Override
    public void getsecurityCheckauthorOk(SecurityCheckauthor.DataBean data) {
        if (data == null) {
            return;
        }
        int state = data.getCode();
        if (state == 1) {
            MyDialog.dialog1Btn(this, data.getMessage(), "确定", null);
        } else if (state == 2) {
            MyDialog.dialog2Btn(this, data.getMessage(), new MyDialog.Dialog2Listener() {
                @Override
                public void rightOnclick() {
                    presenter.getsecurityCheck(orderDetailsBean.getHouseId(), orderDetailsBean.getServiceOrderId(), needChooseDetaTask, orderDetailsBean.getWorkOrderId());
                }

                @Override
                public void leftOnclick() {
                }

                @Override
                public void dismiss() {
                }
            });
        } else if (state == 3) {
            presenter.getsecurityCheck(orderDetailsBean.getHouseId(), orderDetailsBean.getServiceOrderId(), needChooseDetaTask, orderDetailsBean.getWorkOrderId());
        }
    }

    @Override
    public void getsecurityCheckauthorFail(SecurityCheckauthor checkauthor) {

    }

    /**
     * 维护后安检
     */
    private void securityCheckImageEdit() {
        openprogress();
        Observable.create(new ObservableOnSubscribe<ServiceSecurityCheck>() {
            @Override
            public void subscribe(ObservableEmitter<ServiceSecurityCheck> emitter) throws Exception {
                WatermarkBean watermarkBean = new WatermarkBean();
                watermarkBean.address = orderDetailsBean.getCustomerDetail().getHouseAddress();
                watermarkBean.time = DateUtils.getCurrentDateStr(DateUtils.fullPattern4);
                watermarkBean.latitude = BaseApplication.latitude;
                watermarkBean.longitude = BaseApplication.longitude;

                UploadImageUtil.getInstance().uploadImage1(mActivity, imagePath, watermarkBean, new UploadImageUtil.UploadImageListener() {
                    @Override
                    public void onSuccess(String path, String viewPath) {
                        // Reset here so a later camera return goes to the service item path unless
                        // the grid asks for a photo again.
                        serviceCheckFlag = false;
                        checkData.add(viewPath);
                        SecurityCheckBean securityCheckBean = new SecurityCheckBean();
                        securityCheckBean.setLat(BaseApplication.latitude);
                        securityCheckBean.setLng(BaseApplication.longitude);
                        securityCheckBean.setPath(path);
                        securityCheckBean.setViewPath(viewPath);
                        securityCheckBean.setTime(System.currentTimeMillis());
                        mapSecurityCheckBean.put(viewPath, securityCheckBean);
                        List<SecurityCheckBean> securityCheckBeans = new ArrayList<>();
                        // The sent list is rebuilt from the map, so it holds one entry per view
                        // path in HashMap order, not capture order.
                        for (Map.Entry<String, SecurityCheckBean> entry : mapSecurityCheckBean.entrySet()) {
                            securityCheckBeans.add(entry.getValue());
                        }
                        serviceSecurityCheck.setImages(securityCheckBeans);
                        // Marks the order as having an after-service check whenever a photo is
                        // added.
                        serviceSecurityCheck.setAfterServiceScFlag(1);
                        emitter.onNext(serviceSecurityCheck);
                    }

                    @Override
                    public void onFailure() {
                        // On failure the emitter never emits, so nothing is sent and the grid
                        // keeps its old content.
                        closeprogress();
                        showToast("上传失败");
                    }
                });
            }
        }).subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(check -> {
                    initServiceCheckAdapter();
                    presenter.securityCheck(dataListBean.getWorkOrderNo(), check);
                });
    }

    /**
     * 后维护照片
     */
    private void initServiceCheckAdapter() {
        // Rebuilds the grid adapter. Taking a picture flags the next camera result for this grid,
        // and deleting one removes it locally and then sends the remaining images.
        gvPicturesAdapter = new GvPicturesAdapter1(OrderDetailsInServiceCompleteActivity.this, new GvPicturesAdapter1.GvPicturesListener() {
            @Override
            public void takingPictures(int position) {
                serviceCheckFlag = true;
                photo();
            }

            @Override
            public void deletePicture(int position) {
            }

            @Override
            public void deletePicture1(int position,String viewPath) {
                // The index removal from checkData and the view-path removal from the map must
                // name the same photo, or the two collections fall out of step.
                checkData.remove(position);
                mapSecurityCheckBean.remove(viewPath);
                List<SecurityCheckBean> securityCheckBeans = new ArrayList<>();
                for (Map.Entry<String, SecurityCheckBean> entry : mapSecurityCheckBean.entrySet()) {
                    securityCheckBeans.add(entry.getValue());
                }
                serviceSecurityCheck.setImages(securityCheckBeans);
                presenter.securityCheck(dataListBean.getWorkOrderNo(), serviceSecurityCheck);
            }
        });
        gvPicturesAdapter.addListBottom(checkData);
        gvServiceCheck.setAdapter(gvPicturesAdapter);
    }

    @Override
    public void editOrderPropOK(boolean flag) {

        if (OperatingStatus.equals("addImage")) {
            for (OrderDetailsBean.CategoryItemsBean categoryItemsBean : categoryItems) {
                if (categoryItemsBean.getUid().equals(uid)) {
                    for (OrderDetailsBean.CategoryItemsBean.PropItemsBean itemsBean : categoryItemsBean.getPropItems()) {
                        if (itemsBean.getPropConfigCode().equals(imageType)) {
                            itemsBean.getImages().add(imagesBean);
                        }
                    }
                }
            }

        } else if (OperatingStatus.equals(ServiceListIem.REPLACE_METER_NEW_METER_STEEL_NO.string)
                || (OperatingStatus.equals(ServiceListIem.REPLACE_METER_NEW_METER_READING.string))
                || (OperatingStatus.equals(ServiceListIem.REPLACE_METER_OLD_METER_READING.string))
                || (OperatingStatus.equals(ServiceListIem.RESTORE_METER_OLD_METER_READING.string))
                || (OperatingStatus.equals(ServiceListIem.REMOVE_METER_OLD_METER_READING.string))
                || (OperatingStatus.equals(ServiceListIem.APPLY_STOP_METER_OLD_METER_READING.string))
                || (OperatingStatus.equals(ServiceListIem.INSTALL_METER_NEW_METER_MODEL.string))
                || (OperatingStatus.equals(ServiceListIem.REPLACE_METER_NEW_METER_INTAKE_DIRECTION.string))
                || (OperatingStatus.equals(ServiceListIem.REPLACE_METER_NEW_METER_TYPE.string))
                || (OperatingStatus.equals(ServiceListIem.BEFORE_REPAIR.string))
                || (OperatingStatus.equals(ServiceListIem.AFTER_REPAIR.string))
                || (OperatingStatus.equals(ServiceListIem.INSTALL_METER_NEW_METER_TYPE.string))
                || (OperatingStatus.equals(ServiceListIem.INSTALL_METER_NEW_METER_INTAKE_DIRECTION.string))
                || (OperatingStatus.equals(ServiceListIem.INSTALL_METER_NEW_METER_STEEL_NO.string))
                || (OperatingStatus.equals(ServiceListIem.INSTALL_METER_NEW_METER_READING.string))
                || (OperatingStatus.equals(ServiceListIem.REPLACE_METER_NEW_METER_MODEL.string))) {
            // This branch runs for every text, reading, type, direction and model property, all of
            // which set OperatingStatus to their prop code.
            for (OrderDetailsBean.CategoryItemsBean categoryItemsBean : categoryItems) {
                if (categoryItemsBean.getUid().equals(uid)) {
                    for (OrderDetailsBean.CategoryItemsBean.PropItemsBean itemsBean : categoryItemsBean.getPropItems()) {
                        if (itemsBean.getPropConfigCode().equals(imageType)) {
                            itemsBean.setPropValueText(editText);
                            itemsBean.setPropValue("" + meterTypeCode);
                        }
                    }
                }
            }
        }
        serviceItemAdapter.notifyDataSetChanged();
    }

    @Override
    public void deleteServiceCategoryOK() {
        // Removes by the position saved in deleteServiceItem, which must still point at the same
        // item.
        categoryItems.remove(position);
        serviceItemAdapter.notifyDataSetChanged();

    }

    @Override
    public void fetchMeterRelatedPropOK(FetchMeterRelatedPropBean meterRelatedPropBean) {
        fetchMeterRelatedPropBean = meterRelatedPropBean;
        // Meter type properties, including INSTALL_METER_NEW_METER_MODEL, open the type list
        // (state 2). Intake direction properties open the direction list (state 3).
        if (imageType.equals(ServiceListIem.REPLACE_METER_NEW_METER_TYPE.string) || imageType.equals(ServiceListIem.INSTALL_METER_NEW_METER_MODEL.string) || imageType.equals(ServiceListIem.INSTALL_METER_NEW_METER_TYPE.string)) {
            // Each getData1 call rebuilds meterTypeListMap, so the map matches the list the popup
            // shows.
            getData1();
            state = 2;
            if (getData1() != null && getData1().size() != 0) {
                popuwindowMeterType.setData(getData1());
                popuwindowMeterType.setLocation(getWindow().getDecorView());
            }
        } else if (imageType.equals(ServiceListIem.INSTALL_METER_NEW_METER_INTAKE_DIRECTION.string) || imageType.equals(ServiceListIem.REPLACE_METER_NEW_METER_INTAKE_DIRECTION.string)) {
            getData2();
            state = 3;
            if (getData2() != null && getData2().size() != 0) {
                popuwindowMeterDirection.setData(getData2());
                popuwindowMeterDirection.setLocation(getWindow().getDecorView());
            }
        }
    }

    @Override
    public void fetchMeterModelListOk(List<FetchMeterModelListBean> fetchMeterModelList) {
        fetchMeterModelListBeanst = fetchMeterModelList;
        // An empty model list only shows a toast, and state stays unchanged.
        if (fetchMeterModelList.size() > 0) {
            getData3();
            state = 4;
            if (getData3() != null && getData3().size() != 0) {
                popuwindowFetchMeterModelList.setData(getData3());
                popuwindowFetchMeterModelList.setLocation(getWindow().getDecorView());
            }
        } else {
            showToast("暂无表型号");
        }
    }

    @Override
    public void changeAppointmentOK(String str) {
        // Result screen code 1 is reschedule. Suspend uses 2 and cancel uses 3 in the callbacks
        // below.
        showToast(str);
        Bundle bundle = new Bundle();
        bundle.putString("workOrderNo", dataListBean.getWorkOrderNo());
        bundle.putString("serviceOrderNo", dataListBean.getServiceOrderNo());
        bundle.putInt("code", 1);
        ActivityIntentUtil.readyGo(mActivity, ReviseOrderSuccessActivity.class, bundle);

    }

    @Override
    public void suspendReasonOK(List<SuspendReasonBean> suspendReasonBeans) {
        this.suspendReasonBeans = suspendReasonBeans;
        // The reasons are stored before the popup opens, since both getData6 and onClick(int) read
        // them.
        state = 6;
        if (getData6() != null && getData6().size() != 0) {
            popuwindow6.setData(getData6());
            popuwindow6.setLocation(getWindow().getDecorView());
        }
    }

    @Override
    public void workOrderSuspendOK(String str) {
        showToast(str);
        Bundle bundle = new Bundle();
        bundle.putString("workOrderNo", dataListBean.getWorkOrderNo());
        bundle.putString("serviceOrderNo", dataListBean.getServiceOrderNo());
        bundle.putInt("code", 2);
        ActivityIntentUtil.readyGo(mActivity, ReviseOrderSuccessActivity.class, bundle);
    }

    @Override
    public void workorderCancel(String str) {
        showToast(str);
        Bundle bundle = new Bundle();
        bundle.putString("workOrderNo", dataListBean.getWorkOrderNo());
        bundle.putString("serviceOrderNo", dataListBean.getServiceOrderNo());
        bundle.putInt("code", 3);
        ActivityIntentUtil.readyGo(mActivity, ReviseOrderSuccessActivity.class, bundle);
    }

    @Override
    public void fetchMeterListOK() {

    }

    @Override
    public void normalFinishOK() {
        Bundle bundle = new Bundle();
        bundle.putSerializable("workOrderNo", dataListBean);
        ActivityIntentUtil.readyGo(mActivity, OrderDetailsPaymentActivity.class, bundle);
    }

    /**
     * Builds the meter type names and fills meterTypeListMap from name to code. A null type list
     * gives an empty list and an empty map.
     */
    private List<String> getData1() {
        //数据源
        List<String> list = new ArrayList<>();
        meterTypeListMap = new HashMap<>();
        if (fetchMeterRelatedPropBean.getMeterTypeList() != null) {
            for (int i = 0; i < fetchMeterRelatedPropBean.getMeterTypeList().size(); i++) {
                list.add(fetchMeterRelatedPropBean.getMeterTypeList().get(i).getName());
                meterTypeListMap.put(fetchMeterRelatedPropBean.getMeterTypeList().get(i).getName(), fetchMeterRelatedPropBean.getMeterTypeList().get(i).getCode());
            }
        }
        return list;
    }

    /**
     * Builds the model names and fills fetchMeterModel from name to model id. It needs
     * fetchMeterModelListBeanst set by fetchMeterModelListOk.
     */
    private List<String> getData3() {
        //数据源
        List<String> list = new ArrayList<>();
        fetchMeterModel = new HashMap<>();
        if (fetchMeterModelListBeanst.size() > 0) {
            for (int i = 0; i < fetchMeterModelListBeanst.size(); i++) {
                list.add(fetchMeterModelListBeanst.get(i).getMeterModelName());
                fetchMeterModel.put(fetchMeterModelListBeanst.get(i).getMeterModelName(), fetchMeterModelListBeanst.get(i).getMeterModelId());
            }
        }
        return list;
    }

    /**
     * Builds the intake direction names and fills intakeDirectionListMap from name to code. A null
     * direction list gives an empty list and an empty map.
     */
    private List<String> getData2() {
        //数据源
        List<String> list = new ArrayList<>();
        intakeDirectionListMap = new HashMap<>();
        if (fetchMeterRelatedPropBean.getIntakeDirectionList() != null) {
            for (int i = 0; i < fetchMeterRelatedPropBean.getIntakeDirectionList().size(); i++) {
                list.add(fetchMeterRelatedPropBean.getIntakeDirectionList().get(i).getName());
                intakeDirectionListMap.put(fetchMeterRelatedPropBean.getIntakeDirectionList().get(i).getName(), fetchMeterRelatedPropBean.getIntakeDirectionList().get(i).getCode());
            }
        }
        return list;
    }

    @Override
    public void fetchServiceCategoryListListener(int position) {
        // Saves the position so event 22 in hasEventComing can replace that item. The selection
        // screen gets the item's uid, or "" when categoryItems is null.
        this.position = position;
        Bundle bundle = new Bundle();
        bundle.putSerializable("workOrderNo", dataListBean);
        if (categoryItems != null && categoryItems.get(position).getUid() != "") {
            bundle.putString("uid", categoryItems.get(position).getUid());
        } else {
            bundle.putString("uid", "");
        }
        readyGoForResult(ServiceSelectionActivity.class, requestCodeNew, bundle);
    }

    @Override
    public void addImage(int position, String imageType, String uid) {
        // Tags the edit as an image add for this item and property, then opens the camera. The
        // result reaches meterImageEdit because serviceCheckFlag is false.
        OperatingStatus = "addImage";
        serviceCheckFlag = false;
        this.uid = uid;
        this.position = position;
        this.imageType = imageType;
        photo();
    }

    @Override
    public void deleteImage(int position, String imageType, String uid, int index) {
        this.uid = uid;
        this.position = position;
        this.imageType = imageType;
        OperatingStatus = "deleteImage";
        EditOrderPropVO editOrderPropVO = new EditOrderPropVO();
        editOrderPropVO.setUid(uid);
        for (OrderDetailsBean.CategoryItemsBean.PropItemsBean itemsBean : categoryItems.get(position).getPropItems()) {
            if (itemsBean.getPropConfigCode().equals(imageType)) {
                itemsBean.getImages().remove(index);
                editOrderPropVO.setPropConfigCode(itemsBean.getPropConfigCode());
                editOrderPropVO.setPropConfigValueType(itemsBean.getPropConfigValueType());
                editOrderPropVO.setImages(itemsBean.getImages());
            }
        }
        presenter.editOrderProp(dataListBean.getWorkOrderNo(), editOrderPropVO, false);
    }

    @Override
    public void deleteServiceItem(int position, String uid) {
        this.position = position;
        MyDialog.dialog2Btn(this, "确认删除吗？", new MyDialog.Dialog2Listener() {
            @Override
            public void rightOnclick() {
                if (uid == null) {
                    categoryItems.remove(OrderDetailsInServiceCompleteActivity.this.position);
                    serviceItemAdapter.notifyDataSetChanged();
                } else {
                    presenter.deleteServiceCategory(dataListBean.getWorkOrderNo(), uid);
                }

            }

            @Override
            public void leftOnclick() {
            }

            @Override
            public void dismiss() {

            }
        });

    }

    @Override
    public void beforeRepair(int position, String imageType, String uid) {
        this.uid = uid;
        this.position = position;
        this.imageType = imageType;
        if (imageType.equals(ServiceListIem.AFTER_REPAIR.string) || imageType.equals(ServiceListIem.BEFORE_REPAIR.string)) {
            dialog2BtnEiteText("请添加描述", "", false, imageType, position);
        } else if (imageType.equals(ServiceListIem.REPLACE_METER_NEW_METER_STEEL_NO.string) || imageType.equals(ServiceListIem.INSTALL_METER_NEW_METER_STEEL_NO.string)) {
            dialog2BtnEiteText1("请添加表钢号", "", false, imageType, position);
        } else if (imageType.equals(ServiceListIem.INSTALL_METER_NEW_METER_READING.string) || imageType.equals(ServiceListIem.REPLACE_METER_NEW_METER_READING.string)) {
            dialog2BtnEiteText1("请添加表底数", "", true, imageType, position);
        } else if (imageType.equals(ServiceListIem.REPLACE_METER_NEW_METER_TYPE.string) || imageType.equals(ServiceListIem.INSTALL_METER_NEW_METER_TYPE.string)) {
            OperatingStatus = imageType;
            presenter.fetchMeterRelatedProp(dataListBean.getWorkOrderNo());
        } else if (imageType.equals(ServiceListIem.INSTALL_METER_NEW_METER_INTAKE_DIRECTION.string) || imageType.equals(ServiceListIem.REPLACE_METER_NEW_METER_INTAKE_DIRECTION.string)) {
            OperatingStatus = imageType;
            presenter.fetchMeterRelatedProp(dataListBean.getWorkOrderNo());
        } else if (imageType.equals(ServiceListIem.APPLY_STOP_METER_OLD_METER_READING.string) || imageType.equals(ServiceListIem.REMOVE_METER_OLD_METER_READING.string) || imageType.equals(ServiceListIem.RESTORE_METER_OLD_METER_READING.string) || imageType.equals(ServiceListIem.REPLACE_METER_OLD_METER_READING.string)) {
            dialog2BtnEiteText("请添加描述", "", true, imageType, position);
        } else if (imageType.equals(ServiceListIem.INSTALL_METER_NEW_METER_MODEL.string) || imageType.equals(ServiceListIem.REPLACE_METER_NEW_METER_MODEL.string)) {
            // A model depends on its type: the replace model reads the replace type, and the
            // install model reads the install type.
            String mType1 = null;
            if (this.imageType.equals(ServiceListIem.REPLACE_METER_NEW_METER_MODEL.string)) {
                mType1 = ServiceListIem.REPLACE_METER_NEW_METER_TYPE.string;
            } else if (this.imageType.equals(ServiceListIem.INSTALL_METER_NEW_METER_MODEL.string)) {
                mType1 = ServiceListIem.INSTALL_METER_NEW_METER_TYPE.string;
            }
            // getMeterType returns true when no type value is set, which blocks the model list.
            if (getMeterType(mType1)) {
                showToast("请选择表类型");
            } else {
                OperatingStatus = imageType;
                String mType = getMeterCode(mType1);
                // The stored type code is sent as an int. An empty code sends no request.
                if (!mType.equals("")) {

                    presenter.fetchMeterModelList(dataListBean.getWorkOrderNo(), Integer.parseInt(mType));
                }
            }

        }


    }

    /**
     * Returns true when the item with the saved uid has no prop with the given code and a
     * non-empty value, and false as soon as one is found.
     */
    public boolean getMeterType(String PropConfigValueType) {

        boolean b = true;
        for (OrderDetailsBean.CategoryItemsBean categoryItemsBean : categoryItems) {
            if (categoryItemsBean.getUid().equals(uid)) {
                for (OrderDetailsBean.CategoryItemsBean.PropItemsBean itemsBean : categoryItemsBean.getPropItems()) {
                    if (itemsBean.getPropConfigCode().equals(PropConfigValueType) && !itemsBean.getPropValue().equals("")) {
                        b = false;
                        break;
                    }
                }

            }
        }
        return b;
    }

    /**
     * Returns the first non-empty value of the given prop code on the item with the saved uid, or
     * "" when there is none.
     */
    public String getMeterCode(String PropConfigValueType) {
        for (OrderDetailsBean.CategoryItemsBean categoryItemsBean : categoryItems) {
            if (categoryItemsBean.getUid().equals(uid)) {
                for (OrderDetailsBean.CategoryItemsBean.PropItemsBean itemsBean : categoryItemsBean.getPropItems()) {
                    if (itemsBean.getPropConfigCode().equals(PropConfigValueType) && !itemsBean.getPropValue().equals("")) {
                        return itemsBean.getPropValue();
                    }
                }

            }
        }
        return "";
    }

    @Override
    public void oldTableMeter(int position, String propConfigBizType, String uid) {
        this.position = position;
        Bundle bundle = new Bundle();
        bundle.putSerializable("workOrderNo", dataListBean);
        bundle.putString("propConfigBizType", propConfigBizType);
        bundle.putString("uid", uid);
        ActivityIntentUtil.readyGo(mActivity, OIdTableMeterActivity.class, bundle);
    }

    /**
     * 带edittext的弹窗
     */
    private void dialog2BtnEiteText(String title, String content, boolean num, String propConfigCode, int position) {
        // On confirm, stores the raw text for editOrderPropOK, tags the edit with the prop code
        // and sends the trimmed text as both value and display text. editText itself is not
        // trimmed.
        MyDialog.dialog2BtnEiteText(OrderDetailsInServiceCompleteActivity.this, title, content, num, new MyDialog.Dialog2BtnEiteTextStrListener() {
            @Override
            public void rightOnclick(String str) {
                editText = str;
                OperatingStatus = propConfigCode;
                EditOrderPropVO editOrderPropVO = new EditOrderPropVO();
                OrderDetailsBean.CategoryItemsBean categoryItemsBean = categoryItems.get(position);
                editOrderPropVO.setUid(categoryItemsBean.getUid());
                editOrderPropVO.setPropValue(str.trim());
                editOrderPropVO.setPropValueText(str.trim());
                for (OrderDetailsBean.CategoryItemsBean.PropItemsBean itemsBean : categoryItemsBean.getPropItems()) {
                    if (itemsBean.getPropConfigCode().equals(propConfigCode)) {
                        editOrderPropVO.setPropConfigCode(itemsBean.getPropConfigCode());
                        editOrderPropVO.setPropConfigValueType(itemsBean.getPropConfigValueType());
                    }
                }
                presenter.editOrderProp(dataListBean.getWorkOrderNo(), editOrderPropVO, false);

            }

            @Override
            public void leftOnclick() {


            }

            @Override
            public void dismiss() {

            }
        });
    }

    /**
     * Same flow as dialog2BtnEiteText, shown with MyDialog.dialog2BtnEiteText2 instead.
     */
    private void dialog2BtnEiteText1(String title, String content, boolean num, String propConfigCode, int position) {
        MyDialog.dialog2BtnEiteText2(OrderDetailsInServiceCompleteActivity.this, title, content, num, new MyDialog.Dialog2BtnEiteTextStrListener() {
            @Override
            public void rightOnclick(String str) {
                editText = str;
                OperatingStatus = propConfigCode;
                EditOrderPropVO editOrderPropVO = new EditOrderPropVO();
                OrderDetailsBean.CategoryItemsBean categoryItemsBean = categoryItems.get(position);
                editOrderPropVO.setUid(categoryItemsBean.getUid());
                editOrderPropVO.setPropValue(str.trim());
                editOrderPropVO.setPropValueText(str.trim());
                for (OrderDetailsBean.CategoryItemsBean.PropItemsBean itemsBean : categoryItemsBean.getPropItems()) {
                    if (itemsBean.getPropConfigCode().equals(propConfigCode)) {
                        editOrderPropVO.setPropConfigCode(itemsBean.getPropConfigCode());
                        editOrderPropVO.setPropConfigValueType(itemsBean.getPropConfigValueType());
                    }
                }
                presenter.editOrderProp(dataListBean.getWorkOrderNo(), editOrderPropVO, false);

            }

            @Override
            public void leftOnclick() {


            }

            @Override
            public void dismiss() {

            }
        });
    }

    @Override
    protected boolean needBindEventBus() {
        // Returning true makes the base class deliver EventCenter events to hasEventComing.
        return true;
    }

    @Override
    protected void hasEventComing(EventCenter eventCenter) {
        super.hasEventComing(eventCenter);
        // 8 closes the screen and 26 reloads details. 22 replaces the item at the saved position,
        // 35 stores a reschedule time with ":00" appended while the label shows it without, and 36
        // shows a chosen hidden-danger set.
        switch (eventCenter.getEventCode()) {
            case 8:
                finish();
                break;
            case 26:
                presenter.workorderDetails(dataListBean.getWorkOrderNo(), "");
                break;
            case 22:
                OrderDetailsBean.CategoryItemsBean category = (OrderDetailsBean.CategoryItemsBean) eventCenter.getData();
                categoryItems.remove(position);
                categoryItems.add(position, category);
                serviceItemAdapter.notifyDataSetChanged();
                break;
            case 35:
                String changeAppointmentVo = (String) eventCenter.getData();
                changeAppointment.setChangeAppointmentTime(changeAppointmentVo + ":00");
                tvServiceClassify.setText("" + changeAppointmentVo);
                break;
            case 36:
                FetchHouseHiddenDangerListVO fetchHouseHiddenDangerListVO = (FetchHouseHiddenDangerListVO) eventCenter.getData();
                StringBuffer buffer = new StringBuffer();
                for (int i = 0; i < fetchHouseHiddenDangerListVO.getHdList().size(); i++) {
                    if (i == 0) {
                        // Item and danger names are joined without "/". For example, A,B and C,D
                        // give "AB,CD", unlike fetchHouseHiddenDangerListOk.
                        buffer.append(fetchHouseHiddenDangerListVO.getHdList().get(i).getDeptCheckItemName() + fetchHouseHiddenDangerListVO.getHdList().get(i).getDeptCheckHdName());
                    } else {
                        buffer.append("," + fetchHouseHiddenDangerListVO.getHdList().get(i).getDeptCheckItemName() + fetchHouseHiddenDangerListVO.getHdList().get(i).getDeptCheckHdName());
                    }
                }
                tvHiddenDangerContent.setText(buffer.toString());
                tvLastSecurityCheckTime.setText("" + fetchHouseHiddenDangerListVO.getLastScTimeText());
                break;
        }

    }

    private void photo() {
        // An empty path aborts before the camera starts, so no result will arrive.
        imagePath = TakingPicturesUtil.getImagePath();
        if (TextUtils.isEmpty(imagePath)) {
            return;
        }
        TakingPicturesUtil.intentSystemCamera(null, mActivity, imagePath);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            // 拍照返回
            if (requestCode == 10086) {

                if (serviceCheckFlag) {
                    securityCheckImageEdit();
                } else {
                    meterImageEdit();
                }

            }
        }
    }

    private void meterImageEdit() {
        // Uploads a service item photo with a watermark. On success it sends the prop's existing
        // images plus the new one, and editOrderPropOK then appends imagesBean locally.
        openprogress();
        Observable.create(new ObservableOnSubscribe<EditOrderPropVO>() {
            @Override
            public void subscribe(ObservableEmitter<EditOrderPropVO> emitter) throws Exception {
                WatermarkBean watermarkBean = new WatermarkBean();
                watermarkBean.address = orderDetailsBean.getCustomerDetail().getHouseAddress();
                watermarkBean.time = DateUtils.getCurrentDateStr(DateUtils.fullPattern4);
                watermarkBean.latitude = BaseApplication.latitude;
                watermarkBean.longitude = BaseApplication.longitude;
                UploadImageUtil.getInstance().uploadImage1(mActivity, imagePath, watermarkBean, new UploadImageUtil.UploadImageListener() {
                    @Override
                    public void onSuccess(String path, String s) {
                        DeleteImage(imagePath);
                        // Cleared per upload so the list holds only this prop's current images
                        // plus the new one.
                        imagesBeans.clear();
                        adapterData = s;
                        EditOrderPropVO editOrderPropVO = new EditOrderPropVO();
                        OrderDetailsBean.CategoryItemsBean categoryItemsBean = categoryItems.get(position);
                        editOrderPropVO.setUid(categoryItemsBean.getUid());
                        for (OrderDetailsBean.CategoryItemsBean.PropItemsBean itemsBean : categoryItemsBean.getPropItems()) {
                            if (itemsBean.getPropConfigCode().equals(imageType)) {
                                editOrderPropVO.setPropConfigCode(itemsBean.getPropConfigCode());
                                editOrderPropVO.setPropConfigValueType(itemsBean.getPropConfigValueType());
                                for (EditOrderPropVO.ImagesBean imagesBean : itemsBean.getImages()) {
                                    imagesBeans.add(imagesBean);
                                }
                            }
                        }
                        imagesBean = new EditOrderPropVO.ImagesBean();
                        imagesBean.setLat(BaseApplication.latitude);
                        imagesBean.setLng(BaseApplication.longitude);
                        imagesBean.setTime(DateUtils.getCurrentDateMill());
                        imagesBean.setPath(path);
                        imagesBean.setViewPath(s);

                        imagesBeans.add(imagesBean);
                        editOrderPropVO.setImages(imagesBeans);
                        // Only a successful upload emits. On failure the progress closes and
                        // nothing is sent.
                        emitter.onNext(editOrderPropVO);

                    }

                    @Override
                    public void onFailure() {
                        closeprogress();
                        showToast("上传失败");
                    }
                });
            }
        }).subscribeOn(Schedulers.newThread()).
                observeOn(AndroidSchedulers.mainThread()).
                subscribe(vo -> {
                    presenter.editOrderProp(dataListBean.getWorkOrderNo(), vo, false);
                });
    }

    @Override
    public void onClick(int position) {
        // Interprets the picked index by state. Lists are rebuilt with the same getDataN call, so
        // the index matches what the popup showed.
        if (state == 1) {
            tvWorkOrderResultTypes.setText("" + getData().get(position));
            showOrderResult(getData().get(position));
        } else if (state == 2) {
            /**
             * type
             */
            String dateStr = null;
            // The picked type's code goes to the server. The dependent model's text is then
            // cleared locally: replace type clears the replace model, and install type clears the
            // install model.
            String dateUid = getData1().get(position);
            meterTypeCode = meterTypeListMap.get(dateUid);
            meterType = meterTypeListMap.get(dateUid);
            editText = dateUid;
            editCommon(dateUid, meterTypeCode);
            if (imageType.equals(ServiceListIem.REPLACE_METER_NEW_METER_TYPE.string)) {
                dateStr = ServiceListIem.REPLACE_METER_NEW_METER_MODEL.string;
            } else if (imageType.equals(ServiceListIem.INSTALL_METER_NEW_METER_TYPE.string)) {
                dateStr = ServiceListIem.INSTALL_METER_NEW_METER_MODEL.string;
            }

            clearMeterModel(dateStr);
        } else if (state == 3) {
            /**
             * 进气方向
             */
            String str = getData2().get(position);
            // Intake direction name maps back to its code through intakeDirectionListMap, filled
            // by the getData2 call just before.
            meterTypeCode = intakeDirectionListMap.get(str);
            editText = str;
            editCommon(str, meterTypeCode);
        } else if (state == 4) {
            /**
             * 表型号
             */
            String str = getData3().get(position);
            editText = str;

            // Model name maps back to its id through fetchMeterModel, filled by the getData3 call
            // just before.
            meterTypeCode = fetchMeterModel.get(str);
            editCommon(str, meterTypeCode);
        } else if (state == 5) {
            tv_service_change.setText(getData5().get(position));
        } else if (state == 6) {
            tvSuspend.setText(getData6().get(position));
            // The reason bean is taken from the server list at the same index as the picked name.
            suspendReasonBean = suspendReasonBeans.get(position);
        } else if (state == 9) {
            tvServiceSecurityStatus.setText(getData5().get(position));
            showServiceSecurityrResult(getData5().get(position));
        } else if (state == 7) {
            tvServiceHiddenDangerAssociation.setText(getData5().get(position));
            showServiceHiddenDangerAssociationResult(getData5().get(position));
        }
    }

    /**
     * 服务记录是否关联隐患
     */
    private void showServiceHiddenDangerAssociationResult(String s) {
        // 是 fetches the house's list again, and the callback shows the detail rows. 否 hides them.
        if (tvServiceHiddenDangerAssociation.getText().toString().equals("是")) {
            presenter.fetchHouseHiddenDangerList("" + dataListBean.getWorkOrderNo());
        } else if (tvServiceHiddenDangerAssociation.getText().toString().equals("否")) {
            tvHiddenDangerAssociationLogo.setVisibility(View.GONE);
            llHiddenDangerAssociation.setVisibility(View.GONE);
        }
    }

    /**
     * 维护服务后是否安检
     */
    private void showServiceSecurityrResult(String s) {
        // 是 shows the photo area and its marker, and 否 hides them. The server is not told here.
        if (tvServiceSecurityStatus.getText().toString().equals("是")) {
            llNewRepairPho.setVisibility(View.VISIBLE);
            tvSecurityStatusLogo.setVisibility(View.VISIBLE);

        } else if (tvServiceSecurityStatus.getText().toString().equals("否")) {
            llNewRepairPho.setVisibility(View.GONE);
            tvSecurityStatusLogo.setVisibility(View.GONE);

        }
    }

    /**
     * Clears only the display text of the given prop on the item with the saved uid. The stored
     * propValue stays, which getMeterCode would still return.
     */
    private void clearMeterModel(String propConfigCode) {
        for (OrderDetailsBean.CategoryItemsBean categoryItemsBean : categoryItems) {
            if (categoryItemsBean.getUid().equals(uid)) {
                for (OrderDetailsBean.CategoryItemsBean.PropItemsBean itemsBean : categoryItemsBean.getPropItems()) {
                    if (itemsBean.getPropConfigCode().equals(propConfigCode)) {
                        itemsBean.setPropValueText("");
                    }
                }

            }
        }
        serviceItemAdapter.notifyDataSetChanged();
    }

    /**
     * 初始化工单结果
     */
    private void showOrderResult(String s) {
        // Shows the panels for the chosen result. Normal finish shows its own panel. Cancel,
        // reschedule and suspend show the remark marker, and each also reveals its own section
        // where it has one.
        if (WorkOrderResultTypes.NORMAL_FINISH.string.equals(s)) {
            workOrderResultTypes = WorkOrderResultTypes.NORMAL_FINISH.string;
            lvAbnormalWorkOrderResults.setVisibility(View.GONE);
            llOrderNormalFinish.setVisibility(View.VISIBLE);
            service_change_of_contract.setVisibility(View.GONE);
            tvRemarkImg.setVisibility(View.GONE);
            rlySuspend.setVisibility(View.GONE);
            tvRemarkTitle.setText("工单备注");
        } else if (WorkOrderResultTypes.CANCEL_WORK_ORDER.string.equals(s)) {
            workOrderResultTypes = WorkOrderResultTypes.CANCEL_WORK_ORDER.string;
            lvAbnormalWorkOrderResults.setVisibility(View.GONE);
            llOrderNormalFinish.setVisibility(View.GONE);
            service_change_of_contract.setVisibility(View.GONE);
            tvRemarkImg.setVisibility(View.VISIBLE);
            rlySuspend.setVisibility(View.GONE);
            tvRemarkTitle.setText("取消原因");
        } else if (WorkOrderResultTypes.CHANGE_APPOINTMENT.string.equals(s)) {
            workOrderResultTypes = WorkOrderResultTypes.CHANGE_APPOINTMENT.string;
            lvAbnormalWorkOrderResults.setVisibility(View.GONE);
            llOrderNormalFinish.setVisibility(View.GONE);
            service_change_of_contract.setVisibility(View.VISIBLE);
            rlySuspend.setVisibility(View.GONE);
            tvRemarkImg.setVisibility(View.VISIBLE);
            tvRemarkTitle.setText("工单备注");
        } else if (WorkOrderResultTypes.SUSPEND.string.equals(s)) {
            workOrderResultTypes = WorkOrderResultTypes.SUSPEND.string;
            tvRemarkTitle.setText("工单备注");
            lvAbnormalWorkOrderResults.setVisibility(View.GONE);
            llOrderNormalFinish.setVisibility(View.GONE);
            service_change_of_contract.setVisibility(View.GONE);
            rlySuspend.setVisibility(View.VISIBLE);
            tvRemarkImg.setVisibility(View.VISIBLE);

        }

    }

    private void editCommon(String str, int meterTypeCode) {
        // Builds an edit for the prop matching imageType on the item at the saved position. It
        // sends the code as value and the name as text, and editOrderPropOK updates the local item
        // after success.
        EditOrderPropVO editOrderPropVO = new EditOrderPropVO();
        OrderDetailsBean.CategoryItemsBean categoryItemsBean = categoryItems.get(position);
        editOrderPropVO.setUid(categoryItemsBean.getUid());
        editOrderPropVO.setPropValue("" + meterTypeCode);
        editOrderPropVO.setPropValueText(str);
        for (OrderDetailsBean.CategoryItemsBean.PropItemsBean itemsBean : categoryItemsBean.getPropItems()) {
            if (itemsBean.getPropConfigCode().equals(imageType)) {
                editOrderPropVO.setPropConfigCode(itemsBean.getPropConfigCode());
                editOrderPropVO.setPropConfigValueType(itemsBean.getPropConfigValueType());
            }
        }
        presenter.editOrderProp(dataListBean.getWorkOrderNo(), editOrderPropVO, false);
    }

    /**
     * Collects non-null result-type names and maps every code to its name. Type 2 orders lose the
     * cancel option, and list.remove drops only the first 取消工单.
     */
    private List<String> getData() {
        //数据源
        List<String> list = new ArrayList<>();

        if (orderDetailsBean != null) {
            if (orderDetailsBean.getWorkOrderResultTypes() != null) {
                for (int i = 0; i < orderDetailsBean.getWorkOrderResultTypes().size(); i++) {
                   if (orderDetailsBean.getWorkOrderResultTypes().get(i).getName() != null) {
                        list.add(orderDetailsBean.getWorkOrderResultTypes().get(i).getName());
                    }
                    map.put(orderDetailsBean.getWorkOrderResultTypes().get(i).getCode(), orderDetailsBean.getWorkOrderResultTypes().get(i).getName());

                }
            }
            if (orderDetailsBean.getWorkOrderType() == 2) {
                map.remove("cancel_work_order");
                list.remove("取消工单");
            }
        }

        return list;
    }



    @Override
    protected void onDestroy() {
        // Clears the stored task number and the check-origin flag so the next screen starts
        // without them.
        super.onDestroy();
        SpUtil.setSpValue("needChooseDetaTask", 0L);
        SpUtil.setSpValue("sp_cheak_order_service", "");

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads the details on every return to the front, so results from opened screens show
        // here.
        presenter.workorderDetails(dataListBean.getWorkOrderNo(), "");
    }

}
