/*
 * Lets a worker choose which hidden-danger items of one work order were rectified, photograph each
 * chosen item and submit the result. Setup reads the work order number and the address from the
 * bundle and asks the presenter for the item list. fetchHouseHiddenDangerListOk keeps the returned
 * object, copies each item's images into its old-image slot and fills the adapter. Adapter
 * callbacks store the target item index and start the camera, and a successful camera result
 * uploads the photo and merges it into that item. Confirm checks the selections and sends the
 * whole object through relationHd; success posts event 36 and closes the screen.
 */
package com.pridezo.worker.plan.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;
import android.widget.ScrollView;

import butterknife.BindView;

import com.pridezo.BaseApplication;
import com.pridezo.base.BaseActivity;
import com.pridezo.utils.EventCenter;
import com.pridezo.utils.TakingPicturesUtil;
import com.pridezo.worker.commonui.bean.WatermarkBean;
import com.pridezo.worker.commonui.utils.UploadImageUtil;
import com.pridezo.worker.plan.R;
import com.pridezo.worker.plan.adapter.ServiceHiddenContentAdapter;
import com.pridezo.worker.plan.bean.FetchHouseHiddenDangerListVO;
import com.pridezo.worker.plan.contract.HiddenDangersRectificationContract;
import com.pridezo.worker.plan.presenter.HiddenDangersRectificationPresenter;

