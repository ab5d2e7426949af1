/*
 * Shows one offline work order's meter readings, loaded from ObjectBox by the taskDetailNo in the
 * launching bundle, and writes each edit made in the list straight back to the store.
 * queryReadMeters fetches on a new thread and fills the header and the adapter on the main thread;
 * it runs on start and on every pull to refresh. Adapter callbacks change a reading entity and
 * pass it to put. An add-image tap records the row and opens the camera. A RESULT_OK result then
 * has meterImageEdit watermark the photo and attach it to that row. The confirm button only checks
 * the rows and closes, since edits are already stored.
 */
package com.pridezo.worker.plan.offline.ui;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pridezo.BaseApplication;
import com.pridezo.base.BaseActivity;
import com.pridezo.objectboxdb.DataManager;
import com.pridezo.utils.DateUtils;
import com.pridezo.utils.ImageFileIdUtil;
import com.pridezo.utils.LocationClientUtil;
import com.pridezo.utils.MyFileUtil;
import com.pridezo.utils.TakingPicturesUtil;
import com.pridezo.utils.ViewDataUtils;
import com.pridezo.utils.permission.LocationUtil;
import com.pridezo.widgets.ListViewForScrollView;
import com.pridezo.worker.commonui.bean.WatermarkBean;
import com.pridezo.worker.commonui.utils.TencentQcloudUtil;
import com.pridezo.worker.commonui.utils.UploadImageUtil;
import com.pridezo.worker.offline.storage.constant.EnumOrderState;
import com.pridezo.worker.offline.storage.entity.ScWorkOrderEntity;
import com.pridezo.worker.offline.storage.entity.ScWorkOrderReadMeterEntity;
import com.pridezo.worker.offline.storage.entity.ScWorkOrderReadMeterEntity_;
import com.pridezo.worker.offline.storage.entity.ScWorkOrderReadMeterImgEntity;
import com.pridezo.worker.plan.R;
import com.pridezo.worker.plan.offline.adapter.OffLineMeterReadingAdapter;
import com.pridezo.worker.plan.offline.utils.BoxQueryUtil;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;
import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;

