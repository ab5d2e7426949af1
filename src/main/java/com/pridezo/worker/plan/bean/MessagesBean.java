/*
 * Holds one page of messages plus a flag for whether more follow. Each DataListBean carries an id,
 * a title, a summary, full content, a produce time and a read flag.
 */
package com.pridezo.worker.plan.bean;

import com.pridezo.base.BaseBean;
import java.util.List;

/**
 * One page of the message centre.
 */
public class MessagesBean extends BaseBean {
    private List<DataListBean> dataList;
    /**
     * A primitive boolean, so it reads false when never set, the same as a last page.
     */
    private boolean hasNextPage;

    public List<DataListBean> getDataList() {
        return dataList;
    }

    public void setDataList(List<DataListBean> dataList) {
        this.dataList = dataList;
    }

    public boolean isHasNextPage() {
        return hasNextPage;
    }

    public void setHasNextPage(boolean hasNextPage) {
        this.hasNextPage = hasNextPage;
    }

    public static class DataListBean extends BaseBean {
        /**
         * The only field here with a getter and no setter, so no method shown here writes it.
         */
        private String messageId;
        private String messageTitle;
        private String messageSummary;
        private String messageContent;
        /**
         * The time is kept as a String, so ordering or comparing times means parsing it first.
         */
        private String messageProduceTime;
        /**
         * An int flag that defaults to 0 when never set; no values for it are defined in this
         * class.
         */
        private int messageReadFlag;

        public String getMessageId() {
            return messageId;
        }

        public String getMessageTitle() {
            return messageTitle;
        }

        public void setMessageTitle(String messageTitle) {
            this.messageTitle = messageTitle;
        }

        public String getMessageSummary() {
            return messageSummary;
        }

        public void setMessageSummary(String messageSummary) {
            this.messageSummary = messageSummary;
        }

        public String getMessageContent() {
            return messageContent;
        }

        public void setMessageContent(String messageContent) {
            this.messageContent = messageContent;
        }

        public String getMessageProduceTime() {
            return messageProduceTime;
        }

        public void setMessageProduceTime(String messageProduceTime) {
            this.messageProduceTime = messageProduceTime;
        }

        public int getMessageReadFlag() {
            return messageReadFlag;
        }

        public void setMessageReadFlag(int messageReadFlag) {
            this.messageReadFlag = messageReadFlag;
        }
    }
}
