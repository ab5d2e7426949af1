/*
 * Pairs a view and a presenter for the offline download screen. The presenter starts two requests,
 * one for the address filter choices and one for the detail list. Because it is also a
 * RequestListener, the network replies come back to it, and it reports each result through the
 * matching Ok or Fail method on the view. setTaskName tells the view which task the list belongs
 * to.
 */
package com.pridezo.worker.task.offline.contract;

import com.pridezo.base.BaseView;
import com.pridezo.base.MyBasePresenter;
import com.pridezo.network.rxrequest.RequestListener;
import com.pridezo.worker.commonui.bean.SelectableAddressRespVO;
import com.pridezo.worker.task.offline.bean.DownloadTaskBean;
import com.pridezo.worker.task.offline.bean.DownloadTaskDetailedListBean;
import com.pridezo.worker.task.offline.bean.req.PlanSecurityCheckReq;

public interface DownloadTaskContract {

    interface View extends BaseView {

        void offLineDetailOk(DownloadTaskDetailedListBean bean);

        void offLineDetailFail(String message);

        void setTaskName(DownloadTaskBean bean);

        void offLineConditionOk(SelectableAddressRespVO planOrderInfo);

        void offLineConditionFail(String message);
    }

    interface Presenter extends MyBasePresenter, RequestListener {


        /**
         * 查询离线信息条件
         */
        void offLineCondition(String requestKey);

        /**
         * 查询离线计划详情全部
         *
         * @param requestKey
         * @param planSecurityCheckReq
         */
        void offLineDetailList(String requestKey, PlanSecurityCheckReq planSecurityCheckReq);


    }
}
