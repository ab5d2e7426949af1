/*
 * Shows one inspection task from the local ObjectBox store in a mode picked by buttonType: planned
 * mode shows the task detail with actions to cancel it, open the refused-check or no-visit
 * screens, start an outdoor check or begin service, while service mode shows leftover and new
 * hidden dangers, check items, key-position photos, devices and signature, and can complete the
 * order. Each mode loads on a new thread and binds on the main thread, on every resume and every
 * pull to refresh. Camera callbacks store the target entity and a file path in fields that
 * onActivityResult later reads to save the watermarked photo.
 */
package com.pridezo.worker.plan.offline.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.pridezo.BaseApplication;
import com.pridezo.base.BaseActivity;
import com.pridezo.bean.UserBean;
import com.pridezo.objectboxdb.DataManager;
import com.pridezo.utils.DateUtils;
import com.pridezo.utils.DensityUtils;
import com.pridezo.utils.EventCenter;
import com.pridezo.utils.ImageFileIdUtil;
import com.pridezo.utils.MyDialog;
import com.pridezo.utils.MyFileUtil;
import com.pridezo.utils.TakingPicturesUtil;
import com.pridezo.utils.ToastUtils;
import com.pridezo.utils.ViewDataUtils;
import com.pridezo.worker.commonui.bean.WatermarkBean;
import com.pridezo.worker.commonui.utils.TencentQcloudUtil;
import com.pridezo.worker.commonui.utils.UploadImageUtil;
import com.pridezo.worker.commonui.utils.Util;
import com.pridezo.worker.commonui.widgets.PlanLabel;
import com.pridezo.worker.offline.storage.constant.EnumDeleteFlag;
import com.pridezo.worker.offline.storage.constant.EnumImproveStatus;
import com.pridezo.worker.offline.storage.constant.EnumOrderState;
import com.pridezo.worker.offline.storage.constant.EnumPhotoScene;
import com.pridezo.worker.offline.storage.constant.EnumPlanState;
import com.pridezo.worker.offline.storage.constant.EnumSecurityCheckStatus;
import com.pridezo.worker.offline.storage.constant.EnumSecurityCheckType;
import com.pridezo.worker.offline.storage.entity.HouseEntity;
import com.pridezo.worker.offline.storage.entity.HouseEntity_;
import com.pridezo.worker.offline.storage.entity.HouseHiddenDangerEntity;
import com.pridezo.worker.offline.storage.entity.HouseHiddenDangerEntity_;
import com.pridezo.worker.offline.storage.entity.HouseLabelEntity;
import com.pridezo.worker.offline.storage.entity.ScTaskDetailEntity;
import com.pridezo.worker.offline.storage.entity.ScTaskDetailTagEntity;
import com.pridezo.worker.offline.storage.entity.ScWorkOrderCheckItemEntity;
import com.pridezo.worker.offline.storage.entity.ScWorkOrderCheckItemEntity_;
import com.pridezo.worker.offline.storage.entity.ScWorkOrderEntity;
import com.pridezo.worker.offline.storage.entity.ScWorkOrderEntity_;
import com.pridezo.worker.offline.storage.entity.ScWorkOrderHiddenDangerEntity;
import com.pridezo.worker.offline.storage.entity.ScWorkOrderHiddenDangerEntity_;
import com.pridezo.worker.offline.storage.entity.ScWorkOrderHiddenDangerImgEntity;
import com.pridezo.worker.offline.storage.entity.ScWorkOrderHiddenDangerImgEntity_;
import com.pridezo.worker.offline.storage.entity.ScWorkOrderKeyPositionEntity;
import com.pridezo.worker.offline.storage.entity.ScWorkOrderKeyPositionEntity_;
import com.pridezo.worker.offline.storage.entity.ScWorkOrderKeyPositionImgEntity;
import com.pridezo.worker.offline.storage.entity.ScWorkOrderKeyPositionImgEntity_;
import com.pridezo.worker.plan.R;
import com.pridezo.worker.plan.R2;
import com.pridezo.worker.plan.enums.MeterOrderResultTypes;
import com.pridezo.worker.plan.offline.adapter.OffLineHiddenDangerAdapter;
import com.pridezo.worker.plan.offline.adapter.OffLineOtherPicturesAdapter;
import com.pridezo.worker.plan.offline.adapter.OffLineSecurityCheckAdapter;
import com.pridezo.worker.plan.offline.adapter.OffLineSecurityCheckPlannedAdapter;
import com.pridezo.worker.plan.offline.utils.BoxQueryUtil;
import com.pridezo.worker.plan.offline.utils.OfflineViewDateUtil;
import com.pridezo.worker.plan.ui.PlanUserSignatureActivity;

import butterknife.BindView;
import in.srain.cube.views.ptr.PtrClassicFrameLayout;
import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;

import io.objectbox.Box;
import io.reactivex.Observable;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

public class OffLineSecurityCheckActivity extends BaseActivity {

    @BindView(R2.id.tv_cancel_plan)
    TextView tvCancelPlan;
    @BindView(R2.id.tv_outdoor)
    TextView tvOutdoor;
    @BindView(R2.id.tv_refused_check)
    TextView tvRefusedCheck;
    @BindView(R2.id.tv_visit_worst)
    TextView tvVisitWorst;
    @BindView(R2.id.tv_service_or_maintenance)
    TextView tvServiceOrMaintenance;
    @BindView(R2.id.ll_planned_bottom)
    LinearLayout llPlannedBottom;
    @BindView(R2.id.rl_order_state)
    RelativeLayout rlyOrderState;
    @BindView(R2.id.rl_stove)
    RelativeLayout rlStove;
    @BindView(R2.id.rl_heating_equipment)
    RelativeLayout rlHeatingEquipment;
    @BindView(R2.id.rl_electronic_signature)
    RelativeLayout rlElectronicSignature;
    @BindView(R2.id.cheak_order)
    LinearLayout cheakOrder;
    @BindView(R2.id.rl_call)
    RelativeLayout rlCall;
    @BindView(R2.id.main_data)
    LinearLayout MainData;
    @BindView(R2.id.ll_call)
    LinearLayout llCall;
    @BindView(R2.id.cb_call)
    CheckBox cbCall;
    @BindView(R2.id.tv_customer_name)
    TextView tvCustomerName;
    @BindView(R2.id.tv_house_code)
    TextView tvHouseCode;
    @BindView(R2.id.tv_detail_address)
    TextView tvDetailAddress;
    @BindView(R2.id.ll_lable)
    LinearLayout llLable;
    @BindView(R2.id.ll_tags)
    LinearLayout llTags;
    @BindView(R2.id.tv_task_type_name)
    TextView tvTaskTypeName;
    @BindView(R2.id.tv_task_name)
    TextView tvTaskName;
    @BindView(R2.id.tv_plan_date)
    TextView tvPlanDate;
    @BindView(R2.id.tv_start_and_end_date)
    TextView tvStartAndEndDate;
    @BindView(R2.id.tv_last_date)
    TextView tvLastDate;
    @BindView(R2.id.tv_work_order_status)
    TextView tvWorkOrderStatus;
    /**
     * The numbered containers ll_0 to ll_4 are the sections for leftover dangers, meter state,
     * this visit's dangers, other photos and device info; service mode shows all five and planned
     * mode hides all five.
     */
    @BindView(R2.id.ll_0)
    LinearLayout llLastHiddenDanger;
    @BindView(R2.id.ll_1)
    LinearLayout llMeterState;
    @BindView(R2.id.ll_2)
    LinearLayout llHiddenDanger;
    @BindView(R2.id.ll_3)
    LinearLayout llOtherPictures;
    @BindView(R2.id.ll_4)
    LinearLayout llDeviceFlagInfo;
    @BindView(R2.id.ll_cylinder_info)
    LinearLayout llCylinderInfo;
    @BindView(R2.id.ll_meter_reading)
    LinearLayout llMeterReading;
    @BindView(R2.id.tv_meter_detail)
    TextView tvMeterDetail;
    @BindView(R2.id.tv_meter_type)
    TextView tvMeterType;
    @BindView(R2.id.tv_meter_order_result_types)
    TextView tvMeterOrderResultTypes;
    @BindView(R2.id.tv_signature)
    TextView tvSignature;
    @BindView(R2.id.tv_lab_remark)
    TextView tvLabRemark;
    @BindView(R2.id.rl_tag_item)
    LinearLayout rlTagItem;
    @BindView(R2.id.tv_stove_type)
    TextView tvStoveType;
    @BindView(R2.id.tv_heating_equipment_type)
    TextView tvHeatingEquipmentType;
    @BindView(R2.id.ed_order_remark)
    EditText edOrderRemark;
    @BindView(R2.id.btn_confirm)
    Button btnConfirm;
    @BindView(R2.id.pcfl_security_check_order)
    PtrClassicFrameLayout pcflSecurityCheckOrder;
    @BindView(R2.id.tv_remark)
    TextView tvRemark;
    @BindView(R2.id.lv_security_check)
    ListView lvSecurityCheck;
    @BindView(R2.id.lv_other_pictures)
    ListView lvOtherPictures;
    @BindView(R2.id.lv_hidden_danger_list)
    ListView lvHiddenDangerList;
    @BindView(R2.id.lv_last_hidden_danger_list)
    ListView lvLastHiddenDangerList;


