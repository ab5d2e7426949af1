/*
 * Shows one offline outdoor-pipe inspection work order, found in the local ObjectBox store by the
 * task detail number passed in, and lets the worker finish it. Each resume or pull-to-refresh runs
 * queryScWorkOrderEntity, which loads the order on a background thread. It then fills the address,
 * the last-inspection line, the check items and this visit's hidden dangers inside one store
 * transaction. Check-item edits are saved at once through the adapter listener. Hidden-danger
 * photos go through the camera and onActivityResult into benciYinhuanUploadImage, which keeps them
 * as local image rows. Confirm validates the check items, marks the task's outdoor step complete
 * and closes the screen.
 */
package com.pridezo.worker.plan.offline.ui;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.NestedScrollView;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.pridezo.BaseApplication;
import com.pridezo.base.BaseActivity;
import com.pridezo.bean.UserBean;
import com.pridezo.objectboxdb.DataManager;
import com.pridezo.utils.DateUtils;
import com.pridezo.utils.ImageFileIdUtil;
import com.pridezo.utils.MyFileUtil;
import com.pridezo.utils.TakingPicturesUtil;
import com.pridezo.worker.commonui.bean.WatermarkBean;
import com.pridezo.worker.commonui.utils.TencentQcloudUtil;
import com.pridezo.worker.commonui.utils.UploadImageUtil;
import com.pridezo.worker.offline.storage.constant.EnumImproveStatus;
import com.pridezo.worker.offline.storage.constant.EnumPhotoScene;
import com.pridezo.worker.offline.storage.entity.HouseEntity;
import com.pridezo.worker.offline.storage.entity.HouseEntity_;
import com.pridezo.worker.offline.storage.entity.ScTaskDetailEntity;
import com.pridezo.worker.offline.storage.entity.ScWorkOrderCheckItemEntity;
import com.pridezo.worker.offline.storage.entity.ScWorkOrderCheckItemEntity_;
import com.pridezo.worker.offline.storage.entity.ScWorkOrderEntity;
import com.pridezo.worker.offline.storage.entity.ScWorkOrderEntity_;
import com.pridezo.worker.offline.storage.entity.ScWorkOrderHiddenDangerEntity;
import com.pridezo.worker.offline.storage.entity.ScWorkOrderHiddenDangerEntity_;
import com.pridezo.worker.offline.storage.entity.ScWorkOrderHiddenDangerImgEntity;
import com.pridezo.worker.offline.storage.entity.ScWorkOrderHiddenDangerImgEntity_;
import com.pridezo.worker.plan.R;
import com.pridezo.worker.plan.offline.adapter.OffLineHiddenDangerAdapter;
import com.pridezo.worker.plan.offline.adapter.OffLineSecurityCheckAdapter;
import com.pridezo.worker.plan.offline.utils.BoxQueryUtil;
import com.pridezo.worker.plan.offline.utils.OfflineViewDateUtil;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;
import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;

import io.objectbox.Box;
import io.objectbox.BoxStore;
import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * 外立管功能页面
 */

public class OffLineOutdoorInspectionActivity extends BaseActivity {
    /**
     * Request code passed to the camera intent; onActivityResult matches on it to handle a
     * hidden-danger photo.
     */
    public static final int RESULTCODE_HIDDEN_DANGER = 2;
    LinearLayout llMeterReading;
    PtrClassicFrameLayout pcflSecurityCheckOrder;
    TextView tvDetailAddress;
    TextView tvLastDate;
    Button btnConfirm;
    LinearLayout llHiddenDanger;
    ListView lvHiddenDangerList;
    ListView lvSecurityCheck;
    NestedScrollView nsSecurityCheckOrder;
    TextView tvMeterType;

    /**
     * Set by the query subscriber each time a matching order is found, and null until then.
     * onClick, checkUpInfo and benciYinhuanUploadImage all dereference it, so they rely on a load
     * having finished.
     */
    private ScWorkOrderEntity scWorkOrderEntity;
    /**
     * Key used to find the work order by its scTaskDetailNo, to read the meter state, and to mark
     * the task detail complete.
     */
    private long taskDetailNo;

