package com.pridezo.worker.plan.bean;

import com.pridezo.base.BaseBean;

/**
 * Paging of the message list request (MessagesVo.page).
 */
public class Message extends BaseBean {
}
