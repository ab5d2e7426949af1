/*
 * Uploads other inspection positions together with their pictures and hazards.
 * planEditOtherPosition records the caller's isNext flag, opens the progress indicator and sends
 * the request through the PlanModel singleton. requestSuccess parses the reply as a list of
 * SecurityCheckKeyPosition and returns it to the view with the stored flag. requestFail closes the
 * indicator and shows the server message.
 */
package com.pridezo.worker.plan.presenter;

import com.pridezo.utils.JsonUtils;
import com.pridezo.worker.plan.api.PlanModel;
import com.pridezo.worker.plan.bean.EditOtherPicturesReqVO;
import com.pridezo.worker.plan.bean.SecurityCheckKeyPosition;
import com.pridezo.worker.plan.contract.PlanCameraResultContract;

import java.util.List;

/**
 * 类描述：拍照上传图片
 */

public class PlanCameraResultPresenter implements PlanCameraResultContract.Presenter {

    private PlanCameraResultContract.View mView;
    private String mKey;
    /**
     * Only the latest call's flag is kept, so it belongs to whichever request was made last.
     */
    private boolean isNext;

    public PlanCameraResultPresenter(PlanCameraResultContract.View view, String key) {
        this.mView = view;
        this.mKey = key;
    }

    @Override
    public void requestSuccess(String url, String data, String msg) {
        if ("worker/worker/plan/edit/otherPosition".equals(url)) {//添加其他部位隐患项
            List<SecurityCheckKeyPosition> vo = JsonUtils.json2List(data, SecurityCheckKeyPosition.class);
            mView.closeprogress();
            mView.planEditOtherPositionOk(vo, isNext);
        }
    }

    @Override
    public void onCompleted(String url) {

    }

    @Override
    public void requestFail(String url, String data, int status, String msg) {
        if ("worker/worker/plan/edit/otherPosition".equals(url)) {//添加其他部位隐患项
            mView.closeprogress();
            mView.showToast(msg);
        }
    }

    @Override
    public void subscribe() {

    }

    @Override
    public void unSubscribe() {

    }

    /**
     * 添加其他需检查的部位及隐患
     */
    @Override
    public void planEditOtherPosition(EditOtherPicturesReqVO editOtherPicturesReqVO, boolean isNext) {
        // Set before the request, so it is in place when the success callback reads it.
        this.isNext = isNext;
        mView.openprogress();
        PlanModel.getInstance().planEditOtherPosition(mKey, editOtherPicturesReqVO, this);
    }
}
