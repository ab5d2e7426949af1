package com.pridezo.worker.plan.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.NestedScrollView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.pridezo.BaseApplication;
import com.pridezo.base.BaseActivity;
import com.pridezo.bean.UserBean;
import com.pridezo.ui.CaptureActivity;
import com.pridezo.utils.ActivityIntentUtil;
import com.pridezo.utils.DateUtils;
import com.pridezo.utils.DensityUtils;
import com.pridezo.utils.EventCenter;
import com.pridezo.utils.LocationClientUtil;
import com.pridezo.utils.MyDialog;
import com.pridezo.utils.PhoneUtils;
import com.pridezo.utils.SoftKeyboardUtils;
import com.pridezo.utils.SpUtil;
import com.pridezo.utils.TakingPicturesUtil;
import com.pridezo.utils.permission.LocationUtil;
import com.pridezo.widgets.MyPopuwindow;
import com.pridezo.worker.commonui.bean.WatermarkBean;
import com.pridezo.worker.commonui.utils.UploadImageUtil;
import com.pridezo.worker.commonui.widgets.PlanLabel;
import com.pridezo.worker.plan.R;
import com.pridezo.worker.plan.R2;
import com.pridezo.worker.plan.adapter.CylinderCodeAdapter;
import com.pridezo.worker.plan.adapter.HiddenDangerAdapter;
import com.pridezo.worker.plan.adapter.OtherPicturesAdapter;
import com.pridezo.worker.plan.adapter.SecurityCheckAdapter;
import com.pridezo.worker.plan.adapter.SecurityCheckPlannedAdapter;
import com.pridezo.worker.plan.bean.EditCurrentHiddenDangerReqVO;
import com.pridezo.worker.plan.bean.EditHiddenDangerReqVO;
import com.pridezo.worker.plan.bean.EditHiddenDangerSucceed;
import com.pridezo.worker.plan.bean.EditItemReqVO;
import com.pridezo.worker.plan.bean.EditKeyPositionReqVO;
import com.pridezo.worker.plan.bean.EditLastHiddenDangerReqVO;
import com.pridezo.worker.plan.bean.EditLastHiddenDangerSucceed;
import com.pridezo.worker.plan.bean.EditOtherPicturesReqVO;
import com.pridezo.worker.plan.bean.FetchCustormerinfoBean;
import com.pridezo.worker.plan.bean.ImageInfo;
import com.pridezo.worker.plan.bean.MeterReadingBean;
import com.pridezo.worker.plan.bean.OtherPicturesIntentBean;
import com.pridezo.worker.plan.bean.ResultStateVo;
import com.pridezo.worker.plan.bean.SecurityCheckDeviceFlagInfo;
import com.pridezo.worker.plan.bean.SecurityCheckHiddenDanger;
import com.pridezo.worker.plan.bean.SecurityCheckItem;
import com.pridezo.worker.plan.bean.SecurityCheckKeyPosition;
import com.pridezo.worker.plan.bean.SecurityCheckOrderBean;
import com.pridezo.worker.plan.contract.SecurityCheckOrderContract;
import com.pridezo.worker.plan.enums.MeterOrderResultTypes;
import com.pridezo.worker.plan.presenter.SecurityCheckOrderPresenter;
import com.pridezo.worker.plan.utils.ImageUrlsUtil;

import de.greenrobot.event.EventBus;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;
import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Implements two onClick overloads: onClick(View) from the base activity for taps, and
 * onClick(int) from MyPopuwindow for the result-type popup.
 */
public class SecurityCheckOrderActivity extends BaseActivity implements SecurityCheckOrderContract.View, MyPopuwindow.OnPopClickListener {

    /**
     * Built in initViewsAndEvents with REQUEST_KEY; every request in this class goes through it,
     * and its answers come back through the View methods below.
     */
    SecurityCheckOrderContract.Presenter presenter;
    @BindView(R2.id.btn_confirm)
    Button btnConfirm;
    @BindView(R2.id.tv_HeatingEquipmentType)
    TextView tvHeatingEquipmentType;
    @BindView(R2.id.tv_StoveType)
    TextView tvStoveType;
    @BindView(R2.id.check_order)
    LinearLayout cheakOrder;
    @BindView(R2.id.ll_call)
    LinearLayout llCall;
    @BindView(R2.id.rl_call)
    RelativeLayout rlCall;
    @BindView(R2.id.tv_auditTime)
    TextView tvOrderTime;
    @BindView(R2.id.tv_auditOpinion)
    TextView tvOrderAddress;
    @BindView(R2.id.tv_rejectReasons)
    TextView tvDismissReason;
    /**
     * Last order returned by planOrderDetailOk; click handlers and callbacks read ids from it and
     * overwrite its lists with server replies, so it mirrors what is on screen. It stays null
     * until the first load, and a null reply also sets it back to null.
     */
    SecurityCheckOrderBean bean;
    @BindView(R2.id.ll_meter_type)
    LinearLayout llMeterReading;
    @BindView(R2.id.tv_meter_type)
    TextView tvMeterType;
    @BindView(R2.id.tv_meter_detail)
    TextView tvMeterDetail;
    /**
     * Meter-reading state string stored by readStateOK and read when the meter row is tapped.
     */
    String type;
    @BindView(R2.id.rly_order_state)
    RelativeLayout rlyOrderState;
    @BindView(R2.id.nsv_MainData)
    LinearLayout MainData;
    @BindView(R2.id.rl_plan_date)
    RelativeLayout rlPlanDate;
    @BindView(R2.id.ll_meter_type_state)
    LinearLayout llMeterState;
    @BindView(R2.id.tv_meter_orderResultTypes)
    TextView tvMeterOrderResultTypes;
    @BindView(R2.id.tv_remark)
    TextView tvRemark;

    @BindView(R2.id.tv_lastDate)
    TextView tvLastDate;
    @BindView(R2.id.tv_LabRemark)
    TextView tvLabRemark;
    @BindView(R2.id.edRemark)
    EditText edOrderRemark;
    @BindView(R2.id.tv_serial_number)
    TextView tvTaskTypeName;
    @BindView(R2.id.tv_taskName)
    TextView tvTaskName;
    @BindView(R2.id.tv_start_end_date)
    TextView tvStartAndEndDate;
    @BindView(R2.id.tv_planDate)
    TextView tvPlanDate;

    @BindView(R2.id.ll_tagContainer)
    LinearLayout llTags;
    @BindView(R2.id.rl_tag_item)
    LinearLayout rlTagItem;
    @BindView(R2.id.tv_houseCode)
    TextView tvHouseCode;
    @BindView(R2.id.ll_lable)
    LinearLayout llLable;
    @BindView(R2.id.tv_customerName)
    TextView tvCustomerName;
    @BindView(R2.id.tv_detailAddress)
    TextView tvDetailAddress;
    @BindView(R2.id.tv_workOrder_status)
    TextView tvWorkOrderStatus;
    @BindView(R2.id.tv_cancel_plan)
    TextView tvCancelPlan;
    @BindView(R2.id.tv_servicer_or_maintenance)
    TextView tvServiceOrMaintenance;
    @BindView(R2.id.tv_visit_worst)
    TextView tvVisitWorst;
    @BindView(R2.id.tv_refused_check)
    TextView tvRefusedCheck;
    @BindView(R2.id.tv_outdoor)
    TextView tvOutdoor;
    //上次安检隐患列表
    @BindView(R2.id.ll_last_hidden_danger)
    LinearLayout llLastHiddenDanger;
    @BindView(R2.id.lv_last_hidden_danger_list)
    ListView lvLastHiddenDangerList;

    //安检清单
    @BindView(R2.id.ll_planned_bottom)
    LinearLayout llPlannedBottom;
    @BindView(R2.id.lv_security_check)
    ListView lvSecurityCheck;

    //本次隐患列表
    @BindView(R2.id.ll_hidden_danger)
    LinearLayout llHiddenDanger;
    @BindView(R2.id.lv_hidden_danger_list)
    ListView lvHiddenDangerList;

    //设备标识
    @BindView(R2.id.rly_stove)
    RelativeLayout rlStove;
    @BindView(R2.id.rly_heating_equipment)
    RelativeLayout rlHeatingEquipment;

