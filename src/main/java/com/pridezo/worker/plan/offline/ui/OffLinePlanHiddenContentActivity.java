/*
 * Lists the hazard items stored offline for one work order check item, lets the worker photograph
 * selected items, and then saves the list. initByBundle supplies the ids, and initViewsAndEvents
 * opens two ObjectBox boxes and loads the matching items on a new thread into the adapter. A photo
 * request stores the chosen item and a camera file path in fields. When the camera returns,
 * uploadImage builds a watermarked image record and attaches it to that item in the adapter's
 * list. Confirm checks that every selected item has a photo, stamps deadlines and puts the whole
 * list back into the box.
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
import com.pridezo.worker.offline.storage.constant.EnumPhotoScene;
import com.pridezo.worker.offline.storage.entity.ScWorkOrderHiddenDangerEntity;
import com.pridezo.worker.offline.storage.entity.ScWorkOrderHiddenDangerEntity_;
import com.pridezo.worker.offline.storage.entity.ScWorkOrderHiddenDangerImgEntity;
import com.pridezo.worker.offline.storage.entity.ScWorkOrderHiddenDangerImgEntity_;
import com.pridezo.worker.plan.R;
import com.pridezo.worker.plan.offline.adapter.OffLinePlanHiddenContentAdapter;

import io.objectbox.Box;
import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

/**
 * 隐患内容
 *
 */
public class OffLinePlanHiddenContentActivity extends BaseActivity {

    /**
     * Left package-private so the binding class can assign these views directly.
     */
    ScrollView ns;
    ListView lvHiddenContent;
    Button btnConfirm;

    
    private OffLinePlanHiddenContentAdapter adapter;
    private String scWorkOrderNo;
    private long workOrderId;
    private long workOrderCheckItemId;

    private Box<ScWorkOrderHiddenDangerEntity> scWorkOrderHiddenDangerEntityBox;
    private Box<ScWorkOrderHiddenDangerImgEntity> scWorkOrderHiddenDangerImgEntityBox;
    /**
     * The item whose photo button was pressed last; uploadImage attaches the new image to the list
     * entry with the same id.
     */
    private ScWorkOrderHiddenDangerEntity hiddenContentBean;
    /**
     * Camera output path from photo(), read again by uploadImage after the camera returns.
     */
    private String imagePath;
    private String fullAddress;


    @Override
    protected View getLoadingTargetView() {
        return ns;
    }

    @Override
    protected void initByBundle(Bundle bundle) {
        // Bundle.getLong yields 0 when a key is absent, and the query then matches only items
        // stored with id 0.
        scWorkOrderNo = bundle.getString("workOrderNo");
        workOrderId = bundle.getLong("workOrderId");
        workOrderCheckItemId = bundle.getLong("workOrderCheckItemId");
        fullAddress = bundle.getString("fullAddress");
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.plan_activity_hidden_content;
    }

    @Override
    protected void initViewsAndEvents() {
        setTitleString("隐患内容");
        // The boxes are opened before planQueryHiddenDanger runs, because the query reads this
        // box.
        scWorkOrderHiddenDangerEntityBox = DataManager.getBox(ScWorkOrderHiddenDangerEntity_.__INSTANCE);
        scWorkOrderHiddenDangerImgEntityBox = DataManager.getBox(ScWorkOrderHiddenDangerImgEntity_.__INSTANCE);
        btnConfirm.setOnClickListener(this);

        adapter = new OffLinePlanHiddenContentAdapter(mActivity, new OffLinePlanHiddenContentAdapter.PlanHiddenContentListener() {
            @Override
            public void takingPicture(ScWorkOrderHiddenDangerEntity bean, int position) {
                hiddenContentBean = bean;
                photo();
            }

            @Override
            public void delete(ScWorkOrderHiddenDangerEntity bean, int position) {
                // position indexes the filtered list of before-improvement images, not
                // bean.images, because bean.images may also hold images from other photo scenes.
                ScWorkOrderHiddenDangerImgEntity imgEntity = getScWorkOrderHiddenDangerImgEntities(bean).get(position);
                MyFileUtil.deleteFile(imgEntity.imageLocalPath);
                // A null id means the record was never stored, so only the file is deleted.
                if (imgEntity.id != null) {
                    scWorkOrderHiddenDangerImgEntityBox.remove(imgEntity);
                }

                // Removes every image sharing the deleted key. Decrementing j after a removal
                // re-checks the index that now holds the next element. For example, with keys [k1,
                // k2, k1] and k1 deleted, j=0 removes the first entry and returns to 0; k2 is
                // kept, and the last k1 is removed at j=1.
                for (int j = 0; j < bean.images.size(); j++) {
                    ScWorkOrderHiddenDangerImgEntity img = bean.images.get(j);
                    if (img.imageKey.equals(imgEntity.imageKey)) {
                        bean.images.remove(img);
                        j--;
                    }
                }
                adapter.notifyDataSetChanged();

            }
        });
        lvHiddenContent.setAdapter(adapter);
        showLoading();
        planQueryHiddenDanger();
    }

    /**
     * Keeps only images whose photo scene equals the BEFORE_IMPROVE code, in their original order.
     */
    private List<ScWorkOrderHiddenDangerImgEntity> getScWorkOrderHiddenDangerImgEntities(ScWorkOrderHiddenDangerEntity bean) {
        List<ScWorkOrderHiddenDangerImgEntity> list = new ArrayList<>();
        for (ScWorkOrderHiddenDangerImgEntity img : bean.images) {
            if (img.photoScene.equals(EnumPhotoScene.BEFORE_IMPROVE.getCode())) {
                list.add(img);
            }
        }
        return list;
    }

