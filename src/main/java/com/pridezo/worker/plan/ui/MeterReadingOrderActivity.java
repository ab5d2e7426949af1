/*
 * Shows one meter-reading work order and lets a field worker record readings on it. The task
 * number from the launch bundle drives everything: specialOrderDetail asks the presenter for the
 * order, and specialOrderDetailOk keeps the result in bean and fills the header and the
 * MeterReadingAdapter list. Each per-meter edit from the adapter goes to the presenter, and its
 * matching Ok callback replaces bean.meterInfoList and redraws the list. Photos take a longer
 * path: photo opens the camera, onActivityResult picks up the result, and meterImageEdit uploads
 * the picture off the main thread before sending the meter's image list back through the
 * presenter. The fields meterInfoListBean and imagePath carry the chosen meter and picture file
 * between those steps, and the edit callbacks read bean, so they rely on a detail load having
 * succeeded first.
 */
package com.pridezo.worker.plan.ui;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.pridezo.BaseApplication;
import com.pridezo.base.BaseActivity;
import com.pridezo.utils.DateUtils;
import com.pridezo.utils.EventCenter;
import com.pridezo.utils.LocationClientUtil;
import com.pridezo.utils.MyDialog;
import com.pridezo.utils.PhoneUtils;
import com.pridezo.utils.TakingPicturesUtil;
import com.pridezo.utils.permission.LocationUtil;
import com.pridezo.widgets.ListViewForScrollView;
import com.pridezo.worker.commonui.bean.WatermarkBean;
import com.pridezo.worker.commonui.utils.UploadImageUtil;
import com.pridezo.worker.plan.R;
import com.pridezo.worker.plan.adapter.MeterReadingAdapter;
import com.pridezo.worker.plan.bean.FetchCustormerinfoBean;
import com.pridezo.worker.plan.bean.ImageInfo;
import com.pridezo.worker.plan.bean.MeterInfoListBean;
import com.pridezo.worker.plan.bean.MeterReadingBean;
import com.pridezo.worker.plan.bean.ReadMeterImageReqVO;
import com.pridezo.worker.plan.bean.SealNumberReq;
import com.pridezo.worker.plan.contract.MeterReadingOrderContract;
import com.pridezo.worker.plan.presenter.MeterReadingOrderPresenter;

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

import java.util.ArrayList;
import java.util.List;

public class MeterReadingOrderActivity extends BaseActivity implements MeterReadingOrderContract.View {


    @BindView(R.id.tvWorkOrderStatus)
    TextView tvWorkOrderStatus;
    @BindView(R.id.tvCustomerName)
    TextView tvCustomerName;
    @BindView(R.id.tvDetailAddress)
    TextView tvDetailAddress;
    @BindView(R.id.llTags)
    LinearLayout llTags;
    @BindView(R.id.rlTag)
    LinearLayout rlTagItem;
    @BindView(R.id.tvLastDate)
    TextView tvLastDate;
    @BindView(R.id.lvMeterInfo)
    ListViewForScrollView lvMeterInfo;
    @BindView(R.id.tvTaskTypeName)
    TextView tvTaskTypeName;
    @BindView(R.id.tvTaskName)
    TextView tvTaskName;
    @BindView(R.id.tvStartAndEndDate)
    TextView tvStartAndEndDate;
    @BindView(R.id.tvPlanDate)
    TextView tvPlanDate;
    @BindView(R.id.pcflMeterReading)
    PtrClassicFrameLayout pcflMeterReading;
    @BindView(R.id.btnConfirm)
    Button btnConfirm;
    @BindView(R.id.tvCancelPlan)
    TextView tvCancelPlan;
    @BindView(R.id.tvHouseCode)
    TextView tvHouseCode;
    @BindView(R.id.tvVisitWorst)
    TextView tvVisitWorst;
    @BindView(R.id.imgbtnBack)
    ImageView imgbtnBack;
    @BindView(R.id.tvServiceOrMaintenance)
    TextView tvServiceOrMaintenance;
    @BindView(R.id.llPlannedBottom)
    LinearLayout llPlannedBottom;

    @BindView(R.id.llUserInfo)
    LinearLayout llUserInfo;

    /**
     * Last order detail received in specialOrderDetailOk; the edit callbacks and upload code write
     * into it and read from it, so it stays null until the first successful load.
     */
    private MeterReadingBean bean;
    private MeterReadingOrderContract.Presenter presenter;
    String currentReading;

    private String taskDetailNo;
    private String houseId;
    /**
     * Read from the launch bundle; when true the user-info block is hidden, the adapter is built
     * in that mode, and the confirm button closes the screen instead of submitting the order.
     */
    boolean taskSource = false;

