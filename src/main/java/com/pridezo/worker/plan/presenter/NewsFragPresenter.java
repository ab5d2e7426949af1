/*
 * Feeds the message center. Messages opens progress and requests a page described by MessagesVo;
 * messagecenterRead reports one message as read without showing progress. The list reply closes
 * progress and passes the parsed MessagesBean with its has-next-page flag, while the read reply
 * only notifies the view. A list failure closes progress, and a read failure does nothing.
 */
package com.pridezo.worker.plan.presenter;

import com.pridezo.utils.JsonUtils;
import com.pridezo.worker.plan.api.PlanModel;
import com.pridezo.worker.plan.bean.MessagesBean;
import com.pridezo.worker.plan.bean.MessagesVo;
import com.pridezo.worker.plan.contract.NewsFragContract;

public class NewsFragPresenter implements NewsFragContract.Presenter {

    private NewsFragContract.View mView;
    private String mKey;
    public NewsFragPresenter(NewsFragContract.View mView, String mKey) {
        this.mView = mView;
        this.mKey = mKey;
    }
    @Override
    public void onCompleted(String url) {

    }

    @Override
    public void requestSuccess(String url, String data, String msg) {
        if ("org/messagecenter/messages".equals(url)) {
            mView.closeprogress();
            MessagesBean messagesBean = JsonUtils.object(data, MessagesBean.class);
            // The second argument is read from the parsed bean itself.
            mView.MessagesOk(messagesBean,messagesBean.isHasNextPage());
        } else if ("org/messagecenter/messages/read/{messageId}".equals(url)) {
            mView.messagecenterReadOK();
        }
    }

    @Override
    public void requestFail(String url, String data, int errorCode, String msg) {
        if ("org/messagecenter/messages".equals(url)) {
            mView.closeprogress();
        } else if ("org/messagecenter/messages/read/{messageId}".equals(url)) {

        }
    }

    @Override
    public void subscribe() {

    }

    @Override
    public void unSubscribe() {

    }

    @Override
    public void Messages(MessagesVo messagesVo) {
        mView.openprogress();
        PlanModel.getInstance().messages(mKey,messagesVo,this);
    }

    @Override
    public void messagecenterRead(String messageId) {
        // No progress is opened because neither read branch closes it.
        PlanModel.getInstance().messagecenterRead(mKey,messageId,this);
    }
}
