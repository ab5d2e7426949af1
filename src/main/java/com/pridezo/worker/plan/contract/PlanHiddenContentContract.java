/*
 * Pairs a query and an edit of hidden-danger data. Both take the same EditHiddenDangerReqVO type.
 * The query reports through an Ok callback with a list of HiddenContentBean or a failure callback
 * with a message. The edit reports through an Ok callback with an EditHiddenDangerSucceed.
 */
package com.pridezo.worker.plan.contract;

import com.pridezo.base.BaseView;
import com.pridezo.base.MyBasePresenter;
import com.pridezo.network.rxrequest.RequestListener;
import com.pridezo.worker.plan.bean.EditHiddenDangerReqVO;
import com.pridezo.worker.plan.bean.EditHiddenDangerSucceed;
import com.pridezo.worker.plan.bean.HiddenContentBean;

import java.util.List;

public interface PlanHiddenContentContract {
    interface View extends BaseView {
        void planQueryHiddenDangerOk(List<HiddenContentBean> reqVO);

        void planQueryHiddenDangerFailure(String errMsg);

        void planEditHiddenDangerOk(EditHiddenDangerSucceed reqVO);//提交隐患检测
    }

    interface Presenter extends MyBasePresenter, RequestListener {
        void planQueryHiddenDanger(EditHiddenDangerReqVO hiddenDangerReqVO);

        void planEditHiddenDanger(EditHiddenDangerReqVO hiddenDangerReqVO);

    }
}
