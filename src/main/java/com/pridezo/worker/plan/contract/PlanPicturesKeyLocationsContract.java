/*
 * Pairs a key-position query with an edit. Both take the same EditKeyPositionReqVO. The query
 * answers with a list of SecurityCheckKeyPosition, or with a failure message. The edit answers
 * with a list of SecurityCheckItem rather than key positions.
 */
package com.pridezo.worker.plan.contract;

import com.pridezo.base.BaseView;
import com.pridezo.base.MyBasePresenter;
import com.pridezo.network.rxrequest.RequestListener;
import com.pridezo.worker.plan.bean.EditKeyPositionReqVO;
import com.pridezo.worker.plan.bean.SecurityCheckItem;
import com.pridezo.worker.plan.bean.SecurityCheckKeyPosition;

import java.util.List;

public interface PlanPicturesKeyLocationsContract {
    interface View extends BaseView {
        void planQueryKeyPositionOk(List<SecurityCheckKeyPosition> result);//查询关键点拍摄的结果

        void planQueryKeyPositionFailure(String message);

        void planEditKeyPositionOk(List<SecurityCheckItem> securityCheckItems);//查询安全检查结果


    }

    interface Presenter extends MyBasePresenter, RequestListener {

        void planQueryKeyPosition(EditKeyPositionReqVO reqVO);//查询关键点拍摄

        void planEditKeyPosition(EditKeyPositionReqVO reqVO);//查询安全检查结果

    }
}
