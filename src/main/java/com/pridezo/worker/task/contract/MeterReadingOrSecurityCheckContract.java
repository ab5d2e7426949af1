/*
 * Declares the contract for a paged task list. The Presenter asks for one page, identified by
 * record log, page number and search key. The View receives that page's items plus a flag saying
 * whether more pages follow, or an error message.
 */
package com.pridezo.worker.task.contract;

import com.pridezo.base.BaseView;
import com.pridezo.base.MyBasePresenter;
import com.pridezo.network.rxrequest.RequestListener;
import com.pridezo.worker.task.bean.SecurityCheckTaskRespVO;

import java.util.List;

public interface MeterReadingOrSecurityCheckContract {

    interface Presenter extends MyBasePresenter, RequestListener {
        void getTaskList(String recordLogId, int pageNo, String orderSearhKey);
    }

    interface View extends BaseView {
        /**
         * hasNextPage lets the View decide whether to request pageNo + 1 or stop loading more.
         */
        void getTaskListOk(List<SecurityCheckTaskRespVO> respList, boolean hasNextPage);

        void getTaskListFailure(String errorMsg);
    }
}