    /**
     * Used as request codes: each photo launcher passes one to the system camera intent, and
     * onActivityResult switches on the same value to decide which entity receives the new picture.
     */
    public static final int RESULTCODE_LAST_HIDDEN_DANGER = 1;
    public static final int RESULTCODE_HIDDEN_DANGER = 2;
    public static final int RESULTCODE_OTHER = 3;

    /**
     * Set by the planned load (scTaskDetailEntity) and the service load (scWorkOrderEntity); click
     * handlers and upload methods dereference the one their mode needs, so they must not run
     * before the matching load has delivered.
     */
    private ScTaskDetailEntity scTaskDetailEntity;
    private ScWorkOrderEntity scWorkOrderEntity;
    /**
     * The danger last picked for a photo in the leftover list and in this visit's list; the
     * adapters' takingPictures callbacks set it before the camera opens and the matching upload
     * method reads it after the camera returns.
     */
    ScWorkOrderHiddenDangerEntity lastHiddenDangerEntity, thisHiddenDangerEntity;
    /**
     * houseId starts at 0 and is set by whichever load finishes; meter reading, the master-data
     * screen and the phone list all read it, so they see 0 if tapped before the first load
     * completes.
     */
    private long taskDetailNo;
    private long houseId;
    /**
     * Starts as the bundle value and changes from planned to service after the start-service
     * dialog confirms; any other value, such as 0 from a missing bundle key, makes getData do
     * nothing.
     */
    public int buttonType;
    public static final int BUTTON_TYPE_SERVICE = 1;
    public static final int BUTTON_TYPE_PLANNED = 2;
    /**
     * Adapters are created on the first load that needs them and kept; later loads only clear and
     * refill their lists, so listener closures keep the objects captured at creation.
     */
    private OffLineSecurityCheckPlannedAdapter securityCheckPlannedAdapter;
    OffLineHiddenDangerAdapter lastOffLineHiddenDangerAdapter, thisOffLineHiddenDangerAdapter;
    private OffLineSecurityCheckAdapter offLineSecurityCheckAdapter;
    OffLineOtherPicturesAdapter otherPicturesAdapter;
    /**
     * The key position the next "other" photo attaches to; set by takingPictures before the camera
     * opens and by deletePicture after a removal.
     */
    ScWorkOrderKeyPositionEntity scWorkOrderKeyPositionEntity;

    /**
     * Filled in initViewsAndEvents, the first four from DataManager fields and the rest through
     * DataManager.getBox with each entity's generated info.
     */
    private Box<ScTaskDetailEntity> scTaskDetailEntityBox;
    private Box<ScWorkOrderEntity> scWorkOrderEntityBox;
    private Box<HouseEntity> houseEntityBox;
    private Box<HouseHiddenDangerEntity> houseHiddenDangerEntityBox;
    Box<ScWorkOrderHiddenDangerEntity> scWorkOrderHiddenDangerEntityBox;
    Box<ScWorkOrderHiddenDangerImgEntity> scWorkOrderHiddenDangerImgEntityBox;
    Box<ScWorkOrderCheckItemEntity> scWorkOrderCheckItemEntityBox;
    Box<ScWorkOrderKeyPositionImgEntity> scWorkOrderKeyPositionImgEntityBox;
    Box<ScWorkOrderKeyPositionEntity> scWorkOrderKeyPositionEntityBox;

    @Override
    protected void onResume() {
        // Reloading on every resume rebuilds the screen from the store, for example after a screen
        // started with readyGo closes.
        super.onResume();
        showLoading();
        getData();
    }

    @Override
    protected View getLoadingTargetView() {
        // The loading overlay covers the pull-to-refresh layout, which wraps the whole content.
        return pcflSecurityCheckOrder;
    }

    @Override
    protected void initByBundle(Bundle bundle) {
        // Both keys are required for a useful screen; Bundle.getLong and getInt return 0 when a
        // key is missing, which leaves getData with no matching case.
        taskDetailNo = bundle.getLong("taskDetailNo");
        buttonType = bundle.getInt("buttonType");
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.plan_activity_order_security_check;
    }

    @Override
    protected void initViewsAndEvents() {
        // Hides the sections neither mode uses up front, wires the click targets shared by both
        // modes, and fetches every box before the first load; onResume then performs that first
        // load.
        setTitleString("工单详情");

        llCylinderInfo.setVisibility(View.GONE);
        llPlannedBottom.setVisibility(View.GONE);
        cheakOrder.setVisibility(View.GONE);
        rlyOrderState.setOnClickListener(this);
        llMeterReading.setOnClickListener(this);
        btnConfirm.setOnClickListener(this);
        MainData.setOnClickListener(this);
        tvCustomerName.setOnClickListener(this);

        // Pulling down repeats the same mode-specific load; each load calls refreshView first,
        // which ends the refresh animation.
        pcflSecurityCheckOrder.setPtrHandler(new PtrDefaultHandler() {

            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                getData();
            }
        });
        pcflSecurityCheckOrder.setLastUpdateTimeRelateObject(this);
        pcflSecurityCheckOrder.setEnabledNextPtrAtOnce(true);
        //解决viewpage 与ListView的滑动冲突
        pcflSecurityCheckOrder.disableWhenHorizontalMove(true);

