/*
 * Loads one inspection work order identified by taskDetailNo through the presenter and shows its
 * address, last-inspection note, check items and hazards, with a pull-to-refresh that reloads it.
 * Presenter callbacks and EventBus event 5 write their results into the shared bean field and
 * redraw through refreshSecurityCheck and refreshHiddenDanger, so those need the adapters that
 * only outdoorInspectionOk creates. A hazard photo takes three steps across callbacks: a list
 * listener stores the hazard, the camera returns to onActivityResult, and the upload appends an
 * ImageInfo and sends the edit. The meter-reading state from readState sets type, which decides
 * what tapping the meter-reading row does.
 */
package com.pridezo.worker.plan.ui;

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
import com.pridezo.utils.ActivityIntentUtil;
import com.pridezo.utils.DateUtils;
import com.pridezo.utils.EventCenter;
import com.pridezo.utils.TakingPicturesUtil;
import com.pridezo.worker.commonui.bean.WatermarkBean;
import com.pridezo.worker.commonui.utils.UploadImageUtil;
import com.pridezo.worker.plan.R;
import com.pridezo.worker.plan.adapter.HiddenDangerAdapter;
import com.pridezo.worker.plan.adapter.SecurityCheckAdapter;
import com.pridezo.worker.plan.adapter.SecurityCheckPlannedAdapter;
import com.pridezo.worker.plan.bean.EditCurrentHiddenDangerReqVO;
import com.pridezo.worker.plan.bean.EditHiddenDangerReqVO;
import com.pridezo.worker.plan.bean.EditHiddenDangerSucceed;
import com.pridezo.worker.plan.bean.EditItemReqVO;
import com.pridezo.worker.plan.bean.EditKeyPositionReqVO;
import com.pridezo.worker.plan.bean.ImageInfo;
import com.pridezo.worker.plan.bean.MeterReadingBean;
import com.pridezo.worker.plan.bean.SecurityCheckHiddenDanger;
import com.pridezo.worker.plan.bean.SecurityCheckItem;
import com.pridezo.worker.plan.bean.SecurityCheckOrderBean;
import com.pridezo.worker.plan.contract.OutdoorInspectionContract;
import com.pridezo.worker.plan.presenter.OutdoorInspectionPresenter;
import com.pridezo.worker.plan.utils.ImageUrlsUtil;

import de.greenrobot.event.EventBus;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;
import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

/**
 * 户外安检
 */
public class OutdoorInspectionActivity extends BaseActivity implements OutdoorInspectionContract.View {

    TextView tvDetailAddress;
    TextView tvLastDate;
    ListView lvSecurityCheck;
    LinearLayout llMeterReading;
    LinearLayout llHiddenDanger;
    ListView lvHiddenDangerList;
    Button btnConfirm;
    PtrClassicFrameLayout pcflSecurityCheckOrder;
    NestedScrollView nsSecurityCheckOrder;
    TextView tvMeterType;

    /**
     * Read once from the starting bundle and passed to every presenter call and to the
     * meter-reading screen.
     */
    private String taskDetailNo;
    /**
     * Null until the first outdoorInspectionOk; later callbacks and event 5 replace its item and
     * hazard lists in place.
     */
    private SecurityCheckOrderBean bean;
    private SecurityCheckAdapter securityCheckAdapter;
    private SecurityCheckPlannedAdapter securityCheckPlannedAdapter;
    private HiddenDangerAdapter hiddenDangerAdapter;
    /**
     * Request code for the hazard photo; benciYinhuanPhoto passes the same value 2 to the camera
     * helper and onActivityResult compares against it.
     */
    public static final int RESULTCODE_HIDDEN_DANGER = 2;
    OutdoorInspectionContract.Presenter presenter;


    @Override
    protected void initByBundle(Bundle bundle) {
        // A missing key leaves taskDetailNo null; nothing here checks it.
        taskDetailNo = bundle.getString("taskDetailNo");
    }

    @Override
    protected View getLoadingTargetView() {
        return pcflSecurityCheckOrder;
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_outdoor_inspection;
    }

