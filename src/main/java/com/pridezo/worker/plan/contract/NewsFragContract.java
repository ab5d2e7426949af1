/*
 * View/Presenter pair for messages: Messages loads a list described by a MessagesVo, and
 * MessagesOk receives it with an isRefresh flag. messagecenterRead sends one id, and its callback
 * carries no data.
 */
package com.pridezo.worker.plan.contract;

import com.pridezo.base.BaseView;
import com.pridezo.base.MyBasePresenter;
import com.pridezo.network.rxrequest.RequestListener;
import com.pridezo.worker.plan.bean.MessagesBean;
import com.pridezo.worker.plan.bean.MessagesVo;

public interface NewsFragContract {

    interface View extends BaseView {
        void MessagesOk(MessagesBean messagesBean, boolean isRefresh);

        void messagecenterReadOK();
    }

    interface Presenter extends MyBasePresenter, RequestListener {
        void Messages(MessagesVo messagesVo);

        void messagecenterRead(String id);

    }
}
