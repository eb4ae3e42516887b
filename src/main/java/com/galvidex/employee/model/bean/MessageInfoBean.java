package com.galvidex.employee.model.bean;

import java.io.Serializable;

/**
 * An in-app message of the message list.
 */
public class MessageInfoBean implements Serializable {

    /**
     * title : 运单已派发
     * createTime : 2020-01-05 08:30:00
     * messageText : 您有一条新的运单
     */

    private String title;
    /**
     * The server's text as sent, such as "2020-01-05 08:30:00"; it is not parsed into a date here.
     */
    private String createTime;
    private String messageText;

    public String getTitle() {
        return title;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getMessageText() {
        return messageText;
    }
}
