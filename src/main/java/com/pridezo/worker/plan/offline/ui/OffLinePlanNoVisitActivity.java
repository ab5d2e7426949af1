/*
 * Reads the task detail number from the bundle, then on a background thread loads the task,
 * creates its work order and keeps the stored order entity for later steps. Each photo from the
 * system camera is watermarked and compressed on a worker thread into an image record held only in
 * memory, and the grid is rebuilt from that list after every add or delete. Confirm writes the
 * order's new state, its photos and the task's completed state in one database transaction, posts
 * an event and closes. The temporary camera directory is removed when the screen is destroyed.
 */
package com.pridezo.worker.plan.offline.ui;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;

import com.pridezo.BaseApplication;
import com.pridezo.base.BaseActivity;
import com.pridezo.objectboxdb.DataManager;
import com.pridezo.utils.DateUtils;
import com.pridezo.utils.EventCenter;
import com.pridezo.utils.ImageFileIdUtil;
import com.pridezo.utils.MyFileUtil;
import com.pridezo.utils.TakingPicturesUtil;
import com.pridezo.widgets.GridViewForScrollView;
import com.pridezo.worker.commonui.bean.WatermarkBean;
import com.pridezo.worker.commonui.utils.TencentQcloudUtil;
import com.pridezo.worker.commonui.utils.UploadImageUtil;
import com.pridezo.worker.offline.storage.constant.EnumOrderState;
import com.pridezo.worker.offline.storage.constant.EnumPlanState;
import com.pridezo.worker.offline.storage.entity.ScTaskDetailEntity;
import com.pridezo.worker.offline.storage.entity.ScWorkOrderEntity;
import com.pridezo.worker.offline.storage.entity.ScWorkOrderNotVisitImgEntity;
import com.pridezo.worker.plan.R;
import com.pridezo.worker.plan.offline.adapter.OffLinePlanNoVisitAdapter;
import com.pridezo.worker.plan.offline.utils.BoxQueryUtil;

import de.greenrobot.event.EventBus;

import io.reactivex.Observable;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

/**
 * 到访不遇 (offline): the photos are watermarked into the work order's picture folder as they are
 * taken; on submit the task's work order becomes a no-visit order holding them, and the task moves
 * to the completed list.
 */
public class OffLinePlanNoVisitActivity extends BaseActivity {

    Button btnConfirm;
    GridViewForScrollView gvPictures;

    /**
     * Read from the bundle key "taskDetailNo"; Bundle.getLong yields 0 when the key is absent.
     */
    private long taskDetailNo;
    /**
     * Assigned on the background thread in initViewsAndEvents and changed again on submit.
     */
    private ScTaskDetailEntity scTaskDetailEntity;
    /**
     * Null until the background load delivers it; onClick ignores the confirm button until then.
     */
    private ScWorkOrderEntity scWorkOrderEntity;
    /**
     * Path the camera writes to; each photo() call overwrites it, and saveImage reads it after the
     * camera returns.
     */
    private String imagePath;
    private OffLinePlanNoVisitAdapter adapter;
    /**
     * The photos taken so far, in the grid's order; the grid shows their local paths.
     */
    private final List<ScWorkOrderNotVisitImgEntity> images = new ArrayList<>();

    @Override
    protected void initByBundle(Bundle bundle) {
        taskDetailNo = bundle.getLong("taskDetailNo");
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.plan_activity_meter_reading_no_visit;
    }

    @Override
    protected void initViewsAndEvents() {
        setTitleString("到访不遇");
        btnConfirm.setOnClickListener(this);
        adapter = new OffLinePlanNoVisitAdapter(mActivity, new OffLinePlanNoVisitAdapter.GvPicturesListener() {
            @Override
            public void takingPictures(int i) {
                photo();
            }

            @Override
            public void deletePicture(int i) {
                // images.remove(i) returns the removed record, so its file is deleted in the same
                // step; with three photos, deleting index 1 leaves the first and third, which
                // refreshAdapter then shows at positions 0 and 1.
                MyFileUtil.deleteFile(images.remove(i).imageLocalPath);
                refreshAdapter();
            }
        });
        gvPictures.setAdapter(adapter);
        // The photos go into the work order's folder, so the order is made first (in the same
        // not-started state the outdoor check and meter reading create it in).
        openprogress();
        Observable.create((ObservableOnSubscribe<ScWorkOrderEntity>) emitter -> {
            // The task is loaded first because createScWorkOrderEntity needs it; the order is then
            // read back by task number, so the screen holds the stored entity.
            scTaskDetailEntity = BoxQueryUtil.getInstance().getScTaskDetailEntity(taskDetailNo);
            BoxQueryUtil.getInstance().createScWorkOrderEntity(scTaskDetailEntity, EnumOrderState.NULL.getCode());
            emitter.onNext(BoxQueryUtil.getInstance().getScWorkOrderEntity(taskDetailNo));
        }).subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(order -> {
                    closeprogress();
                    scWorkOrderEntity = order;
                    refreshAdapter();
                });
    }

