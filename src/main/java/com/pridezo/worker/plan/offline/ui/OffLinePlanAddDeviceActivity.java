/*
 * Adds or edits one device record of a work order, stored locally in ObjectBox boxes along with
 * its photo attachments. initByBundle reads the extras and loads the device by id; if one is found
 * the screen is in edit mode, otherwise it works on a new entity, and initViewsAndEvents relies on
 * that entity being set. Radio buttons, date pickers, the durable-year popup and brand/model
 * choices all write into that in-memory entity. Photos come back through onActivityResult, are
 * watermarked off the main thread and are appended to the attachment list. Confirm validates the
 * entity, saves it, then saves each attachment linked to the saved device id.
 */
package com.pridezo.worker.plan.offline.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.pridezo.base.BaseActivity;
import com.pridezo.objectboxdb.DataManager;
import com.pridezo.utils.DateUtils;
import com.pridezo.utils.EventCenter;
import com.pridezo.utils.ImageFileIdUtil;
import com.pridezo.utils.MyFileUtil;
import com.pridezo.utils.TakingPicturesUtil;
import com.pridezo.widgets.BirthPopupWindow;
import com.pridezo.widgets.GridViewForScrollView;
import com.pridezo.worker.commonui.bean.WatermarkBean;
import com.pridezo.worker.commonui.utils.TencentQcloudUtil;
import com.pridezo.worker.commonui.utils.UploadImageUtil;
import com.pridezo.worker.commonui.widgets.PlanFilterPopWindowUtil;
import com.pridezo.worker.offline.storage.constant.DictTypeConst;
import com.pridezo.worker.offline.storage.entity.ScWorkOrderDeviceEnclosureEntity;
import com.pridezo.worker.offline.storage.entity.ScWorkOrderDeviceEnclosureEntity_;
import com.pridezo.worker.offline.storage.entity.ScWorkOrderDeviceEntity;
import com.pridezo.worker.offline.storage.entity.ScWorkOrderDeviceEntity_;
import com.pridezo.worker.offline.storage.entity.ScWorkOrderEntity;
import com.pridezo.worker.plan.R;
import com.pridezo.worker.plan.bean.SecurityCheckDeviceFlagInfo;
import com.pridezo.worker.plan.contract.PlanAddDeviceContract;
import com.pridezo.worker.plan.enums.DeviceCode;
import com.pridezo.worker.plan.enums.DeviceStyleCode;
import com.pridezo.worker.plan.offline.adapter.OffLineAddDeviceGvPicturesAdapter;
import com.pridezo.worker.plan.offline.utils.BoxQueryUtil;

import de.greenrobot.event.EventBus;

import io.objectbox.Box;
import io.reactivex.Observable;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * 新增设备
 *
 */

public class OffLinePlanAddDeviceActivity extends BaseActivity implements RadioGroup.OnCheckedChangeListener, PlanAddDeviceContract.View {
    /**
     * Brand and model launches share this request code; onActivityResult tells them apart by the
     * dictType the chooser sends back.
     */
    private final int REQUEST_CODE_BRAND_MODEL_CHOICE = 2000;

    /**
     * Both boxes are assigned in initViewsAndEvents and stay null before it runs.
     */
    private Box<ScWorkOrderDeviceEntity> scWorkOrderDeviceEntityBox;
    private Box<ScWorkOrderDeviceEnclosureEntity> scWorkOrderDeviceEnclosureEntityBox;

    RelativeLayout rlEffectiveDate, rlUseChooseDate, rlWeiBaoChooseDate;
    private PopupWindow popType;
    RadioGroup rgHeatingEquipment, rgStyleCooker, rgStyleWaterHeater, rgTypeHeatStove;
    RadioButton rbWaterHeater, rbHeatStove, rbDrain, rbBalance, rbFlue, rbOutdoor, rbClosed, rbOpen,
            rbEmbedded, rbDesktop, rbIntegration;
    Button btnConfirm;
    TextView edBrand, edModel;
    TextView UseDataChoose;
    TextView tvBrand, tvModel, tvCooker;
    TextView tvEffectiveDate, tvEffectiveDateFinsh;
    private BirthPopupWindow birthPopupWindow;
    /**
     * Handlers change this entity in place; nothing is written to the database until confirm.
     */
    private ScWorkOrderDeviceEntity deviceEntity;
    /**
     * 1 sets up the cooker choices and 2 the heating choices; any other value leaves the radio
     * groups as laid out and sets no device code, so confirm would stop at the device-type check.
     */
    private int deviceType;