    private BoxStore boxStore;
    Box<ScWorkOrderHiddenDangerEntity> scWorkOrderHiddenDangerEntityBox;
    private Box<HouseEntity> houseEntityBox;
    private Box<ScWorkOrderEntity> scWorkOrderEntityBox;
    Box<ScWorkOrderHiddenDangerImgEntity> scWorkOrderHiddenDangerImgEntityBox;
    Box<ScWorkOrderCheckItemEntity> scWorkOrderCheckItemEntityBox;
    /**
     * Created on the first successful load and reused afterwards. checkUpInfo validates its
     * current list.
     */
    private OffLineSecurityCheckAdapter offLineSecurityCheckAdapter;

    //当前处理的隐患
    ScWorkOrderHiddenDangerEntity thisHiddenDangerEntity;
    /**
     * Created once, like the check-item adapter. It holds its own copies of the entities, which
     * benciYinhuanUploadImage updates in place.
     */
    OffLineHiddenDangerAdapter thisOffLineHiddenDangerAdapter;

    //隐患拍照路径
    private String imagePathHiddenDanger;
    String type;

    @Override
    protected void initByBundle(Bundle bundle) {
        // A missing key yields 0, and then no order matches.
        taskDetailNo = bundle.getLong("taskDetailNo");
    }

    @Override
    protected View getLoadingTargetView() {
        return pcflSecurityCheckOrder;
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_outdoor_inspection;
    }

    /**
     * Reloads on every return to this screen, so changes made in the hidden-danger, key-location
     * or meter screens opened from here show up.
     */
    @Override
    protected void onResume() {
        super.onResume();
        showLoading();
        queryScWorkOrderEntity();
    }

    @Override
    protected void initViewsAndEvents() {
        // These boxes must be set before any query runs, because queryScWorkOrderEntity and the
        // listeners read them.
        boxStore = DataManager.getInstance().boxStore;
        scWorkOrderHiddenDangerEntityBox = DataManager.getBox(ScWorkOrderHiddenDangerEntity_.__INSTANCE);
        houseEntityBox = DataManager.getInstance().houseEntityBox;
        scWorkOrderEntityBox = DataManager.getInstance().scWorkOrderEntityBox;
        scWorkOrderCheckItemEntityBox = DataManager.getBox(ScWorkOrderCheckItemEntity_.__INSTANCE);
        scWorkOrderHiddenDangerImgEntityBox = DataManager.getBox(ScWorkOrderHiddenDangerImgEntity_.__INSTANCE);


        setTitleString("工单详情");
        btnConfirm.setOnClickListener(this);
        llMeterReading.setOnClickListener(this);


        // Pull-to-refresh reruns the same query; refreshView later calls refreshComplete to end
        // the pull.
        pcflSecurityCheckOrder.setPtrHandler(new PtrDefaultHandler() {
            @Override
            public void onRefreshBegin(PtrFrameLayout ptrFrameLayout) {
                queryScWorkOrderEntity();
            }
        });
        pcflSecurityCheckOrder.setLastUpdateTimeRelateObject(this);
        pcflSecurityCheckOrder.setEnabledNextPtrAtOnce(true);
        pcflSecurityCheckOrder.disableWhenHorizontalMove(true);


        // The meter-reading row is shown only when this user switch returns true. Otherwise its
        // click branch cannot be reached.
        if (UserBean.scStSwitch()) {
            llMeterReading.setVisibility(View.VISIBLE);
        } else {
            llMeterReading.setVisibility(View.GONE);
        }
    }