    private void photo() {
        // An empty path means no file location was produced, so the camera is not opened.
        imagePath = TakingPicturesUtil.getOffLineImagePath();
        if (TextUtils.isEmpty(imagePath)) {
            return;
        }
        TakingPicturesUtil.intentSystemCamera(null, mActivity, imagePath);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 10086: camera request code
        if (resultCode == RESULT_OK && requestCode == 10086) {
            saveImage();
        }
    }

    // 生成水印照片记录
    private void saveImage() {
        openprogress();
        Observable.create((ObservableOnSubscribe<ScWorkOrderNotVisitImgEntity>) emitter -> {
            ScWorkOrderNotVisitImgEntity imgEntity = new ScWorkOrderNotVisitImgEntity();
            WatermarkBean bean = new WatermarkBean();
            // Uses the linked house's full address when a house is attached, otherwise the order's
            // own detail address.
            bean.address = scWorkOrderEntity.house.getTarget() == null ? scWorkOrderEntity.detailAddress
                    : scWorkOrderEntity.house.getTarget().fullAddress;
            // The work order number goes into the watermark step with the path, which is why the
            // order has to exist before any photo is processed.
            imgEntity.imageLocalPath = UploadImageUtil.getInstance().getOffLineWatermarkAndCompressFilePath(mActivity, imagePath, bean, scWorkOrderEntity.scWorkOrderNo);
            imgEntity.contentMd5 = ImageFileIdUtil.getSummaryByPath(imgEntity.imageLocalPath);
            // The key is built as COS_PATH, then the file summary, then SUFFIX; with a summary of
            // "abc" it reads COS_PATH + "abc" + SUFFIX, so two identical files get the same key.
            imgEntity.imageKey = TencentQcloudUtil.COS_PATH + imgEntity.contentMd5 + TakingPicturesUtil.SUFFIX;
            imgEntity.imageUrl = "https://photo-bucket.cos.example/" + imgEntity.imageKey;
            // Position, time and address are read when processing finishes, not when the camera
            // fired.
            imgEntity.lng = BaseApplication.getLongitude();
            imgEntity.lat = BaseApplication.getLatitude();
            imgEntity.photoTime = DateUtils.getCurrentDateMill();
            imgEntity.photoAddress = BaseApplication.addrStr;
            emitter.onNext(imgEntity);
        }).subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(imgEntity -> {
                    closeprogress();
                    // Added only on success; on failure the list and the grid stay as they were.
                    images.add(imgEntity);
                    refreshAdapter();
                }, throwable -> {
                    closeprogress();
                    showToast("照片保存失败");
                });
    }

    private void refreshAdapter() {
        // Rebuilds the whole path list each time, so grid positions always match indexes in
        // images, which deletePicture relies on.
        List<String> paths = new ArrayList<>();
        for (ScWorkOrderNotVisitImgEntity image : images) {
            paths.add(image.imageLocalPath);
        }
        // The adapter is emptied and then refilled with the fresh paths.
        adapter.clearListNoRefreshView();
        adapter.addListBottom(paths);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        // The null check blocks a submit before the order has been loaded.
        if (btnConfirm == v && scWorkOrderEntity != null) {
            openprogress();
            Observable.create((ObservableOnSubscribe<Integer>) emitter -> {
                // Both puts run in one ObjectBox transaction, so the no-visit order state and the
                // completed task state are stored together; an exception inside the callable
                // leaves neither committed.
                DataManager.getInstance().boxStore.callInTx(() -> {
                    Integer noVisit = EnumOrderState.NO_VISIT.getCode();
                    scWorkOrderEntity.orderState = noVisit;
                    // The order type is derived from the no-visit state code rather than kept from
                    // when the order was created.
                    scWorkOrderEntity.orderType = BoxQueryUtil.getInstance().getOrderType(noVisit);
                    scWorkOrderEntity.completedTime = DateUtils.getCurrentDate();
                    // The in-memory photo records reach the database only through this put, so
                    // leaving without confirm stores none of them.
                    scWorkOrderEntity.notVisitImages.addAll(images);
                    BoxQueryUtil.getInstance().putScWorkOrderEntity(scWorkOrderEntity);
                    scTaskDetailEntity.planState = EnumPlanState.COMPLETED.getCode();
                    BoxQueryUtil.getInstance().putScTaskDetailEntity(scTaskDetailEntity);
                    return null;
                });
                emitter.onNext(1);
            }).subscribeOn(Schedulers.newThread())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(integer -> {
                        closeprogress();
                        // 39 closes OffLineSecurityCheckActivity; the task lists reload on resume.
                        EventBus.getDefault().post(new EventCenter(39));
                        finish();
                    });
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removes the temporary camera directory whether or not the order was submitted.
        MyFileUtil.deleteDirWithFile(TakingPicturesUtil.SAVED_OFFLINE_IMAGE_DIR_PATH_TEMP);
    }
}