    @Override
    protected View getLoadingTargetView() {
        return pcflMeterReading;
    }

    @Override
    protected void initByBundle(Bundle bundle) {
        // Bundle.getString returns null for a missing key and getBoolean returns false, so a
        // launch without these extras runs in the normal mode with a null task number.
        taskDetailNo = bundle.getString("taskDetailNo");
        taskSource = bundle.getBoolean("taskSource");
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.plan_activity_order_meter_reading;
    }

    @Override
    protected boolean needBindEventBus() {
        return true;
    }


    @Override
    protected void initViewsAndEvents() {
        setTitleString("工单详情");
        // Location is started only from the permission-check callback, with no listener of its
        // own; the upload code later reads coordinates from BaseApplication.
        LocationUtil.checkLocationPermissions(this,()->{
            LocationClientUtil.getInstance().startLocation(null);
        });
        llPlannedBottom.setVisibility(View.GONE);
        tvCustomerName.setOnClickListener(this);
        tvCancelPlan.setOnClickListener(this);
        imgbtnBack.setOnClickListener(this);
        tvVisitWorst.setOnClickListener(this);
        tvServiceOrMaintenance.setOnClickListener(this);
        btnConfirm.setOnClickListener(this);
        // The presenter must exist before the refresh handler, the adapter listener and the
        // specialOrderDetail call at the end of this method can use it.
        presenter = new MeterReadingOrderPresenter(this, REQUEST_KEY, mActivity);
        pcflMeterReading.setPtrHandler(new PtrDefaultHandler() {
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                specialOrderDetail();
            }
        });
        // taskSource decides whether the customer block is shown; true hides it.
        if (taskSource) {
            specialOrderDetail();
            llUserInfo.setVisibility(View.GONE);
        }else{
            llUserInfo.setVisibility(View.VISIBLE);
        }

        pcflMeterReading.setLastUpdateTimeRelateObject(this);
        pcflMeterReading.setEnabledNextPtrAtOnce(true);
        pcflMeterReading.disableWhenHorizontalMove(true);
        // Each listener method forwards one edit of a single meter, keyed by taskDetailNo and the
        // meter's meterId; the presenter answers through the matching Ok method further down,
        // which redraws the whole list.
        meterReadingAdapter = new MeterReadingAdapter(taskSource, mActivity, new MeterReadingAdapter.MeterReadingListener() {
            @Override
            public void meterTypeEdit(MeterInfoListBean bean) {
                // The numeric meter type is turned into text by concatenation before it is sent.
                presenter.meterTypeEdit(taskDetailNo, bean.meterId, bean.readMeterType + "");
            }

            @Override
            public void meterReadingEdit(MeterInfoListBean bean) {
                // Remembered so that meterReadingEditFailure can resend this meter's reading with
                // the flag "1"; this first attempt sends an empty flag.
                meterInfoListBean = bean;
                presenter.meterReadingEdit(taskDetailNo, bean.meterId, bean.currentReading,"");
            }

            @Override
            public void meterRemarkEdit(MeterInfoListBean bean) {
                presenter.meterRemarkEdit(taskDetailNo, bean.meterId, bean.remark);
            }

            @Override
            public void addImage(MeterInfoListBean bean) {
                meterInfoListBean = bean;
                photo();
            }

            @Override
            public void deleteImage(MeterInfoListBean bean, int postion) {
                ReadMeterImageReqVO readMeterImageReqVO = new ReadMeterImageReqVO();
                readMeterImageReqVO.taskDetailNo = taskDetailNo;
                readMeterImageReqVO.meterId = bean.meterId;
                // The image is dropped from the local list before the request, and the remaining
                // list is sent as the full replacement; a position outside the list makes
                // List.remove throw IndexOutOfBoundsException.
                bean.imageList.remove(postion);
                readMeterImageReqVO.imageList = bean.imageList;
                presenter.meterImageEdit(readMeterImageReqVO,false);
            }

            @Override
            public void meterReading(MeterInfoListBean bean) {
                Bundle bundle = new Bundle();
                bundle.putString("meterId", bean.meterId);
                readyGo(MeterReadingRecordsActivity.class, bundle);
            }

            @Override
            public void paymentRecords(MeterInfoListBean bean) {
                Bundle bundle = new Bundle();
                bundle.putString("meterId", bean.meterId);
                readyGo(PaymentRecordActivity.class, bundle);
            }

            @Override
            public void editResidueVolume(MeterInfoListBean bean, int pos) {
                presenter.editResidueVolume(bean.meterId, bean.residueVolume, taskDetailNo);
            }

            @Override
            public void editSealNumber(MeterInfoListBean bean) {
                SealNumberReq req = new SealNumberReq();
                req.meterId = bean.meterId;
                req.sealNumber = bean.sealNumber;
                req.taskDetailNo = taskDetailNo;
                presenter.editSealNumber(req);
            }

            @Override
            public void editAccumulateVolume(MeterInfoListBean bean) {
                presenter.editAccumulateVolume(bean.accumulateVolume, bean.meterId, taskDetailNo);
            }
        });
        lvMeterInfo.setAdapter(meterReadingAdapter);