    @Override
    protected void initViewsAndEvents() {
        setTitleString("工单详情");

        // Created before any listener below can call it; the presenter reports back through this
        // activity's methods ending in Ok.
        presenter = new OutdoorInspectionPresenter(this, REQUEST_KEY);

        btnConfirm.setOnClickListener(this);
        llMeterReading.setOnClickListener(this);

        // A pull reloads the same order with the same arguments as the first load; the spinner
        // stops when outdoorInspectionOk calls refreshView.
        pcflSecurityCheckOrder.setPtrHandler(new PtrDefaultHandler() {
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                showLoading();
                presenter.outdoorInspection(taskDetailNo, "2");
            }
        });
        pcflSecurityCheckOrder.setLastUpdateTimeRelateObject(this);
        pcflSecurityCheckOrder.setEnabledNextPtrAtOnce(true);
        pcflSecurityCheckOrder.disableWhenHorizontalMove(true);
        // The order and its meter-reading state load as two separate requests, so
        // outdoorInspectionOk and readStateOK may arrive in either order.
        presenter.outdoorInspection(taskDetailNo, "2");
        showLoading();
        presenter.readState(taskDetailNo);
        // The meter-reading row appears only when UserBean.scStSwitch() is true, so its click
        // branch is reachable only then.
        if (UserBean.scStSwitch()) {
            llMeterReading.setVisibility(View.VISIBLE);
        } else {
            llMeterReading.setVisibility(View.GONE);
        }
    }


    @Override
    public void onClick(View v) {
        super.onClick(v);
        if (btnConfirm == v) {
            presenter.commitOutdoor(taskDetailNo);
        } else if (llMeterReading == v) {
            // With type "0" the presenter first starts a task and specialTaskTaskStartOk opens the
            // meter-reading screen; with "1" it opens at once; any other value, including null
            // before readStateOK, does nothing.
            if ("0".equals(type)) {
                presenter.specialTaskTaskStart(taskDetailNo);
            } else if ("1".equals(type)) {
                Bundle bundle = new Bundle();
                bundle.putString("taskDetailNo", taskDetailNo);
                bundle.putBoolean("taskSource", true);
                ActivityIntentUtil.readyGo(mActivity, MeterReadingOrderActivity.class, bundle);
            }
        }
    }

    @Override
    public void refreshView() {
        super.refreshView();
        // Called at the start of outdoorInspectionOk, so both the first load and each pull end the
        // refresh animation there.
        pcflSecurityCheckOrder.refreshComplete();
    }

    @Override
    public void outdoorInspectionOk(final SecurityCheckOrderBean bean) {
        refreshView();
        this.bean = bean;

        tvDetailAddress.setText(bean.detailAddress);
        // Picks one of three texts: no date gives the unknown-date text; a date with at least one
        // entry in lastHiddenDangerList appends a leftover-hazard note; otherwise only the date is
        // shown.
        if (TextUtils.isEmpty(this.bean.lastDate)) {
            tvLastDate.setText("未知上次安检时间");
        } else if (this.bean.lastHiddenDangerList != null && this.bean.lastHiddenDangerList.size() > 0) {
            tvLastDate.setText("上次安检时间" + this.bean.lastDate + "，有遗留隐患");
        } else {
            tvLastDate.setText("上次安检时间" + this.bean.lastDate);
        }

        // Adapters are built only once; the check items, like the hazards, are refreshed on every
        // load.
        if (securityCheckAdapter == null) {
            // The listener is created once and reads taskDetailNo and houseAddress from the bean
            // parameter of that first call, not from the field.
            securityCheckAdapter = new SecurityCheckAdapter(mActivity, new SecurityCheckAdapter.SecurityCheckListener() {
                @Override
                public void checkItem(SecurityCheckItem item) {
                    // Sends the item's current checkStatus as it is; the result comes back in
                    // planCheckItemOk.
                    EditItemReqVO vo = new EditItemReqVO();
                    vo.checkStatus = item.checkStatus;
                    vo.itemId = item.itemId;
                    vo.scOutFlag = 2;
                    vo.taskDetailNo = bean.taskDetailNo;
                    presenter.planCheckItem(vo);
                }

                @Override
                public void hidden(SecurityCheckItem item) {
                    // Opens the hazard-content screen for this item with the request object and
                    // the house address in the bundle.
                    Bundle bundle = new Bundle();

                    EditHiddenDangerReqVO vo = new EditHiddenDangerReqVO();
                    vo.taskDetailNo = bean.taskDetailNo;
                    vo.itemId = item.itemId;
                    bundle.putSerializable("EditHiddenDangerReqVO", vo);
                    bundle.putSerializable("houseAddress", bean.houseAddress);
                    bundle.putInt("scOutFlag", 2);

                    readyGo(PlanHiddenContentActivity.class, bundle);
                }

                @Override
                public void location(SecurityCheckItem item) {
                    // Same bundle pattern for the key-location photo screen, keyed by the request
                    // object and house address.
                    Bundle bundle = new Bundle();
                    EditKeyPositionReqVO vo = new EditKeyPositionReqVO();
                    vo.itemId = item.itemId;
                    vo.taskDetailNo = bean.taskDetailNo;
                    bundle.putSerializable("EditKeyPositionReqVO", vo);
                    bundle.putSerializable("houseAddress", bean.houseAddress);

                    readyGo(PlanPicturesKeyLocationsActivity.class, bundle);
                }
            });
            lvSecurityCheck.setAdapter(securityCheckAdapter);
        }
        refreshSecurityCheck(bean.itemList);

        if (hiddenDangerAdapter == null) {
            hiddenDangerAdapter = new HiddenDangerAdapter(mActivity, new HiddenDangerAdapter.HiddenDangerListener() {
                @Override
                public void takingPictures(SecurityCheckHiddenDanger hiddenDanger, int index) {
                    // The chosen hazard is kept in a field because the upload runs later, after
                    // the camera returns through onActivityResult.
                    securityCheckHiddenDanger = hiddenDanger;
                    benciYinhuanPhoto();
                }

                @Override
                public void delete(SecurityCheckHiddenDanger hiddenDanger, int index) {
                    securityCheckHiddenDanger = hiddenDanger;
                    EditCurrentHiddenDangerReqVO vo = new EditCurrentHiddenDangerReqVO();
                    // Unlike the item listener, this reads the current bean field, so it follows
                    // reloads.
                    vo.taskDetailNo = OutdoorInspectionActivity.this.bean.taskDetailNo;
                    vo.hiddenDangerId = securityCheckHiddenDanger.hiddenDangerId;
                    vo.improveStatus = securityCheckHiddenDanger.improveStatus;
                    vo.itemId = securityCheckHiddenDanger.itemId;
                    // The image is removed from the hazard's own list before the request; the
                    // remaining list becomes both imageInfo and imageUrls. Example: with three
                    // images and index 1, the first and third are sent. The returned list then
                    // arrives in editCurrentHiddenDangerOk.
                    List<ImageInfo> li = hiddenDanger.imageInfo;
                    li.remove(index);
                    vo.imageUrls = ImageUrlsUtil.getInstance().getImageUrls(li);
                    vo.imageInfo = li;
                    presenter.editCurrentHiddenDanger(vo, false);
                }
            });
            lvHiddenDangerList.setAdapter(hiddenDangerAdapter);
        }
        refreshHiddenDanger(bean.hiddenDangerList);
    }

    @Override
    public void planCheckItemOk(EditHiddenDangerSucceed vo) {
        // Replaces both lists from the response and redraws each, so a changed check item also
        // updates the hazard section.
        bean.itemList = vo.itemList;
        refreshSecurityCheck(bean.itemList);
        bean.hiddenDangerList = vo.hiddenDangerList;
        refreshHiddenDanger(bean.hiddenDangerList);
    }

    /**
     * 编辑本次隐患成功
     *
     * @param list
     * @param isNormal
     */
    @Override
    public void editCurrentHiddenDangerOk(List<SecurityCheckHiddenDanger> list, boolean isNormal) {
        // The returned list replaces the hazards wholesale rather than being merged.
        bean.hiddenDangerList = list;
        refreshHiddenDanger(bean.hiddenDangerList);
    }

    @Override
    public void commitOutdoorOk() {
        // Both events are posted to EventBus subscribers before finish closes this screen.
        EventBus.getDefault().post(new EventCenter<>(8));
        EventBus.getDefault().post(new EventCenter<>(37));
        finish();
    }

    /**
     * Meter-reading state from readStateOK; stays null until that answer arrives and is read by
     * onClick.
     */
    String type;

    @Override
    public void readStateOK(String type) {
        this.type = type;
        // Any value other than "0" shows the read-meter label.
        if (type.equals("0")) {//未抄表
            tvMeterType.setText("未抄表");
        } else {
            tvMeterType.setText("已抄表");
        }
    }


    @Override
    public void specialTaskTaskStartOk(MeterReadingBean bean) {
        Bundle bundle = new Bundle();
        bundle.putString("taskDetailNo", taskDetailNo);
        bundle.putBoolean("taskSource", true);
        ActivityIntentUtil.readyGo(mActivity, MeterReadingOrderActivity.class, bundle);
    }

    /**
     * 刷新安检项
     *
     * @param list
     */
    private void refreshSecurityCheck(List<SecurityCheckItem> list) {
        // Clears without a redraw and then appends, so the list is replaced rather than extended;
        // null or empty hides the list and clears the adapter. The adapter must already exist,
        // which holds only after outdoorInspectionOk.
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
     * 刷新隐患列表
     *
     * @param list
     */
    private void refreshHiddenDanger(List<SecurityCheckHiddenDanger> list) {
        // Same rule as refreshSecurityCheck, but null or empty hides the whole llHiddenDanger
        // container, not only the list view.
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
     * Set by benciYinhuanPhoto and read by the upload once the camera returns; the hazard field
     * below is set by the adapter listeners.
     */
    private String imagePathHiddenDanger;
    private SecurityCheckHiddenDanger securityCheckHiddenDanger;

    /**
     * 本次隐患拍照
     */
    private void benciYinhuanPhoto() {
        // An empty path stops here, so the camera never opens and no upload follows.
        imagePathHiddenDanger = TakingPicturesUtil.getImagePath();
        if (TextUtils.isEmpty(imagePathHiddenDanger)) {
            return;
        }
        // The 2 here equals RESULTCODE_HIDDEN_DANGER, which onActivityResult checks.
        TakingPicturesUtil.intentSystemCamera(null, mActivity, imagePathHiddenDanger, 2);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A fresh watermark per result; its address is filled in on the worker thread just before
        // the upload.
        WatermarkBean watermarkBean = new WatermarkBean();

        //在照相中点击拍照
        if (resultCode == RESULT_OK && requestCode == RESULTCODE_HIDDEN_DANGER) {
            benciYinhuanUploadImage(watermarkBean);
        }
    }

    /**
     * 上传本次隐患照片
     *
     * @param watermarkBean
     */
    private void benciYinhuanUploadImage(final WatermarkBean watermarkBean) {
        // The progress dialog opened here is closed either in onFailure or in the main-thread
        // subscriber.
        openprogress();
        // The create block runs on a new thread; the upload listener emits one request object on
        // success, which the subscriber handles on the main thread.
        Observable.create((ObservableOnSubscribe<EditCurrentHiddenDangerReqVO>) e -> {
            watermarkBean.address = bean.houseAddress;
            UploadImageUtil.getInstance().uploadImage(mActivity, imagePathHiddenDanger, watermarkBean, new UploadImageUtil.UploadImageListener() {
                @Override
                public void onSuccess(String url, String imagePath) {
                    EditCurrentHiddenDangerReqVO vo = new EditCurrentHiddenDangerReqVO();
                    // Finds the stored hazard in the adapter's current list by hiddenDangerId,
                    // creates its image list if null, and appends the new photo with the app's
                    // latest latitude and longitude and the current time. If no entry matches,
                    // imageInfo and imageUrls stay unset.
                    List<SecurityCheckHiddenDanger> list = hiddenDangerAdapter.getList();
                    for (int i = 0; i < list.size(); i++) {
                        SecurityCheckHiddenDanger s = list.get(i);
                        if (securityCheckHiddenDanger.hiddenDangerId.equals(s.hiddenDangerId)) {
                            if (s.imageInfo == null) {
                                s.imageInfo = new ArrayList<>();
                            }
                            ImageInfo imageInfo = new ImageInfo();
                            imageInfo.imageUrl = url;
                            imageInfo.lat = BaseApplication.latitude;
                            imageInfo.lng = BaseApplication.longitude;
                            imageInfo.photoTime = DateUtils.getCurrentDateMill();
                            s.imageInfo.add(imageInfo);
                            vo.imageInfo = s.imageInfo;
                            vo.imageUrls = ImageUrlsUtil.getInstance().getImageUrls(s.imageInfo);
                        }
                    }
                    // The order, hazard and item ids come from the stored hazard and the current
                    // bean, not from the matched list entry.
                    vo.taskDetailNo = bean.taskDetailNo;
                    vo.hiddenDangerId = securityCheckHiddenDanger.hiddenDangerId;
                    vo.improveStatus = 2;
                    vo.itemId = securityCheckHiddenDanger.itemId;
                    e.onNext(vo);
                }

                @Override
                public void onFailure() {
                    // Failure only closes progress and shows a toast; nothing is emitted, so no
                    // edit is sent.
                    closeprogress();
                    showToast("上传失败");
                }
            });
        }).subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe((EditCurrentHiddenDangerReqVO vo) -> {
                    closeprogress();
                    // Progress closes before the edit request; its result redraws the hazards
                    // through editCurrentHiddenDangerOk.
                    presenter.editCurrentHiddenDanger(vo, false);
                });
    }

    @Override
    protected boolean needBindEventBus() {
        return true;
    }

    @Override
    protected void hasEventComing(EventCenter eventCenter) {
        super.hasEventComing(eventCenter);
        int code = eventCenter.getEventCode();
        // Code 5 carries an EditHiddenDangerSucceed and is handled like planCheckItemOk, so bean
        // must already be loaded; code 33 re-reads the meter-reading state; other codes go only to
        // the base class.
        if (code == 5) {
            EditHiddenDangerSucceed vo = (EditHiddenDangerSucceed) eventCenter.getData();
            bean.itemList = vo.itemList;
            refreshSecurityCheck(bean.itemList);
            bean.hiddenDangerList = vo.hiddenDangerList;
            refreshHiddenDanger(bean.hiddenDangerList);
        } else if (code == 33) {
            presenter.readState(taskDetailNo);
        }
    }
}