import de.greenrobot.event.EventBus;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class HiddenDangersRectificationActivity extends BaseActivity implements HiddenDangersRectificationContract.View, ServiceHiddenContentAdapter.PlanHiddenContentListener {

    @BindView(R.id.nsView)
    ScrollView ns;
    @BindView(R.id.lvHiddenContentView)
    ListView lvHiddenContent;
    @BindView(R.id.btnConfirmView)
    Button btnConfirm;


    HiddenDangersRectificationContract.Presenter presenter;
    private String workOrderNo;
    private String houseAddress;
    private String imagePath;
    List<FetchHouseHiddenDangerListVO.HdListBean> hdList;
    List<String> lt;
    FetchHouseHiddenDangerListVO.HdListBean hdListBean;
    FetchHouseHiddenDangerListVO.HdListBean.RectificationImageBean rectificationImageBean;
    FetchHouseHiddenDangerListVO relationHdVO;

    /**
     * Index of the item the next photo belongs to; takingPicture sets it and the upload callback
     * reads it, so it must stay unchanged between them.
     */
    int position;

    FetchHouseHiddenDangerListVO fetchHouseHiddenDangerListVO;
    ServiceHiddenContentAdapter adapter;

    /**
     * Scratch map from view path to image, rebuilt on each successful upload; an image whose view
     * path repeats replaces the earlier entry.
     */
    Map<String,FetchHouseHiddenDangerListVO.HdListBean.RectificationImageBean > ReMap;

    @Override
    protected void initByBundle(Bundle bundle) {
        workOrderNo = bundle.getString("workOrderNo");
        houseAddress = bundle.getString("houseAddress");
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_hidden_dangers_rectification;
    }

    @Override
    protected void initViewsAndEvents() {

        setTitleString("本次可整改隐患");

        btnConfirm.setOnClickListener(this);
        relationHdVO = new FetchHouseHiddenDangerListVO();
        hdListBean = new FetchHouseHiddenDangerListVO.HdListBean();
        hdList = new ArrayList<>();
        ReMap = new HashMap<>(); //记录之前存在现有数据
        rectificationImageBean = new FetchHouseHiddenDangerListVO.HdListBean.RectificationImageBean();
        lt = new ArrayList<>();

        presenter = new HiddenDangersRectificationPresenter(this, REQUEST_KEY);
        presenter.fetchHouseHiddenDangerList(workOrderNo);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        if (v == btnConfirm) {
            if (fetchHouseHiddenDangerListVO == null) {
                return;
            }

            int i = 0;

            List<FetchHouseHiddenDangerListVO.HdListBean> hdList = fetchHouseHiddenDangerListVO.getHdList();
            for (FetchHouseHiddenDangerListVO.HdListBean hdListBean : hdList) {
                //统计未选中
                if (hdListBean.getSelected() == 0) {
                    i++;
                }
                // A selected item with no rectification photo stops the submit at the first such
                // item, before the unselected count is checked.
                if (hdListBean.getSelected() == 1 && (hdListBean.getRectificationImage() == null || hdListBean.getRectificationImage().size() == 0)) {
                    showToast("请对整改内容进行拍照");
                    return;
                }
            }
            // Example: three items all with selected 0 give i = 3, equal to the size, so nothing
            // is sent; one selected item that has a photo gives i = 2 and the request goes out.
            if (i ==hdList.size()){
                showToast("请至少选择1个隐患");
                return;
            }

            presenter.relationHd(workOrderNo, fetchHouseHiddenDangerListVO);
        }


    }

    @Override
    public void fetchHouseHiddenDangerListOk(FetchHouseHiddenDangerListVO fetchHouseHiddenDangerListVO) {
        // A null or empty list closes the screen at once, since there is nothing to rectify.
        if (fetchHouseHiddenDangerListVO.getHdList() == null || fetchHouseHiddenDangerListVO.getHdList().size() == 0) {
           finish();
            showToast("本次可整改隐患查询为空");
            return;
        }
        this.fetchHouseHiddenDangerListVO = fetchHouseHiddenDangerListVO;

            // Each item's current images are copied into the old-image slot, so later uploads
            // merge new photos with the ones already there.
            for (int i = 0; i < this.fetchHouseHiddenDangerListVO.getHdList().size(); i++) {
                    this.fetchHouseHiddenDangerListVO.getHdList().get(i).setRectificationImageold(this.fetchHouseHiddenDangerListVO.getHdList().get(i).getRectificationImage());
            }

        // The relation flag is set to 1 on the same object that confirm later submits.
        this.fetchHouseHiddenDangerListVO.setRelHdFlag(1);
        adapter = new ServiceHiddenContentAdapter(this, this);

        adapter.addListBottom(this.fetchHouseHiddenDangerListVO.getHdList());

        lvHiddenContent.setAdapter(adapter);

    }

    @Override
    public void relationHdOk(FetchHouseHiddenDangerListVO hdVO) {
        // The object returned by relationHd is posted with event code 36 so that EventBus
        // subscribers receive it before this screen closes.
        EventBus.getDefault().post(new EventCenter<>(36,(FetchHouseHiddenDangerListVO)hdVO));
        finish();
    }

    @Override
    public void fetchHouseHiddenDangerListFail() {

        finish();
    }

    @Override
    public void takingPicture(FetchHouseHiddenDangerListVO.HdListBean item, int position, int pos) {
        // Only pos, the item index, is kept; the photo is attached to that item once the camera
        // returns.
        this.position = pos;
        photo();
    }

    @Override
    public void delete(FetchHouseHiddenDangerListVO.HdListBean item, int position, int pos) {
        this.position = pos;
        // Here pos selects the item and position selects the image inside it; the list is edited
        // in place and then redrawn.
        fetchHouseHiddenDangerListVO.getHdList().get(this.position).getRectificationImage().remove(position);
        adapter.notifyDataSetChanged();
    }

    private void photo() {
        imagePath = TakingPicturesUtil.getImagePath();
        // If no image path can be made, the camera is not started.
        if (TextUtils.isEmpty(imagePath)) {
            return;
        }
        TakingPicturesUtil.intentSystemCamera(null, mActivity, imagePath);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful result for request code 10086 starts the upload; a cancelled camera
        // return does nothing.
        if (resultCode == Activity.RESULT_OK && requestCode == 10086) {
            uploadImage();
        }
    }

    private void uploadImage() {

        openprogress();

        // The upload runs on a new thread through subscribeOn. Its success callback merges the
        // image and emits, and the main-thread subscriber then hides the progress and redraws the
        // list.
        Observable<List<String>> map = Observable.create(new ObservableOnSubscribe<List<String>>() {
            @Override
            public void subscribe(ObservableEmitter<List<String>> emitter) throws Exception {
                WatermarkBean watermarkBean = new WatermarkBean();
                watermarkBean.address = houseAddress;
                UploadImageUtil.getInstance().uploadImage(mActivity, imagePath, watermarkBean, new UploadImageUtil.UploadImageListener() {
                    @Override
                    public void onSuccess(String path, String viewPath) {
                        // The merge starts from the item's saved old images keyed by view path,
                        // then adds the new image. The result is written back as both the current
                        // and the old images, so an item with two earlier images gets a
                        // three-entry list and keeps it for the next upload.
                        ReMap.clear();

                        if (fetchHouseHiddenDangerListVO.getHdList().get(position).getRectificationImageold()!= null){
                            for (FetchHouseHiddenDangerListVO.HdListBean.RectificationImageBean rectificationImageBean : fetchHouseHiddenDangerListVO.getHdList().get(position).getRectificationImageold()) {
                                ReMap.put(rectificationImageBean.getViewPath(), rectificationImageBean);
                            }
                        }
                        lt.add(viewPath);
                        FetchHouseHiddenDangerListVO.HdListBean.RectificationImageBean imageBean = new FetchHouseHiddenDangerListVO.HdListBean.RectificationImageBean();
                        // Each new image records the app-wide latitude and longitude and the
                        // current time in milliseconds, next to the stored path and the view path.
                        imageBean.setLat(BaseApplication.latitude + "");
                        imageBean.setLng(BaseApplication.longitude);
                        imageBean.setTime(System.currentTimeMillis());
                        imageBean.setPath(path);
                        imageBean.setViewPath(viewPath);
                        ReMap.put(viewPath, imageBean);
                        List<FetchHouseHiddenDangerListVO.HdListBean.RectificationImageBean> rectificationImage = new ArrayList<>();
                        for (Map.Entry<String, FetchHouseHiddenDangerListVO.HdListBean.RectificationImageBean> rectificationImageBean : ReMap.entrySet()) {
                            rectificationImage.add(rectificationImageBean.getValue());
                        }

                        fetchHouseHiddenDangerListVO.getHdList().get(position).setRectificationImage(rectificationImage);
                        fetchHouseHiddenDangerListVO.getHdList().get(position).setRectificationImageold(rectificationImage);
                        emitter.onNext(lt);
                    }

                    @Override
                    public void onFailure() {
                        // On failure nothing is emitted, so only this callback hides the progress.
                        closeprogress();
                        showToast("上传失败");
                    }
                });
            }
        });
        map.subscribeOn( Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(pathList -> {
            closeprogress();
            adapter.notifyDataSetChanged();
        });
    }

    @Override
    protected void hasEventComing(EventCenter eventCenter) {
        super.hasEventComing(eventCenter);
    }

    @Override
    protected boolean needBindEventBus() {
        return true;
    }
}