import io.objectbox.Box;
import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class OffLineMeterReadingOrderActivity extends BaseActivity {

    /**
     * View fields are package-private so the binding class in this package can assign them; they
     * are null until that binding has run.
     */
    Button btnConfirm;
    ImageView imgbtnBack;

    TextView tvWorkOrderStatus;
    TextView tvLastDate;
    ListViewForScrollView lvMeterInfo;
    PtrClassicFrameLayout pcflMeterReading;
    TextView tvTaskTypeName;
    TextView tvTaskName;
    TextView tvStartAndEndDate;
    TextView tvPlanDate;

    LinearLayout llPlannedBottom;
    LinearLayout llUserInfo;

    private OffLineMeterReadingAdapter meterReadingAdapter;
    String currentReading;

    /**
     * Key for every store query, read from the bundle; Bundle.getLong yields 0 when the key is
     * absent.
     */
    private long taskDetailNo;
    /**
     * Camera output path chosen in photo and read by meterImageEdit after the capture returns, so
     * a new capture overwrites it.
     */
    private String imagePath;
    /**
     * The row whose add-image action was tapped; the next processed photo is attached to it.
     */
    private ScWorkOrderReadMeterEntity readMeterEntity;
    /**
     * Assigned on the background thread in queryReadMeters. meterImageEdit reads its house and id,
     * so a photo needs a load that found an order.
     */
    private ScWorkOrderEntity scWorkOrderEntity;
    /**
     * Assigned only in the non-null branch of queryReadMeters, so put works only after a load that
     * found an order.
     */
    private Box<ScWorkOrderReadMeterEntity> scWorkOrderReadMeterEntityBox;
    private String houseId;

    @Override
    protected View getLoadingTargetView() {
        // The loading overlay started by showLoading covers the pull-to-refresh container.
        return pcflMeterReading;
    }

    @Override
    protected void initByBundle(Bundle bundle) {
        taskDetailNo = bundle.getLong("taskDetailNo");
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.plan_activity_order_meter_reading;
    }

    @Override
    protected void initViewsAndEvents() {
        setTitleString("工单详情");
        // Starts location updates once permission is granted; the photo step later reads
        // coordinates and an address from BaseApplication.
        LocationUtil.checkLocationPermissions(this, () -> LocationClientUtil.getInstance().startLocation(null));
        llPlannedBottom.setVisibility(View.GONE);
        imgbtnBack.setOnClickListener(this);
        btnConfirm.setOnClickListener(this);
        pcflMeterReading.setPtrHandler(new PtrDefaultHandler() {
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                queryReadMeters();
            }
        });
        llUserInfo.setVisibility(View.GONE);
        pcflMeterReading.setLastUpdateTimeRelateObject(this);
        pcflMeterReading.setEnabledNextPtrAtOnce(true);
        pcflMeterReading.disableWhenHorizontalMove(true);

        // Each edit callback refreshes the list and persists the whole entity, so no separate save
        // step exists. addImage instead stores the row and opens the camera.
        meterReadingAdapter = new OffLineMeterReadingAdapter(mActivity, new OffLineMeterReadingAdapter.OffLineMeterReadingListener() {

            @Override
            public void meterReadingEdit(ScWorkOrderReadMeterEntity entity) {
                meterReadingAdapter.notifyDataSetChanged();
                put(entity);
            }

            @Override
            public void editResidueVolume(ScWorkOrderReadMeterEntity entity) {
                meterReadingAdapter.notifyDataSetChanged();
                put(entity);
            }

            @Override
            public void meterRemarkEdit(ScWorkOrderReadMeterEntity entity) {
                meterReadingAdapter.notifyDataSetChanged();
                put(entity);
            }

            @Override
            public void addImage(ScWorkOrderReadMeterEntity entity) {
                readMeterEntity = entity;
                photo();
            }

            @Override
            public void deleteImage(ScWorkOrderReadMeterEntity entity, int pos) {
                // The path is read before the list entry is removed, since removing first would
                // lose it. The file is deleted before the row is saved without the entry.
                MyFileUtil.deleteFile(entity.images.get(pos).imageLocalPath);
                entity.images.remove(pos);
                put(entity);
                meterReadingAdapter.notifyDataSetChanged();
            }

            @Override
            public void editSealNumber(ScWorkOrderReadMeterEntity item) {
                meterReadingAdapter.notifyDataSetChanged();
                put(item);
            }

            @Override
            public void editAccumulateVolume(ScWorkOrderReadMeterEntity item) {
                meterReadingAdapter.notifyDataSetChanged();
                put(item);
            }
        });
        lvMeterInfo.setAdapter(meterReadingAdapter);
        showLoading();
        queryReadMeters();
    }


    /**
     * Saves the whole entity through the box, including its image list, on whatever thread calls
     * it.
     */
    private void put(ScWorkOrderReadMeterEntity entity) {
        scWorkOrderReadMeterEntityBox.put(entity);
    }


    /**
     * 调用系统相机
     */
    private void photo() {
        // An empty path makes the method return without opening the camera, and imagePath keeps
        // that empty value.
        imagePath = TakingPicturesUtil.getOffLineImagePath();
        if (TextUtils.isEmpty(imagePath)) {
            return;
        }
        TakingPicturesUtil.intentSystemCamera(null, mActivity, imagePath);
    }

    private void queryReadMeters() {
        Observable.create(e -> {
            // Both store calls run off the main thread; the read-meter rows are created before the
            // order is read.
            BoxQueryUtil.getInstance().createScWorkOrderReadMeterEntity(taskDetailNo);
            scWorkOrderEntity = BoxQueryUtil.getInstance().getScWorkOrderEntity(taskDetailNo);
            // RxJava 2 rejects null in onNext, so the order is wrapped in an array and may be
            // null inside it.
            e.onNext(new ScWorkOrderEntity[]{scWorkOrderEntity});
        }).subscribeOn(Schedulers.newThread()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(t -> {
                    // Unwraps the single-element array; the order inside may be null when none is
                    // stored for taskDetailNo.
                    ScWorkOrderEntity entity = ((ScWorkOrderEntity[]) t)[0];
                    // Called before the branch, so the pull-to-refresh indicator stops whether or
                    // not an order was found.
                    refreshView();
                    // The null branch only sets status views and returns; the lines after it
                    // dereference entity.
                    if (entity == null) {
                        // With no order, the list is switched out of in-service mode and the
                        // confirm button is hidden. The box is left unassigned, so edits cannot be
                        // saved.
                        tvWorkOrderStatus.setText("计划中");
                        meterReadingAdapter.setInServiceView(false);
                        btnConfirm.setVisibility(View.GONE);
                        return;
                    } else {
                        scWorkOrderReadMeterEntityBox = DataManager.getBox(ScWorkOrderReadMeterEntity_.__INSTANCE);
                        tvWorkOrderStatus.setText(EnumOrderState.IN_SERVICE.getDesc());
                        meterReadingAdapter.setInServiceView(true);
                        btnConfirm.setVisibility(View.VISIBLE);
                    }
                    // These lines assume the order's task-detail and task relations are set; an
                    // unset ObjectBox ToOne returns null from getTarget.
                    tvTaskTypeName.setText(ViewDataUtils.getTaskTypeName(entity.taskDetail.getTarget().taskType));
                    tvTaskName.setText(entity.taskDetail.getTarget().task.getTarget().taskName);
                    // Start and end dates are joined by a single hyphen, for example "A" and "B"
                    // give "A-B".
                    String startAndEnd = DateUtils.getFormatDateDefault(entity.taskDetail.getTarget().task.getTarget().taskStartTime) + "-" + DateUtils.getFormatDateDefault(entity.taskDetail.getTarget().task.getTarget().taskEndTime);
                    tvStartAndEndDate.setText(startAndEnd);
                    tvPlanDate.setText(DateUtils.getFormatDateDefault(entity.taskDetail.getTarget().planDate));
                    // Clears the adapter's rows before adding the order's rows, so a pull to
                    // refresh replaces the list instead of appending to it.
                    meterReadingAdapter.clearListNoRefreshView();
                    meterReadingAdapter.addListBottom(entity.workOrderReadMeters);
                });
    }

    @Override
    public void onClick(View v) {
        if (imgbtnBack == v) {//返回
            this.finish();
        } else if (btnConfirm == v) {//完成
            // Rows are checked in order, and for each row the type check comes first. A row with
            // readMeterType 0 shows the type prompt and keeps the screen open, even if a later row
            // lacks a reading. An empty or null list finishes at once.
            if (meterReadingAdapter != null && meterReadingAdapter.getList() != null) {
                for (ScWorkOrderReadMeterEntity item : meterReadingAdapter.getList()) {
                    if (item.readMeterType == 0) {
                        showToast("请选择抄表类型");
                        return;
                    }
                    if (item.currentReading == null) {
                        showToast("请填写本次表数");
                        return;
                    }
                }
            }
            // Nothing is saved here, because every edit was put into the box when it was made.
            finish();
        }
    }

    @Override
    public void refreshView() {
        super.refreshView();
        pcflMeterReading.refreshComplete();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a RESULT_OK result with request code 10086 is processed; a cancelled capture leaves
        // the row unchanged.
        if (resultCode == RESULT_OK) {
            if (requestCode == 10086) {
                meterImageEdit();
            }
        }
    }

    private void meterImageEdit() {
        // The progress dialog opened here is closed only in the subscriber, after the image has
        // been saved.
        openprogress();
        Observable.create(new ObservableOnSubscribe<Integer>() {
            @Override
            public void subscribe(ObservableEmitter<Integer> e) throws Exception {
                WatermarkBean watermarkBean = new WatermarkBean();
                watermarkBean.address = scWorkOrderEntity.house.getTarget().fullAddress;
                watermarkBean.time = DateUtils.getCurrentDateStr(DateUtils.fullPattern4);
                watermarkBean.latitude = BaseApplication.latitude;
                watermarkBean.longitude = BaseApplication.longitude;
                ScWorkOrderReadMeterImgEntity entity = new ScWorkOrderReadMeterImgEntity();
                entity.workOrderId = scWorkOrderEntity.id;
                // The image is linked to its reading through readMeterEntity.scTaskDetailNo and
                // tagged with the order's id.
                entity.workOrderReadMeter.setTargetId(readMeterEntity.scTaskDetailNo);
                entity.imageLocalPath = UploadImageUtil.getInstance().
                        getOffLineWatermarkAndCompressFilePath(mActivity, imagePath, watermarkBean, scWorkOrderEntity.scWorkOrderNo);
                // The digest is taken from the watermarked, compressed file rather than the raw
                // capture at imagePath. The storage key is COS_PATH, then that digest, then
                // SUFFIX, so identical processed files share one key.
                entity.contentMd5 = ImageFileIdUtil.getSummaryByPath(entity.imageLocalPath);
                entity.imageKey = TencentQcloudUtil.COS_PATH + entity.contentMd5 + TakingPicturesUtil.SUFFIX;
                entity.imageUrl = "https://image-bucket.example/" + entity.imageKey;
                entity.lng = BaseApplication.getLongitude();
                entity.lat = BaseApplication.getLatitude();
                entity.photoTime = DateUtils.getCurrentDateMill();
                entity.photoAddress = BaseApplication.addrStr;

                // The image is added to the row held since addImage, and the whole row is stored.
                // The adapter is refreshed on the main thread after e.onNext.
                readMeterEntity.images.add(entity);
                put(readMeterEntity);
                e.onNext(1);
            }
        }).subscribeOn(Schedulers.newThread()).observeOn(AndroidSchedulers.mainThread()).subscribe(t -> {
            closeprogress();
            meterReadingAdapter.notifyDataSetChanged();
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        //删除临时离线图片目录和图片
        MyFileUtil.deleteDirWithFile(TakingPicturesUtil.SAVED_OFFLINE_IMAGE_DIR_PATH_TEMP);
    }
}
