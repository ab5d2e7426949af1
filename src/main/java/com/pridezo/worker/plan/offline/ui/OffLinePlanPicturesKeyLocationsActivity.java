/*
 * Reads the work order's number, two ids and address from the bundle, opens two database boxes,
 * and loads the key positions of one order and check item on a background thread. A row's camera
 * button records that row; when the camera returns, the photo is watermarked, saved as an image
 * record linked to the row and appended to the row's images, all off the main thread. Deleting
 * removes the file, the stored record and the list entry at once, so nothing waits for confirm.
 * The temporary camera directory is removed on destroy.
 */
package com.pridezo.worker.plan.offline.ui;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;
import android.widget.ScrollView;

import com.pridezo.BaseApplication;
import com.pridezo.base.BaseActivity;
import com.pridezo.objectboxdb.DataManager;
import com.pridezo.utils.DateUtils;
import com.pridezo.utils.ImageFileIdUtil;
import com.pridezo.utils.MyFileUtil;
import com.pridezo.utils.TakingPicturesUtil;
import com.pridezo.worker.commonui.bean.WatermarkBean;
import com.pridezo.worker.commonui.utils.TencentQcloudUtil;
import com.pridezo.worker.commonui.utils.UploadImageUtil;
import com.pridezo.worker.offline.storage.entity.ScWorkOrderKeyPositionEntity;
import com.pridezo.worker.offline.storage.entity.ScWorkOrderKeyPositionEntity_;
import com.pridezo.worker.offline.storage.entity.ScWorkOrderKeyPositionImgEntity;
import com.pridezo.worker.offline.storage.entity.ScWorkOrderKeyPositionImgEntity_;
import com.pridezo.worker.plan.R;
import com.pridezo.worker.plan.offline.adapter.OffLinePlanPicturesKeyLocationsAdapter;

import io.objectbox.Box;
import io.reactivex.Observable;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

/**
 * 关键位置拍照 (offline): the key positions of one check item of a work order, each photographed
 * with the house address as watermark. A photo is stored with its key position as soon as it is
 * taken; confirm closes the screen, and the order screen reloads on resume.
 */
public class OffLinePlanPicturesKeyLocationsActivity extends BaseActivity {

    ScrollView ns;
    ListView lvKeyLocations;
    Button btnConfirm;

    private OffLinePlanPicturesKeyLocationsAdapter adapter;
    /**
     * Passed to the watermark step together with the image path.
     */
    private String scWorkOrderNo;
    /**
     * This id and workOrderCheckItemId must both match for a key position to be listed; each is 0
     * when the bundle lacks it.
     */
    private long workOrderId;
    private long workOrderCheckItemId;
    /**
     * Used as the watermark address of every photo on this screen.
     */
    private String fullAddress;
    private String imagePath;
    /**
     * The row whose camera is open; the photo goes to it.
     */
    private ScWorkOrderKeyPositionEntity photoRow;
    /**
     * Both boxes are fetched once in initViewsAndEvents and reused by the query, the save and the
     * delete paths.
     */
    private Box<ScWorkOrderKeyPositionEntity> keyPositionBox;
    private Box<ScWorkOrderKeyPositionImgEntity> keyPositionImgBox;

    @Override
    protected View getLoadingTargetView() {
        // The loading view is shown over the scroll view while the key positions load.
        return ns;
    }

    @Override
    protected void initByBundle(Bundle bundle) {
        scWorkOrderNo = bundle.getString("workOrderNo");
        workOrderId = bundle.getLong("workOrderId");
        workOrderCheckItemId = bundle.getLong("workOrderCheckItemId");
        fullAddress = bundle.getString("fullAddress");
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.plan_activity_pictures_key_locations;
    }

