package com.galvidex.employee.model.bean;

import java.io.Serializable;

/**
 * A system notice; the content is HTML, shown in the home marquee.
 */
public class NoticeInfoBean implements Serializable {

    /**
     * noticeContent : <p>…</p>
     */

    private String noticeContent;

    /**
     * Returns the markup as sent, tags included.
     */
    public String getNoticeContent() {
        return noticeContent;
    }
}