    private void photo() {
        imagePath = TakingPicturesUtil.getOffLineImagePath();
        // An empty path stops here without opening the camera, so no result arrives and imagePath
        // holds the empty value.
        if (TextUtils.isEmpty(imagePath)) {
            return;
        }
        TakingPicturesUtil.intentSystemCamera(null, mActivity, imagePath);
    }

    private void planQueryHiddenDanger() {
        // The box query runs on a new thread and the adapter is filled on the main thread.
        // Clearing before adding replaces any earlier rows instead of appending to them.
        Observable.create((ObservableEmitter<List<ScWorkOrderHiddenDangerEntity>> emitter) -> {
            emitter.onNext(getHiddenDangerEntities());
        })
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(list -> {
                    refreshView();
                    adapter.clearListNoRefreshView();
                    adapter.addListBottom(list);
                });
    }

    /**
     * Both ids must match, and results are sorted by sortNo in ascending order.
     */
    private List<ScWorkOrderHiddenDangerEntity> getHiddenDangerEntities() {
        return scWorkOrderHiddenDangerEntityBox
                .query()
                .equal(ScWorkOrderHiddenDangerEntity_.workOrderId, workOrderId)
                .equal(ScWorkOrderHiddenDangerEntity_.workOrderCheckItemId, workOrderCheckItemId)
                .order(ScWorkOrderHiddenDangerEntity_.sortNo)
                .build().find();
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
        if (view == btnConfirm) {
            // Nothing is saved or closed while any selected item lacks a photo.
            if (!isTakingPictures()) {
                return;
            }
            for (ScWorkOrderHiddenDangerEntity bean : adapter.getList()) {
                if (bean.isSelect) {
                    // The deadline is the current date plus improveTime days; for example,
                    // improveTime 7 gives a date one week from today. Unselected items keep their
                    // existing deadline.
                    bean.improveDeadlineDate = DateUtils.addDay(DateUtils.getCurrentDate(), bean.improveTime);
                }
            }
            // Every item in the list is written back, selected or not, and then the screen closes.
            scWorkOrderHiddenDangerEntityBox.put(adapter.getList());
            finish();
        }
    }

    private boolean isTakingPictures() {
        for (ScWorkOrderHiddenDangerEntity bean : adapter.getList()) {
            // A null or empty image list on a selected item stops the check at the first such item
            // and shows a toast.
            if (bean.isSelect && (bean.images == null || bean.images.size() == 0)) {
                showToast("请针对隐患内容进行拍照");
                return false;
            }
        }
        return true;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful result for request code 10086 triggers processing; cancelled shots are
        // ignored.
        if (resultCode == RESULT_OK && requestCode == 10086) {
            uploadImage();
        }
    }

    // 生成水印照片记录，并加入当前隐患的图片列表
    private void uploadImage() {
        openprogress();
        Observable.create((ObservableEmitter<Integer> emitter) -> {
            ScWorkOrderHiddenDangerImgEntity imgEntity = new ScWorkOrderHiddenDangerImgEntity();
            imgEntity.workOrderId = workOrderId;
            imgEntity.workOrderHiddenDanger.setTarget(hiddenContentBean);
            imgEntity.photoScene = EnumPhotoScene.BEFORE_IMPROVE.getCode();
            WatermarkBean bean = new WatermarkBean();
            bean.address = fullAddress;
            // The camera file is watermarked with the work order address and compressed, and the
            // resulting path is stored.
            imgEntity.imageLocalPath = UploadImageUtil.getInstance().getOffLineWatermarkAndCompressFilePath(mActivity, imagePath, bean, scWorkOrderNo);
            imgEntity.contentMd5 = ImageFileIdUtil.getSummaryByPath(imgEntity.imageLocalPath);
            // The key is built from the file's content digest, so two identical images get the
            // same key. The delete handler relies on this when it removes all entries with a
            // matching key.
            imgEntity.imageKey = TencentQcloudUtil.COS_PATH + imgEntity.contentMd5 + TakingPicturesUtil.SUFFIX;
            imgEntity.imageUrl = "https://images.example/" + imgEntity.imageKey;
            imgEntity.lng = BaseApplication.getLongitude();
            imgEntity.lat = BaseApplication.getLatitude();
            imgEntity.photoTime = DateUtils.getCurrentDateMill();
            imgEntity.photoAddress = BaseApplication.addrStr;
            // The image is added to the adapter's entry whose id matches the chosen item. Nothing
            // is written to the box here; the list is stored only when confirm is pressed.
            List<ScWorkOrderHiddenDangerEntity> list = adapter.getList();
            for (int i = 0; i < list.size(); i++) {
                ScWorkOrderHiddenDangerEntity hiddenEntity = list.get(i);
                if (hiddenContentBean.id.equals(hiddenEntity.id)) {
                    hiddenEntity.images.add(imgEntity);
                }
            }
            // The emitted value serves only as a signal to close the progress display and redraw
            // the list on the main thread.
            emitter.onNext(1);

        }).subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(integer -> {
                    closeprogress();
                    adapter.notifyDataSetChanged();
                });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removes the temporary offline image directory when the screen is destroyed, which
        // includes any camera shots that were not used.
        MyFileUtil.deleteDirWithFile(TakingPicturesUtil.SAVED_OFFLINE_IMAGE_DIR_PATH_TEMP);
    }
}