    @Override
    protected void initViewsAndEvents() {
        setTitleString("关键位置拍照");
        keyPositionBox = DataManager.getBox(ScWorkOrderKeyPositionEntity_.__INSTANCE);
        keyPositionImgBox = DataManager.getBox(ScWorkOrderKeyPositionImgEntity_.__INSTANCE);
        btnConfirm.setOnClickListener(this);
        adapter = new OffLinePlanPicturesKeyLocationsAdapter(mActivity, new OffLinePlanPicturesKeyLocationsAdapter.PicturesKeyLocationsListener() {
            @Override
            public void takingPictures(int position) {
                // The row is remembered before the camera opens, because onActivityResult only
                // reports success, not which row asked.
                photoRow = adapter.getItem(position);
                imagePath = TakingPicturesUtil.getOffLineImagePath();
                if (!TextUtils.isEmpty(imagePath)) {
                    TakingPicturesUtil.intentSystemCamera(null, mActivity, imagePath);
                }
            }

            @Override
            public void deletePicture(int position, int pictureIndex) {
                ScWorkOrderKeyPositionEntity row = adapter.getItem(position);
                // Deletes the file, then the stored record, then the in-memory entry, so the list
                // the adapter draws matches the database afterward.
                ScWorkOrderKeyPositionImgEntity image = row.images.get(pictureIndex);
                MyFileUtil.deleteFile(image.imageLocalPath);
                keyPositionImgBox.remove(image);
                row.images.remove(pictureIndex);
                adapter.notifyDataSetChanged();
            }
        });
        lvKeyLocations.setAdapter(adapter);
        showLoading();
        queryKeyPosition();
    }

    private void queryKeyPosition() {
        Observable.create((ObservableOnSubscribe<List<ScWorkOrderKeyPositionEntity>>) emitter -> {
            // The two equal conditions combine with AND, so only positions of this order and this
            // check item come back; an empty result leaves the list empty.
            emitter.onNext(keyPositionBox.query()
                    .equal(ScWorkOrderKeyPositionEntity_.workOrderId, workOrderId)
                    .equal(ScWorkOrderKeyPositionEntity_.workOrderCheckItemId, workOrderCheckItemId)
                    .build().find());
        }).subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(list -> {
                    refreshView();
                    adapter.clearListNoRefreshView();
                    adapter.addListBottom(list);
                });
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        if (v == btnConfirm) {
            // Nothing is saved here; every photo was already stored when it was taken.
            finish();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 10086: the camera's request code
        if (resultCode == RESULT_OK && requestCode == 10086) {
            saveImage();
        }
    }

    // 生成水印照片记录，并加入当前关键位置的图片列表
    private void saveImage() {
        openprogress();
        // Copied into a final local before the background work, so a later tap on another row
        // cannot redirect this photo.
        final ScWorkOrderKeyPositionEntity row = photoRow;
        Observable.create((ObservableOnSubscribe<Integer>) emitter -> {
            ScWorkOrderKeyPositionImgEntity entity = new ScWorkOrderKeyPositionImgEntity();
            entity.workOrderId = workOrderId;
            WatermarkBean bean = new WatermarkBean();
            bean.address = fullAddress;
            entity.imageLocalPath = UploadImageUtil.getInstance().getOffLineWatermarkAndCompressFilePath(mActivity, imagePath, bean, scWorkOrderNo);
            entity.contentMd5 = ImageFileIdUtil.getSummaryByPath(entity.imageLocalPath);
            entity.imageKey = TencentQcloudUtil.COS_PATH + entity.contentMd5 + TakingPicturesUtil.SUFFIX;
            entity.imageUrl = "https://photo-bucket.cos.example/" + entity.imageKey;
            entity.lng = BaseApplication.getLongitude();
            entity.lat = BaseApplication.getLatitude();
            entity.photoTime = DateUtils.getCurrentDateMill();
            entity.photoAddress = BaseApplication.addrStr;
            // Links the image to its key position by id before the put, so the stored record
            // points at the right row.
            entity.workOrderKeyPosition.setTargetId(row.id);
            keyPositionImgBox.put(entity);
            // Also appended in memory, so notifyDataSetChanged shows the photo without a new
            // query.
            row.images.add(entity);
            emitter.onNext(1);
        }).subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(integer -> {
                    closeprogress();
                    adapter.notifyDataSetChanged();
                }, throwable -> {
                    // The error path only hides the progress and shows a toast; the row list is
                    // not reloaded.
                    closeprogress();
                    showToast("照片保存失败");
                });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears the temporary camera directory on every exit, confirmed or not.
        MyFileUtil.deleteDirWithFile(TakingPicturesUtil.SAVED_OFFLINE_IMAGE_DIR_PATH_TEMP);
    }
}