    //其他照片
    @BindView(R2.id.ll_other_pictures)
    LinearLayout llOtherPictures;
    @BindView(R2.id.lv_other_pictures)
    ListView lvOtherPictures;

    @BindView(R2.id.ll_device_info)
    LinearLayout llDeviceFlagInfo;
    @BindView(R2.id.tv_signature)
    TextView tvSignature;
    @BindView(R2.id.rly_electronic_signature)
    RelativeLayout rlElectronicSignature;

    //钢瓶信息
    @BindView(R2.id.ll_cylinder_info)
    LinearLayout llCylinderInfo;
    @BindView(R2.id.tv_add_cylinder_code)
    TextView tvCylinderAdd;
    @BindView(R2.id.img_scan)
    ImageView imgScan;
    @BindView(R2.id.tv_cylinder_no)
    TextView tvCylinderNo;

    @BindView(R2.id.lv_cylinder)
    ListView lvCylinder;
    MyPopuwindow popuwindow;
    /**
     * Set to 1 only when the order-state row is tapped and never reset; onClick(int) acts only
     * while it equals 1.
     */
    private int state;
    /**
     * Local toggle for the call button: each tap flips it after sending the request, and
     * callUpFail flips it back so a failed request leaves it as it was.
     */
    private boolean on_off;
    @BindView(R2.id.cb_call)
    CheckBox cbCall;
    /**
     * Request codes for startActivityForResult; onActivityResult switches on them to tell a
     * previous-hazard photo, a current-hazard photo and a cylinder scan apart.
     */
    public static final int RESULTCODE_LAST_HIDDEN_DANGER = 1;
    public static final int RESULTCODE_HIDDEN_DANGER = 2;
    public static final int RESULTCODE_CYLINDER_INFO_RESULT = 3;
    /**
     * File paths chosen just before launching the camera; the upload after the camera returns
     * reads the same field, so the path must be set before the launch.
     */
    private String imagePathLastHiddenDanger;
    private String imagePathHiddenDanger;

    /**
     * Also overwritten by the delete callback; the upload after the camera returns looks for the
     * adapter row whose hiddenDangerId equals this one's.
     */
    private SecurityCheckHiddenDanger securityCheckLastHiddenDanger;//在对上次隐患的图片拍照时用到
    private SecurityCheckHiddenDanger securityCheckHiddenDanger;//在对本次隐患的图片拍照时用到

    /**
     * Adapters are created once, on the first in-service render, and refilled on each reload.
     * lvSecurityCheck receives either securityCheckPlannedAdapter or securityCheckAdapter,
     * depending on which layout created its adapter first.
     */
    private HiddenDangerAdapter lastHiddenDangerAdapter;
    private SecurityCheckAdapter securityCheckAdapter;
    private HiddenDangerAdapter hiddenDangerAdapter;
    private OtherPicturesAdapter otherPicturesAdapter;
    private CylinderCodeAdapter cylinderCodeAdapter;
    private SecurityCheckPlannedAdapter securityCheckPlannedAdapter;

    /**
     * Order number from the launch bundle; loads, meter actions and several child screens are
     * keyed by it.
     */
    private String taskDetailNo;

    /**
     * Payload for presenter.resultState: task number, remark and result code, all filled by
     * checkUpInfo just before submit.
     */
    ResultStateVo resultStateVo;

    @BindView(R2.id.pcfl_security_check_order)
    PtrClassicFrameLayout pcflSecurityCheckOrder;
    @BindView(R2.id.nsv_security_check_order)
    NestedScrollView nsSecurityCheckOrder;

