/*
 * Holds the unread count as text; the getter turns null into "", so a caller parsing it must
 * handle empty.
 */
package com.talritix.carsharing.bean;

/**
 * 未读消息数量
 */
public class MsgCountBean {
    private String messageCount;

    public String getMessageCount() {
        return messageCount == null ? "" : messageCount;
    }

    public void setMessageCount(String messageCount) {
        this.messageCount = messageCount;
    }
}