    GridViewForScrollView gvPictures;
    LinearLayout llOtherPictures;

    private OffLineAddDeviceGvPicturesAdapter adapter;
    /**
     * The same list object as deviceEntity.deviceEnclosure, assigned in initViewsAndEvents, so
     * photos appended here are the ones confirm saves.
     */
    private List<ScWorkOrderDeviceEnclosureEntity> adapterData;

    private long taskDetailNo;
    private long workOrderDeviceId;
    /**
     * Set by photo() before the camera opens and read by uploadImage once the result arrives.
     */
    private String imagePath;
    private String fullAddress;

    @Override
    protected void initByBundle(Bundle bundle) {
        // A missing key reads as 0 from Bundle.getLong.
        workOrderDeviceId = bundle.getLong("workOrderDeviceId");
        taskDetailNo = bundle.getLong("taskDetailNo");
        deviceType = bundle.getInt("deviceType");
        fullAddress = bundle.getString("fullAddress");

        ScWorkOrderDeviceEntity deviceEntity = BoxQueryUtil.getInstance().getScWorkOrderDeviceEntity(workOrderDeviceId);
        // Edit mode decides whether the radio buttons and text views are prefilled and whether
        // confirm fills in new-record defaults.
        isEdit = deviceEntity != null;

        if (isEdit) {
            this.deviceEntity = deviceEntity;
        } else {
            this.deviceEntity = new ScWorkOrderDeviceEntity();
        }
    }

    /**
     * Loaded in initViewsAndEvents; confirm and uploadImage read its id and houseId without a null
     * check.
     */
    private ScWorkOrderEntity scWorkOrderEntity;