        scTaskDetailEntityBox = DataManager.getInstance().scTaskDetailEntityBox;
        scWorkOrderEntityBox = DataManager.getInstance().scWorkOrderEntityBox;
        houseEntityBox = DataManager.getInstance().houseEntityBox;
        houseHiddenDangerEntityBox = DataManager.getInstance().houseHiddenDangerEntityBox;
        scWorkOrderHiddenDangerEntityBox = DataManager.getBox(ScWorkOrderHiddenDangerEntity_.__INSTANCE);
        scWorkOrderCheckItemEntityBox = DataManager.getBox(ScWorkOrderCheckItemEntity_.__INSTANCE);
        scWorkOrderKeyPositionEntityBox = DataManager.getBox(ScWorkOrderKeyPositionEntity_.__INSTANCE);
        scWorkOrderHiddenDangerImgEntityBox = DataManager.getBox(ScWorkOrderHiddenDangerImgEntity_.__INSTANCE);
        scWorkOrderKeyPositionImgEntityBox = DataManager.getBox(ScWorkOrderKeyPositionImgEntity_.__INSTANCE);
        // The meter-reading row is shown only when the user switch is on; its click handler is
        // wired regardless.
        if (UserBean.scStSwitch()) {
            llMeterReading.setVisibility(View.VISIBLE);
        } else {
            llMeterReading.setVisibility(View.GONE);
        }
    }

    /**
     * Dispatches to the loader for the current mode; the start-service flow sets buttonType and
     * calls this again, so the same activity switches to the service layout without restarting.
     */
    final void getData() {
        switch (buttonType) {
            case BUTTON_TYPE_SERVICE:
                queryScWorkOrderEntity();
                break;
            case BUTTON_TYPE_PLANNED:
                //从计划列表跳转过来的
                queryScTaskDetailEntity();
                break;
        }
    }


    public void queryScTaskDetailEntity() {
        // Runs on a new thread: loads the task detail and, when one exists, marks the outdoor
        // button visible only if the house allows an outdoor check and it is not yet complete; for
        // example a flag of true with isOutdoorComplete true hides the button.
        Observable.create((ObservableOnSubscribe<ScTaskDetailEntity>) emitter -> {
            ScTaskDetailEntity entity = BoxQueryUtil.getInstance().getScTaskDetailEntity(taskDetailNo);
            if (entity != null) {
                boolean showOutdoorFlag = BoxQueryUtil.getInstance().isShowOutdoorFlag(entity.houseId);
                entity.showTvOutdoorFlag = showOutdoorFlag && !entity.isOutdoorComplete;
            }
            emitter.onNext(entity);
        }).subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(entity -> {
                    // Ends any running pull-to-refresh before the views are rebound, then stores
                    // the loaded entity and its house for the click handlers.
                    refreshView();
                    scTaskDetailEntity = entity;
                    houseId = entity.houseId;
                    tvWorkOrderStatus.setText("已计划");

                    tvCancelPlan.setOnClickListener(this);

                    if (entity.showTvOutdoorFlag) {
                        tvOutdoor.setVisibility(View.VISIBLE);
                        tvOutdoor.setOnClickListener(this);
                    } else {
                        tvOutdoor.setVisibility(View.GONE);
                    }

                    tvRefusedCheck.setOnClickListener(this);
                    tvVisitWorst.setOnClickListener(this);
                    tvServiceOrMaintenance.setOnClickListener(this);


                    // Planned mode hides the five service sections and the confirm button and
                    // shows the planned action bar instead.
                    llLastHiddenDanger.setVisibility(View.GONE);
                    llMeterState.setVisibility(View.GONE);
                    llHiddenDanger.setVisibility(View.GONE);
                    llOtherPictures.setVisibility(View.GONE);
                    llDeviceFlagInfo.setVisibility(View.GONE);
                    btnConfirm.setVisibility(View.GONE);
                    llPlannedBottom.setVisibility(View.VISIBLE);

                    // Lists the house's dangers that are still not improved; the same list drives
                    // the security-check list and the leftover-danger note in the last-check text.
                    List<HouseHiddenDangerEntity> list = houseHiddenDangerEntityBox
                            .query()
                            .equal(HouseHiddenDangerEntity_.houseId, entity.houseId)
                            .equal(HouseHiddenDangerEntity_.improveStatus, EnumImproveStatus.NOT_IMPROVED.getCode())
                            .build().find();

                    // lvSecurityCheck is shared by both modes; the planned adapter is set here
                    // only once, and an empty result hides the list while clearList still empties
                    // the adapter.
                    if (securityCheckPlannedAdapter == null) {
                        securityCheckPlannedAdapter = new OffLineSecurityCheckPlannedAdapter(mActivity);
                        lvSecurityCheck.setAdapter(securityCheckPlannedAdapter);
                    }
                    if (list.size() > 0) {
                        lvSecurityCheck.setVisibility(View.VISIBLE);
                        securityCheckPlannedAdapter.clearListNoRefreshView();
                        securityCheckPlannedAdapter.addListBottom(list);
                    } else {
                        lvSecurityCheck.setVisibility(View.GONE);
                        securityCheckPlannedAdapter.clearList();
                    }

                    tvCustomerName.setText(entity.customerName);
                    tvHouseCode.setText(String.valueOf(entity.houseId));
                    tvDetailAddress.setText(entity.detailAddress);
                    // findUnique returns null when no house row matches, in which case the remark
                    // is blanked, no labels are added and lastDate stays empty.
                    HouseEntity houseEntity = houseEntityBox
                            .query()
                            .equal(HouseEntity_.houseId, entity.houseId)
                            .build().findUnique();
                    String lastDate = "";
                    if (houseEntity != null) {
                        tvLabRemark.setText(houseEntity.remark);
                    } else {
                        tvLabRemark.setText("");
                    }
                    List<String> labels = new ArrayList<String>();
                    if (houseEntity != null) {
                        lastDate = DateUtils.getFormatDateDefault(houseEntity.lastScTime);//上次安检时间
                        for (HouseLabelEntity houseLabel : houseEntity.houseLabels) {
                            labels.add(houseLabel.label.getTarget().labelName);
                        }
                    }

                    // Tags come from the task detail, labels from the house; both containers are
                    // cleared first so a reload does not duplicate views.
                    llTags.removeAllViews();
                    List<ScTaskDetailTagEntity> tagList = BoxQueryUtil.getInstance().getScTaskDetailTagEntityData(taskDetailNo);

                    if (tagList != null && tagList.size() > 0) {
                        addTag(tagList);
                    }

                    llLable.removeAllViews();
                    if (labels.size() > 0) {
                        Util.addLabel(mActivity, labels, llLable);
                    }

                    // The tag row is shown when either source has entries, e.g. no tags but two
                    // house labels still shows it.
                    if ((tagList != null && tagList.size() > 0) || labels.size() > 0) {
                        rlTagItem.setVisibility(View.VISIBLE);
                    } else {
                        rlTagItem.setVisibility(View.GONE);
                    }

                    tvTaskTypeName.setText(ViewDataUtils.getTaskTypeName(entity.taskType));
                    tvTaskName.setText(entity.task.getTarget().taskName);
                    String start = DateUtils.getFormatDateDefault(entity.task.getTarget().taskStartTime);
                    String end = DateUtils.getFormatDateDefault(entity.task.getTarget().taskEndTime);
                    tvStartAndEndDate.setText(start + "-" + end);
                    tvPlanDate.setText(DateUtils.getFormatDateDefault(entity.planDate));

                    // An empty formatted date gives the unknown-date text; otherwise the
                    // leftover-danger suffix is appended when at least one unimproved danger was
                    // found above.
                    if (TextUtils.isEmpty(lastDate)) {
                        tvLastDate.setText("未知上次安检时间");
                    } else {
                        if (list.size() > 0) {
                            tvLastDate.setText("上次安检时间" + lastDate + "，有遗留隐患");
                        } else {
                            tvLastDate.setText("上次安检时间" + lastDate);
                        }
                    }


                    // Reads the meter-read state for this task detail and sets the meter text.
                    readStateOK();
                });
    }

    /**
     * Adds one PlanLabel per tag, centred and wrapped; every label after the first gets a 5dp left
     * margin, so tags [A, B] render as A, gap, B.
     */
    private void addTag(List<ScTaskDetailTagEntity> list) {
        for (int i = 0; i < list.size(); i++) {
            PlanLabel label = new PlanLabel(mActivity);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            params.gravity = Gravity.CENTER;

            if (i != 0) {
                params.leftMargin = DensityUtils.dip2px(5);
            }
            label.setLayoutParams(params);
            label.setGravity(Gravity.CENTER);
            ScTaskDetailTagEntity scTaskDetailTagEntity = list.get(i);
            label.setName(scTaskDetailTagEntity.tagName);
            // A null count is treated as 0, and the badge is set only for positive counts; a tag
            // with time 3 shows badge 3, one with null shows none.
            int time = scTaskDetailTagEntity.time == null ? 0 : scTaskDetailTagEntity.time;
            if (time > 0) {
                label.setBadgeNumber(time);
            }
            llTags.addView(label);
        }

    }

    /**
     * 获取安检工单详情
     */
    private void queryScWorkOrderEntity() {
        Observable.create((ObservableOnSubscribe<ScWorkOrderEntity>) emitter -> {
            // Runs on a new thread and finds the work order whose scTaskDetailNo equals
            // taskDetailNo; findUnique gives null for no match and fails on more than one.
            ScWorkOrderEntity workOrderEntity = scWorkOrderEntityBox
                    .query()
                    .equal(ScWorkOrderEntity_.scTaskDetailNo, taskDetailNo)
                    .build().findUnique();
            emitter.onNext(workOrderEntity);
        }).subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(workOrderEntity -> {
                    // Service mode shows all five sections, the signature row and the confirm
                    // button and hides the planned bar; the click listeners here are set on each
                    // load.
                    refreshView();
                    houseId = workOrderEntity.houseId;
                    scWorkOrderEntity = workOrderEntity;
                    tvWorkOrderStatus.setText("服务中");

                    btnConfirm.setOnClickListener(this);
                    rlStove.setOnClickListener(this);
                    rlHeatingEquipment.setOnClickListener(this);
                    rlElectronicSignature.setOnClickListener(this);


                    llLastHiddenDanger.setVisibility(View.VISIBLE);
                    llMeterState.setVisibility(View.VISIBLE);
                    llHiddenDanger.setVisibility(View.VISIBLE);
                    llOtherPictures.setVisibility(View.VISIBLE);
                    llDeviceFlagInfo.setVisibility(View.VISIBLE);

                    rlElectronicSignature.setVisibility(View.VISIBLE);
                    btnConfirm.setVisibility(View.VISIBLE);
                    llPlannedBottom.setVisibility(View.GONE);


                    tvCustomerName.setText(workOrderEntity.customerName);
                    tvHouseCode.setText(String.valueOf(workOrderEntity.houseId));
                    tvDetailAddress.setText(workOrderEntity.detailAddress);
                    // The remark here comes from the work order's house relation, while labels and
                    // last date still come from the separately queried HouseEntity.
                    tvLabRemark.setText(workOrderEntity.house.getTarget().remark);

                    HouseEntity houseEntity = houseEntityBox.query().equal(HouseEntity_.houseId, workOrderEntity.houseId).build().findUnique();
                    String lastDate = "";
                    List<String> labels = new ArrayList<>();
                    if (houseEntity != null) {
                        lastDate = DateUtils.getFormatDateDefault(houseEntity.lastScTime);//上次安检时间
                        for (HouseLabelEntity houseLabel : houseEntity.houseLabels) {
                            labels.add(houseLabel.label.getTarget().labelName);
                        }
                    }

                    // Unlike planned mode, only house labels decide whether the tag row shows.
                    llLable.removeAllViews();
                    if (labels.size() > 0) {
                        rlTagItem.setVisibility(View.VISIBLE);
                        Util.addLabel(mActivity, labels, llLable);
                    } else {
                        rlTagItem.setVisibility(View.GONE);
                    }

                    // Task type, name, date range and plan date are all read through the work
                    // order's taskDetail relation and its task.
                    tvTaskTypeName.setText(ViewDataUtils.getTaskTypeName(workOrderEntity.taskDetail.getTarget().taskType));
                    tvTaskName.setText(workOrderEntity.taskDetail.getTarget().task.getTarget().taskName);
                    String start = DateUtils.getFormatDateDefault(workOrderEntity.taskDetail.getTarget().task.getTarget().taskStartTime);
                    String end = DateUtils.getFormatDateDefault(workOrderEntity.taskDetail.getTarget().task.getTarget().taskEndTime);
                    tvStartAndEndDate.setText(start + "-" + end);
                    tvPlanDate.setText(DateUtils.getFormatDateDefault(workOrderEntity.taskDetail.getTarget().planDate));

                    // Leftover dangers of this work order; their count also chooses the suffix of
                    // the last-check text at the end of this callback.
                    List<ScWorkOrderHiddenDangerEntity> hiddenDangers = BoxQueryUtil.getInstance().getLastHiddenDanger(workOrderEntity.id);

                    if (lastOffLineHiddenDangerAdapter == null) {
                        // The second argument is 1 for the leftover list and 2 for this visit's
                        // list; both share the listener interface with takingPictures and delete.
                        lastOffLineHiddenDangerAdapter = new OffLineHiddenDangerAdapter(mActivity, 1, new OffLineHiddenDangerAdapter.OffLineHiddenDangerListener() {
                            @Override
                            public void takingPictures(ScWorkOrderHiddenDangerEntity scWorkOrderHiddenDangerEntity, int position) {
                                lastHiddenDangerEntity = scWorkOrderHiddenDangerEntity;
                                yiliuYinhuanPhoto();
                            }

                            @Override
                            public void delete(ScWorkOrderHiddenDangerEntity scWorkOrderHiddenDangerEntity, int position) {
                                // Builds the list of images whose owning danger is a leftover one,
                                // so the adapter's position indexes into the same filtered order
                                // it displays.
                                List<ScWorkOrderHiddenDangerImgEntity> list = new ArrayList<>();
                                for (ScWorkOrderHiddenDangerImgEntity image : scWorkOrderHiddenDangerEntity.images) {
                                    //这个隐患下边的图片是上次安检的
                                    if (image.workOrderHiddenDanger.getTarget().isLastHiddenDanger) {
                                        list.add(image);
                                    }
                                }

                                // Deletes the local file, and removes the stored row only when the
                                // image already has an id, since an unsaved image has no row yet.
                                ScWorkOrderHiddenDangerImgEntity entity = list.get(position);
                                MyFileUtil.deleteFile(entity.imageLocalPath);
                                if (entity.id != null) {
                                    scWorkOrderHiddenDangerImgEntityBox.remove(entity);
                                }
                                // Removes every image sharing the deleted image's key, stepping i
                                // back after each removal; for keys [A, B, A] deleting A leaves
                                // [B].
                                for (int i = 0; i < scWorkOrderHiddenDangerEntity.images.size(); i++) {
                                    ScWorkOrderHiddenDangerImgEntity imgEntity = scWorkOrderHiddenDangerEntity.images.get(i);
                                    if (entity.imageKey.equals(imgEntity.imageKey)) {
                                        scWorkOrderHiddenDangerEntity.images.remove(imgEntity);
                                        i--;
                                    }
                                }
                                // When no leftover image remains, the danger goes back to
                                // NOT_IMPROVED; the danger is then stored and the list redrawn
                                // without a full reload.
                                int count = 0;
                                for (ScWorkOrderHiddenDangerImgEntity img : scWorkOrderHiddenDangerEntity.images) {
                                    if (img.workOrderHiddenDanger.getTarget().isLastHiddenDanger) {
                                        count++;
                                    }
                                }
                                if (count == 0) { //都删除了
                                    scWorkOrderHiddenDangerEntity.improveStatus = EnumImproveStatus.NOT_IMPROVED.getCode();
                                }
                                scWorkOrderHiddenDangerEntityBox.put(scWorkOrderHiddenDangerEntity);
                                lastOffLineHiddenDangerAdapter.notifyDataSetChanged();
                            }
                        });
                        lvLastHiddenDangerList.setAdapter(lastOffLineHiddenDangerAdapter);
                    }
                    if (hiddenDangers.size() > 0) {
                        llLastHiddenDanger.setVisibility(View.VISIBLE);
                        lastOffLineHiddenDangerAdapter.clearListNoRefreshView();
                        lastOffLineHiddenDangerAdapter.addListBottom(hiddenDangers);
                    } else {
                        llLastHiddenDanger.setVisibility(View.GONE);
                        lastOffLineHiddenDangerAdapter.clearList();
                    }


                    List<ScWorkOrderCheckItemEntity> checkItemEntityList = null;

                    // When the house has meters, the items from the call with false come first and
                    // those from the call with true follow; the copy leaves the first returned
                    // list unmodified.
                    if (BoxQueryUtil.getInstance().getMeterEntities(workOrderEntity.houseId).size() > 0) {
                        checkItemEntityList = BoxQueryUtil.getInstance().getScWorkOrderCheckItemEntities(workOrderEntity, false);
                        List<ScWorkOrderCheckItemEntity> entities = BoxQueryUtil.getInstance().getScWorkOrderCheckItemEntities(workOrderEntity, true);
                        List<ScWorkOrderCheckItemEntity> entities2 = new ArrayList<>(checkItemEntityList);
                        entities2.addAll(entities);
                        checkItemEntityList = entities2;
                    } else {
                        checkItemEntityList = BoxQueryUtil.getInstance().getScWorkOrderCheckItemEntities(workOrderEntity, true);
                    }


                    if (offLineSecurityCheckAdapter == null) {
                        offLineSecurityCheckAdapter = new OffLineSecurityCheckAdapter(mActivity, new OffLineSecurityCheckAdapter.SecurityCheckListener() {

                            @Override
                            public void checkItem(ScWorkOrderCheckItemEntity scWorkOrderCheckItemEntity) {
                                //将所有隐患的isSelect和图片清除
                                if ((scWorkOrderCheckItemEntity.checkStatus.equals(EnumSecurityCheckStatus.NOT_INSTALLED.getCode())
                                        || scWorkOrderCheckItemEntity.checkStatus.equals(EnumSecurityCheckStatus.SAFE.getCode()))
                                        && scWorkOrderCheckItemEntity.hiddenDangers.size() > 0) {

                                    // Marking an item NOT_INSTALLED or SAFE unselects each
                                    // selected danger under it and deletes that danger's image
                                    // files before storing it, so no stale danger photos remain.
                                    for (ScWorkOrderHiddenDangerEntity scWorkOrderHiddenDangerEntity : scWorkOrderCheckItemEntity.hiddenDangers) {
                                        if (scWorkOrderHiddenDangerEntity.isSelect) {
                                            scWorkOrderHiddenDangerEntity.isSelect = false;
                                            if (scWorkOrderHiddenDangerEntity.images.size() > 0) {
                                                // Takes index 0 repeatedly until the list is empty,
                                                // avoiding index shifts while removing.
                                                while (scWorkOrderHiddenDangerEntity.images.size() > 0) {
                                                    ScWorkOrderHiddenDangerImgEntity imageEntity = scWorkOrderHiddenDangerEntity.images.get(0);
                                                    MyFileUtil.deleteFile(imageEntity.imageLocalPath);
                                                    scWorkOrderHiddenDangerEntity.images.remove(imageEntity);


                                                }
                                            }
                                            scWorkOrderHiddenDangerEntityBox.put(scWorkOrderHiddenDangerEntity);
                                        }

                                    }

                                }
                                // The item is stored and the whole screen reloaded so every list
                                // reflects the new status.
                                scWorkOrderCheckItemEntityBox.put(scWorkOrderCheckItemEntity);
                                getData();
                            }

                            @Override
                            public void hidden(ScWorkOrderCheckItemEntity scWorkOrderCheckItemEntity) {
                                // The hidden-content screen receives the work order number, its
                                // id, this check item's id and the house's full address.
                                Bundle bundle = new Bundle();
                                //1.安检工单单号 2.工单ID 3.工单安检子项ID  4.地址
                                bundle.putString("workOrderNo", workOrderEntity.scWorkOrderNo);
                                bundle.putLong("workOrderId", workOrderEntity.id);
                                bundle.putLong("workOrderCheckItemId", scWorkOrderCheckItemEntity.id);
                                bundle.putString("fullAddress", workOrderEntity.house.getTarget().fullAddress);
                                OffLineSecurityCheckActivity.this.readyGo(OffLinePlanHiddenContentActivity.class, bundle);
                            }

                            @Override
                            public void location(ScWorkOrderCheckItemEntity scWorkOrderCheckItemEntity) {
                                // Same four values as the hidden callback, but for the
                                // key-locations photo screen.
                                Bundle bundle = new Bundle();
                                //1.安检工单单号 2.工单ID 3.工单安检子项ID 4.地址
                                bundle.putString("workOrderNo", workOrderEntity.scWorkOrderNo);
                                bundle.putLong("workOrderId", workOrderEntity.id);
                                bundle.putLong("workOrderCheckItemId", scWorkOrderCheckItemEntity.id);
                                bundle.putString("fullAddress", workOrderEntity.house.getTarget().fullAddress);
                                OffLineSecurityCheckActivity.this.readyGo(OffLinePlanPicturesKeyLocationsActivity.class, bundle);
                            }
                        });
                        lvSecurityCheck.setAdapter(offLineSecurityCheckAdapter);
                    }
                    refreshSecurityCheck(checkItemEntityList);


                    // Hidden dangers recorded in this visit, shown in their own list with the same
                    // show-or-hide pattern.
                    List<ScWorkOrderHiddenDangerEntity> list = BoxQueryUtil.getInstance().getThisHiddenDanger(workOrderEntity.id);
                    if (thisOffLineHiddenDangerAdapter == null) {
                        thisOffLineHiddenDangerAdapter = new OffLineHiddenDangerAdapter(mActivity, 2, new OffLineHiddenDangerAdapter.OffLineHiddenDangerListener() {
                            @Override
                            public void takingPictures(ScWorkOrderHiddenDangerEntity scWorkOrderHiddenDangerEntity, int position) {
                                thisHiddenDangerEntity = scWorkOrderHiddenDangerEntity;
                                benciYinhuanPhoto();
                            }

                            @Override
                            public void delete(ScWorkOrderHiddenDangerEntity scWorkOrderHiddenDangerEntity, int position) {
                                thisHiddenDangerEntity = scWorkOrderHiddenDangerEntity;
                                // Positions in this list index the filtered images from
                                // getBenciHiddeImgS, not the raw images list.
                                ScWorkOrderHiddenDangerImgEntity imageEntity = getBenciHiddeImgS(scWorkOrderHiddenDangerEntity).get(position);
                                MyFileUtil.deleteFile(imageEntity.imageLocalPath);

                                try {
                                    // Row removal, relation update and status reset run in one
                                    // store transaction; a failure is only printed.
                                    DataManager.getInstance().boxStore.callInTx(new Callable<Object>() {
                                        @Override
                                        public Object call() throws Exception {
                                            if (imageEntity.id != null) {
                                                scWorkOrderHiddenDangerImgEntityBox.remove(imageEntity);
                                            }
                                            // Same removal-by-key walk as the leftover delete,
                                            // matching on imageKey so duplicates of the same photo
                                            // go too.
                                            for (int i = 0; i < scWorkOrderHiddenDangerEntity.images.size(); i++) {
                                                ScWorkOrderHiddenDangerImgEntity img = scWorkOrderHiddenDangerEntity.images.get(i);
                                                if (img.imageKey.equals(imageEntity.imageKey)) {
                                                    scWorkOrderHiddenDangerEntity.images.remove(img);
                                                    i--;
                                                }

                                            }
                                            thisOffLineHiddenDangerAdapter.notifyDataSetChanged();
                                            // Counts the remaining after-improvement images of
                                            // non-leftover dangers; zero resets the danger to
                                            // NOT_IMPROVED before it is stored.
                                            int count = 0;
                                            for (ScWorkOrderHiddenDangerImgEntity hiddenDangerImgEntity : scWorkOrderHiddenDangerEntity.images) {
                                                if (!hiddenDangerImgEntity.workOrderHiddenDanger.getTarget().isLastHiddenDanger && hiddenDangerImgEntity.photoScene.equals(EnumPhotoScene.AFTER_IMPROVE.getCode())) {
                                                    count++;
                                                }

                                            }
                                            if (count == 0) {
                                                scWorkOrderHiddenDangerEntity.improveStatus = EnumImproveStatus.NOT_IMPROVED.getCode();
                                            }
                                            scWorkOrderHiddenDangerEntityBox.put(scWorkOrderHiddenDangerEntity);

                                            return null;
                                        }
                                    });
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        });
                        lvHiddenDangerList.setAdapter(thisOffLineHiddenDangerAdapter);
                    }
                    if (list.size() > 0) {
                        llHiddenDanger.setVisibility(View.VISIBLE);
                        thisOffLineHiddenDangerAdapter.clearListNoRefreshView();
                        thisOffLineHiddenDangerAdapter.addListBottom(list);
                    } else {
                        llHiddenDanger.setVisibility(View.GONE);
                        thisOffLineHiddenDangerAdapter.clearList();
                    }


                    // Collects the item ids of this work order's OTHER-type check items, then
                    // loads the work order's key positions for those items to fill the
                    // other-photos list.
                    List<ScWorkOrderCheckItemEntity> securityData = scWorkOrderCheckItemEntityBox
                            .query().equal(ScWorkOrderCheckItemEntity_.workOrderId, workOrderEntity.id)
                            .equal(ScWorkOrderCheckItemEntity_.checkType, EnumSecurityCheckType.OTHER.getCode())
                            .build().find();
                    long[] ids = new long[21];
                    for (int i = 0; i < securityData.size(); i++) {
                        ids[i] = securityData.get(i).itemId;
                    }
                    List<ScWorkOrderKeyPositionEntity> keyPositionEntities = scWorkOrderKeyPositionEntityBox
                            .query()
                            .equal(ScWorkOrderKeyPositionEntity_.workOrderId, workOrderEntity.id)
                            .in(ScWorkOrderKeyPositionEntity_.itemId, ids).build().find();

                    if (otherPicturesAdapter == null) {
                        otherPicturesAdapter = new OffLineOtherPicturesAdapter(mActivity, new OffLineOtherPicturesAdapter.OtherPicturesListener() {


                            @Override
                            public void takingPictures(int originPosition) {
                                // The chosen key position is read from the adapter's list and kept
                                // in a field for qitaUploadImage.
                                scWorkOrderKeyPositionEntity = otherPicturesAdapter.getList().get(originPosition);
                                qitaPhoto();
                            }

                            @Override
                            public void deletePicture(final int originPosition, int position) {
                                try {
                                    // Removal runs in one transaction on the chosen key position,
                                    // mirroring the danger deletes.
                                    DataManager.getInstance().boxStore.callInTx(new Callable<Object>() {
                                        @Override
                                        public Object call() throws Exception {
                                            ScWorkOrderKeyPositionEntity scWorkOrderKeyPositionEntity = otherPicturesAdapter.getList().get(originPosition);
                                            // Unlike the danger lists, the image position indexes
                                            // the key position's unfiltered images list.
                                            ScWorkOrderKeyPositionImgEntity imageEntity = scWorkOrderKeyPositionEntity.images.get(position);
                                            MyFileUtil.deleteFile(imageEntity.imageLocalPath);
                                            if (imageEntity.id != null) {
                                                scWorkOrderKeyPositionImgEntityBox.remove(imageEntity);
                                            }
                                            for (int i = 0; i < scWorkOrderKeyPositionEntity.images.size(); i++) {
                                                ScWorkOrderKeyPositionImgEntity img = scWorkOrderKeyPositionEntity.images.get(i);
                                                if (imageEntity.imageKey.equals(img.imageKey)) {
                                                    scWorkOrderKeyPositionEntity.images.remove(img);
                                                    i--;
                                                }
                                            }

                                            otherPicturesAdapter.notifyDataSetChanged();
                                            // The field is pointed at the edited entity so a
                                            // following photo attaches to the same object.
                                            OffLineSecurityCheckActivity.this.scWorkOrderKeyPositionEntity = scWorkOrderKeyPositionEntity;
                                            scWorkOrderKeyPositionEntityBox.put(scWorkOrderKeyPositionEntity);
                                            return null;
                                        }
                                    });
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        });
                        lvOtherPictures.setAdapter(otherPicturesAdapter);
                    }

                    if (keyPositionEntities.size() > 0) {
                        llOtherPictures.setVisibility(View.VISIBLE);
                        otherPicturesAdapter.clearListNoRefreshView();
                        otherPicturesAdapter.addListBottom(keyPositionEntities);
                    } else {
                        llOtherPictures.setVisibility(View.GONE);
                        otherPicturesAdapter.clearList();
                    }


                    // The signature row reads "sign" when no signature name is stored and "view"
                    // when one exists.
                    setTvSignature(workOrderEntity.electronicSignature);

                    // Meter state and device labels are refreshed last, after scWorkOrderEntity is
                    // assigned, since refreshDeviceFlagInfo reads its id.
                    readStateOK();
                    refreshDeviceFlagInfo();
                    if (TextUtils.isEmpty(lastDate)) {
                        tvLastDate.setText("未知上次安检时间");
                    } else {
                        if (hiddenDangers.size() > 0) {
                            tvLastDate.setText("上次安检时间" + lastDate + "，有遗留隐患");
                        } else {
                            tvLastDate.setText("上次安检时间" + lastDate);
                        }
                    }
                });
    }

    /**
     * Filters to images of a non-leftover danger with the after-improvement scene; the this-visit
     * delete callback indexes this list by adapter position.
     */
    final List<ScWorkOrderHiddenDangerImgEntity> getBenciHiddeImgS(ScWorkOrderHiddenDangerEntity scWorkOrderHiddenDangerEntity) {
        List<ScWorkOrderHiddenDangerImgEntity> list = new ArrayList<>();
        for (ScWorkOrderHiddenDangerImgEntity img : scWorkOrderHiddenDangerEntity.images) {
            if (!img.workOrderHiddenDanger.getTarget().isLastHiddenDanger && img.photoScene.equals(EnumPhotoScene.AFTER_IMPROVE.getCode())) {
                list.add(img);
            }
        }
        return list;
    }

    public void readStateOK() {
        // Sets the meter text to read or not read for the current taskDetailNo; called at the end
        // of both loads.
        if (BoxQueryUtil.getInstance().isMeterRead(taskDetailNo)) {
            tvMeterType.setText("已抄表");
        } else {
            tvMeterType.setText("未抄表");
        }
    }

    /**
     * 刷新灶具和采暖设备的查看/新增状态
     */
    private void refreshDeviceFlagInfo() {
        // Each device row reads view when at least one matching device exists for the work order
        // and add otherwise; the click handlers repeat the same test to pick the screen.
        if (BoxQueryUtil.getInstance().getCookerDevice(scWorkOrderEntity.id).size() > 0) {
            tvStoveType.setText("查看");
        } else {
            tvStoveType.setText("新增");
        }
        if (BoxQueryUtil.getInstance().getWaterHeaterOrHeatStoveDevice(scWorkOrderEntity.id).size() > 0) {
            tvHeatingEquipmentType.setText("查看");
        } else {
            tvHeatingEquipmentType.setText("新增");
        }
    }

    private List<String> getInspectionResultsData() {
        // Builds a fresh three-entry list each call; the result dialog maps a tapped position back
        // through a second call, so position 2 means refuse to check.
        List<String> inspectionResultsData = new ArrayList<>();
        inspectionResultsData.add(MeterOrderResultTypes.NORMAL_FINISH.string);
        inspectionResultsData.add(MeterOrderResultTypes.CANCEL_WORK_ORDER.string);
        inspectionResultsData.add(MeterOrderResultTypes.REFUSE_TO_CHECK.string);
        return inspectionResultsData;
    }

    /**
     * 刷新安检项
     */
    private void refreshSecurityCheck(List<ScWorkOrderCheckItemEntity> securityCheckEntities) {
        // A null or empty list hides the check list and empties the adapter; otherwise the adapter
        // is refilled without an extra redraw before adding.
        if (securityCheckEntities != null && securityCheckEntities.size() > 0) {
            lvSecurityCheck.setVisibility(View.VISIBLE);
            offLineSecurityCheckAdapter.clearListNoRefreshView();
            offLineSecurityCheckAdapter.addListBottom(securityCheckEntities);
        } else {
            lvSecurityCheck.setVisibility(View.GONE);
            offLineSecurityCheckAdapter.clearList();
        }
    }


    /**
     * Path for the leftover-danger photo; set before the camera opens and read by
     * yiliuYinhuanUploadImage.
     */
    private String imagePathLastHiddenDanger;

    final void yiliuYinhuanPhoto() {
        imagePathLastHiddenDanger = TakingPicturesUtil.getOffLineImagePath();
        // An empty path means no file could be prepared, so the camera is not opened and no result
        // will arrive.
        if (TextUtils.isEmpty(imagePathLastHiddenDanger)) {
            return;
        }
        TakingPicturesUtil.intentSystemCamera(null, mActivity, imagePathLastHiddenDanger, RESULTCODE_LAST_HIDDEN_DANGER);

    }


    /**
     * Same pattern for this visit's danger photo.
     */
    private String imagePathHiddenDanger;

    final void benciYinhuanPhoto() {
        imagePathHiddenDanger = TakingPicturesUtil.getOffLineImagePath();
        if (TextUtils.isEmpty(imagePathHiddenDanger)) {
            return;
        }
        TakingPicturesUtil.intentSystemCamera(null, mActivity, imagePathHiddenDanger, RESULTCODE_HIDDEN_DANGER);

    }

    /**
     * Same pattern for other photos, read by qitaUploadImage.
     */
    private String imagePathOther;

    final void qitaPhoto() {
        imagePathOther = TakingPicturesUtil.getOffLineImagePath();
        if (TextUtils.isEmpty(imagePathOther)) {
            return;
        }
        TakingPicturesUtil.intentSystemCamera(null, mActivity, imagePathOther, RESULTCODE_OTHER);
    }

    /**
     * 上次隐患整改
     */
    private void yiliuYinhuanUploadImage(WatermarkBean bean) {
        // On a new thread, watermarks and compresses the captured file with the house address,
        // then builds an after-improvement image entity with a key from its content digest,
        // location and time.
        openprogress();
        Observable.create((ObservableOnSubscribe<Integer>) emitter -> {

            ScWorkOrderHiddenDangerImgEntity entity = new ScWorkOrderHiddenDangerImgEntity();
            entity.workOrderId = scWorkOrderEntity.id;
            //图片用途：整改后
            entity.photoScene = EnumPhotoScene.AFTER_IMPROVE.getCode();
            bean.address = scWorkOrderEntity.house.getTarget().fullAddress;
            entity.imageLocalPath = UploadImageUtil.getInstance().getOffLineWatermarkAndCompressFilePath(mActivity, imagePathLastHiddenDanger, bean, scWorkOrderEntity.scWorkOrderNo);
            entity.contentMd5 = ImageFileIdUtil.getSummaryByPath(entity.imageLocalPath);
            // The key joins a storage prefix, the file digest and a suffix, so identical content
            // yields identical keys; the deletes rely on this when matching by imageKey.
            entity.imageKey = TencentQcloudUtil.COS_PATH + entity.contentMd5 + TakingPicturesUtil.SUFFIX;
            entity.imageUrl = "https://photo-bucket.cos.example/" + entity.imageKey;
            entity.lng = BaseApplication.getLongitude();
            entity.lat = BaseApplication.getLatitude();
            entity.photoTime = DateUtils.getCurrentDateMill();
            entity.photoAddress = BaseApplication.addrStr;

            // Adding a photo marks the leftover danger improved and stores it with the new image
            // in its images relation.
            lastHiddenDangerEntity.improveStatus = EnumImproveStatus.IMPROVED.getCode();
            lastHiddenDangerEntity.images.add(entity);
            scWorkOrderHiddenDangerEntityBox.put(lastHiddenDangerEntity);
            // Adapter entries with the same id but a different object get the image too, so every
            // displayed copy shows it without a reload.
            for (ScWorkOrderHiddenDangerEntity hiddenDanger : lastOffLineHiddenDangerAdapter.getList()) {
                if (hiddenDanger != lastHiddenDangerEntity && lastHiddenDangerEntity.id.equals(hiddenDanger.id)) {
                    hiddenDanger.images.add(entity);
                    hiddenDanger.improveStatus = EnumImproveStatus.IMPROVED.getCode();

                }
            }

            emitter.onNext(1);
        }).subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(integer -> {
                    // Back on the main thread the progress dialog closes and the list redraws.
                    closeprogress();
                    lastOffLineHiddenDangerAdapter.notifyDataSetChanged();
                });
    }


    /**
     * Same flow as the leftover upload, applied to thisHiddenDangerEntity and this visit's
     * adapter.
     */
    private void benciYinhuanUploadImage(WatermarkBean bean) {
        openprogress();
        Observable.create((ObservableOnSubscribe<Integer>) emitter -> {

            ScWorkOrderHiddenDangerImgEntity entity = new ScWorkOrderHiddenDangerImgEntity();
            entity.workOrderId = scWorkOrderEntity.id;
            //图片用途：整改后
            entity.photoScene = EnumPhotoScene.AFTER_IMPROVE.getCode();
            bean.address = scWorkOrderEntity.house.getTarget().fullAddress;
            entity.imageLocalPath = UploadImageUtil.getInstance().getOffLineWatermarkAndCompressFilePath(mActivity, imagePathHiddenDanger, bean, scWorkOrderEntity.scWorkOrderNo);
            entity.contentMd5 = ImageFileIdUtil.getSummaryByPath(entity.imageLocalPath);
            entity.imageKey = TencentQcloudUtil.COS_PATH + entity.contentMd5 + TakingPicturesUtil.SUFFIX;
            entity.imageUrl = "https://photo-bucket.cos.example/" + entity.imageKey;
            entity.lng = BaseApplication.getLongitude();
            entity.lat = BaseApplication.getLatitude();
            entity.photoTime = DateUtils.getCurrentDateMill();
            entity.photoAddress = BaseApplication.addrStr;

            thisHiddenDangerEntity.improveStatus = EnumImproveStatus.IMPROVED.getCode();
            thisHiddenDangerEntity.images.add(entity);
            scWorkOrderHiddenDangerEntityBox.put(thisHiddenDangerEntity);
            for (ScWorkOrderHiddenDangerEntity hiddenDanger : thisOffLineHiddenDangerAdapter.getList()) {
                if (hiddenDanger != thisHiddenDangerEntity && thisHiddenDangerEntity.id.equals(hiddenDanger.id)) {
                    hiddenDanger.images.add(entity);
                    hiddenDanger.improveStatus = EnumImproveStatus.IMPROVED.getCode();
                }
            }

            emitter.onNext(1);
        }).subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(integer -> {
                    closeprogress();
                    thisOffLineHiddenDangerAdapter.notifyDataSetChanged();
                });
    }

    //其它照片
    private void qitaUploadImage(WatermarkBean bean) {
        // Builds a key-position image the same way, links it to the chosen key position by id and
        // stores the image row itself.
        openprogress();
        Observable.create((ObservableOnSubscribe<Integer>) emitter -> {
            ScWorkOrderKeyPositionImgEntity entity = new ScWorkOrderKeyPositionImgEntity();
            entity.workOrderId = scWorkOrderEntity.id;
            bean.address = scWorkOrderEntity.house.getTarget().fullAddress;
            entity.imageLocalPath = UploadImageUtil.getInstance().getOffLineWatermarkAndCompressFilePath(mActivity, imagePathOther, bean, scWorkOrderEntity.scWorkOrderNo);
            entity.contentMd5 = ImageFileIdUtil.getSummaryByPath(entity.imageLocalPath);
            entity.imageKey = TencentQcloudUtil.COS_PATH + entity.contentMd5 + TakingPicturesUtil.SUFFIX;
            entity.imageUrl = "https://photo-bucket.cos.example/" + entity.imageKey;
            entity.lng = BaseApplication.getLongitude();
            entity.lat = BaseApplication.getLatitude();
            entity.photoTime = DateUtils.getCurrentDateMill();
            entity.photoAddress = BaseApplication.addrStr;

            entity.workOrderKeyPosition.setTargetId(scWorkOrderKeyPositionEntity.id);
            scWorkOrderKeyPositionEntity.images.add(entity);
            scWorkOrderKeyPositionImgEntityBox.put(entity);
            // Syncs other displayed copies of the same key position, as the danger uploads do.
            for (ScWorkOrderKeyPositionEntity positionEntity : otherPicturesAdapter.getList()) {
                if (positionEntity != scWorkOrderKeyPositionEntity && scWorkOrderKeyPositionEntity.id.equals(positionEntity.id)) {
                    positionEntity.images.add(entity);
                }
            }
            emitter.onNext(1);
        }).subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(integer -> {
                    closeprogress();
                    otherPicturesAdapter.notifyDataSetChanged();
                });
    }

    /**
     * 设置电子签名显示
     */
    private void setTvSignature(String electronicSignatureName) {
        // An empty or null name counts as unsigned.
        if (TextUtils.isEmpty(electronicSignatureName)) {
            tvSignature.setText("签名");
        } else {
            tvSignature.setText("查看");
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only RESULT_OK is handled; a cancelled camera leaves the stored path and entity unused,
        // and a new watermark bean is filled per result.
        super.onActivityResult(requestCode, resultCode, data);
        WatermarkBean bean = new WatermarkBean();
        if (resultCode == Activity.RESULT_OK) {
            Bundle bundle = new Bundle();
            switch (requestCode) {
                case RESULTCODE_LAST_HIDDEN_DANGER:
                    yiliuYinhuanUploadImage(bean);
                    break;
                case RESULTCODE_HIDDEN_DANGER:
                    benciYinhuanUploadImage(bean);
                    break;
                case RESULTCODE_OTHER:
                    qitaUploadImage(bean);
                    break;
            }
        }
    }

    @Override
    public void refreshView() {
        // Also stops the pull-to-refresh indicator; both loaders call this first in their
        // main-thread callbacks.
        super.refreshView();
        pcflSecurityCheckOrder.refreshComplete();
    }

    @Override
    public void onClick(View v) {
        // Dispatches by comparing the clicked view with each bound field.
        super.onClick(v);

        if (tvCancelPlan == v) {
            MyDialog.dialog2Btn(mActivity, "请确认是否要取消计划？", new MyDialog.Dialog2Listener() {
                @Override
                public void rightOnclick() {
                    // Confirming sets the task detail's delete flag, stores it and closes the
                    // screen, without removing the row.
                    scTaskDetailEntity.deleteFlag = EnumDeleteFlag.DELETE.getCode();
                    scTaskDetailEntityBox.put(scTaskDetailEntity);
                    finish();
                }

                @Override
                public void dismiss() {

                }

                @Override
                public void leftOnclick() {

                }
            });
        } else if (tvOutdoor == v) {
            //跳转到室外检查界面
            Observable.create(e -> {
                // Creates a work order with NULL state on a new thread, then opens the outdoor
                // inspection screen and closes this one.
                BoxQueryUtil.getInstance().createScWorkOrderEntity(scTaskDetailEntity, EnumOrderState.NULL.getCode());
                e.onNext(scTaskDetailEntity);
            }).subscribeOn(Schedulers.newThread())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(o -> {
                        closeprogress();
                        Bundle bundle = new Bundle();
                        bundle.putLong("taskDetailNo", scTaskDetailEntity.scTaskDetailNo);
                        readyGoThenKill(OffLineOutdoorInspectionActivity.class, bundle);
                    });
        } else if (tvRefusedCheck == v) {
            //跳转到拒绝安检的界面
            Bundle bundle = new Bundle();
            // Refused-check and no-visit screens get only taskDetailNo.
            bundle.putLong("taskDetailNo", taskDetailNo);
            readyGo(OffLinePlanRefusedCheckActivity.class, bundle);
        } else if (tvVisitWorst == v) {
            Bundle bundle = new Bundle();
            bundle.putLong("taskDetailNo", taskDetailNo);
            readyGo(OffLinePlanNoVisitActivity.class, bundle);
        } else if (tvServiceOrMaintenance == v) {

            MyDialog.dialog2Btn(mActivity, "请确定将要开始服务？", new MyDialog.Dialog2Listener() {
                @Override
                public void rightOnclick() {
                    //服务or维修
                    openprogress();
                    // After confirmation a work order with IN_SERVICE state is created on a new
                    // thread; on the main thread the mode switches to service and the screen
                    // reloads.
                    Observable.create(e -> {
                        BoxQueryUtil.getInstance().createScWorkOrderEntity(scTaskDetailEntity, EnumOrderState.IN_SERVICE.getCode());
                        e.onNext(scTaskDetailEntity);
                    }).subscribeOn(Schedulers.newThread())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(o -> {
                                closeprogress();
                                buttonType = BUTTON_TYPE_SERVICE;
                                getData();
                            });
                }

                @Override
                public void dismiss() {

                }

                @Override
                public void leftOnclick() {

                }
            });


        } else if (rlyOrderState == v) {
            // Picking normal finish or cancel sets the result text, showing the remark label only
            // for cancel; INVISIBLE keeps its space in the layout.
            MyDialog.dialogList(mActivity, getInspectionResultsData(), position -> {
                String string = getInspectionResultsData().get(position);
                if (string.equals(MeterOrderResultTypes.NORMAL_FINISH.string)) {
                    tvMeterOrderResultTypes.setText(string);
                    tvRemark.setVisibility(View.INVISIBLE);
                } else if (string.equals(MeterOrderResultTypes.CANCEL_WORK_ORDER.string)) {
                    tvMeterOrderResultTypes.setText(string);
                    tvRemark.setVisibility(View.VISIBLE);
                } else if (string.equals(MeterOrderResultTypes.REFUSE_TO_CHECK.string)) {
                    // Refuse clears the result text and opens the refused-check screen instead of
                    // setting a result.
                    tvMeterOrderResultTypes.setText("");
                    Bundle bundle = new Bundle();
                    bundle.putLong("taskDetailNo", taskDetailNo);
                    readyGo(OffLinePlanRefusedCheckActivity.class, bundle);
                }
            });
        } else if (rlStove == v) {
            //厨房设施
            Bundle bundle = new Bundle();
            // Device type 1 is passed for the stove row and 2 for heating; existing devices open
            // the info screen, otherwise the add screen.
            bundle.putLong("taskDetailNo", taskDetailNo);
            bundle.putInt("deviceType", 1);
            bundle.putString("fullAddress", scWorkOrderEntity.house.getTarget().fullAddress);
            if (BoxQueryUtil.getInstance().getCookerDevice(scWorkOrderEntity.id).size() > 0) {
                readyGo(OffLineDeviceInfoActivity.class, bundle);
            } else {
                readyGo(OffLinePlanAddDeviceActivity.class, bundle);
            }
        } else if (rlHeatingEquipment == v) {
            //供暖设备
            Bundle bundle = new Bundle();
            bundle.putLong("taskDetailNo", taskDetailNo);
            bundle.putInt("deviceType", 2);
            bundle.putString("fullAddress", scWorkOrderEntity.house.getTarget().fullAddress);
            if (BoxQueryUtil.getInstance().getWaterHeaterOrHeatStoveDevice(scWorkOrderEntity.id).size() > 0) {
                readyGo(OffLineDeviceInfoActivity.class, bundle);
            } else {
                readyGo(OffLinePlanAddDeviceActivity.class, bundle);
            }
        } else if (rlElectronicSignature == v) {//跳转到电子签名的界面
            Bundle bundle = new Bundle();
            // taskDetailNo goes as a string here, with isOffLine true.
            bundle.putBoolean("isOffLine", true);
            bundle.putString("taskDetailNo", String.valueOf(taskDetailNo));
            readyGo(PlanUserSignatureActivity.class, bundle);
        } else if (llMeterReading == v) {
            // With no meters at all a toast is shown; in planned mode a NULL-state work order is
            // created synchronously first, then the meter-reading screen opens with taskSource
            // true.
            if (BoxQueryUtil.getInstance().getAllMeterEntities(houseId).size() == 0) {
                showToast("没有查到表计信息");
            } else {
                if (buttonType == BUTTON_TYPE_PLANNED) {
                    BoxQueryUtil.getInstance().createScWorkOrderEntity(scTaskDetailEntity, EnumOrderState.NULL.getCode());
                }
                Bundle bundle = new Bundle();
                bundle.putLong("taskDetailNo", taskDetailNo);
                bundle.putBoolean("taskSource", true);
                readyGo(OffLineMeterReadingOrderActivity.class, bundle);
            }
        } else if (MainData == v) {//跳转到主数据界面页
            Bundle bundle = new Bundle();
            bundle.putLong("taskDetailNo", taskDetailNo);
            bundle.putLong("houseId", houseId);
            readyGo(OffLineMasterDataActivity.class, bundle);
        } else if (tvCustomerName == v) {
            // Opens the phone list for the current house.
            OfflineViewDateUtil.dialogPhoneList(mActivity, houseId);

        } else if (btnConfirm == v) { //对服务和维修状态时
            // Nothing is saved unless checkUpInfo passes.
            if (!checkUpInfo()) {
                return;
            }
            //取后台id
            String meterOrderResultTypesString = tvMeterOrderResultTypes.getText().toString();
            // Only normal finish and cancel map to a result code; other texts leave resultState
            // unchanged.
            if (meterOrderResultTypesString.equals(MeterOrderResultTypes.NORMAL_FINISH.string)) {
                scWorkOrderEntity.resultState = MeterOrderResultTypes.NORMAL_FINISH.code;
            } else if (meterOrderResultTypesString.equals(MeterOrderResultTypes.CANCEL_WORK_ORDER.string)) {
                scWorkOrderEntity.resultState = MeterOrderResultTypes.CANCEL_WORK_ORDER.code;
            }

            scWorkOrderEntity.remark = edOrderRemark.getText().toString();
            scWorkOrderEntity.completedTime = DateUtils.getCurrentDate();

            // The work order's remark, completion time, own state and related plan state are set
            // before it is stored.
            scWorkOrderEntity.taskDetail.getTarget().planState = EnumPlanState.COMPLETED.getCode();
            scWorkOrderEntity.orderState = EnumOrderState.COMPLETED.getCode();


            scWorkOrderEntityBox.put(scWorkOrderEntity);


            // The task detail is loaded again and stored through its own box, so its completed
            // plan state is written directly.
            ScTaskDetailEntity taskDetailEntity = BoxQueryUtil.getInstance().getScTaskDetailEntity(taskDetailNo);
            taskDetailEntity.planState = EnumPlanState.COMPLETED.getCode();
            scTaskDetailEntityBox.put(taskDetailEntity);

            finish();
        }
    }

    private boolean checkUpInfo() {
        // Returns false at the first gap, showing a toast; checks run in order: check items, other
        // photos, then signature, result and remark.
        List<ScWorkOrderCheckItemEntity> securityCheckDatas = offLineSecurityCheckAdapter.getList();

        if (securityCheckDatas.size() > 0) {
            for (ScWorkOrderCheckItemEntity securityCheckData : securityCheckDatas) {
                // DEFAULT fails at once; SAFE needs key-position photos; statuses without a case,
                // such as NOT_INSTALLED, pass unchecked.
                EnumSecurityCheckStatus checkStatus = EnumSecurityCheckStatus.getEnumSecurityCheckStatus(securityCheckData.checkStatus);
                switch (checkStatus) {
                    case DEFAULT:
                        showToast("安全检查尚未完成");
                        return false;
                    case SAFE:
                        if (checkKeyPosition(securityCheckData)) return false;
                        break;
                    case HIDDEN_DANGER:
                        // A hidden-danger item needs at least one selected danger stored for this
                        // work order and item; none fails with the same toast.
                        List<ScWorkOrderHiddenDangerEntity> chooseHiddenDangerDatas = scWorkOrderHiddenDangerEntityBox
                                .query()
                                .equal(ScWorkOrderHiddenDangerEntity_.workOrderId, scWorkOrderEntity.id)
                                .equal(ScWorkOrderHiddenDangerEntity_.workOrderCheckItemId, securityCheckData.id)
                                .equal(ScWorkOrderHiddenDangerEntity_.isSelect, true)
                                .build().find();
                        if (chooseHiddenDangerDatas.size() > 0) {
                            for (ScWorkOrderHiddenDangerEntity entity : chooseHiddenDangerDatas) {
                                // When the result is cancel, photo checks are skipped; otherwise
                                // each selected danger needs a before-improvement image.
                                if (!isaCancelWorkOrder()) {
                                    if (!OfflineViewDateUtil.isBeforeImproveImg(entity)) {
                                        ToastUtils.getInstance().showToast("隐患内容尚未完成");
                                        return false;
                                    }
                                }
                            }
                            if (checkKeyPosition(securityCheckData)) return false;
                        } else {
                            showToast("隐患内容尚未完成");
                            return false;
                        }
                        break;
                }
            }
        }

        // Each other-photo key position needs at least one image unless the result is cancel.
        List<ScWorkOrderKeyPositionEntity> otherPicturesData = otherPicturesAdapter.getList();
        if (otherPicturesData.size() > 0) {
            for (ScWorkOrderKeyPositionEntity otherPictureEntity : otherPicturesData) {
                if (!isaCancelWorkOrder()) {
                    if (otherPictureEntity.images == null || otherPictureEntity.images.size() == 0) {
                        showToast("其他拍照尚未完成");
                        return false;
                    }
                }
            }
        }
        // Only a flag of exactly 1 counts as signed; null or any other value fails with the sign
        // toast.
        if (scWorkOrderEntity.electronicSignatureFlag != null && scWorkOrderEntity.electronicSignatureFlag == 1) {

            String inspectionResults = tvMeterOrderResultTypes.getText().toString();
            // Blank text or the placeholder means no result was chosen.
            if (inspectionResults.trim().length() <= 0 || inspectionResults.equals("请选择")) {
                showToast("请选择检查结果");
                return false;
            }

            // Cancel, change appointment and suspend each require a non-blank remark.
            if (inspectionResults.equals(MeterOrderResultTypes.CANCEL_WORK_ORDER.string) || inspectionResults.equals(MeterOrderResultTypes.CHANGE_APPOINTMENT.string) || inspectionResults.equals(MeterOrderResultTypes.SUSPEND.string)) {
                if (edOrderRemark.getText().toString().trim().length() <= 0) {
                    showToast("请输入工单备注");
                    return false;
                }
            }
        } else {
            showToast("请签名");
            return false;
        }
        return true;
    }

    private boolean checkKeyPosition(ScWorkOrderCheckItemEntity securityCheckData) {
        // Returns true when a check fails, the reverse sense of checkUpInfo, which therefore
        // returns false on true.
        if (securityCheckData.keyPositions != null && securityCheckData.keyPositions.size() > 0) {
            for (ScWorkOrderKeyPositionEntity keyPositionEntity : securityCheckData.keyPositions) {
                if (!isaCancelWorkOrder()) {
                    if (keyPositionEntity.images == null || keyPositionEntity.images.size() == 0) {
                        ToastUtils.getInstance().showToast("关键位置拍照尚未完成");
                        return true;
                    }
                }
            }
        }
        return false;
    }

    private boolean isaCancelWorkOrder() {
        // The cancel result is detected by comparing the displayed text, so it depends on the
        // dialog having set it.
        return tvMeterOrderResultTypes.getText().toString().equals(MeterOrderResultTypes.CANCEL_WORK_ORDER.string);
    }

    @Override
    protected void hasEventComing(EventCenter eventCenter) {
        super.hasEventComing(eventCenter);
        // Event code 39 closes the screen; other codes are ignored.
        switch (eventCenter.getEventCode()) {
            case 39:
                finish();
                break;
            default:
                break;
        }
    }

    @Override
    protected boolean needBindEventBus() {
        // Registers this activity for the event bus so hasEventComing is called.
        return true;
    }
}
