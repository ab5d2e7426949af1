/*
 * Shows the hidden-danger items for one house, lets the worker photograph each item, and submits
 * the edited list. The bundle supplies the house address, a flag and the request object, which the
 * presenter uses to load the rows into the adapter. A photo tap records the tapped item and image
 * path, opens the camera, and on return uploads the watermarked picture and appends its URLs to
 * that item. Confirm checks that every selected item has a photo before sending the full list. On
 * success it posts an event and closes.
 */
package com.pridezo.worker.plan.ui;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;
import android.widget.ScrollView;

import com.pridezo.BaseApplication;
import com.pridezo.base.BaseActivity;
import com.pridezo.utils.DateUtils;
import com.pridezo.utils.EventCenter;
import com.pridezo.utils.TakingPicturesUtil;
import com.pridezo.worker.commonui.bean.WatermarkBean;
import com.pridezo.worker.commonui.utils.UploadImageUtil;
import com.pridezo.worker.plan.R;
import com.pridezo.worker.plan.adapter.PlanHiddenContentAdapter;
import com.pridezo.worker.plan.bean.EditHiddenDangerReqVO;
import com.pridezo.worker.plan.bean.EditHiddenDangerSucceed;
import com.pridezo.worker.plan.bean.HiddenContentBean;
import com.pridezo.worker.plan.bean.ImageInfo;
import com.pridezo.worker.plan.contract.PlanHiddenContentContract;
import com.pridezo.worker.plan.presenter.PlanHiddenContentPresenter;
import com.pridezo.worker.plan.utils.ImageUrlsUtil;

