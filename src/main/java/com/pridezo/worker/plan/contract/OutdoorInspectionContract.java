/*
 * View/Presenter pair for an outdoor inspection order. The Presenter loads the inspection by order
 * id and a state string, commits it, starts the special task, edits the current hidden dangers,
 * edits a check item and reads a state flag. Each request has one View callback, and
 * commitOutdoorOk carries no data.
 */
package com.pridezo.worker.plan.contract;

import com.pridezo.base.BaseView;
import com.pridezo.base.MyBasePresenter;
import com.pridezo.network.rxrequest.RequestListener;
import com.pridezo.worker.plan.bean.EditCurrentHiddenDangerReqVO;
import com.pridezo.worker.plan.bean.EditHiddenDangerSucceed;
import com.pridezo.worker.plan.bean.EditItemReqVO;
import com.pridezo.worker.plan.bean.MeterReadingBean;
import com.pridezo.worker.plan.bean.SecurityCheckHiddenDanger;
import com.pridezo.worker.plan.bean.SecurityCheckOrderBean;

import java.util.List;

public interface OutdoorInspectionContract {

    interface View extends BaseView {
        void outdoorInspectionOk(SecurityCheckOrderBean securityCheckOrderBean);

        void commitOutdoorOk();

        void specialTaskTaskStartOk(MeterReadingBean meterReadingBean);

        void editCurrentHiddenDangerOk(List<SecurityCheckHiddenDanger> securityCheckOrderBean, boolean isRefresh);

        void planCheckItemOk(EditHiddenDangerSucceed vo);

        void readStateOK(String flag);
    }

    interface Presenter extends MyBasePresenter, RequestListener {
        void outdoorInspection(String orderId, String state);

        void commitOutdoor(String orderId);

        void specialTaskTaskStart(String orderId);

        /**
         * isRefresh appears on both this request and editCurrentHiddenDangerOk, so the flag can be
         * passed through to the callback with the SecurityCheckHiddenDanger list.
         */
        void editCurrentHiddenDanger(EditCurrentHiddenDangerReqVO editCurrentHiddenDangerReq, boolean isRefresh);

        void planCheckItem(EditItemReqVO editHiddenDangerItemReq);

        void readState(String orderId);
    }
}
