/*
 * Loads the key positions of one check item through the presenter, lists them with a camera and
 * delete action per row, and sends every row's photos back on confirm. A camera tap records the
 * row and a fresh file path in fields; when the camera returns, uploadImage watermarks and uploads
 * that file and appends the result to the row's imageInfo and showImageUrls. On confirm each row
 * becomes one KeyPositionInfoReq in the same reqVO that drove the query. A successful save posts
 * event 6 with the returned check items and closes the screen.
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
import com.pridezo.worker.plan.adapter.PlanPicturesKeyLocationsAdapter;
import com.pridezo.worker.plan.bean.EditKeyPositionReqVO;
import com.pridezo.worker.plan.bean.ImageInfo;
import com.pridezo.worker.plan.bean.SecurityCheckItem;
import com.pridezo.worker.plan.bean.SecurityCheckKeyPosition;
import com.pridezo.worker.plan.contract.PlanPicturesKeyLocationsContract;
import com.pridezo.worker.plan.presenter.PlanPicturesKeyLocationsPresenter;
import com.pridezo.worker.plan.utils.ImageUrlsUtil;

import de.greenrobot.event.EventBus;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

/**
 * 关键位置拍照: the key positions of one check item (extra EditKeyPositionReqVO with taskDetailNo
 * and itemId), each photographed with the house address (extra houseAddress) as watermark. On
 * confirm the photos are saved and event 6 hands the updated check items to the order screen.
 */
public class PlanPicturesKeyLocationsActivity extends BaseActivity implements PlanPicturesKeyLocationsContract.View {

    ScrollView ns;
    ListView lvKeyLocations;
    Button btnConfirm;

    private PlanPicturesKeyLocationsContract.Presenter presenter;
    private PlanPicturesKeyLocationsAdapter adapter;
    private EditKeyPositionReqVO reqVO;
    private String houseAddress;
    private String imagePath;
    /**
     * The row whose camera is open; the uploaded photo goes to it.
     */
    private SecurityCheckKeyPosition photoRow;

    @Override
    protected View getLoadingTargetView() {
        // The loading and error views of BaseActivity cover the scroll view, so the retry prompt
        // from planQueryKeyPositionFailure replaces the list area.
        return ns;
    }

    @Override
    protected void initByBundle(Bundle bundle) {
        houseAddress = bundle.getString("houseAddress");
        // reqVO serves twice: as the query for the key positions, and later, with
        // keyPositionInfoList filled in, as the save request.
        reqVO = (EditKeyPositionReqVO) bundle.getSerializable("EditKeyPositionReqVO");
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.plan_activity_pictures_key_locations;
    }

    @Override
    protected void initViewsAndEvents() {
        setTitleString("关键位置拍照");
        presenter = new PlanPicturesKeyLocationsPresenter(this, REQUEST_KEY);
        btnConfirm.setOnClickListener(this);
        adapter = new PlanPicturesKeyLocationsAdapter(mActivity, new PlanPicturesKeyLocationsAdapter.PicturesKeyLocationsListener() {
            @Override
            public void takingPictures(int position) {
                // photoRow and imagePath are fields because onActivityResult only receives the
                // request and result codes; each new tap replaces both.
                photoRow = adapter.getItem(position);
                imagePath = TakingPicturesUtil.getImagePath();
                // When getImagePath gives an empty path no camera is opened, so no result arrives
                // and nothing is uploaded.
                if (!TextUtils.isEmpty(imagePath)) {
                    TakingPicturesUtil.intentSystemCamera(null, mActivity, imagePath);
                }
            }

            @Override
            public void deletePicture(int position, int page) {
                SecurityCheckKeyPosition row = adapter.getItem(position);
                // imageInfo and showImageUrls hold the same photos in the same order.
                row.imageInfo.remove(page);
                row.showImageUrls.remove(page);
                // page is the photo's position inside the row, so the two parallel lists lose the
                // same entry and stay aligned.
                adapter.notifyDataSetChanged();
            }
        });
        lvKeyLocations.setAdapter(adapter);
        showLoading();
        // The first query runs behind the loading view; a failure offers a retry that repeats the
        // same query.
        presenter.planQueryKeyPosition(reqVO);
    }

