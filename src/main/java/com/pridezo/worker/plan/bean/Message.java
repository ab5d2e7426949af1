package com.pridezo.worker.plan.bean;

/**
 * Paging of the message list request (MessagesVo.page).
 */
public class Message extends PageInfo {
}
