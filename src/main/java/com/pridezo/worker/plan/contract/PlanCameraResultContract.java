/*
 * Pairs a Presenter request that takes an EditOtherPicturesReqVO and a boolean with a View
 * callback that takes a list of SecurityCheckKeyPosition and a boolean. Each boolean is its own
 * parameter, so the Presenter implementation decides what the View receives.
 */
package com.pridezo.worker.plan.contract;

import com.pridezo.base.BaseView;
import com.pridezo.base.MyBasePresenter;
import com.pridezo.network.rxrequest.RequestListener;
import com.pridezo.worker.plan.bean.EditOtherPicturesReqVO;
import com.pridezo.worker.plan.bean.SecurityCheckKeyPosition;

import java.util.List;

/**
 * 照片预览
 */

public interface PlanCameraResultContract {
    interface View extends BaseView {
        void planEditOtherPositionOk(List<SecurityCheckKeyPosition> mList, boolean isHideView);

    }

    interface Presenter extends MyBasePresenter, RequestListener {
        void planEditOtherPosition(EditOtherPicturesReqVO otherPicturesReqVO, boolean isDoubleClick);

    }

}