        showLoading();
        specialOrderDetail();
    }

    /**
     * Meter most recently picked in meterReadingEdit or addImage. The retry dialog and the upload
     * success handler both read it at the moment they run, so a photo is attached to whichever
     * meter is held when its upload finishes.
     */
    private MeterInfoListBean meterInfoListBean;

    /**
     * Path returned by TakingPicturesUtil for the next camera shot; it is read after the camera
     * returns and the file is deleted once the upload succeeds.
     */
    private String imagePath;

    private void photo() {
        imagePath = TakingPicturesUtil.getImagePath();
        // An empty path means no camera is launched and no result arrives, so nothing is uploaded.
        if (TextUtils.isEmpty(imagePath)) {
            return;
        }
        TakingPicturesUtil.intentSystemCamera(null, mActivity, imagePath);
    }

    private void specialOrderDetail() {
        presenter.specialOrderDetail(taskDetailNo);
    }

    @Override
    public void onClick(View v) {
        // Cancelling, the no-visit screen and starting the task run inside the location-permission
        // callback, so they wait for that check; the customer, back and confirm taps below are
        // handled at once on the same click.
        LocationUtil.checkLocationPermissions(mActivity,()->{
            if (tvCancelPlan == v) {
                presenter.taskCancel(taskDetailNo);
            } else if (tvVisitWorst == v) {
                Bundle bundle = new Bundle();
                bundle.putString("taskDetailNo", taskDetailNo);
                readyGo(MeterReadingNoVisitActivity.class, bundle);
            } else if (tvServiceOrMaintenance == v) {
                presenter.specialTaskTaskStart(taskDetailNo);
            }
        });
        if (tvCustomerName == v) {
            presenter.fetchCustoneruinfo(houseId);
        } else if (imgbtnBack == v) {
            // Event 33 is posted before finish, the same as the confirm path for taskSource
            // orders.
            EventBus.getDefault().post(new EventCenter<>(33));
            finish();
        } else if(btnConfirm ==v){
            // Every meter must have a nonzero readMeterType and a non-empty currentReading; the
            // loop stops at the first meter that fails, shows a toast and returns without
            // submitting. With two meters where the second has type 0, the first passes, the
            // second triggers the type toast and nothing is sent.
            if(null!=meterReadingAdapter&& null!=meterReadingAdapter.getList()){
                for (MeterInfoListBean meterInfoListBean:meterReadingAdapter.getList()) {
                   if(meterInfoListBean.readMeterType ==0){
                       showToast("请选择抄表类型");
                       return;
                   }
                    if(TextUtils.isEmpty(meterInfoListBean.currentReading)){
                        showToast("请填写本次表数");
                        return;
                    }
                }
            }
            // Orders opened with taskSource true are not submitted here; after the same checks the
            // screen posts event 33 and closes like the back button.
            if(taskSource){
                EventBus.getDefault().post(new EventCenter<>(33));
                finish();
            }else{
                presenter.taskOrderSubmit(taskDetailNo);
            }
        }
    }

    @Override
    public void specialOrderDetailOk(MeterReadingBean bean) {
        // A null detail shows a toast and leaves the previous bean and views untouched.
        if (null == bean) {
            showToast("数据异常");
            return;
        }
        this.bean = bean;
        houseId = this.bean.houseId;

        // buttonType 1 selects the in-service layout with the confirm button and puts the adapter
        // in in-service mode; any other value, including 0, shows the planned layout with the
        // bottom actions.
        if (this.bean.buttonType == 1) {
            tvWorkOrderStatus.setText("服务中");
            btnConfirm.setVisibility(View.VISIBLE);
            llPlannedBottom.setVisibility(View.GONE);
            meterReadingAdapter.setInServiceView(true);
        } else {
            tvWorkOrderStatus.setText("已计划");
            btnConfirm.setVisibility(View.GONE);
            llPlannedBottom.setVisibility(View.VISIBLE);
            meterReadingAdapter.setInServiceView(false);
        }

        // Concatenating with an empty string hands setText text whatever the type of houseCode, so
        // a numeric code is never read as a resource id.
        tvHouseCode.setText("" + this.bean.houseCode);
        tvCustomerName.setText(this.bean.customerName);
        tvDetailAddress.setText(this.bean.detailAddress);
        rlTagItem.setVisibility(View.GONE);

        tvTaskTypeName.setText(this.bean.taskTypeName);
        tvTaskName.setText(this.bean.taskName);
        tvStartAndEndDate.setText(this.bean.startAndEndDate);
        tvPlanDate.setText(this.bean.planDate);
        // An empty or null last-reading date gets a fixed placeholder text instead of the date.
        if (TextUtils.isEmpty(this.bean.lastReadMeterDate)) {
            tvLastDate.setText("未知上次抄表时间");
        } else {
            tvLastDate.setText("上次抄表时间" + this.bean.lastReadMeterDate);
        }

        //数据回显
        setMeterReadingAdapterData(this.bean.meterInfoList);
    }

    /**
     * Shared redraw for the first load and every Ok callback: a non-empty list replaces the
     * adapter's contents and shows the ListView; a null or empty list hides the ListView and
     * empties the adapter.
     */
    private void setMeterReadingAdapterData(List<MeterInfoListBean> meterInfoList) {
        if (null != meterInfoList && meterInfoList.size() > 0) {
            lvMeterInfo.setVisibility(View.VISIBLE);
            meterReadingAdapter.clearListNoRefreshView();
            meterReadingAdapter.addListBottom(meterInfoList);
        } else {
            lvMeterInfo.setVisibility(View.GONE);
            meterReadingAdapter.clearList();
        }
    }

    @Override
    public void refreshView() {
        super.refreshView();
        // Ends the pull-to-refresh indicator once the base class has refreshed.
        pcflMeterReading.refreshComplete();
    }

    @Override
    public void specialOrderDetailFailure(String error) {
        // The error view's retry shows the loading state again and repeats the same detail
        // request.
        showError(error, v -> {
            showLoading();
            specialOrderDetail();
        });
    }

    @Override
    public void specialTaskTaskStartOk(MeterReadingBean specialTaskTaskStartBoolean) {
        // Reloading after a start lets specialOrderDetailOk switch the layout if the returned
        // buttonType has changed.
        EventBus.getDefault().post(new EventCenter<>(8));
        specialOrderDetail();

    }

    @Override
    public void taskCancelOk() {
        // Events 8 and 9 are posted before the screen closes.
        EventBus.getDefault().post(new EventCenter<>(8));
        EventBus.getDefault().post(new EventCenter<>(9));
        finish();
    }

    /**
     * A residue-volume change leaves the list as it is; no reload or redraw follows.
     */
    @Override
    public void editResidueVolumeok() {
    }

    /**
     * Like the other edit Ok methods, the server's list replaces bean.meterInfoList and the
     * adapter is refilled from it; bean must already be set by a detail load.
     */
    @Override
    public void meterTypeEditOk(List<MeterInfoListBean> meterInfoList) {
        bean.meterInfoList = meterInfoList;
        setMeterReadingAdapterData(bean.meterInfoList);
    }

    @Override
    public void meterReadingEditOk(List<MeterInfoListBean> meterInfoList) {
        bean.meterInfoList = meterInfoList;
        setMeterReadingAdapterData(bean.meterInfoList);
    }

    @Override
    public void meterReadingEditFailure(String error) {
        // Only the right button acts: it resends the reading of the meter stored in
        // meterInfoListBean with flag "1", while the left button and dismiss do nothing.
        MyDialog.dialog2Btn(mActivity, error, "再看看", "确定无误", new MyDialog.Dialog2Listener() {
            @Override
            public void dismiss() {
            }

            @Override
            public void leftOnclick() {
            }

            @Override
            public void rightOnclick() {
                presenter.meterReadingEdit(taskDetailNo, meterInfoListBean.meterId, meterInfoListBean.currentReading,"1");
            }
        });
    }

    @Override
    public void meterRemarkEditOk(List<MeterInfoListBean> meterInfoList) {
        bean.meterInfoList = meterInfoList;
        setMeterReadingAdapterData(bean.meterInfoList);
    }

    @Override
    public void meterImageEditOk(List<MeterInfoListBean> meterInfoList, boolean isDeleteImage) {
        // Added and removed images redraw the same way.
        bean.meterInfoList = meterInfoList;
        setMeterReadingAdapterData(bean.meterInfoList);
    }

    @Override
    public void taskOrderSubmitOk(String houseId) {
        EventBus.getDefault().post(new EventCenter<>(8));
        EventBus.getDefault().post(new EventCenter<>(10));

        Bundle bundle = new Bundle();
        bundle.putInt("taskParentType", bean.taskParentType);
        bundle.putString("houseId", houseId);

        readyGo(PlanSubmitSuccessActivity.class, bundle);
        finish();
    }

    @Override
    public void fetchCustoneruinfoOK(FetchCustormerinfoBean info) {
        MyDialog.dialogPhoneList(info, MeterReadingOrderActivity.this, new MyDialog.phoneListener() {

            @Override
            public void dismiss() {
            }

            @Override
            public void centerOnclick(String phone) {
                // The call is reported to the presenter with flag "1" before the dialer opens with
                // the chosen number.
                presenter.callUp(taskDetailNo, "1");
                PhoneUtils.call(MeterReadingOrderActivity.this, phone);
            }
        });
    }

    @Override
    public void editSealNumberOk(List<MeterInfoListBean> meterInfoList) {
        bean.meterInfoList = meterInfoList;
        setMeterReadingAdapterData(bean.meterInfoList);
    }

    @Override
    public void editAccumulateVolumeOk(List<MeterInfoListBean> meterInfoList) {
        bean.meterInfoList = meterInfoList;
        setMeterReadingAdapterData(bean.meterInfoList);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK with request code 10086 starts an upload; a cancelled camera leaves
        // imagePath unused.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 10086:
                    meterImageEdit();
                    break;
            }
        }
    }

    private void meterImageEdit() {
        openprogress();
        // The subscribe body runs on a new thread: it builds a watermark from the order address,
        // the current time and BaseApplication coordinates and hands imagePath to UploadImageUtil.
        // On success the original file is deleted, a new ImageInfo is appended to the chosen
        // meter's list and the whole list is emitted, and the consumer sends it through the
        // presenter on the main thread. On failure the progress is closed, a toast is shown and
        // nothing is emitted.
        Observable<ReadMeterImageReqVO> observable = Observable.create(new ObservableOnSubscribe<ReadMeterImageReqVO>() {
            @Override
            public void subscribe(ObservableEmitter<ReadMeterImageReqVO> e) throws Exception {
                WatermarkBean watermarkBean = new WatermarkBean();
                watermarkBean.address = bean.detailAddress;
                watermarkBean.time = DateUtils.getCurrentDateStr(DateUtils.fullPattern4);
                watermarkBean.latitude = BaseApplication.latitude;
                watermarkBean.longitude = BaseApplication.longitude;
                UploadImageUtil.getInstance().uploadImage1(mActivity, imagePath, watermarkBean, new UploadImageUtil.UploadImageListener() {
                    @Override
                    public void onSuccess(String imageUrl, String compressImgUrl) {
                        //删除压缩前
                        DeleteImage(imagePath);

                        ReadMeterImageReqVO readMeterImageReqVO = new ReadMeterImageReqVO();
                        readMeterImageReqVO.taskDetailNo = taskDetailNo;
                        readMeterImageReqVO.meterId = meterInfoListBean.meterId;
                        // A meter without images may hold a null list, so one is created before
                        // adding.
                        if (null == meterInfoListBean.imageList) {
                            meterInfoListBean.imageList = new ArrayList<>();
                        }
                        ImageInfo imageInfo = new ImageInfo();
                        imageInfo.imageUrl = imageUrl;
                        imageInfo.lat = BaseApplication.latitude;
                        imageInfo.lng = BaseApplication.longitude;
                        imageInfo.photoTime = DateUtils.getCurrentDateMill();

                        meterInfoListBean.imageList.add(imageInfo);
                        readMeterImageReqVO.imageList = meterInfoListBean.imageList;
                        e.onNext(readMeterImageReqVO);
                    }

                    @Override
                    public void onFailure() {
                        closeprogress();
                        showToast("上传失败");
                    }
                });
            }
        });

        observable
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<ReadMeterImageReqVO>() {
                    @Override
                    public void accept(ReadMeterImageReqVO readMeterImageReqVO) throws Exception {
                        presenter.meterImageEdit(readMeterImageReqVO,false);
                    }
                });
    }

    @Override
    protected void hasEventComing(EventCenter eventCenter) {
        super.hasEventComing(eventCenter);
        if (eventCenter.getEventCode() == 11) {
            finish();
        }
    }

    /**
     * Created in initViewsAndEvents; the null check in onClick covers clicks before that.
     */
    private MeterReadingAdapter meterReadingAdapter;
}