    /**
     * Context for the other-pictures camera call, created on the first shot and reused: task
     * number, local photo path, row position and the row's key-position object.
     */
    OtherPicturesIntentBean otherPicturesIntentBean;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.plan_activity_order_security_check;
    }

    @Override
    protected void initByBundle(Bundle bundle) {
        // The launch bundle must carry taskDetailNo; without it every request below is sent with
        // null.
        taskDetailNo = bundle.getString("taskDetailNo");
    }

    @Override
    protected void initViewsAndEvents() {
        setTitleString("工单详情");
        // Starts location once permission is granted; onClick asks again before each
        // location-gated action.
        LocationUtil.checkLocationPermissions(this, new LocationUtil.RequestLocationListener() {
            @Override
            public void agreed() {
                LocationClientUtil.getInstance().startLocation(null);
            }
        });
        resultStateVo = new ResultStateVo();

        // Hidden until inThePlanned shows it, so nothing from the planned layout flashes before
        // the first load.
        llPlannedBottom.setVisibility(View.GONE);

        tvCustomerName.setOnClickListener(this);
        rlyOrderState.setOnClickListener(this);
        // In assign mode the cancel action and plan date row are hidden, and the cancel listener
        // is attached only when they are shown.
        if (BaseApplication.getInstance().isAssignMode()) {
            tvCancelPlan.setVisibility(View.GONE);
            rlPlanDate.setVisibility(View.GONE);
        } else {
            tvCancelPlan.setVisibility(View.VISIBLE);
            rlPlanDate.setVisibility(View.VISIBLE);
            tvCancelPlan.setOnClickListener(this);
        }

        tvOutdoor.setOnClickListener(this);
        llCall.setOnClickListener(this);
        tvRefusedCheck.setOnClickListener(this);
        MainData.setOnClickListener(this);
        tvVisitWorst.setOnClickListener(this);
        tvServiceOrMaintenance.setOnClickListener(this);

        rlStove.setOnClickListener(this);
        rlHeatingEquipment.setOnClickListener(this);
        rlElectronicSignature.setOnClickListener(this);
        btnConfirm.setOnClickListener(this);
        llMeterReading.setOnClickListener(this);
        popuwindow = new MyPopuwindow();
        popuwindow.setOnPopClickListener(this);

        presenter = new SecurityCheckOrderPresenter(this, REQUEST_KEY);

        // Pull-to-refresh reloads both the detail and the meter state; refreshView, called from
        // the success and failure callbacks, ends the animation.
        pcflSecurityCheckOrder.setPtrHandler(new PtrDefaultHandler() {

            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                planOrderDetail();
            }
        });
        pcflSecurityCheckOrder.setLastUpdateTimeRelateObject(this);
        pcflSecurityCheckOrder.setEnabledNextPtrAtOnce(true);
        pcflSecurityCheckOrder.disableWhenHorizontalMove(true);

        // The meter-reading row is shown only when UserBean.scStSwitch() is true; its state text
        // comes from readStateOK.
        if (UserBean.scStSwitch()) {
            llMeterReading.setVisibility(View.VISIBLE);
        } else {
            llMeterReading.setVisibility(View.GONE);
        }

        // Shows the loading view over getLoadingTargetView before the first load; both detail
        // callbacks call refreshView.
        showLoading();
        planOrderDetail();
    }

    /**
     * Sends two separate requests; their answers arrive through planOrderDetailOk and readStateOK,
     * and no order between them is relied on here.
     */
    private void planOrderDetail() {
        presenter.planOrderDetail(taskDetailNo);
        presenter.readState(taskDetailNo);
    }

    @Override
    public void planOrderDetailOk(SecurityCheckOrderBean bean) {
        // Runs before the null check so the loading state and pull animation end even when the
        // reply is null.
        refreshView();
        this.bean = bean;
        if (bean == null) {
            showToast("数据异常");
            return;
        }
        // Only sets the result label from the server code; resultStateVo gets the matching code
        // later, when checkUpInfo maps the label back through showOrderResult.
        showOrderResult1(bean.resultState);
        // The remark is written only when it is not empty and not the literal text "null";
        // otherwise the field keeps what it held before.
        if (!TextUtils.isEmpty(bean.remark) && !bean.remark.equals("null")) {
            edOrderRemark.setText("" + bean.remark);

        }
        if (!TextUtils.isEmpty(bean.houseCode) && !bean.houseCode.equals("null")) {
            tvHouseCode.setText("" + bean.houseCode);
        } else {
            tvHouseCode.setText("-");
        }

        // buttonType 1 selects the in-service layout; every other value, including 0, selects the
        // planned layout.
        if (bean.buttonType == 1) {
            inTheService(bean);
        } else {
            inThePlanned(bean);
        }

        tvCustomerName.setText(bean.customerName);
        tvDetailAddress.setText(bean.detailAddress);
        tvLabRemark.setText("" + bean.houseRemark);
        setTags(bean);

        tvTaskTypeName.setText(bean.taskTypeName);
        tvTaskName.setText(bean.taskName);
        tvStartAndEndDate.setText(bean.startAndEndDate);
        tvPlanDate.setText(bean.planDate);
        // Empty lastDate gives a fixed unknown-date text; otherwise the date is shown, with a
        // leftover-hazard note appended when lastHiddenDangerList has at least one entry.
        if (TextUtils.isEmpty(bean.lastDate)) {
            tvLastDate.setText("未知上次安检时间");
        } else {
            if (bean.lastHiddenDangerList != null && bean.lastHiddenDangerList.size() > 0) {
                tvLastDate.setText("上次安检时间" + bean.lastDate + "，有遗留隐患");
            } else {
                tvLastDate.setText("上次安检时间" + bean.lastDate);
            }
        }

        // The audit opinion, reject reason and audit time block appears only for orderState 102;
        // any other state hides it.
        if (!TextUtils.isEmpty(bean.orderState + "")) {
            if (bean.orderState == 102) {
                tvOrderAddress.setText(bean.auditOpinion);
                tvDismissReason.setText(bean.rejectReasons);
                tvOrderTime.setText(bean.auditTime);
                cheakOrder.setVisibility(View.VISIBLE);
            } else {
                cheakOrder.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Maps the server result code to its label for four known codes; any other code,
     * REFUSE_TO_CHECK included, leaves the label as it was.
     */
    private void showOrderResult1(int resultState) {
        if (MeterOrderResultTypes.NORMAL_FINISH.code == resultState) {
            tvRemark.setVisibility(View.INVISIBLE);
            tvMeterOrderResultTypes.setText("" + MeterOrderResultTypes.NORMAL_FINISH.string);
        } else if (MeterOrderResultTypes.CANCEL_WORK_ORDER.code == resultState) {
            tvRemark.setVisibility(View.VISIBLE);
            tvMeterOrderResultTypes.setText("" + MeterOrderResultTypes.CANCEL_WORK_ORDER.string);
        } else if (MeterOrderResultTypes.CHANGE_APPOINTMENT.code == resultState) {
            tvRemark.setVisibility(View.VISIBLE);
            tvMeterOrderResultTypes.setText("" + MeterOrderResultTypes.CHANGE_APPOINTMENT.string);
        } else if (MeterOrderResultTypes.SUSPEND.code == resultState) {
            tvRemark.setVisibility(View.VISIBLE);
            tvMeterOrderResultTypes.setText("" + MeterOrderResultTypes.SUSPEND.string);
        }
    }

    /**
     * 在计划状态中显示的控件
     *
     * @param bean
     */
    private void inThePlanned(SecurityCheckOrderBean bean) {
        // The outdoor action shows only when outdoorFlag is 1 and buttonType is neither 1 nor 2;
        // for example outdoorFlag 1 with buttonType 0 shows it, and outdoorFlag 0 hides it.
        if (bean.buttonType == 1 || bean.buttonType == 2 || bean.outdoorFlag != 1) {
            tvOutdoor.setVisibility(View.GONE);
        } else {
            tvOutdoor.setVisibility(View.VISIBLE);
        }

        // Hides every in-service section and the confirm button, and shows the planned bottom
        // block instead.
        tvWorkOrderStatus.setText("已计划");
        llLastHiddenDanger.setVisibility(View.GONE);
        llMeterState.setVisibility(View.GONE);
        llHiddenDanger.setVisibility(View.GONE);

        llOtherPictures.setVisibility(View.GONE);
        llDeviceFlagInfo.setVisibility(View.GONE);
        llCylinderInfo.setVisibility(View.GONE);

        btnConfirm.setVisibility(View.GONE);
        llPlannedBottom.setVisibility(View.VISIBLE);

        // Created once; lvSecurityCheck gets it only if no adapter was created for it here before.
        if (securityCheckPlannedAdapter == null) {
            securityCheckPlannedAdapter = new SecurityCheckPlannedAdapter(mActivity);
            lvSecurityCheck.setAdapter(securityCheckPlannedAdapter);
        }

        // In this layout the checklist view lists the previous check's leftover hazards; an empty
        // or null list hides it and empties the adapter.
        if (bean.lastHiddenDangerList != null && bean.lastHiddenDangerList.size() > 0) {
            lvSecurityCheck.setVisibility(View.VISIBLE);
            securityCheckPlannedAdapter.clearListNoRefreshView();
            securityCheckPlannedAdapter.addListBottom(bean.lastHiddenDangerList);
        } else {
            lvSecurityCheck.setVisibility(View.GONE);
            securityCheckPlannedAdapter.clearList();
        }
    }

    /**
     * Opens ImgPagerActivity on a one-element URL list starting at index 0.
     */
    private void intentImgPagerActivity(String imgUrl) {
        Bundle b = new Bundle();
        b.putInt("image_index", 0);
        List<String> imgUrlLst = new ArrayList<>();
        imgUrlLst.add(imgUrl);
        b.putSerializable("image_urls", (Serializable) imgUrlLst);
        readyGo(ImgPagerActivity.class, b);
    }

    /**
     * 服务中
     *
     * @param bean
     */
    private void inTheService(final SecurityCheckOrderBean bean) {
        // Shows every in-service section, and the cylinder block only when showSteelCylinder is
        // true.
        tvWorkOrderStatus.setText("服务中");

        if (bean.showSteelCylinder) {
            llCylinderInfo.setVisibility(View.VISIBLE);
        } else {
            llCylinderInfo.setVisibility(View.GONE);
        }

        llLastHiddenDanger.setVisibility(View.VISIBLE);
        llMeterState.setVisibility(View.VISIBLE);
        llHiddenDanger.setVisibility(View.VISIBLE);

        llOtherPictures.setVisibility(View.VISIBLE);
        llDeviceFlagInfo.setVisibility(View.VISIBLE);

        btnConfirm.setVisibility(View.VISIBLE);
        llPlannedBottom.setVisibility(View.GONE);
        // The cylinder controls get listeners here because only this layout shows them; each
        // reload sets them again, which replaces the previous listener.
        imgScan.setOnClickListener(this);
        tvCylinderAdd.setOnClickListener(this);
        tvCylinderNo.setOnClickListener(this);

        // The adapter is built once, so the anonymous listeners below keep the bean passed on this
        // first call and read taskDetailNo from it on every later action.
        if (lastHiddenDangerAdapter == null) {
            lastHiddenDangerAdapter = new HiddenDangerAdapter(mActivity, new HiddenDangerAdapter.HiddenDangerListener() {

                @Override
                public void takingPictures(SecurityCheckHiddenDanger securityCheckHiddenDanger, int itemPosition) {
                    SecurityCheckOrderActivity.this.securityCheckLastHiddenDanger = securityCheckHiddenDanger;
                    yiliuYinhuanPhoto();
                }

                @Override
                public void delete(final SecurityCheckHiddenDanger item, int imageIndex) {
                    securityCheckLastHiddenDanger = item;
                    EditLastHiddenDangerReqVO reqVO = new EditLastHiddenDangerReqVO();
                    reqVO.hiddenDangerId = securityCheckLastHiddenDanger.hiddenDangerId;
                    reqVO.itemId = securityCheckLastHiddenDanger.itemId;
                    reqVO.taskDetailNo = bean.taskDetailNo;
                    List<ImageInfo> imageInfo = item.imageInfo;
                    imageInfo.remove(imageIndex);
                    reqVO.imageUrls = ImageUrlsUtil.getInstance().getImageUrls(imageInfo);
                    reqVO.imageInfo = imageInfo;
                    presenter.editLastHiddenDanger(reqVO, false);
                }

            });
            lvLastHiddenDangerList.setAdapter(lastHiddenDangerAdapter);
        }
        refreshLastHiddenDanger(bean.lastHiddenDangerList);

        if (securityCheckAdapter == null) {
            securityCheckAdapter = new SecurityCheckAdapter(mActivity, new SecurityCheckAdapter.SecurityCheckListener() {

                @Override
                public void checkItem(SecurityCheckItem item) {
                    EditItemReqVO reqVO = new EditItemReqVO();
                    reqVO.checkStatus = item.checkStatus;
                    reqVO.itemId = item.itemId;
                    reqVO.taskDetailNo = bean.taskDetailNo;
                    presenter.planCheckItem(reqVO);
                }

                @Override
                public void hidden(SecurityCheckItem item) {
                    Bundle b = new Bundle();
                    EditHiddenDangerReqVO reqVO = new EditHiddenDangerReqVO();
                    reqVO.taskDetailNo = bean.taskDetailNo;
                    reqVO.itemId = item.itemId;
                    b.putSerializable("EditHiddenDangerReqVO", reqVO);
                    b.putSerializable("houseAddress", bean.houseAddress);
                    b.putInt("scOutFlag", 1);
                    readyGo(PlanHiddenContentActivity.class,b);

                }

                @Override
                public void location(SecurityCheckItem item) {
                    Bundle b = new Bundle();
                    EditKeyPositionReqVO reqVO = new EditKeyPositionReqVO();
                    reqVO.itemId = item.itemId;
                    reqVO.taskDetailNo = bean.taskDetailNo;
                    b.putSerializable("EditKeyPositionReqVO", reqVO);
                    b.putSerializable("houseAddress", bean.houseAddress);
                    readyGo(PlanPicturesKeyLocationsActivity.class, b);
                }
            });
            lvSecurityCheck.setAdapter(securityCheckAdapter);
        }
        refreshSecurityCheck(bean.itemList);

        if (hiddenDangerAdapter == null) {
            hiddenDangerAdapter = new HiddenDangerAdapter(mActivity, new HiddenDangerAdapter.HiddenDangerListener() {

                @Override
                public void takingPictures(SecurityCheckHiddenDanger securityCheckHiddenDanger, int itemPosition) {
                    SecurityCheckOrderActivity.this.securityCheckHiddenDanger = securityCheckHiddenDanger;
                    benciYinhuanPhoto();
                }

                @Override
                public void delete(final SecurityCheckHiddenDanger item, int imageIndex) {
                    securityCheckHiddenDanger = item;
                    EditCurrentHiddenDangerReqVO reqVO = new EditCurrentHiddenDangerReqVO();
                    reqVO.taskDetailNo = bean.taskDetailNo;
                    //隐患id
                    reqVO.hiddenDangerId = securityCheckHiddenDanger.hiddenDangerId;
                    //整改状态
                    reqVO.improveStatus = securityCheckHiddenDanger.improveStatus;
                    reqVO.itemId = securityCheckHiddenDanger.itemId;
                    List<ImageInfo> imageInfo = item.imageInfo;
                    imageInfo.remove(imageIndex);
                    // 安检照片URL
                    reqVO.imageUrls = ImageUrlsUtil.getInstance().getImageUrls(imageInfo);
                    reqVO.imageInfo = imageInfo;

                    presenter.editCurrentHiddenDanger(reqVO, false);
                }
            });
            lvHiddenDangerList.setAdapter(hiddenDangerAdapter);
        }
        refreshHiddenDanger(bean.hiddenDangerList);


        if (otherPicturesAdapter == null) {
            otherPicturesAdapter = new OtherPicturesAdapter(mActivity, new OtherPicturesAdapter.OtherPicturesListener() {

                @Override
                public void takingPictures(int itemPosition) {
                    if (otherPicturesIntentBean == null) {
                        otherPicturesIntentBean = new OtherPicturesIntentBean();
                    }
                    otherPicturesIntentBean.taskDetailNo = bean.taskDetailNo;
                    otherPicturesIntentBean.imagePath = TakingPicturesUtil.getImagePath();
                    otherPicturesIntentBean.itemPosition = itemPosition;
                    // Holds the adapter's own row object, so the upload later appends the new
                    // image to that row's list.
                    otherPicturesIntentBean.keyPositionData = (SecurityCheckKeyPosition) otherPicturesAdapter.getList().get(itemPosition);
                    if (TextUtils.isEmpty(otherPicturesIntentBean.imagePath)) {
                        return;
                    }
                    TakingPicturesUtil.intentSystemCamera(null, mActivity, otherPicturesIntentBean.imagePath);
                }

                @Override
                public void deletePicture(int itemPosition, int imageIndex) {
                    // Deletion goes through planEditOtherPosition, which rebuilds the URL string
                    // itself.
                    planEditOtherPosition(itemPosition, imageIndex, bean);
                }
            });
            lvOtherPictures.setAdapter(otherPicturesAdapter);
        }
        refreshOtherPictures(bean.otherKeyPosition);
        // Device-flag labels and the signature label are redrawn from this load; the cylinder list
        // is refilled from steelCylinderNoList.
        refreshDeviceFlagInfo(bean.deviceFlagInfo);
        setTvSignature(bean.electronicSignature);

        if (cylinderCodeAdapter == null) {
            // Deleting a cylinder code first asks for confirmation in deleteCylinderCode.
            cylinderCodeAdapter = new CylinderCodeAdapter(mActivity, new CylinderCodeAdapter.CylinderCodeListener() {

                @Override
                public void delete(String item) {
                    deleteCylinderCode(item);
                }
            });
            lvCylinder.setAdapter(cylinderCodeAdapter);
        }
        refreshCylinderCode(bean.steelCylinderNoList);
    }

    /**
     * A non-empty list replaces the adapter's rows; a null or empty list empties it, but the
     * cylinder block's visibility is left alone.
     */
    private void refreshCylinderCode(List<String> list) {
        if (list != null && list.size() > 0) {
            cylinderCodeAdapter.clearListNoRefreshView();
            cylinderCodeAdapter.addListBottom(list);
        } else {
            cylinderCodeAdapter.clearList();
        }
    }

    /**
     * Picks a new path, returns without a camera if it is empty, and otherwise launches the camera
     * with RESULTCODE_LAST_HIDDEN_DANGER so onActivityResult routes the photo to the
     * previous-hazard upload.
     */
    private void yiliuYinhuanPhoto() {
        imagePathLastHiddenDanger = TakingPicturesUtil.getImagePath();
        if (TextUtils.isEmpty(imagePathLastHiddenDanger)) {
            return;
        }
        TakingPicturesUtil.intentSystemCamera(null, mActivity, imagePathLastHiddenDanger, RESULTCODE_LAST_HIDDEN_DANGER);
    }

    /**
     * Same as the previous-hazard shot, but with its own path field and RESULTCODE_HIDDEN_DANGER.
     */
    private void benciYinhuanPhoto() {
        imagePathHiddenDanger = TakingPicturesUtil.getImagePath();
        if (TextUtils.isEmpty(imagePathHiddenDanger)) {
            return;
        }
        TakingPicturesUtil.intentSystemCamera(null, mActivity, imagePathHiddenDanger, RESULTCODE_HIDDEN_DANGER);
    }

    /**
     * An empty signature shows the sign label and any other value shows the view label; tapping
     * the signature row has no branch of its own in onClick.
     */
    private void setTvSignature(String electronicSignature) {
        if (TextUtils.isEmpty(electronicSignature)) {
            tvSignature.setText("签名");
        } else {
            tvSignature.setText("查看");
        }
    }

    /**
     * Shows the section only when the list has entries, so an order with no leftover hazards hides
     * it even in service.
     */
    private void refreshLastHiddenDanger(List<SecurityCheckHiddenDanger> list) {
        if (list != null && list.size() > 0) {
            llLastHiddenDanger.setVisibility(View.VISIBLE);
            lastHiddenDangerAdapter.clearListNoRefreshView();
            lastHiddenDangerAdapter.addListBottom(list);
        } else {
            llLastHiddenDanger.setVisibility(View.GONE);
            lastHiddenDangerAdapter.clearList();
        }
    }

    /**
     * Same rule for the current-hazard section: hidden when the list is null or empty.
     */
    private void refreshHiddenDanger(List<SecurityCheckHiddenDanger> list) {
        if (list != null && list.size() > 0) {
            llHiddenDanger.setVisibility(View.VISIBLE);
            hiddenDangerAdapter.clearListNoRefreshView();
            hiddenDangerAdapter.addListBottom(list);
        } else {
            llHiddenDanger.setVisibility(View.GONE);
            hiddenDangerAdapter.clearList();
        }
    }

    /**
     * Only the list view is hidden when empty, not a surrounding section, because lvSecurityCheck
     * is shared with the planned layout.
     */
    private void refreshSecurityCheck(List<SecurityCheckItem> list) {
        if (list != null && list.size() > 0) {
            lvSecurityCheck.setVisibility(View.VISIBLE);
            securityCheckAdapter.clearListNoRefreshView();
            securityCheckAdapter.addListBottom(list);
        } else {
            lvSecurityCheck.setVisibility(View.GONE);
            securityCheckAdapter.clearList();
        }
    }

    /**
     * 刷新设备标识
     *
     * @param deviceFlagInfo
     */
    private void refreshDeviceFlagInfo(SecurityCheckDeviceFlagInfo deviceFlagInfo) {
        // A null deviceFlagInfo leaves both labels as they were; a true flag shows the view label
        // and false shows the add label.
        if (deviceFlagInfo != null) {
            if (deviceFlagInfo.stoveFlag) {
                tvStoveType.setText("查看");
            } else {
                tvStoveType.setText("新增");
            }
            if (deviceFlagInfo.heatingEquipment) {
                tvHeatingEquipmentType.setText("查看");
            } else {
                tvHeatingEquipmentType.setText("新增");
            }
        }
    }

    /**
     * 删除其他位置的照片
     *
     * @param itemPosition
     * @param imageIndex
     * @param bean
     */
    private void planEditOtherPosition(int itemPosition, int imageIndex, SecurityCheckOrderBean bean) {
        // Reads the row from the adapter by position, removes the image in place and joins the
        // remaining URLs with commas. Example: [a, b, c] minus index 0 gives "b,c"; removing the
        // only image gives an empty string. flag 1 is also what the upload flow sends.
        SecurityCheckKeyPosition data = (SecurityCheckKeyPosition) otherPicturesAdapter.getList().get(itemPosition);
        EditOtherPicturesReqVO reqVO = new EditOtherPicturesReqVO();
        reqVO.flag = 1; //删除照片
        List<ImageInfo> imageInfo = data.imageInfo;
        imageInfo.remove(imageIndex);
        reqVO.imageInfo = imageInfo;
        StringBuilder imageUrls = new StringBuilder();
        for(int j = 0; j < imageInfo.size(); j++){
            imageUrls.append(imageInfo.get(j).imageUrl);
            if(j != imageInfo.size() - 1){
                imageUrls.append(",");
            }
        }
        reqVO.imageUrls = imageUrls.toString();

        reqVO.itemId = data.itemId;
        reqVO.keyPositionId = data.keyPositionId;
        reqVO.taskDetailNo = bean.taskDetailNo;
        presenter.planEditOtherPosition(reqVO);
    }

    private void refreshOtherPictures(List<SecurityCheckKeyPosition> list) {
        if (list != null && list.size() > 0) {
            llOtherPictures.setVisibility(View.VISIBLE);
            otherPicturesAdapter.clearListNoRefreshView();
            otherPicturesAdapter.addListBottom(list);
        } else {
            llOtherPictures.setVisibility(View.GONE);
            otherPicturesAdapter.clearList();
        }
    }

    /**
     * Rebuilds both label rows from scratch on each load. Every label after the first gets a 5dp
     * left margin, and a badge only when its time is above 0; for example times [0, 3] give one
     * plain label and one with badge 3.
     */
    private void setTags(SecurityCheckOrderBean bean) {
        llTags.removeAllViews();
        //设置标签
        if (bean.tags != null && bean.tags.size() > 0) {
            rlTagItem.setVisibility(View.VISIBLE);
            for (int i = 0; i < bean.tags.size(); i++) {
                PlanLabel label = new PlanLabel(mActivity);
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                layoutParams.gravity = Gravity.CENTER;
                if (i != 0) {
                    layoutParams.leftMargin = DensityUtils.dip2px(5);
                }
                label.setLayoutParams(layoutParams);
                label.setGravity(Gravity.CENTER);
                label.setName(bean.tags.get(i).tagName);
                int time = bean.tags.get(i).time;
                if (time > 0) {
                    label.setBadgeNumber(time);
                }
                llTags.addView(label);
            }
        } else {
            rlTagItem.setVisibility(View.GONE);
        }

        // Runs after the tags block and sets rlTagItem's visibility in both branches, so its
        // result is the row's final visibility. House labels show only when the first one's name
        // is not empty.
        llLable.removeAllViews();
        if (bean.houseLabelLst != null && bean.houseLabelLst.size() > 0 && !"".equals(bean.houseLabelLst.get(0).getCategoryLabelName())) {
            rlTagItem.setVisibility(View.VISIBLE);
            for (int i = 0; i < bean.houseLabelLst.size(); i++) {
                PlanLabel label = new PlanLabel(mActivity);
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                layoutParams.gravity = Gravity.CENTER;
                if (i != 0) {
                    layoutParams.leftMargin = DensityUtils.dip2px(5);
                }
                label.setLayoutParams(layoutParams);
                label.setGravity(Gravity.CENTER);
                label.setName(bean.houseLabelLst.get(i).getCategoryLabelName());
                llLable.addView(label);
            }
        } else {
            rlTagItem.setVisibility(View.GONE);
        }

    }

    /**
     * The error view's retry shows loading again and repeats both requests.
     */
    @Override
    public void planOrderDetailFailure(String errorMsg) {
        refreshView();
        showError(errorMsg, new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                showLoading();
                planOrderDetail();
            }
        });
    }

    /**
     * Reloads so the new buttonType can switch the layout, and posts event 8 for other listeners.
     */
    @Override
    public void planStartServiceOk() {
        planOrderDetail();
        EventBus.getDefault().post(new EventCenter(8));
    }

    @Override
    public void planEditOtherPositionOk(List<SecurityCheckKeyPosition> list) {
        refreshOtherPictures(list);
    }

    @Override
    public void planCheckItemOk(EditHiddenDangerSucceed succeed) {
        // The reply carries both lists because checking an item can change the hazards; both are
        // written into bean and redrawn.
        bean.itemList = succeed.itemList;
        refreshSecurityCheck(bean.itemList);
        bean.hiddenDangerList = succeed.hiddenDangerList;
        refreshHiddenDanger(bean.hiddenDangerList);
    }

    @Override
    public void taskCancelOk() {
        EventBus.getDefault().post(new EventCenter(8));
        EventBus.getDefault().post(new EventCenter(9));
        finish();
    }

    @Override
    public void planSubmitOk(String customerName) {
        EventBus.getDefault().post(new EventCenter(8));
        EventBus.getDefault().post(new EventCenter(9));
    }

    @Override
    public void editLastHiddenDangerOk(EditLastHiddenDangerSucceed succeed, boolean dontCloseLoading) {
        bean.itemList = succeed.itemList;
        refreshSecurityCheck(bean.itemList);
        bean.lastHiddenDangerList = succeed.lastHiddenDangerList;
        refreshLastHiddenDanger(bean.lastHiddenDangerList);
    }

    @Override
    public void editCurrentHiddenDangerOk(List<SecurityCheckHiddenDanger> list, boolean dontCloseLoading) {
        bean.hiddenDangerList = list;
        refreshHiddenDanger(bean.hiddenDangerList);
    }

    @Override
    public void specialTaskTaskStartOk(MeterReadingBean obj) {
        Bundle mbBundle = new Bundle();
        mbBundle.putString("taskDetailNo", taskDetailNo);
        mbBundle.putBoolean("taskSource", true);
        ActivityIntentUtil.readyGo(mActivity, MeterReadingOrderActivity.class, mbBundle);
    }

    @Override
    public void resultState() {
        //暂存
        presenter.temporaryStorage(bean.taskDetailNo);
    }

    @Override
    public void temporaryStorageOk(String message) {
        Bundle mBundle = new Bundle();
        mBundle.putInt("taskParentType", bean.taskParentType);
        mBundle.putString("taskDetailNo", bean.taskDetailNo);
        mBundle.putString("houseId", bean.houseId);
        readyGo(UserSignatureActivity.class, mBundle);
    }

    @Override
    public void refreshCylinderData(List<String> list) {
        refreshCylinderCode(list);
    }

    @Override
    public void refreshView() {
        super.refreshView();
        pcflSecurityCheckOrder.refreshComplete();
    }


    @Override
    protected View getLoadingTargetView() {
        return pcflSecurityCheckOrder;
    }

    @Override
    public void fetchCustoneruinfoOK(final FetchCustormerinfoBean bean1) {
        MyDialog.dialogPhoneList(bean1, this, new MyDialog.phoneListener() {
            @Override
            public void centerOnclick(String phone) {
                presenter.callUp(bean.taskDetailNo, "1", "3");
                PhoneUtils.call(SecurityCheckOrderActivity.this, phone);
            }

            @Override
            public void dismiss() {

            }
        });
    }

    @Override
    public void readStateOK(String state) {
        type = state;
        if (state.equals("0")) {
            tvMeterType.setText("未抄表");
        } else {
            tvMeterType.setText("已抄表");
        }

    }

    @Override
    public void onClick(final View v) {
        super.onClick(v);
        //判断经纬度
        LocationUtil.checkLocationPermissions(mActivity, new LocationUtil.RequestLocationListener() {
            @Override
            public void agreed() {
                if (v == tvCancelPlan) {
                    // deliveryMode 2 uses the text about returning to the task pool; any other
                    // mode uses the text about planning again.
                    String content = bean.deliveryMode == 2 ? "请确认是否要取消计划？\n提示：取消计划后，本户将返回到任务池，可重新领取" : "请确认是否要取消计划？\n提示：取消计划后，可针对本户重新计划";
                    MyDialog.dialog2Btn(mActivity, content, new MyDialog.Dialog2Listener() {

                        @Override
                        public void rightOnclick() {
                            // On success taskCancelOk posts events and closes the page.
                            presenter.taskCancel(bean.taskDetailNo);
                        }

                        @Override
                        public void leftOnclick() {
                        }

                        @Override
                        public void dismiss() {

                        }
                    });
                } else if (v == llMeterReading) {
                    // type stays null until readStateOK has arrived, so a click before that does
                    // nothing.
                    if ("0".equals(type)) {
                        // "0" asks the server to start the reading task and the screen opens from
                        // specialTaskTaskStartOk; "1" opens it directly. Any other value does
                        // nothing.
                        presenter.specialTaskTaskStart(taskDetailNo);
                    } else if ("1".equals(type)) {
                        Bundle mbBundle = new Bundle();
                        mbBundle.putString("taskDetailNo", taskDetailNo);
                        mbBundle.putBoolean("taskSource", true);
                        ActivityIntentUtil.readyGo(mActivity, MeterReadingOrderActivity.class, mbBundle);
                    }
                } else if (v == tvRefusedCheck) {
                    Bundle b = new Bundle();
                    b.putString("taskDetailNo", bean.taskDetailNo);
                    readyGo(PlanRefusedCheckActivity.class, b);
                } else if (v == tvVisitWorst) {
                    Bundle b = new Bundle();
                    b.putString("taskDetailNo", bean.taskDetailNo);
                    readyGo(PlanNoVisitActivity.class, b);
                } else if (v == tvServiceOrMaintenance) {
                    // Asks for confirmation; a successful start reloads the order through
                    // planStartServiceOk.
                    planStartService();
                } else if (v == tvOutdoor) {
                    //室外
                    Bundle bundle = new Bundle();
                    bundle.putString("taskDetailNo", taskDetailNo);
                    ActivityIntentUtil.readyGo(mActivity, OutdoorInspectionActivity.class, bundle);
                }
            }
        });

        // Runs without the location check; the customer's phone list arrives in
        // fetchCustoneruinfoOK.
        if (v == tvCustomerName) {
            presenter.fetchCustoneruinfo(bean.houseId);
        } else if (v == rlStove) {
            //跳转到查看设备界面或者添加设备界面
            Bundle b = new Bundle();
            b.putString("taskDetailNo", bean.taskDetailNo);
            b.putInt("deviceType", 1);
            // Stores the house id in shared preferences before opening either device screen. An
            // existing stove flag opens the info screen; otherwise the add screen opens with
            // deviceType 1.
            SpUtil.setSpValue("houseId", bean.houseId);
            if (bean.deviceFlagInfo != null && bean.deviceFlagInfo.stoveFlag) {
                readyGo(PlanDeviceInfoActivity.class, b);
            } else {
                readyGo(PlanAddDeviceActivity.class, b);
            }
        } else if (v == rlHeatingEquipment) {
            Bundle b = new Bundle();
            b.putString("taskDetailNo", bean.taskDetailNo);
            // Same flow for heating equipment, with deviceType 2 and the heatingEquipment flag.
            b.putInt("deviceType", 2);
            SpUtil.setSpValue("houseId", bean.houseId);
            if (bean.deviceFlagInfo != null && bean.deviceFlagInfo.heatingEquipment) {
                readyGo(PlanDeviceInfoActivity.class, b);
            } else {
                readyGo(PlanAddDeviceActivity.class, b);
            }
        } else if (v == rlElectronicSignature) {

        } else if (v == btnConfirm) {
            // checkUpInfo both checks the form and fills resultStateVo, so it must run before the
            // dialog sends resultStateVo.
            if (!checkUpInfo()) {
                return;
            }
            //提交
            MyDialog.dialog2Btn(mActivity, "确定进行下一步吗？\n确定后将不可修改工单内容", new MyDialog.Dialog2Listener() {

                @Override
                public void rightOnclick() {
                    // The reply arrives through resultState(), which starts temporary storage.
                    presenter.resultState(resultStateVo);
                }

                @Override
                public void leftOnclick() {

                }

                @Override
                public void dismiss() {

                }
            });
        } else if (MainData == v) {
            // Opens master data only when UserBean.scMasterSwitch() is true; otherwise the tap
            // does nothing.
            if (UserBean.scMasterSwitch()) {
                Bundle bundle = new Bundle();
                bundle.putString("houseId", bean.houseId);
                bundle.putString("taskDetailNo", bean.taskDetailNo);
                readyGo(MasterDataActivity.class, bundle);
            }
        } else if (rlyOrderState == v) {
            // Sets state to 1 so the popup's pick is applied as the result type in onClick(int);
            // the popup is anchored on the window's decor view.
            state = 1;
            if (getPopData() != null && getPopData().size() != 0) {
                popuwindow.setData(getPopData());
                popuwindow.setLocation(SecurityCheckOrderActivity.this.getWindow().getDecorView());
            }
        } else if (llCall == v) {
            //点击打电话
            if (!on_off) {
                presenter.callUp(bean.taskDetailNo, "1", "1");
            } else {
                presenter.callUp(bean.taskDetailNo, "0", "2");
            }

            on_off = !on_off;

        } else if (imgScan == v) {
            // The scanner's answer returns under RESULTCODE_CYLINDER_INFO_RESULT and is added as a
            // cylinder code.
            readyGoForResult(CaptureActivity.class, RESULTCODE_CYLINDER_INFO_RESULT);
        } else if (tvCylinderAdd == v) {
            // Closes the keyboard and rejects an empty number with a toast; otherwise it sends the
            // add and clears the field. The list itself is redrawn from refreshCylinderData.
            SoftKeyboardUtils.close(mActivity);
            String cylinderNo = tvCylinderNo.getText().toString();

            if (TextUtils.isEmpty(cylinderNo)) {
                showToast("请输入钢瓶编号");
                return;
            }
            addCylinderCode(cylinderNo);
            tvCylinderNo.setText("");
        } else if (tvCylinderNo == v) {
            // The number is typed in a dialog limited to the digits resource and 30 characters,
            // then copied into the field; the add tap sends it.
            MyDialog.dialog2BtnEiteTextDigits(mActivity, "钢瓶编号", "", mActivity.getString(R.string.digits_num), 30, new MyDialog.Dialog2BtnEiteTextStrListener() {
                @Override
                public void rightOnclick(String str_content) {
                    tvCylinderNo.setText(str_content);
                }

                @Override
                public void dismiss() {

                }

                @Override
                public void leftOnclick() {
                }
            });
        }
    }

    @Override
    public void callUpOK(String type) {
        if (type.equals("1")) {
            cbCall.setChecked(true);
        }
        if (type.equals("2")) {
            cbCall.setChecked(false);
        }
    }

    @Override
    public void callUpFail(String message) {
        // Undoes the flip made when the call button was tapped.
        on_off = !on_off;
    }

    /**
     * Three labels in a fixed order; onClick(int) looks up its position in this list, so the order
     * must match the popup rows. CHANGE_APPOINTMENT and SUSPEND are not offered but can still
     * arrive from the server.
     */
    private List<String> getPopData() {
        List<String> list = new ArrayList<>();
        list.add(MeterOrderResultTypes.NORMAL_FINISH.string);
        list.add(MeterOrderResultTypes.CANCEL_WORK_ORDER.string);
        list.add(MeterOrderResultTypes.REFUSE_TO_CHECK.string);
        return list;
    }

    /**
     * A confirm dialog guards the start; only the right button sends the request.
     */
    private void planStartService() {
        MyDialog.dialog2Btn(mActivity, "请确定将要开始服务？", new MyDialog.Dialog2Listener() {

            @Override
            public void rightOnclick() {
                presenter.planStartService(bean.taskDetailNo);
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
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        WatermarkBean watermarkBean = new WatermarkBean();
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {

                case RESULTCODE_LAST_HIDDEN_DANGER:
                    yiliuYinhuanUploadImage(watermarkBean);
                    break;
                case RESULTCODE_HIDDEN_DANGER:
                    benciYinhuanUploadImage(watermarkBean);
                    break;
                case RESULTCODE_CYLINDER_INFO_RESULT:
                    if (data != null) {
                        // The scanned code is read from the result extra and sent as an add, as
                        // with a typed number.
                        String cylinderCode = data.getStringExtra("cylinderCode ");
                        addCylinderCode(cylinderCode);
                    }
                    break;
                //其他位置拍照回调结果
                case 10086:
                    // Uploads the other-position photo described by otherPicturesIntentBean.
                    otherPositionUploadImage();
                    break;
                default:
                    break;
            }
        }
    }

    private void otherPositionUploadImage() {
        // Uploads on a new thread. On success it builds the edit request and emits it; the
        // subscriber on the main thread closes the progress and calls the presenter. On failure
        // only progress closes and a toast shows.
        openprogress();
        Observable.create(new ObservableOnSubscribe<EditOtherPicturesReqVO>() {

            @Override
            public void subscribe(final ObservableEmitter<EditOtherPicturesReqVO> emitter) throws Exception {
                WatermarkBean watermarkBean = new WatermarkBean();
                watermarkBean.address = bean.houseAddress;
                UploadImageUtil.getInstance().uploadImage(mActivity, otherPicturesIntentBean.imagePath, watermarkBean, new UploadImageUtil.UploadImageListener() {

                    @Override
                    public void onSuccess(String result, String savePath) {
                        // DeleteImage is given the local photo path once the upload succeeds; the
                        // hazard uploads make no such call.
                        DeleteImage(otherPicturesIntentBean.imagePath);
                        EditOtherPicturesReqVO reqVO = new EditOtherPicturesReqVO();
                        reqVO.flag = 1;
                        List<ImageInfo> imageInfo = otherPicturesIntentBean.keyPositionData.imageInfo;
                        // A row with no images gets a new list. The new entry takes the uploaded
                        // URL, the coordinates held in BaseApplication and the current time.
                        if (imageInfo == null) {
                            imageInfo = new ArrayList<ImageInfo>();
                        }
                        ImageInfo imageInfo1 = new ImageInfo();
                        imageInfo1.imageUrl = result;
                        imageInfo1.lat = BaseApplication.latitude;
                        imageInfo1.lng = BaseApplication.longitude;
                        imageInfo1.photoTime = DateUtils.getCurrentDateMill();

                        imageInfo.add(imageInfo1);
                        // Writing the list back means the adapter row, the intent bean and the
                        // request all share one list.
                        otherPicturesIntentBean.keyPositionData.imageInfo = imageInfo;
                        reqVO.imageInfo = imageInfo;
                        reqVO.imageUrls = ImageUrlsUtil.getInstance().getImageUrls(imageInfo);
                        reqVO.itemId = otherPicturesIntentBean.keyPositionData.itemId;
                        reqVO.keyPositionId = otherPicturesIntentBean.keyPositionData.keyPositionId;
                        reqVO.taskDetailNo = otherPicturesIntentBean.taskDetailNo;
                        emitter.onNext(reqVO);
                    }

                    @Override
                    public void onFailure() {
                        closeprogress();
                        showToast("上传失败");
                    }
                });
            }
        }).subscribeOn(Schedulers.newThread()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<EditOtherPicturesReqVO>() {
            @Override
            public void accept(EditOtherPicturesReqVO reqVO) throws Exception {
                closeprogress();
                presenter.planEditOtherPosition(reqVO);
            }
        });
    }

    /**
     * 添加钢瓶编号
     *
     * @param cylinderNo
     */
    private void addCylinderCode(String cylinderNo) {
        // The count argument is 1 here and -1 in deleteCylinderCode; the server's list comes back
        // through refreshCylinderData.
        presenter.editSteelCylinder(bean.houseId, 1, cylinderNo, bean.taskDetailNo);
    }

    /**
     * 删除钢瓶编号
     *
     * @param cylinderNo
     */
    private void deleteCylinderCode(final String cylinderNo) {
        // Deletion happens only after the right button of the confirm dialog.
        MyDialog.dialog2Btn(mActivity, "请确认删除此编号？", new MyDialog.Dialog2Listener() {

            @Override
            public void rightOnclick() {
                presenter.editSteelCylinder(bean.houseId, -1, cylinderNo, bean.taskDetailNo);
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
     * 遗留隐患拍照
     *
     * @param watermarkBean
     */
    private void yiliuYinhuanUploadImage(final WatermarkBean watermarkBean) {
        // Finds the adapter row whose hiddenDangerId matches the remembered hazard, appends the
        // new image to it and copies that list and its joined URLs into the request. If no row
        // matches, the request is sent without image fields.
        openprogress();
        Observable.create(new ObservableOnSubscribe<EditLastHiddenDangerReqVO>() {

            @Override
            public void subscribe(final ObservableEmitter<EditLastHiddenDangerReqVO> emitter) throws Exception {
                watermarkBean.address = bean.houseAddress;
                UploadImageUtil.getInstance().uploadImage(mActivity, imagePathLastHiddenDanger, watermarkBean, new UploadImageUtil.UploadImageListener() {

                    @Override
                    public void onSuccess(String result, String savePath) {
                        EditLastHiddenDangerReqVO reqVO = new EditLastHiddenDangerReqVO();
                        List<SecurityCheckHiddenDanger> lastHiddenDangerLst = lastHiddenDangerAdapter.getList();
                        for (int i = 0; i < lastHiddenDangerLst.size(); i++) {
                            SecurityCheckHiddenDanger lastHiddenDangerItem = lastHiddenDangerLst.get(i);
                            if (securityCheckLastHiddenDanger.hiddenDangerId.equals(lastHiddenDangerItem.hiddenDangerId)) {
                                if (lastHiddenDangerItem.imageInfo == null) {
                                    lastHiddenDangerItem.imageInfo = new ArrayList<ImageInfo>();
                                }
                                ImageInfo imageInfo = new ImageInfo();
                                imageInfo.imageUrl = result;
                                imageInfo.lat = BaseApplication.latitude;
                                imageInfo.lng = BaseApplication.longitude;
                                imageInfo.photoTime = DateUtils.getCurrentDateMill();
                                lastHiddenDangerItem.imageInfo.add(imageInfo);
                                // 安检照片URL
                                reqVO.imageInfo = lastHiddenDangerItem.imageInfo;
                                reqVO.imageUrls = ImageUrlsUtil.getInstance().getImageUrls(lastHiddenDangerItem.imageInfo);
                            }
                        }
                        // The ids come from the hazard remembered when the shot was started, not
                        // from the loop.
                        reqVO.taskDetailNo = bean.taskDetailNo;
                        reqVO.hiddenDangerId = securityCheckLastHiddenDanger.hiddenDangerId;
                        reqVO.itemId = securityCheckLastHiddenDanger.itemId;
                        emitter.onNext(reqVO);
                    }

                    @Override
                    public void onFailure() {
                        closeprogress();
                        showToast("上传失败");
                    }
                });

            }
        }).subscribeOn(Schedulers.newThread()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<EditLastHiddenDangerReqVO>() {
            @Override
            public void accept(EditLastHiddenDangerReqVO reqVO) throws Exception {
                closeprogress();
                presenter.editLastHiddenDanger(reqVO, false);
            }
        });

    }

    /**
     * 本次隐患拍照
     *
     * @param watermarkBean
     */
    private void benciYinhuanUploadImage(final WatermarkBean watermarkBean) {
        // Same upload flow as for previous hazards, but it matches rows in the current-hazard
        // adapter.
        openprogress();
        Observable.create(new ObservableOnSubscribe<EditCurrentHiddenDangerReqVO>() {

            @Override
            public void subscribe(final ObservableEmitter<EditCurrentHiddenDangerReqVO> emitter) throws Exception {
                watermarkBean.address = bean.houseAddress;
                UploadImageUtil.getInstance().uploadImage(mActivity, imagePathHiddenDanger, watermarkBean, new UploadImageUtil.UploadImageListener() {

                    @Override
                    public void onSuccess(String result, String savePath) {
                        EditCurrentHiddenDangerReqVO reqVO = new EditCurrentHiddenDangerReqVO();
                        List<SecurityCheckHiddenDanger> hiddenDangerLst = hiddenDangerAdapter.getList();
                        for (int i = 0; i < hiddenDangerLst.size(); i++) {
                            SecurityCheckHiddenDanger hiddenDangerItem = hiddenDangerLst.get(i);
                            if (securityCheckHiddenDanger.hiddenDangerId.equals(hiddenDangerItem.hiddenDangerId)) {
                                if (hiddenDangerItem.imageInfo == null) {
                                    hiddenDangerItem.imageInfo = new ArrayList<ImageInfo>();
                                }
                                ImageInfo imageInfo = new ImageInfo();
                                imageInfo.imageUrl = result;
                                imageInfo.lat = BaseApplication.latitude;
                                imageInfo.lng = BaseApplication.longitude;
                                imageInfo.photoTime = DateUtils.getCurrentDateMill();
                                hiddenDangerItem.imageInfo.add(imageInfo);
                                // 安检照片URL
                                reqVO.imageInfo = hiddenDangerItem.imageInfo;
                                reqVO.imageUrls = ImageUrlsUtil.getInstance().getImageUrls(hiddenDangerItem.imageInfo);
                            }
                        }

                        // The task number comes from bean and the ids from the hazard remembered
                        // before the shot.
                        reqVO.taskDetailNo = bean.taskDetailNo;
                        // 隐患id
                        reqVO.hiddenDangerId = securityCheckHiddenDanger.hiddenDangerId;
                        //整改状态
                        reqVO.improveStatus = 2;
                        reqVO.itemId = securityCheckHiddenDanger.itemId;
                        emitter.onNext(reqVO);
                    }

                    @Override
                    public void onFailure() {
                        closeprogress();
                        showToast("上传失败");
                    }
                });
            }
        }).subscribeOn(Schedulers.newThread()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<EditCurrentHiddenDangerReqVO>() {
            @Override
            public void accept(EditCurrentHiddenDangerReqVO reqVO) throws Exception {
                closeprogress();
                presenter.editCurrentHiddenDanger(reqVO, false);
            }
        });
    }

    @Override
    protected boolean needBindEventBus() {
        return true;
    }

    @Override
    protected void hasEventComing(EventCenter eventCenter) {
        super.hasEventComing(eventCenter);
        switch (eventCenter.getEventCode()) {
            case 3:
                bean.otherKeyPosition = (List<SecurityCheckKeyPosition>) eventCenter.getData();
                refreshOtherPictures(bean.otherKeyPosition);
                break;
            case 4:
                bean.deviceFlagInfo = (SecurityCheckDeviceFlagInfo) eventCenter.getData();
                refreshDeviceFlagInfo(bean.deviceFlagInfo);
                break;
            case 5:
                EditHiddenDangerSucceed data = (EditHiddenDangerSucceed) eventCenter.getData();
                bean.itemList = data.itemList;
                refreshSecurityCheck(bean.itemList);
                bean.hiddenDangerList = data.hiddenDangerList;
                refreshHiddenDanger(bean.hiddenDangerList);
                break;
            case 6:
                bean.itemList = (List<SecurityCheckItem>) eventCenter.getData();
                refreshSecurityCheck(bean.itemList);
                break;
            case 34:
                presenter.planOrderDetail(taskDetailNo);
                break;
            case 33:
                presenter.readState(taskDetailNo);
                break;
            case 12:
                finish();
                break;
            case 37:
                finish();
                break;
        }
    }

    private boolean checkUpInfo() {
        // Writes task number and remark first, then maps the shown label to its code, so a label
        // loaded from the server is also submitted. An empty or placeholder label is rejected.
        // Cancel, change appointment and suspend also need a non-blank remark: cancel with "  "
        // fails, while normal finish with no remark passes.
        resultStateVo.setTaskDetailNo(bean.taskDetailNo);
        resultStateVo.setRemark(edOrderRemark.getText().toString());
        showOrderResult(tvMeterOrderResultTypes.getText().toString());
        if (tvMeterOrderResultTypes.getText().toString().trim().length() > 0 && !tvMeterOrderResultTypes.getText().toString().equals("请选择")) {
            if (tvMeterOrderResultTypes.getText().toString().equals(MeterOrderResultTypes.CANCEL_WORK_ORDER.string) || tvMeterOrderResultTypes.getText().toString().equals(MeterOrderResultTypes.CHANGE_APPOINTMENT.string) || tvMeterOrderResultTypes.getText().toString().equals(MeterOrderResultTypes.SUSPEND.string)) {
                if (edOrderRemark.getText().toString().trim().length() > 0 && !tvMeterOrderResultTypes.getText().toString().equals("请输入工单备注")) {
                } else {
                    showToast("请输入工单备注");
                    return false;
                }
            }
        } else {
            showToast("请选择检查结果");
            return false;
        }
        return true;
    }

    @Override
    public void onClick(int position) {
        if (state == 1) {
            tvMeterOrderResultTypes.setText("");
            if (getPopData().get(position).equals(MeterOrderResultTypes.REFUSE_TO_CHECK.string)) {
                Bundle mbBundle = new Bundle();
                mbBundle.putString("taskDetailNo", taskDetailNo);
                mbBundle.putBoolean("refuseToCheck", true);
                readyGo(PlanRefusedCheckActivity.class, mbBundle);
            } else {
                tvMeterOrderResultTypes.setText(getPopData().get(position));
                showOrderResult(getPopData().get(position));
            }
        }
    }

    /**
     * Maps the chosen label back to its result code. This is the only place resultStateVo's state
     * is set, and checkUpInfo applies it to the shown label, including one loaded from the server.
     */
    private void showOrderResult(String meterOrderResult) {
        // A label that matches none of the four, such as the placeholder, leaves the earlier code
        // and visibility as they were; checkUpInfo rejects the placeholder anyway.
        if (MeterOrderResultTypes.NORMAL_FINISH.string.equals(meterOrderResult)) {
            tvRemark.setVisibility(View.INVISIBLE);
            resultStateVo.setResultState(MeterOrderResultTypes.NORMAL_FINISH.code);
        } else if (MeterOrderResultTypes.CANCEL_WORK_ORDER.string.equals(meterOrderResult)) {
            tvRemark.setVisibility(View.VISIBLE);
            resultStateVo.setResultState(MeterOrderResultTypes.CANCEL_WORK_ORDER.code);
        } else if (MeterOrderResultTypes.CHANGE_APPOINTMENT.string.equals(meterOrderResult)) {
            tvRemark.setVisibility(View.VISIBLE);
            resultStateVo.setResultState(MeterOrderResultTypes.CHANGE_APPOINTMENT.code);
        } else if (MeterOrderResultTypes.SUSPEND.string.equals(meterOrderResult)) {
            tvRemark.setVisibility(View.VISIBLE);
            resultStateVo.setResultState(MeterOrderResultTypes.SUSPEND.code);
        }
    }
}