    /**
     * Looks up the order on a new thread and emits only when a unique match exists. With no match
     * nothing is emitted, so the views stay as they were and the pull-to-refresh is not completed.
     */
    private void queryScWorkOrderEntity() {

        Observable.create((ObservableOnSubscribe<ScWorkOrderEntity>) emitter -> {
            ScWorkOrderEntity unique = scWorkOrderEntityBox.query().equal(ScWorkOrderEntity_.scTaskDetailNo, taskDetailNo)
                    .build()
                    .findUnique();
            if (unique != null) {
                emitter.onNext(unique);
            }
        }).subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<ScWorkOrderEntity>() {
                    @Override
                    public void accept(final ScWorkOrderEntity scWorkOrderEntity) throws Exception {
                        // Ends the pull-to-refresh before the views are filled.
                        refreshView();
                        OffLineOutdoorInspectionActivity.this.scWorkOrderEntity = scWorkOrderEntity;

                        // Runs on the main thread, so the UI updates inside the callable are
                        // allowed. The transaction groups all the reads from this load.
                        boxStore.callInTx(() -> {
                            //地址
                            tvDetailAddress.setText(scWorkOrderEntity.detailAddress);
                            //是否有上次安检时间
                            String lastScTime = getLastScTime(scWorkOrderEntity);
                            // getLastScTime returns an empty string when no house row matches, so
                            // a missing house also leads here.
                            if (TextUtils.isEmpty(lastScTime)) {//无上次安检时间字段
                                tvLastDate.setText("未知上次安检时间");
                            } else {//有上次安检时间字段
                                //有上次安检时间，看有没有遗留隐患
                                List<ScWorkOrderHiddenDangerEntity> lastHiddenList = scWorkOrderHiddenDangerEntityBox.query()
                                        .equal(ScWorkOrderHiddenDangerEntity_.workOrderId, scWorkOrderEntity.id)
                                        .equal(ScWorkOrderHiddenDangerEntity_.isLastHiddenDanger, true)
                                        .build()
                                        .find();
                                // Any row marked isLastHiddenDanger for this order counts as a
                                // leftover from the previous inspection.
                                if (lastHiddenList.size() > 0) {//有遗留隐患
                                    tvLastDate.setText("上次安检时间" + lastScTime + "，有遗留隐患");
                                } else {//无遗留隐患
                                    tvLastDate.setText("上次安检时间" + lastScTime);
                                }
                            }
                            //外立管安检项
                            List<ScWorkOrderCheckItemEntity> scWorkOrderCheckItemEntities = BoxQueryUtil.getInstance().getScWorkOrderCheckItemEntities(scWorkOrderEntity, false);
                            // The listener is built only on the first load. Its callbacks capture
                            // the scWorkOrderEntity from that first emission, and later reloads
                            // keep using it.
                            if (offLineSecurityCheckAdapter == null) {
                                offLineSecurityCheckAdapter = new OffLineSecurityCheckAdapter(mActivity, new OffLineSecurityCheckAdapter.SecurityCheckListener() {
                                    @Override
                                    public void checkItem(ScWorkOrderCheckItemEntity checkItemEntitie) {
                                        // Each change the adapter reports is saved right away, so
                                        // leaving the screen without confirming keeps the edits.
                                        scWorkOrderCheckItemEntityBox.put(checkItemEntitie);
                                    }

                                    @Override
                                    public void hidden(ScWorkOrderCheckItemEntity checkItemEntitie) {

                                        // The hidden and location callbacks pass the same four
                                        // values: order number, order id, check item id, and the
                                        // full address read through the house relation.
                                        Bundle bundle = new Bundle();
                                        bundle.putString("workOrderNo", scWorkOrderEntity.scWorkOrderNo);
                                        bundle.putLong("workOrderId", scWorkOrderEntity.id);
                                        bundle.putLong("workOrderCheckItemId", checkItemEntitie.id);
                                        bundle.putString("fullAddress", scWorkOrderEntity.house.getTarget().fullAddress);
                                        readyGo(OffLinePlanHiddenContentActivity.class, bundle);
                                    }

                                    @Override
                                    public void location(ScWorkOrderCheckItemEntity checkItemEntitie) {
                                        Bundle bundle = new Bundle();
                                        bundle.putString("workOrderNo", scWorkOrderEntity.scWorkOrderNo);
                                        bundle.putLong("workOrderId", scWorkOrderEntity.id);
                                        bundle.putLong("workOrderCheckItemId", checkItemEntitie.id);
                                        bundle.putString("fullAddress", scWorkOrderEntity.house.getTarget().fullAddress);
                                        readyGo(OffLinePlanPicturesKeyLocationsActivity.class, bundle);
                                    }
                                });
                                lvSecurityCheck.setAdapter(offLineSecurityCheckAdapter);
                            }
                            // Clears first and then appends, so the rows are replaced rather than
                            // added on top of the previous load.
                            if (scWorkOrderCheckItemEntities.size() > 0) {
                                lvSecurityCheck.setVisibility(View.VISIBLE);
                                offLineSecurityCheckAdapter.clearListNoRefreshView();
                                offLineSecurityCheckAdapter.addListBottom(scWorkOrderCheckItemEntities);
                            } else {
                                lvSecurityCheck.setVisibility(View.GONE);
                                offLineSecurityCheckAdapter.clearList();
                            }

                            //当次隐患
                            List<ScWorkOrderHiddenDangerEntity> list = scWorkOrderHiddenDangerEntityBox.query()
                                    .equal(ScWorkOrderHiddenDangerEntity_.workOrderId, scWorkOrderEntity.id)
                                    .equal(ScWorkOrderHiddenDangerEntity_.isLastHiddenDanger, false)
                                    .equal(ScWorkOrderHiddenDangerEntity_.isSelect, true)
                                    .build()
                                    .find();
                            if (thisOffLineHiddenDangerAdapter == null) {
                                thisOffLineHiddenDangerAdapter = new OffLineHiddenDangerAdapter(mActivity, 2, new OffLineHiddenDangerAdapter.OffLineHiddenDangerListener() {
                                    @Override
                                    public void takingPictures(ScWorkOrderHiddenDangerEntity entity, int position) {
                                        thisHiddenDangerEntity = entity;
                                        benciYinhuanPhoto();
                                    }

                                    @Override
                                    public void delete(final ScWorkOrderHiddenDangerEntity entity, int position) {
                                        List<ScWorkOrderHiddenDangerImgEntity> thisImgList = new ArrayList<>();
                                        for (ScWorkOrderHiddenDangerImgEntity ent : entity.images) {
                                            if (!ent.workOrderHiddenDanger.getTarget().isLastHiddenDanger && ent.photoScene.equals(EnumPhotoScene.AFTER_IMPROVE.getCode())) {
                                                thisImgList.add(ent);
                                            }
                                        }
                                        final ScWorkOrderHiddenDangerImgEntity selected = thisImgList.get(position);

                                        // The file is deleted before the transaction, so it is
                                        // gone even if the database step below throws.
                                        MyFileUtil.deleteFile(selected.imageLocalPath);
                                        try {
                                            DataManager.getInstance().boxStore.callInTx(new Callable<Object>() {
                                                @Override
                                                public Object call() throws Exception {

                                                    // An image with a null id has not been stored yet,
                                                    // so only stored rows are removed from the box.
                                                    if (selected.id != null) {
                                                        scWorkOrderHiddenDangerImgEntityBox.remove(selected);
                                                    }
                                                    // Removes every image sharing the selected imageKey.
                                                    // After a removal the list shifts left, and i--
                                                    // makes the loop recheck the same index so the next
                                                    // element is not skipped.
                                                    for (int i = 0; i < entity.images.size(); i++) {
                                                        ScWorkOrderHiddenDangerImgEntity ent = entity.images.get(i);
                                                        if (ent.imageKey.equals(selected.imageKey)) {
                                                            entity.images.remove(ent);
                                                            i--;
                                                        }
                                                    }
                                                    thisOffLineHiddenDangerAdapter.notifyDataSetChanged();

                                                    // Recounts the remaining after-improve images with
                                                    // the same filter. When none are left, the danger
                                                    // goes back to not improved before it is saved.
                                                    int count = 0;
                                                    for (ScWorkOrderHiddenDangerImgEntity deleteEnt : entity.images) {
                                                        if (!deleteEnt.workOrderHiddenDanger.getTarget().isLastHiddenDanger && deleteEnt.photoScene.equals(EnumPhotoScene.AFTER_IMPROVE.getCode())) {
                                                            count++;
                                                        }
                                                    }
                                                    if (count == 0) {
                                                        entity.improveStatus = EnumImproveStatus.NOT_IMPROVED.getCode();
                                                    }

                                                    scWorkOrderHiddenDangerEntityBox.put(entity);

                                                    return null;
                                                }
                                            });
                                        } catch (Exception e) {
                                            // Failures are only printed, and the local file has
                                            // already been deleted by then.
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

                            readStateOK();
                            return null;
                        });

                    }
                });
    }

    /**
     * Sets the meter label from BoxQueryUtil.isMeterRead for this task detail. It runs at the end
     * of every load.
     */
    public void readStateOK() {
        if (BoxQueryUtil.getInstance().isMeterRead(taskDetailNo)) {
            tvMeterType.setText("已抄表");
        } else {
            tvMeterType.setText("未抄表");
        }
    }


    //上次安检时间
    private String getLastScTime(ScWorkOrderEntity scWorkOrderEntity) {
        // Matches the house by the order's houseId. With no house it returns an empty string,
        // which the caller treats as an unknown last inspection.
        HouseEntity houseEntity = houseEntityBox.query().equal(HouseEntity_.houseId, scWorkOrderEntity.houseId)
                .build()
                .findUnique();
        if (houseEntity != null) {
            return DateUtils.getFormatDateDefault(houseEntity.lastScTime);
        } else {
            return "";
        }
    }


    @Override
    public void onClick(View view) {
        super.onClick(view);
        // The confirm flow stops early when validation fails. Otherwise it marks isOutdoorComplete
        // on a new thread and closes the screen only after the write has emitted.
        if (btnConfirm == view) {
            if (!checkUpInfo()) {
                return;
            }
            Observable.create(new ObservableOnSubscribe<Integer>() {
                @Override
                public void subscribe(ObservableEmitter<Integer> emitter) throws Exception {
                    ScTaskDetailEntity scTaskDetailEntity = BoxQueryUtil.getInstance().getScTaskDetailEntity(taskDetailNo);
                    scTaskDetailEntity.isOutdoorComplete = true;
                    BoxQueryUtil.getInstance().putScTaskDetailEntity(scTaskDetailEntity);
                    emitter.onNext(1);
                }
            })
                    .subscribeOn(Schedulers.newThread())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Consumer<Integer>() {
                        @Override
                        public void accept(Integer integer) throws Exception {
                            finish();
                        }
                    });

        } else if (llMeterReading == view) {
            // Needs the loaded order for houseId. When the house has zero meters it shows a toast
            // instead of opening the meter screen.
            if (BoxQueryUtil.getInstance().getAllMeterEntities(scWorkOrderEntity.houseId).size() == 0) {
                showToast("没有查到表计信息");
            } else {
                Bundle bundle = new Bundle();
                bundle.putLong("taskDetailNo", taskDetailNo);
                bundle.putBoolean("taskSource", true);
                readyGo(OffLineMeterReadingOrderActivity.class, bundle);
            }
        }
    }

    private boolean checkUpInfo() {
        //外立管安检项校验
        if (!OfflineViewDateUtil.checkScWorkOrderCheckItem(true, offLineSecurityCheckAdapter.getList(), scWorkOrderEntity.id)) {
            return false;
        }
        return true;
    }

    @Override
    public void refreshView() {
        // Ends the pull-to-refresh after the base class refresh.
        super.refreshView();
        pcflSecurityCheckOrder.refreshComplete();
    }


    //本次隐患拍照
    final void benciYinhuanPhoto() {
        //获取拍照存储路径
        imagePathHiddenDanger = TakingPicturesUtil.getOffLineImagePath();
        // An empty storage path means the camera is never launched and no result comes back.
        if (TextUtils.isEmpty(imagePathHiddenDanger)) {
            return;
        }
        TakingPicturesUtil.intentSystemCamera(null, mActivity, imagePathHiddenDanger, RESULTCODE_HIDDEN_DANGER);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The watermark bean is created for every result but filled and used only for an accepted
        // hidden-danger photo. A cancelled camera changes nothing.
        WatermarkBean watermarkBean = new WatermarkBean();
        if (resultCode == RESULT_OK && requestCode == RESULTCODE_HIDDEN_DANGER) {
            benciYinhuanUploadImage(watermarkBean);
        }
    }

    /**
     * Prepares the image on a new thread: it watermarks and compresses the photo, then derives the
     * key and URL from the file's digest and stamps location and time. On the main thread it
     * attaches the image to the remembered danger, marks that danger improved and saves it.
     */
    private void benciYinhuanUploadImage(final WatermarkBean watermarkBean) {
        openprogress();

        final ScWorkOrderHiddenDangerImgEntity img = new ScWorkOrderHiddenDangerImgEntity();
        Observable.create(new ObservableOnSubscribe<Integer>() {
            @Override
            public void subscribe(ObservableEmitter<Integer> emitter) throws Exception {
                img.workOrderId = scWorkOrderEntity.id;
                img.photoScene = EnumPhotoScene.AFTER_IMPROVE.getCode();
                // The watermark address comes from the order's house relation, and the resulting
                // compressed file path becomes the image's local path.
                watermarkBean.address = scWorkOrderEntity.house.getTarget().fullAddress;
                img.imageLocalPath = UploadImageUtil.getInstance().getOffLineWatermarkAndCompressFilePath(mActivity, imagePathHiddenDanger, watermarkBean, scWorkOrderEntity.scWorkOrderNo);
                img.contentMd5 = ImageFileIdUtil.getSummaryByPath(img.imageLocalPath);
                // The key is the storage path prefix, then the content digest, then the file
                // suffix. Two photos with identical bytes therefore get the same key, and the
                // delete callback removes both of them together.
                img.imageKey = TencentQcloudUtil.COS_PATH + img.contentMd5 + TakingPicturesUtil.SUFFIX;
                img.imageUrl = "https://cos-bucket.example/" + img.imageKey;
                img.lng = BaseApplication.getLongitude();
                img.lat = BaseApplication.getLatitude();
                img.photoTime = DateUtils.getCurrentDateMill();
                img.photoAddress = BaseApplication.addrStr;

                emitter.onNext(1);
            }
        })
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Integer>() {
                    @Override
                    public void accept(Integer integer) throws Exception {
                        // Closes the progress dialog before the entity and list updates.
                        closeprogress();
                        thisHiddenDangerEntity.improveStatus = EnumImproveStatus.IMPROVED.getCode();
                        thisHiddenDangerEntity.images.add(img);
                        scWorkOrderHiddenDangerEntityBox.put(thisHiddenDangerEntity);

                        // The adapter holds its own list. Other items with the same id get the new
                        // image and status so the list redraws without a new query.
                        for (ScWorkOrderHiddenDangerEntity entity1 : thisOffLineHiddenDangerAdapter.getList()) {
                            // The reference check skips the instance already updated above, so
                            // that object does not receive the image twice.
                            if (entity1 != thisHiddenDangerEntity && thisHiddenDangerEntity.id.equals(entity1.id)) {
                                entity1.images.add(img);
                                entity1.improveStatus = EnumImproveStatus.IMPROVED.getCode();
                            }
                        }
                        // Redraws from the adapter's in-memory list. The next resume reloads from
                        // the store anyway.
                        thisOffLineHiddenDangerAdapter.notifyDataSetChanged();
                    }
                });
    }
}