    private boolean isEdit;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.plan_activity_add_device;
    }

    @Override
    protected void initViewsAndEvents() {
        setTitleString("新增设备");

        llOtherPictures.setVisibility(View.GONE);

        scWorkOrderDeviceEntityBox = DataManager.getBox(ScWorkOrderDeviceEntity_.__INSTANCE);
        scWorkOrderDeviceEnclosureEntityBox = DataManager.getBox(ScWorkOrderDeviceEnclosureEntity_.__INSTANCE);

        scWorkOrderEntity = BoxQueryUtil.getInstance().getScWorkOrderEntity(taskDetailNo);

        btnConfirm.setOnClickListener(this);
        edModel.setOnClickListener(this);
        edBrand.setOnClickListener(this);
        rlEffectiveDate.setOnClickListener(this);
        rlWeiBaoChooseDate.setOnClickListener(this);
        rlUseChooseDate.setOnClickListener(this);

        switch (deviceType) {
            case 1:
                tvCooker.setVisibility(View.VISIBLE);
                rgHeatingEquipment.setVisibility(View.GONE);
                // 设置灶类型
                deviceEntity.deviceCode = DeviceCode.COOKER.code;
                deviceEntity.deviceName = DeviceCode.COOKER.string;
                rgStyleCooker.setVisibility(View.VISIBLE);
                rgStyleCooker.setOnCheckedChangeListener(this);
                rgStyleWaterHeater.setVisibility(View.GONE);
                rgTypeHeatStove.setVisibility(View.GONE);
                // 设置灶子类型
                if (isEdit) {
                    // The cooker listener is registered just above, so checking a button here also
                    // runs onCheckedChanged, which writes the same style code back.
                    switch (DeviceStyleCode.getDeviceStyleCode(deviceEntity.styleCode)) {
                        case EMBEDDED:
                            rbEmbedded.setChecked(true);
                            break;
                        case DESKTOP:
                            rbDesktop.setChecked(true);
                            break;
                        case INTEGRATION:
                            rbIntegration.setChecked(true);
                            break;
                    }
                }
                break;
            case 2:
                tvCooker.setVisibility(View.GONE);
                // Registered before the preselection below, so checking rbWaterHeater or
                // rbHeatStove runs onCheckedChanged, which sets the device code and shows the
                // matching style group; for a new device this is how the water-heater code gets
                // set.
                rgHeatingEquipment.setOnCheckedChangeListener(this);
                // 设置采暖炉类型
                if (isEdit) {
                    switch (DeviceCode.getDeviceCode(deviceEntity.deviceCode)) {
                        case WATER_HEATER:
                            rbWaterHeater.setChecked(true);
                            rgStyleWaterHeater.setVisibility(View.VISIBLE);
                            rgTypeHeatStove.setVisibility(View.GONE);
                            break;
                        case HEAT_STOVE:
                            rbHeatStove.setChecked(true);
                            rgTypeHeatStove.setVisibility(View.VISIBLE);
                            rgStyleWaterHeater.setVisibility(View.GONE);
                            break;
                    }
                    // 参数设置
                    switch (DeviceStyleCode.getDeviceStyleCode(deviceEntity.styleCode)) {
                        case DRAIN:
                            rbDrain.setChecked(true);
                            break;
                        case BALANCE:
                            rbBalance.setChecked(true);
                            break;
                        case FLUE:
                            rbFlue.setChecked(true);
                            break;
                        case OUTDOOR:
                            rbOutdoor.setChecked(true);
                            break;
                        case CLOSED:
                            rbClosed.setChecked(true);
                            break;
                        case OPEN:
                            rbOpen.setChecked(true);
                            break;
                    }
                } else {
                    rbWaterHeater.setChecked(true);
                }
                rgStyleCooker.setVisibility(View.GONE);
                rgStyleWaterHeater.setOnCheckedChangeListener(this);
                rgTypeHeatStove.setOnCheckedChangeListener(this);
                break;
        }

        adapter = new OffLineAddDeviceGvPicturesAdapter(mActivity, new OffLineAddDeviceGvPicturesAdapter.Listener() {
            // Tapping the add cell opens the camera; the photo is only added once the camera
            // result is processed.
            @Override
            public void takingPictures(int position) {
                photo();
            }

            @Override
            public void deletePicture(int position) {
                // Positions in the adapter match adapterData because refreshAdapter adds
                // adapterData in order.
                ScWorkOrderDeviceEnclosureEntity deviceEnclosureEntity =  adapter.getList().get(position);
                if(deviceEnclosureEntity != null){
                    MyFileUtil.deleteFile(deviceEnclosureEntity.fileLocalPath) ;
                    // The file on disk and the stored record are both removed right away, even if
                    // the user never confirms.
                    scWorkOrderDeviceEnclosureEntityBox.remove(deviceEnclosureEntity);
                }
                adapter.getList().remove(position);
                adapter.notifyDataSetChanged();
                if(adapterData.size() > 0){
                    adapterData.remove(position);
                }
            }
        });
        // The adapter shows this list; refreshAdapter refills it from here.
        adapterData = deviceEntity.deviceEnclosure;
        refreshAdapter();

        if (isEdit) {
            tvEffectiveDate.setText(DateUtils.getFormatDateDefault(deviceEntity.activeDate));
            edBrand.setText(deviceEntity.brandName);
            edModel.setText(deviceEntity.modelNo);
            if (deviceEntity.maintenanceEndTime != null) {
                tvEffectiveDateFinsh.setText(DateUtils.getFormatDateDefault(deviceEntity.maintenanceEndTime));
            }
            if (deviceEntity.durableYear != null) {
                // String concatenation turns the stored number into text.
                UseDataChoose.setText("" + deviceEntity.durableYear);
            }
        }
    }

    /**
     * 启动系统相机拍照
     */
    private void photo() {
        imagePath = TakingPicturesUtil.getOffLineImagePath();
        // If no path can be made the camera is not opened, so no photo result follows.
        if (TextUtils.isEmpty(imagePath)) {
            return;
        }
        // uploadImage, run from the 10086 branch of onActivityResult, reads the photo from
        // imagePath.
        TakingPicturesUtil.intentSystemCamera(null, mActivity, imagePath);
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // One listener serves all four groups, so it dispatches on the checked id. clearCheck
        // calls it back with -1, which matches no branch.
        if (rbWaterHeater.getId() == checkedId) {// 热水器
            rgStyleWaterHeater.setVisibility(View.VISIBLE);
            rgTypeHeatStove.setVisibility(View.GONE);
            rgTypeHeatStove.clearCheck();
            // Switching between heater kinds drops the old style, because each kind has its own
            // style buttons. Reselecting the same kind, as edit-mode prefill does, keeps the
            // stored style.
            if (!TextUtils.equals(DeviceCode.WATER_HEATER.code, deviceEntity.deviceCode)) {
                deviceEntity.styleCode = null;
                deviceEntity.styleName = null;
            }
            // 设置采暖炉设备类型
            deviceEntity.deviceCode = DeviceCode.WATER_HEATER.code;
            deviceEntity.deviceName = DeviceCode.WATER_HEATER.string;
        } else if (rbHeatStove.getId() == checkedId) {// 热风炉
            rgStyleWaterHeater.setVisibility(View.GONE);
            rgStyleWaterHeater.clearCheck();
            if (!TextUtils.equals(DeviceCode.HEAT_STOVE.code, deviceEntity.deviceCode)) {
                deviceEntity.styleCode = null;
                deviceEntity.styleName = null;
            }
            rgTypeHeatStove.setVisibility(View.VISIBLE);
            // 设置采暖炉设备类型
            deviceEntity.deviceCode = DeviceCode.HEAT_STOVE.code;
            deviceEntity.deviceName = DeviceCode.HEAT_STOVE.string;
        } else if (rbDrain.getId() == checkedId) {// 烟排式
            deviceEntity.styleCode = DeviceStyleCode.DRAIN.code;
            deviceEntity.styleName = DeviceStyleCode.DRAIN.string;
        } else if (rbBalance.getId() == checkedId) {// 平衡式
            deviceEntity.styleCode = DeviceStyleCode.BALANCE.code;
            deviceEntity.styleName = DeviceStyleCode.BALANCE.string;
        } else if (rbFlue.getId() == checkedId) { // 烟道式
            deviceEntity.styleCode = DeviceStyleCode.FLUE.code;
            deviceEntity.styleName = DeviceStyleCode.FLUE.string;
        } else if (rbOutdoor.getId() == checkedId) {// 室外式
            deviceEntity.styleCode = DeviceStyleCode.OUTDOOR.code;
            deviceEntity.styleName = DeviceStyleCode.OUTDOOR.string;
        } else if (rbClosed.getId() == checkedId) { // 封闭式
            deviceEntity.styleCode = DeviceStyleCode.CLOSED.code;
            deviceEntity.styleName = DeviceStyleCode.CLOSED.string;
        } else if (rbOpen.getId() == checkedId) {// 开放式
            deviceEntity.styleCode = DeviceStyleCode.OPEN.code;
            deviceEntity.styleName = DeviceStyleCode.OPEN.string;
        } else if (rbEmbedded.getId() == checkedId) {// 嵌入式
            deviceEntity.styleCode = DeviceStyleCode.EMBEDDED.code;
            deviceEntity.styleName = DeviceStyleCode.EMBEDDED.string;
        } else if (rbDesktop.getId() == checkedId) {// 台式
            deviceEntity.styleCode = DeviceStyleCode.DESKTOP.code;
            deviceEntity.styleName = DeviceStyleCode.DESKTOP.string;
        } else if (rbIntegration.getId() == checkedId) {  // 一体式
            deviceEntity.styleCode = DeviceStyleCode.INTEGRATION.code;
            deviceEntity.styleName = DeviceStyleCode.INTEGRATION.string;
        }
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        // Checks run in a fixed order and the first failure shows a toast and returns without
        // saving anything.
        if (v == btnConfirm) {
            if (TextUtils.isEmpty(deviceEntity.deviceCode)) {
                showToast("请选择设备类型");
                return;
            }
            if (deviceEntity.activeDate == null) {
                showToast("请选择启动日期");
                return;
            }
            if (TextUtils.isEmpty(deviceEntity.styleCode)) {
                showToast("请选择款式");
                return;
            }

            // Brand and model chosen via onActivityResult only reach the entity here, when it is
            // saved.
            deviceEntity.brandName = edBrand.getText().toString();
            deviceEntity.modelNo = edModel.getText().toString();

            // 增加新设备如果是新增需要数据
            if (!isEdit) {
                // New records get zero ids and state 1, and are linked to the current work order's
                // house and id.
                deviceEntity.mhdId = 0l;
                deviceEntity.enterpriseId = 0l;
                deviceEntity.deviceState = 1;
                deviceEntity.houseId = scWorkOrderEntity.houseId;
                deviceEntity.workOrder.setTargetId(scWorkOrderEntity.id);
            }

            // put returns the record's id, which for a new device exists only after this call, so
            // attachments must be linked afterwards.
            long taskDeviceId = scWorkOrderDeviceEntityBox.put(deviceEntity);

            if (adapterData != null) {
                // Every attachment in the list is written again, including ones already stored,
                // each pointing to this device.
                for (ScWorkOrderDeviceEnclosureEntity en : adapterData) {
                    en.device.setTargetId(taskDeviceId);
                    scWorkOrderDeviceEnclosureEntityBox.put(en);
                }
            }
            finish();
        } else if (v == rlEffectiveDate) {
            selectTime(rlEffectiveDate);
        } else if (v == edBrand) {
            Bundle bundle = new Bundle();
            // dictType tells the chooser which list to show, and the chooser returns it with the
            // picked name.
            bundle.putInt("dictType", DictTypeConst.HOUSE_DEVICE_BRAND);
            readyGoForResult(OffLineBrandModelChoiceActivity.class, REQUEST_CODE_BRAND_MODEL_CHOICE, bundle);
        } else if (v == edModel) {
            Bundle bundle = new Bundle();
            bundle.putInt("dictType", DictTypeConst.HOUSE_DEVICE_MODEL);
            readyGoForResult(OffLineBrandModelChoiceActivity.class, REQUEST_CODE_BRAND_MODEL_CHOICE, bundle);
        } else if (v == rlWeiBaoChooseDate) {
            selectTime(rlWeiBaoChooseDate);
        } else if (v == rlUseChooseDate) {
            selectTime(rlUseChooseDate);
        }
    }

    private PlanFilterPopWindowUtil planFilterPopWindowUtil;

    /**
     * Two kinds of picker: a date wheel for the start and maintenance-end dates, and a number
     * popup for durable years. Any exception, such as a parse failure, is only printed.
     */
    private void selectTime(final View view) {
        try {
            if (view == rlEffectiveDate || view == rlWeiBaoChooseDate) {
                birthPopupWindow = new BirthPopupWindow(mActivity);
                Calendar maxCalendar = Calendar.getInstance();
                Calendar minCalendar = Calendar.getInstance();
                // The date range runs from 1980-01-01 up to twenty years after today.
                maxCalendar.add(Calendar.YEAR, 20);
                minCalendar.setTime(new SimpleDateFormat(DateUtils.defaultPattern).parse("1980-01-01"));
                birthPopupWindow.setMaxDate(maxCalendar);
                birthPopupWindow.setMinDate(minCalendar);
                birthPopupWindow.init();
                birthPopupWindow.setBirthdayListener((year, month, day) -> {
                    // Month and day are joined without padding, and that same text is both parsed
                    // and shown.
                    String date = year + "-" + month + "-" + day;
                    Date date2 = DateUtils.parseToDate(date, DateUtils.defaultPattern);
                    if (view == rlEffectiveDate) {
                        deviceEntity.activeDate = date2;
                        tvEffectiveDate.setText(date);
                    } else if (view == rlWeiBaoChooseDate) {
                        deviceEntity.maintenanceEndTime = date2;
                        tvEffectiveDateFinsh.setText(date);
                    }
                });
                birthPopupWindow.showAtLocation(view, Gravity.BOTTOM, 0, 0);
            } else if (view == rlUseChooseDate) {
                // A popup that is still showing is closed before a new one replaces it.
                planFilterPopWindowUtil = new PlanFilterPopWindowUtil(mActivity, view);
                if (popType != null) {
                    dismissPopType();
                }
                popType = planFilterPopWindowUtil.typePop(data -> {
                    // Picking a value shows it, stores it as durableYear on the entity, and closes
                    // the popup.
                    UseDataChoose.setText(data + "");
                    deviceEntity.durableYear = data;
                    dismissPopType();

                }, 3);
                // dismissPopType checks isShowing, so calling it again from this listener after a
                // dismiss does nothing.
                popType.setOnDismissListener(new PopupWindow.OnDismissListener() {
                    @Override
                    public void onDismiss() {
                        dismissPopType();
                    }
                });
                // 显示PopupWindow
                planFilterPopWindowUtil.showPop(popType);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void dismissPopType() {
        if (popType != null && popType.isShowing()) {
            popType.dismiss();
        }
    }

    /**
     * Posts an event with code 4 carrying the flag info, then returns RESULT_OK to the caller; the
     * confirm path in onClick finishes without this.
     */
    @Override
    public void planEditDeviceOk(SecurityCheckDeviceFlagInfo securityCheckDeviceFlagInfo) {
        EventBus.getDefault().post(new EventCenter<SecurityCheckDeviceFlagInfo>(4, securityCheckDeviceFlagInfo));
        setResult(Activity.RESULT_OK);
        finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled results are ignored, so the brand and model text stay as they were.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case REQUEST_CODE_BRAND_MODEL_CHOICE:
                    if (data != null && data.getExtras() != null) {
                        int dictType = data.getExtras().getInt("dictType");
                        String dictName = data.getExtras().getString("dictName");
                        // The dictType echoed by the chooser decides whether the name fills the
                        // brand field or the model field.
                        if (dictType == DictTypeConst.HOUSE_DEVICE_BRAND.intValue()) {
                            edBrand.setText(dictName);
                        } else if (dictType == DictTypeConst.HOUSE_DEVICE_MODEL.intValue()) {
                            edModel.setText(dictName);
                        }
                    }
                    break;
                // This branch turns the photo taken into an attachment.
                case 10086:
                    uploadImage();
                    break;
            }
        }
    }

    /**
     * 为拍摄的图片加水印并压缩，加入附件列表
     *
     */
    private void uploadImage() {
        // The progress dialog stays open until the subscriber's success or error branch closes it.
        openprogress();
        // Runs on a new thread: builds the watermark from the full address, then writes a
        // watermarked, compressed copy of the photo.
        Observable.create((ObservableOnSubscribe<ScWorkOrderDeviceEnclosureEntity>) emitter -> {
            WatermarkBean watermarkBean = new WatermarkBean();
            watermarkBean.address = fullAddress;
            ScWorkOrderDeviceEnclosureEntity entity = new ScWorkOrderDeviceEnclosureEntity();
            entity.workOrderId = scWorkOrderEntity.id;

            // The work order is read again here to get its number, which is passed to the
            // watermark step.
            ScWorkOrderEntity thisScWorkOrderEntity = BoxQueryUtil.getInstance().getScWorkOrderEntity(taskDetailNo);

            entity.fileLocalPath = UploadImageUtil.getInstance()
                    .getOffLineWatermarkAndCompressFilePath(mActivity, imagePath, watermarkBean, thisScWorkOrderEntity.scWorkOrderNo,
                            TakingPicturesUtil.SAVED_OFFLINE_IMAGE_HEADER_DIR_PATH);
            entity.fileName = ImageFileIdUtil.getSummaryByPath(entity.fileLocalPath);
            // The storage key joins the fixed prefix, the file name and the suffix; the preview
            // address is a fixed base followed by that key.
            entity.fileKey = TencentQcloudUtil.COS_PATH + entity.fileName + TakingPicturesUtil.SUFFIX;
            // 图片预览路径
            entity.filePath = "https://cos-bucket.example/" + entity.fileKey;
            // The entity is added to the shared list before emission, and refreshAdapter in the
            // subscriber shows it.
            adapterData.add(entity);
            emitter.onNext(entity);
        }).subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(entity -> {
                    closeprogress();
                    refreshAdapter();
                }, throwable -> {
                    closeprogress();
                    showToast("图片处理失败");
                });
    }

    /**
     * 刷新Adapter
     */
    private void refreshAdapter() {
        // The adapter is set again, cleared, then refilled from adapterData, so the grid always
        // mirrors that list in order.
        gvPictures.setAdapter(adapter);
        adapter.clearListNoRefreshView();
        adapter.addListBottom(adapterData);
    }
}
