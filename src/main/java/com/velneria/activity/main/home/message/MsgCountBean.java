package com.velneria.activity.main.home.message;

/**
 * Number of unread messages, as an integer string.
 */
public class MsgCountBean {

    private String messageCount;

    public String getMessageCount() {
        return messageCount;
    }
}
