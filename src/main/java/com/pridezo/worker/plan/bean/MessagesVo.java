/*
 * Carries a message type, a Message page object and a list of module codes.
 */
package com.pridezo.worker.plan.bean;

import com.pridezo.base.BaseBean;

public class MessagesVo extends BaseBean {

    private int messageType;
    /**
     * Every new instance starts with the codes 1000 and 2000. They stay in place unless a caller
     * replaces this public array.
     */
    public int[] bizModuleList = new int[]{1000, 2000};
    private Message page;

    public int getMessageType() {
        return messageType;
    }

    public void setMessageType(int messageType) {
        this.messageType = messageType;
    }

    public Message getPage() {
        return page;
    }

    public void setPage(Message page) {
        this.page = page;
    }
}
