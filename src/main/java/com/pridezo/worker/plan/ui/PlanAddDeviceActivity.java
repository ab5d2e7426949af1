/*
 * Screen for adding a new gas device to a task or editing an existing one, building an
 * EditDeviceReqVO from the extras it receives, its radio groups, date pickers, a duration pop-up
 * and brand/model picks returned from BrandChoiceActivity. initByBundle must run before
 * initViewsAndEvents, which copies any incoming DeviceInfoBean into both the views and reqVO, then
 * fetches the house address used to watermark photos. A camera result with request code 10086
 * triggers uploadImage, which appends the upload to the file list and the grid's path list
 * together. Confirm checks the required fields and hands reqVO to the presenter, and
 * planEditDeviceOk broadcasts the result and closes the screen.
 */
package com.pridezo.worker.plan.ui;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.pridezo.base.BaseActivity;
import com.pridezo.network.rxrequest.RequestListener;
import com.pridezo.utils.DateUtils;
import com.pridezo.utils.EventCenter;
import com.pridezo.utils.SpUtil;
import com.pridezo.utils.TakingPicturesUtil;
import com.pridezo.widgets.BirthPopupWindow;
import com.pridezo.widgets.GridViewForScrollView;
import com.pridezo.worker.commonui.bean.WatermarkBean;
import com.pridezo.worker.commonui.utils.UploadImageUtil;
import com.pridezo.worker.commonui.widgets.PlanFilterPopWindowUtil;
import com.pridezo.worker.plan.R;
import com.pridezo.worker.plan.adapter.GvPicturesAdapter;
import com.pridezo.worker.plan.api.PlanModel;
import com.pridezo.worker.plan.bean.DeviceInfoBean;
import com.pridezo.worker.plan.bean.EditDeviceReqVO;
import com.pridezo.worker.plan.bean.ImageInfo;
import com.pridezo.worker.plan.bean.SecurityCheckDeviceFlagInfo;
import com.pridezo.worker.plan.bean.WorstVisitReqVO;
import com.pridezo.worker.plan.contract.PlanAddDeviceContract;
import com.pridezo.worker.plan.enums.DeviceCode;
import com.pridezo.worker.plan.enums.DeviceStyleCode;
import com.pridezo.worker.plan.presenter.PlanAddDevicePresenter;
import com.pridezo.worker.plan.utils.ImageUrlsUtil;

import de.greenrobot.event.EventBus;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * 添加，修改设备
 */
public class PlanAddDeviceActivity extends BaseActivity implements RadioGroup.OnCheckedChangeListener, PlanAddDeviceContract.View {

    ScrollView tagLoading;
    RelativeLayout rlEffectiveDate;
    RelativeLayout rlWeiBaoChooseDate;
    RelativeLayout rlUseChooseDate;
    TextView tvEffectiveDate;
    TextView tvEffectiveDateFinsh;
    TextView UseDataChoose;
    RadioButton rbWaterHeater;
    RadioButton rbHeatStove;
    RadioGroup rgHeatingEquipment;
    RadioButton rbDrain;
    RadioButton rbBalance;
    RadioButton rbFlue;
    RadioButton rbOutdoor;
    RadioButton rbClosed;
    RadioButton rbOpen;
    RadioGroup rgStyleWaterHeater;
    RadioButton rbEmbedded;
    RadioButton rbDesktop;
    RadioButton rbIntegration;
    RadioGroup rgStyleCooker;
    TextView edBrand;
    TextView edModel;
    Button btnConfirm;
    TextView tvBrand;
    TextView tvCooker;
    TextView tvModel;
    GridViewForScrollView gvPictures;
    RelativeLayout rl_top;
    RadioGroup rgTypeHeatStove;
    private BirthPopupWindow birthPopupWindow;
    /**
     * Request body filled in step by step by the radio, date, pop-up and picker callbacks and sent
     * as-is on confirm.
     */
    private EditDeviceReqVO reqVO;
    /**
     * Device being edited; null means a new device is being added, which also decides
     * reqVO.operation on confirm.
     */
    private DeviceInfoBean bean;
    private PlanAddDeviceContract.Presenter presenter;
    private String taskDetailNo;
    /**
     * 1 shows the cooker style group and 2 shows the water heater / heat stove groups; any other
     * value runs neither setup branch in initViewsAndEvents.
     */
    private int deviceType;
    private GvPicturesAdapter adapter;
    private PlanFilterPopWindowUtil planFilterPopWindowUtil;
    private PopupWindow popType;
    /**
     * Path of the pending camera capture, set by photo() and read later by uploadImage when the
     * result arrives.
     */
    private String imagePath;
    /**
     * Accumulates an ImageInfo for every successful upload during this screen's life and its
     * joined imageUrls.
     */
    private WorstVisitReqVO reqVOd;
    /**
     * Paths shown in the picture grid, kept index-aligned with edvfilesVOList so a grid position
     * can delete from both.
     */
    List<String> adapterData;
    public String maintenanceEndTime;
    public String durableYear;
    /**
     * Same list object as reqVO.filesVOList, so adding or removing here changes what is sent on
     * confirm.
     */
    List edvfilesVOList;
    /**
     * Null until houseAddress() succeeds; passed as the watermark address of each uploaded photo.
     */
    public String houseAddress;
    //2品牌 3型号
    int brandModel = -1;