import de.greenrobot.event.EventBus;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class PlanHiddenContentActivity extends BaseActivity implements PlanHiddenContentContract.View {

    /**
     * These three views are assigned by PlanHiddenContentActivity_ViewBinding, not in this class.
     */
    ScrollView ns;
    ListView lvHiddenContent;
    Button btnConfirm;

    private PlanHiddenContentContract.Presenter presenter;
    private String houseAddress;
    private PlanHiddenContentAdapter adapter;
    /**
     * Item whose photo button was tapped last. It is read after the upload to find which row gets
     * the new image.
     */
    private HiddenContentBean hiddenContentBean;
    private EditHiddenDangerReqVO editHiddenDangerReqVO;
    /**
     * Path of the photo being taken. It is set before the camera opens and read again once the
     * upload finishes.
     */
    private String imagePath;
    /**
     * Copied into the request on submit. Bundle.getInt yields 0 when the key is absent.
     */
    private int scOutFlag;

    @Override
    protected View getLoadingTargetView() {
        // Loading and error states are drawn over the scroll view.
        return ns;
    }

    @Override
    protected void initByBundle(Bundle bundle) {
        houseAddress = bundle.getString("houseAddress");
        scOutFlag = bundle.getInt("scOutFlag");
        editHiddenDangerReqVO = (EditHiddenDangerReqVO) bundle.getSerializable("EditHiddenDangerReqVO");
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.plan_activity_hidden_content;
    }

    @Override
    protected void initViewsAndEvents() {

        setTitleString("隐患内容");

        presenter = new PlanHiddenContentPresenter(this, this.REQUEST_KEY);

        btnConfirm.setOnClickListener(this);

        adapter = new PlanHiddenContentAdapter(mActivity, new PlanHiddenContentAdapter.PlanHiddenContentListener() {

            // Only the bean is kept. Upload matching uses its hiddenDangerId, not the row
            // position.
            @Override
            public void takingPicture(HiddenContentBean bean, int position) {
                hiddenContentBean = bean;
                // 拍照
                photo();
            }

            @Override
            public void delete(HiddenContentBean bean, int position) {

                List<HiddenContentBean> list = adapter.getList();

                for (int i = 0; i < list.size(); i++) {
                    HiddenContentBean hb = list.get(i);
                    if (bean.hiddenDangerId == hb.hiddenDangerId) {
                        try {
                            // Here position indexes the item's images, not the list rows. Any
                            // exception, such as an index out of range, is swallowed and the list
                            // is still redrawn.
                            bean.imageInfo.remove(bean.imageInfo.get(position));
                            // imageUrls is rebuilt from the remaining imageInfo so the two stay in
                            // step with showImageUrls.
                            bean.imageUrls = ImageUrlsUtil.getInstance().getImageUrls(bean.imageInfo);
                            bean.showImageUrls.remove(position);
                            // With two photos, deleting one leaves one, so the item stays selected
                            // with improveStatus 1. Deleting the last one unselects it and leaves
                            // improveStatus as it was.
                            if (bean.showImageUrls.size() > 0) {
                                bean.improveStatus = 1;
                                bean.isSelect = true;
                            } else {
                                bean.isSelect = false;
                            }
                        } catch (Exception e) {

                        }
                    }
                }

                adapter.notifyDataSetChanged();
            }
        });

        lvHiddenContent.setAdapter(adapter);

        // The loading view stays up until the presenter calls back with rows or a failure.
        showLoading();
        // 查询隐患
        planQueryHiddenDanger();
    }

    /**
     * 拍照
     */
    private void photo() {
        imagePath = TakingPicturesUtil.getImagePath();
        // With no usable path the camera is not opened, so no result and no upload follow.
        if (TextUtils.isEmpty(imagePath)) {
            return;
        }
        TakingPicturesUtil.intentSystemCamera(null, mActivity, imagePath);
    }

    /**
     * 查询隐患
     */
    private void planQueryHiddenDanger() {
        // 调用接口
        presenter.planQueryHiddenDanger(editHiddenDangerReqVO);
    }

    @Override
    public void planQueryHiddenDangerOk(List<HiddenContentBean> list) {
        // A null result leaves the current rows. Otherwise the list is cleared without a redraw
        // and the new rows are appended.
        if (list != null) {
            adapter.clearListNoRefreshView();
            adapter.addListBottom(list);
        }
    }

    @Override
    public void planQueryHiddenDangerFailure(String msg) {
        // Retry repeats the same query with the same request object.
        showError(msg, v -> {
            showLoading();
            // 查询隐患
            planQueryHiddenDanger();
        });
    }

    @Override
    public void planEditHiddenDangerOk(EditHiddenDangerSucceed editHiddenDangerSucceed) {
        // Event code 5 hands the edit result to EventBus subscribers before the screen closes.
        EventBus.getDefault().post(new EventCenter<>(5, editHiddenDangerSucceed));
        finish();
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        if (v == btnConfirm) {
            // Submission is blocked while any selected item lacks a photo.
            if (!isTakingPictures()) {
                return;
            }
            // A fresh list on each tap keeps repeated submits from piling up entries. It holds
            // every row, selected or not.
            editHiddenDangerReqVO.hiddenDangerInfoList = new ArrayList<>();
            editHiddenDangerReqVO.hiddenDangerInfoList.addAll(adapter.getList());
            editHiddenDangerReqVO.scOutFlag = scOutFlag;
            presenter.planEditHiddenDanger(editHiddenDangerReqVO);
        }
    }

    /**
     * 判断已选隐患是否已拍照
     */
    private boolean isTakingPictures() {

        List<HiddenContentBean> list = adapter.getList();

        // 判断拍照
        for (HiddenContentBean bean : list) {
            // Only selected items need photos. An empty list passes.
            if (bean.isSelect) {
                if (bean.imageInfo == null || bean.imageInfo.size() == 0) {
                    showToast("请针对隐患内容进行拍照");
                    return false;
                }
            }
        }

        return true;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only a successful camera return with this request code starts an upload, so a cancelled
        // shot does nothing.
        if (resultCode == RESULT_OK && requestCode == 10086) {
            uploadImage();
        }
    }

    /**
     * 上传图片
     */
    private void uploadImage() {
        // The progress dialog is closed either by the subscriber after success or by onFailure.
        openprogress();

        Observable.create(new ObservableOnSubscribe<List<String>>() {
            @Override
            public void subscribe(ObservableEmitter<List<String>> e) throws Exception {

                WatermarkBean watermarkBean = new WatermarkBean();
                // The house address is passed as the watermark text for the photo.
                watermarkBean.address = houseAddress;

                UploadImageUtil.getInstance().uploadImage(mActivity, imagePath, watermarkBean, new UploadImageUtil.UploadImageListener() {
                    @Override
                    public void onSuccess(String imageUrl, String bDImageUrl) {
                        // The local file is deleted once the upload has succeeded.
                        DeleteImage(imagePath);
                        List<String> paths = new ArrayList<>();
                        List<HiddenContentBean> list = adapter.getList();
                        for (int i = 0; i < list.size(); i++) {
                            HiddenContentBean hiddenContentBean1 = list.get(i);
                            // Rows are matched by hiddenDangerId against the item recorded in
                            // takingPicture.
                            if (hiddenContentBean.hiddenDangerId == hiddenContentBean1.hiddenDangerId) {

                                if (hiddenContentBean1.imageInfo == null) {
                                    hiddenContentBean1.imageInfo = new ArrayList<>();
                                }

                                // The location comes from the application-wide latitude and
                                // longitude, and the time is the current time in milliseconds.
                                ImageInfo imageInfo = new ImageInfo();
                                imageInfo.imageUrl = imageUrl;
                                imageInfo.lat = BaseApplication.latitude;
                                imageInfo.lng = BaseApplication.longitude;
                                imageInfo.photoTime = DateUtils.getCurrentDateMill();

                                hiddenContentBean1.imageInfo.add(imageInfo);
                                hiddenContentBean1.improveStatus = 1;
                                hiddenContentBean1.imageUrls = ImageUrlsUtil.getInstance().getImageUrls(hiddenContentBean1.imageInfo);
                                if (hiddenContentBean1.showImageUrls == null) {
                                    hiddenContentBean1.showImageUrls = new ArrayList<>();
                                }
                                // showImageUrls holds bDImageUrl for display, while imageInfo and
                                // imageUrls carry imageUrl for the submit request.
                                hiddenContentBean1.showImageUrls.add(bDImageUrl);

                                paths = hiddenContentBean1.showImageUrls;
                            }
                        }

                        // Emits the matched item's display URLs, or an empty list if no row
                        // matched. The subscriber ignores the value.
                        e.onNext(paths);
                    }

                    @Override
                    public void onFailure() {
                        // Nothing is emitted on failure, so the subscriber never runs and the
                        // progress dialog must be closed here.
                        closeprogress();
                        showToast("上传失败");
                    }
                });

            }
        }).subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(strings -> {
                    // Runs on the main thread, so the adapter can be refreshed to show the new
                    // image.
                    closeprogress();
                    adapter.notifyDataSetChanged();
                });

    }
}