    @Override
    public void planQueryKeyPositionOk(List<SecurityCheckKeyPosition> result) {
        // A null result leaves the list untouched; otherwise the rows are replaced rather than
        // appended, so a retried query cannot duplicate rows.
        if (result != null) {
            adapter.clearListNoRefreshView();
            adapter.addListBottom(result);
        }
    }

    @Override
    public void planQueryKeyPositionFailure(String message) {
        showError(message, v -> {
            showLoading();
            presenter.planQueryKeyPosition(reqVO);
        });
    }

    @Override
    public void planEditKeyPositionOk(List<SecurityCheckItem> securityCheckItems) {
        // The check items returned by the save travel as the data of event code 6 before the
        // screen closes.
        EventBus.getDefault().post(new EventCenter<>(6, securityCheckItems));
        finish();
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        if (v == btnConfirm) {
            // The list is rebuilt on every confirm, so pressing confirm again after a failed save
            // does not append a second set of rows.
            reqVO.keyPositionInfoList = new ArrayList<>();
            for (SecurityCheckKeyPosition row : adapter.getList()) {
                EditKeyPositionReqVO.KeyPositionInfoReq info = new EditKeyPositionReqVO.KeyPositionInfoReq();
                info.keyPositionId = row.keyPositionId;
                info.imageInfo = row.imageInfo;
                // imageUrls is derived from imageInfo in the same order; a row that never had a
                // photo sends null for both.
                info.imageUrls = row.imageInfo == null ? null : ImageUrlsUtil.getInstance().getImageUrls(row.imageInfo);
                reqVO.keyPositionInfoList.add(info);
            }
            presenter.planEditKeyPosition(reqVO);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 10086: the camera's request code
        if (resultCode == RESULT_OK && requestCode == 10086) {
            // Only a successful capture uploads; a cancelled camera leaves the row unchanged and
            // the file path unused.
            uploadImage();
        }
    }

    private void uploadImage() {
        openprogress();
        // The row is copied into a local before the upload starts, so the photo lands on the row
        // that was tapped even if photoRow changes meanwhile.
        final SecurityCheckKeyPosition row = photoRow;
        // The upload starts on a new thread; onSuccess emits the row, and the subscriber then
        // closes the progress and refreshes the list on the main thread. onFailure emits nothing,
        // so the subscriber does not run and the failure path closes the progress itself.
        Observable.<SecurityCheckKeyPosition>create(e -> {
            WatermarkBean watermarkBean = new WatermarkBean();
            watermarkBean.address = houseAddress;
            UploadImageUtil.getInstance().uploadImage(mActivity, imagePath, watermarkBean, new UploadImageUtil.UploadImageListener() {
                @Override
                public void onSuccess(String imageUrl, String fullImageUrl) {
                    // The local capture is deleted once the server holds the image.
                    DeleteImage(imagePath);
                    ImageInfo info = new ImageInfo();
                    info.imageUrl = imageUrl;
                    // Location comes from the application-wide latitude and longitude at upload
                    // time, and photoTime is the current time, not the moment of capture.
                    info.lat = BaseApplication.latitude;
                    info.lng = BaseApplication.longitude;
                    info.photoTime = DateUtils.getCurrentDateMill();
                    // A row's photo lists are created on its first photo, so imageInfo and
                    // showImageUrls always grow together.
                    if (row.imageInfo == null) {
                        row.imageInfo = new ArrayList<>();
                    }
                    if (row.showImageUrls == null) {
                        row.showImageUrls = new ArrayList<>();
                    }
                    row.imageInfo.add(info);
                    row.showImageUrls.add(fullImageUrl);
                    e.onNext(row);
                }

                @Override
                public void onFailure() {
                    closeprogress();
                    showToast("上传失败");
                }
            });
        }).subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(r -> {
                    closeprogress();
                    adapter.notifyDataSetChanged();
                });
    }
}