    @Override
    protected View getLoadingTargetView() {
        return tagLoading;
    }

    @Override
    protected void initByBundle(Bundle bundle) {
        bean = (DeviceInfoBean) bundle.getSerializable("DeviceInfoBean");
        taskDetailNo = bundle.getString("taskDetailNo");
        // Bundle.getInt returns 0 when the key is absent, which matches neither deviceType branch.
        deviceType = bundle.getInt("deviceType");
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.plan_activity_add_device;
    }


    @Override
    protected void initViewsAndEvents() {
        setTitleString("新增设备");
        presenter = new PlanAddDevicePresenter(this, REQUEST_KEY);
        reqVO = new EditDeviceReqVO();
        // Assigned before prefilling so existing files from the bean end up inside the request
        // body.
        edvfilesVOList = reqVO.filesVOList;
        if (bean != null && bean.filesVOList != null) {
            edvfilesVOList.addAll(bean.filesVOList);
        }
        reqVO.taskDetailNo = taskDetailNo;
        btnConfirm.setOnClickListener(this);
        edModel.setOnClickListener(this);
        edBrand.setOnClickListener(this);
        rlEffectiveDate.setOnClickListener(this);
        rlWeiBaoChooseDate.setOnClickListener(this);
        rlUseChooseDate.setOnClickListener(this);
        // A cooker has no equipment radio, so its code and name are set here directly. When
        // editing, they are overwritten later by the bean's own deviceCode and deviceName.
        if (deviceType == 1) {
            tvCooker.setVisibility(View.VISIBLE);
            rgHeatingEquipment.setVisibility(View.GONE);
            reqVO.deviceCode = DeviceCode.COOKER.code;
            reqVO.deviceName = DeviceCode.COOKER.string;
            rgStyleCooker.setVisibility(View.VISIBLE);
            rgStyleCooker.setOnCheckedChangeListener(this);
            rgStyleWaterHeater.setVisibility(View.GONE);
            rgTypeHeatStove.setVisibility(View.GONE);
            if (bean != null) {
                // The cooker group's listener is registered just above, so checking a button here
                // also writes reqVO.styleCode. The copy of bean.styleCode further down sets it
                // again anyway. A style code outside these three leaves nothing checked.
                switch (DeviceStyleCode.getDeviceStyleCode(bean.styleCode)) {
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
        } else if (deviceType == 2) {
            tvCooker.setVisibility(View.GONE);
            // Registered before the checks below, so checking rbWaterHeater or rbHeatStove fires
            // onCheckedChanged. That sets deviceCode and deviceName and clears styleCode. For a
            // new device, the default check of rbWaterHeater therefore sets WATER_HEATER as the
            // device code.
            rgHeatingEquipment.setOnCheckedChangeListener(this);
            if (bean != null) {
                switch (DeviceCode.getDeviceCode(bean.deviceCode)) {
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
                // The style groups' listeners are attached only after this switch, so these checks
                // do not touch reqVO. The style is restored from bean.styleCode in the copy below.
                switch (DeviceStyleCode.getDeviceStyleCode(bean.styleCode)) {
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
            // Style listeners are attached after the initial checks so those checks do not clear
            // or overwrite the style code.
            rgStyleCooker.setVisibility(View.GONE);
            rgStyleWaterHeater.setOnCheckedChangeListener(this);
            rgTypeHeatStove.setOnCheckedChangeListener(this);
        }
        adapterData = new ArrayList<>();
        reqVOd = new WorstVisitReqVO();
        // Both callbacks ignore the type argument. Taking a picture also ignores the position and
        // always appends through the camera flow.
        adapter = new GvPicturesAdapter(mActivity, new GvPicturesAdapter.GvPicturesListener() {
            @Override
            public void takingPictures(int type, int position) {
                photo();
            }

            @Override
            public void deletePicture(int type, int position) {
                // The path is always removed. The matching file entry is removed only while the
                // file list is non-empty.
                adapterData.remove(position);
                if (edvfilesVOList.size() > 0) {
                    edvfilesVOList.remove(position);
                }
                refreshAdapter();
            }

        });
        // Edit mode copies every editable field into reqVO so that confirming without changes
        // resends the same values.
        if (bean != null) {
            tvEffectiveDate.setText(bean.effectiveDate);
            edBrand.setText(bean.brand);
            edModel.setText(bean.model);
            reqVO.brand = bean.brand;
            reqVO.deviceCode = bean.deviceCode;
            reqVO.deviceId = bean.deviceId;
            reqVO.deviceName = bean.deviceName;
            reqVO.effectiveDate = bean.effectiveDate;
            reqVO.modelNo = bean.model;
            reqVO.styleCode = bean.styleCode;
            // Maintenance end and durable year are optional, and empty values leave both the view
            // and reqVO untouched.
            if (!TextUtils.isEmpty(bean.maintenanceEndTime)){
                tvEffectiveDateFinsh.setText(bean.maintenanceEndTime);
                reqVO.maintenanceEndTime = bean.maintenanceEndTime;
            }
            if (!TextUtils.isEmpty(bean.durableYear)){
                UseDataChoose.setText("" + bean.durableYear);
                reqVO.durableYear = bean.durableYear;
            }
            if (bean.filesVOList != null && bean.filesVOList.size() > 0) {
                for (int i = 0; i < bean.filesVOList.size(); i++) {
                    adapterData.add(bean.filesVOList.get(i).filePath);
                }
            }
        }
        // The grid is filled before the address request so existing photos show while loading.
        refreshAdapter();
        houseAddress();
    }

    /**
     * 获取地址
     */
    private void houseAddress() {
        // Covers tagLoading until the request ends. Success restores the view and stores the
        // address, while failure shows the message with a retry that repeats this whole request.
        showLoading();
        PlanModel.getInstance().houseAddress(REQUEST_KEY, reqVO.taskDetailNo, new RequestListener() {
            @Override
            public void requestSuccess(String tag, String data, String msg) {
                refreshView();
                houseAddress = data;
            }

            @Override
            public void requestFail(String tag, String data, int code, String msg) {
                refreshView();
                showError(msg, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        houseAddress();
                    }
                });
            }

            @Override
            public void onCompleted(String tag) {
            }
        });
    }

    /**
     * The adapter is re-set, emptied without a redraw and then given the whole adapterData list.
     * The grid therefore always mirrors adapterData after adds and deletes.
     */
    private void refreshAdapter() {
        gvPictures.setAdapter(adapter);
        adapter.clearListNoRefreshView();
        adapter.addListBottom(adapterData);
    }


    private void photo() {
        // An empty path from the util aborts before the camera is opened, and imagePath keeps that
        // empty value.
        imagePath = TakingPicturesUtil.getImagePath();
        if (TextUtils.isEmpty(imagePath)) {
            return;
        }
        TakingPicturesUtil.intentSystemCamera(null, mActivity, imagePath);
    }



    /**
     * One listener serves the equipment group and both style groups, and the checked id is matched
     * against each known button. An id matching none of them, such as the -1 sent after
     * clearCheck, changes nothing.
     */
    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // Selecting the water heater or the heat stove hides the other style group and clears its
        // check. reqVO.styleCode is cleared so a style of the other device is not kept.
        if (rbWaterHeater.getId() == checkedId) {
            rgStyleWaterHeater.setVisibility(View.VISIBLE);
            rgTypeHeatStove.setVisibility(View.GONE);
            rgTypeHeatStove.clearCheck();
            reqVO.styleCode = null;
            reqVO.deviceCode = DeviceCode.WATER_HEATER.code;
            reqVO.deviceName = DeviceCode.WATER_HEATER.string;
        } else if (rbHeatStove.getId() == checkedId) {
            rgStyleWaterHeater.setVisibility(View.GONE);
            rgStyleWaterHeater.clearCheck();
            reqVO.styleCode = null;
            rgTypeHeatStove.setVisibility(View.VISIBLE);
            reqVO.deviceCode = DeviceCode.HEAT_STOVE.code;
            reqVO.deviceName = DeviceCode.HEAT_STOVE.string;
        } else if (rbDrain.getId() == checkedId) {
            reqVO.styleCode = DeviceStyleCode.DRAIN.code;
        } else if (rbBalance.getId() == checkedId) {
            reqVO.styleCode = DeviceStyleCode.BALANCE.code;
        } else if (rbFlue.getId() == checkedId) {
            reqVO.styleCode = DeviceStyleCode.FLUE.code;
        } else if (rbOutdoor.getId() == checkedId) {
            reqVO.styleCode = DeviceStyleCode.OUTDOOR.code;
        } else if (rbClosed.getId() == checkedId) {
            reqVO.styleCode = DeviceStyleCode.CLOSED.code;
        } else if (rbOpen.getId() == checkedId) {
            reqVO.styleCode = DeviceStyleCode.OPEN.code;
        } else if (rbEmbedded.getId() == checkedId) {
            reqVO.styleCode = DeviceStyleCode.EMBEDDED.code;
        } else if (rbDesktop.getId() == checkedId) {
            reqVO.styleCode = DeviceStyleCode.DESKTOP.code;
        } else if (rbIntegration.getId() == checkedId) {
            reqVO.styleCode = DeviceStyleCode.INTEGRATION.code;
        }
    }

    @Override
    public void onClick(View v) {
        // The base class handles its own views first, and the checks below compare the clicked
        // view by identity.
        super.onClick(v);
        if (v == btnConfirm) {
            // Validation runs in a fixed order of device type, start date and then style, stopping
            // at the first missing value. Brand, model, maintenance date and durable year are not
            // required.
            if (TextUtils.isEmpty(reqVO.deviceCode)) {
                showToast("请选择设备类型");
                return;
            }
            if (TextUtils.isEmpty(reqVO.effectiveDate)) {
                showToast("请选择启动日期");
                return;
            }
            if (TextUtils.isEmpty(reqVO.styleCode)) {
                showToast("请选择款式");
                return;
            }
            // Brand and model are read from the text views at confirm time, so values set by the
            // picker or prefilled from the bean are both picked up.
            String brand = edBrand.getText().toString();
            reqVO.brand = brand;
            String model = edModel.getText().toString();
            reqVO.modelNo = model;
            // Operation 0 marks an edit of the passed device and 1 marks a new device.
            if (bean != null) {
                reqVO.operation = 0;
            } else {
                reqVO.operation = 1;
            }
            // houseId comes from shared preferences with an empty-string default when nothing is
            // stored.
            reqVO.houseId = (String) SpUtil.getSpValue("houseId", "");
            presenter.planEditDevice(reqVO);
        } else if (v == rlEffectiveDate) {
            selectTime(rlEffectiveDate);
        } else if (v == edBrand) {
            // Both brand and model use request code 1 and the same picker activity, and only
            // brandModel tells their results apart.
            Bundle bundle = new Bundle();
            bundle.putInt("brandModel", 2);
            brandModel = 2;
            readyGoForResult(BrandChoiceActivity.class, 1, bundle);
        } else if (v == edModel) {
            brandModel = 3;
            Bundle bundle = new Bundle();
            bundle.putInt("brandModel", 3);
            readyGoForResult(BrandChoiceActivity.class, 1, bundle);
        } else if (v == rlWeiBaoChooseDate) {
            selectTime(rlWeiBaoChooseDate);
        } else if (v == rlUseChooseDate) {
            selectTime(rlUseChooseDate);
        }
    }

    /**
     * 时间选择
     */
    private void selectTime(View view) {
        try {
            // Both date fields share a picker limited to 1980-01-01 through twenty years after
            // today, and the chosen view decides which field the selection writes.
            if (view == rlEffectiveDate || view == rlWeiBaoChooseDate) {
                birthPopupWindow = new BirthPopupWindow(mActivity);
                Calendar max = Calendar.getInstance();
                max.add(Calendar.YEAR, 20);
                Calendar min = Calendar.getInstance();
                // parse can throw ParseException, which the catch at the end of this method
                // swallows, so no picker is shown then.
                SimpleDateFormat dateFormat = new SimpleDateFormat(DateUtils.defaultPattern);
                min.setTime(dateFormat.parse("1980-01-01"));
                birthPopupWindow.setMaxDate(max);
                birthPopupWindow.setMinDate(min);
                birthPopupWindow.init();
                birthPopupWindow.setBirthdayListener((year, month, day) -> {
                    if (view == rlEffectiveDate) {
                        // The date string is the three received numbers joined with hyphens,
                        // exactly as the picker passes them.
                        reqVO.effectiveDate = year + "-" + month + "-" + day;
                        tvEffectiveDate.setText(reqVO.effectiveDate);
                    } else if (view == rlWeiBaoChooseDate) {
                        reqVO.maintenanceEndTime = year + "-" + month + "-" + day;
                        tvEffectiveDateFinsh.setText(reqVO.maintenanceEndTime);
                    }
                });
                birthPopupWindow.showAtLocation(view, Gravity.BOTTOM, 0, 0);
            } else if (view == rlUseChooseDate) {
                // A fresh util is built on every tap, and any pop-up still open from an earlier
                // tap is dismissed first.
                planFilterPopWindowUtil = new PlanFilterPopWindowUtil(mActivity, view);
                if (popType != null) {
                    dismissPopType();
                }
                popType = planFilterPopWindowUtil.typePop(new PlanFilterPopWindowUtil.TypePopListener() {
                    @Override
                    public void onClick(String type) {
                        // The picked text is both shown and stored as durableYear, then the pop-up
                        // closes.
                        UseDataChoose.setText("" + type);
                        reqVO.durableYear = type;
                        dismissPopType();
                    }
                },3);
                // Closing by any route runs dismissPopType, which checks isShowing and so does
                // nothing when already closed.
                popType.setOnDismissListener(new PopupWindow.OnDismissListener() {
                    @Override
                    public void onDismiss() {
                        dismissPopType();
                    }
                });
                planFilterPopWindowUtil.showPop(popType);
            }
        } catch (Exception e) {
            // Any failure here is only printed, and the user sees no picker and no message.
            e.printStackTrace();
        }

    }

    private void dismissPopType() {
        if (popType != null && popType.isShowing()) {
            popType.dismiss();
        }
    }

    @Override
    public void planEditDeviceOk(SecurityCheckDeviceFlagInfo bean) {
        // Event code 4 carries the server's result to subscribers before the screen returns
        // RESULT_OK to its caller.
        EventBus.getDefault().post(new EventCenter<>(4, bean));
        setResult(RESULT_OK);
        finish();
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only a successful camera result with request code 10086 uploads the captured image, and
        // this branch returns without calling super.
        if (requestCode == 10086 && resultCode == RESULT_OK) {
            if (requestCode == 10086) {
                uploadImage();
            }
            return;
        }
        // Any other RESULT_OK, from whichever activity, closes this screen with RESULT_OK too. The
        // brand/model picker instead reports with result code 2.
        if (resultCode == RESULT_OK) {
            setResult(RESULT_OK);
            finish();
        } else if (resultCode == 2 && data.getExtras() != null) {
            String brandOrModel = data.getExtras().getString("type");
            if (brandModel == 2) {
                edBrand.setText(brandOrModel);
            } else if (brandModel == 3) {
                edModel.setText(brandOrModel);
            }
        }
        // Reached for every result except the successful 10086 camera case.
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * 上传图片
     */
    private void uploadImage() {
        // The progress dialog is closed either in the main-thread consumer after a success or in
        // onFailure.
        openprogress();
        // The upload starts on a new thread. Each success emits reqVOd, and the consumer on the
        // main thread closes progress and redraws the grid.
        Observable.create(new ObservableOnSubscribe<WorstVisitReqVO>() {
            @Override
            public void subscribe(ObservableEmitter<WorstVisitReqVO> emitter) throws Exception {
                // Photos are watermarked with houseAddress, which is still null if the address
                // request has not succeeded.
                WatermarkBean bean = new WatermarkBean();
                bean.address = houseAddress;
                UploadImageUtil.getInstance().uploadImage(mActivity,imagePath, bean,true, new UploadImageUtil.UploadImageListener() {
                    @Override
                    public void onSuccess(String url, String path) {
                        DeleteImage(imagePath);
                        if (reqVOd.imageInfo == null) {
                            reqVOd.imageInfo = new ArrayList<>();
                        }
                        ImageInfo imageInfo = new ImageInfo();
                        imageInfo.imageUrl = url;
                        reqVOd.imageInfo.add(imageInfo);
                        // imageUrls is rebuilt from the whole accumulated imageInfo list on every
                        // success, not only from the newest URL.
                        reqVOd.imageUrls = ImageUrlsUtil.getInstance().getImageUrls(reqVOd.imageInfo);
                        EditDeviceReqVO.FilesVOList filesVOList = new EditDeviceReqVO.FilesVOList();
                        // A file entry is created only when the URL contains the marker, and its
                        // name is the part after that marker. adapterData gets the path only then,
                        // so the two lists keep the same length.
                        if (url.contains("opengas/w/")){
                            // For a URL ending in ".../opengas/w/a1.jpg", split gives the part
                            // after the marker, so fileName becomes "a1.jpg".
                            filesVOList.fileName = url.split("opengas/w/")[1];
                            filesVOList.filePath = path;
                            edvfilesVOList.add(filesVOList);
                            adapterData.add(path);
                        }
                        // Emitted even when the marker is missing, so progress still closes and
                        // the grid redraws without a new picture.
                        emitter.onNext(reqVOd);
                    }

                    @Override
                    public void onFailure() {
                        // Nothing is emitted on failure, so the consumer never runs and the grid
                        // keeps its previous content.
                        closeprogress();
                        showToast("上传失败");
                    }
                });
            }
        }).subscribeOn(Schedulers.newThread())//在子线程进行上传
                .observeOn(AndroidSchedulers.mainThread())//回到主线程去更新 UI
                .subscribe(new Consumer<WorstVisitReqVO>() {
                    @Override
                    public void accept(WorstVisitReqVO s) throws Exception {
                        // Runs on the main thread for each emitted success and redraws the grid
                        // from adapterData.
                        closeprogress();
                        refreshAdapter();
                    }
                });
    }
}
