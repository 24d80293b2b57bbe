/*
 * Read-only holder of the messageType string; it has no setter, and toString shows the value in
 * quotes.
 */
package com.velneria.service.pushMessage;

/**
 * 推送消息的附加字段; messageType 为 "1" 时是优惠券消息
 */
public class MessageExtrasBean {
    private String messageType;

    public String getMessageType() {
        return messageType;
    }

    @Override
    public String toString() {
        return "MessageExtrasBean{messageType='" + messageType + "'}";
    }
}
