/*
 * Records a visit where no one was met for a meter-reading task. The user takes photos, each of
 * which is uploaded and appended to the request with its location and time, then confirms to send
 * the request. The request object is created from the bundle's taskDetailNo and grows as photos
 * are added. The displayed URLs and reqVO.imageInfo are kept index-aligned, so deleting at one
 * position removes the same photo from both. On success three events are posted and the screen
 * closes.
 */
package com.pridezo.worker.plan.ui;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;

import com.pridezo.BaseApplication;
import com.pridezo.base.BaseActivity;
import com.pridezo.network.rxrequest.RequestListener;
import com.pridezo.utils.DateUtils;
import com.pridezo.utils.EventCenter;
import com.pridezo.utils.TakingPicturesUtil;
import com.pridezo.widgets.GridViewForScrollView;
import com.pridezo.worker.commonui.utils.UploadImageUtil;
import com.pridezo.worker.plan.R;
import com.pridezo.worker.plan.adapter.GvPicturesAdapter;
import com.pridezo.worker.plan.api.PlanModel;
import com.pridezo.worker.plan.bean.ImageInfo;
import com.pridezo.worker.plan.bean.WorstVisitReqVO;
import com.pridezo.worker.plan.utils.ImageUrlsUtil;

import de.greenrobot.event.EventBus;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class MeterReadingNoVisitActivity extends BaseActivity implements RequestListener {


    Button btnConfirm;
    GridViewForScrollView gvPictures;

    /**
     * Path for the photo in progress; photo() sets it before the camera opens, and uploadImage
     * reads it after the camera returns.
     */
    private String imagePath;
    private WorstVisitReqVO reqVO;

    private GvPicturesAdapter adapter;
    /**
     * Full image URLs shown in the grid, index-aligned with reqVO.imageInfo.
     */
    List<String> adapterData;

    @Override
    protected void initByBundle(Bundle bundle) {
        reqVO = new WorstVisitReqVO();
        reqVO.taskDetailNo = bundle.getString("taskDetailNo");
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.plan_activity_meter_reading_no_visit;
    }

    @Override
    protected void initViewsAndEvents() {
        setTitleString("到访不遇");

        btnConfirm.setOnClickListener(this);

        adapterData = new ArrayList<>();
        adapter = new GvPicturesAdapter(mActivity, new GvPicturesAdapter.GvPicturesListener() {
            @Override
            public void takingPictures(int groupPosition, int position) {
                photo();
            }

            @Override
            public void deletePicture(int groupPosition, int position) {
                // Both lists drop the same position to stay aligned, and imageUrls is then rebuilt
                // from the photos that remain.
                adapterData.remove(position);
                reqVO.imageInfo.remove(position);
                reqVO.imageUrls = ImageUrlsUtil.getInstance().getImageUrls(reqVO.imageInfo);
                refreshAdapter();
            }
        });
        refreshAdapter();
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        if (btnConfirm == v) {
            // The progress dialog opened here is closed in requestSuccess or requestFail.
            openprogress();
            submit(reqVO);
        }
    }

    /**
     * Sends the visit record: the meter-reading endpoint here, the security-check one in
     * PlanNoVisitActivity.
     */
    protected void submit(WorstVisitReqVO reqVO) {
        PlanModel.getInstance().taskWorstVisit(REQUEST_KEY, reqVO, this);
    }

    private void photo() {
        imagePath = TakingPicturesUtil.getImagePath();
        // With no path there is nowhere for the camera to write, so it is not launched.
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
            uploadImage();
        }
    }

    private void uploadImage() {
        openprogress();
        // The upload starts on a new thread. Its success callback updates reqVO and adapterData
        // and emits once, and the consumer then closes the progress and redraws the grid on the
        // main thread. On failure nothing is emitted, so the grid is left unchanged.
        Observable.create(new ObservableOnSubscribe<WorstVisitReqVO>() {
            @Override
            public void subscribe(final ObservableEmitter<WorstVisitReqVO> emitter) throws Exception {
                UploadImageUtil.getInstance().uploadImage(mActivity, imagePath, new UploadImageUtil.UploadImageListener() {
                    @Override
                    public void onSuccess(String imageUrl, String fullImageUrl) {
                        // The local file is deleted once the server has the image.
                        DeleteImage(imagePath);
                        if (reqVO.imageInfo == null) {
                            reqVO.imageInfo = new ArrayList<>();
                        }
                        ImageInfo info = new ImageInfo();
                        info.imageUrl = imageUrl;
                        // Location comes from the app-wide latitude and longitude at upload time,
                        // and photoTime is the current time in milliseconds.
                        info.lat = BaseApplication.latitude;
                        info.lng = BaseApplication.longitude;
                        info.photoTime = DateUtils.getCurrentDateMill();
                        reqVO.imageInfo.add(info);
                        reqVO.imageUrls = ImageUrlsUtil.getInstance().getImageUrls(reqVO.imageInfo);
                        adapterData.add(fullImageUrl);

                        emitter.onNext(reqVO);
                    }

                    @Override
                    public void onFailure() {
                        closeprogress();
                        showToast("上传失败");
                    }
                });
            }
        }).subscribeOn(Schedulers.newThread()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<WorstVisitReqVO>() {
                    @Override
                    public void accept(WorstVisitReqVO worstVisitReqVO) throws Exception {
                        closeprogress();
                        refreshAdapter();
                    }
                });
    }

    /**
     * Rebuilds the grid wholly from adapterData: the adapter is reattached and cleared, then
     * refilled in order.
     */
    private void refreshAdapter() {
        gvPictures.setAdapter(adapter);
        adapter.clearListNoRefreshView();
        adapter.addListBottom(adapterData);
    }

    @Override
    public void onCompleted(String requestTag) {

    }

    @Override
    public void requestSuccess(String requestTag, String method, String json) {
        // 服务返回：成功
        closeprogress();
        // Listeners are notified with event codes 8, 10 and 11 before the screen closes.
        EventBus.getDefault().post(new EventCenter<Integer>(8));
        EventBus.getDefault().post(new EventCenter<Integer>(10));
        EventBus.getDefault().post(new EventCenter<Integer>(11));
        finish();
    }

    @Override
    public void requestFail(String requestTag, String method, int code, String errorMessage) {
        // 服务返回：失败
        closeprogress();
        // The screen stays open with the photos kept, so the user can confirm again.
        showToast(errorMessage);
    }
}
