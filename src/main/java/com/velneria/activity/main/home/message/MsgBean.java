/*
 * Carries one message of the message list: its name, content, push time, status and many other
 * attributes. fromJson parses a raw JSON string with Gson, matching JSON keys to field names.
 * MsgAdapter then reads the name, content, push time and status for display. Every field is a
 * String, so numeric values such as the status or counts are handled as text. It implements
 * Serializable, so whole instances can pass through Java serialization.
 */
package com.velneria.activity.main.home.message;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.zenmeno.instago.utils.LogUtils;

import java.io.Serializable;

/**
 * Description: 消息列表的item
 */
public class MsgBean implements Serializable {

    private String messageName;
    private String messagePushClient;
    private String messageRecPhone;
    private String messageViewType;
    private String messageResultJson;
    /**
     * Status codes are text; MsgAdapter shows the new badge only when this equals "1".
     */
    private String messageStatus;
    /**
     * Shown as-is in the row's time text, with no parsing or formatting.
     */
    private String messagePushTime;
    private String messageViewTime;
    private String messageExtJson;
    private String messageDesc;
    private String messageBusiType;
    private String messageCode;
    private String createUser;
    private String messagePushType;
    private String messagePushId;
    private String messageRecId;
    private String messageBusiTypeDesc;

    /**
     * Takes all nineteen values in declaration order, with messageContent and counts last. Gson
     * does not call this constructor when parsing, because the class has no no-argument
     * constructor; it allocates the object and fills the fields reflectively instead.
     */
    public MsgBean(String messageName, String messagePushClient, String messageRecPhone, String messageViewType, String messageResultJson, String messageStatus, String messagePushTime, String messageViewTime, String messageExtJson, String messageDesc, String messageBusiType, String messageCode, String createUser, String messagePushType, String messagePushId, String messageRecId, String messageBusiTypeDesc, String messageContent, String counts) {
        this.messageName = messageName;
        this.messagePushClient = messagePushClient;
        this.messageRecPhone = messageRecPhone;
        this.messageViewType = messageViewType;
        this.messageResultJson = messageResultJson;
        this.messageStatus = messageStatus;
        this.messagePushTime = messagePushTime;
        this.messageViewTime = messageViewTime;
        this.messageExtJson = messageExtJson;
        this.messageDesc = messageDesc;
        this.messageBusiType = messageBusiType;
        this.messageCode = messageCode;
        this.createUser = createUser;
        this.messagePushType = messagePushType;
        this.messagePushId = messagePushId;
        this.messageRecId = messageRecId;
        this.messageBusiTypeDesc = messageBusiTypeDesc;
        this.messageContent = messageContent;
        this.counts = counts;
    }

    /**
     * Declared after the constructor, but position makes no difference to Gson, which matches
     * fields by name.
     */
    private String messageContent;
    private String counts;

    /**
     * Returns null for null or empty input, so callers must check the result. Otherwise it logs
     * the raw JSON and parses it. Malformed JSON makes Gson throw JsonSyntaxException, and any key
     * absent from the JSON leaves its field null.
     */
    public static MsgBean fromJson(String result) {
        if (TextUtils.isEmpty(result)) {
            return null;
        } else {
            LogUtils.i("推送消息的原json数据：" + result);
            // A JSON number or boolean under one of these keys still parses, because Gson's String
            // reader accepts them as text. A nested object under a key throws instead.
            return new Gson().fromJson(result, MsgBean.class);
        }
    }

    /**
     * Stored and returned as text, so any arithmetic needs parsing by the caller.
     */
    public String getCounts() {
        return counts;
    }

    public void setCounts(String counts) {
        this.counts = counts;
    }

    /**
     * Used as the row title by MsgAdapter.
     */
    public String getMessageName() {
        return messageName;
    }

    public void setMessageName(String messageName) {
        this.messageName = messageName;
    }

    public String getMessagePushClient() {
        return messagePushClient;
    }

    public void setMessagePushClient(String messagePushClient) {
        this.messagePushClient = messagePushClient;
    }

    public String getMessageRecPhone() {
        return messageRecPhone;
    }

    public void setMessageRecPhone(String messageRecPhone) {
        this.messageRecPhone = messageRecPhone;
    }

    public String getMessageViewType() {
        return messageViewType;
    }

    public void setMessageViewType(String messageViewType) {
        this.messageViewType = messageViewType;
    }

    public String getMessageResultJson() {
        return messageResultJson;
    }

    public void setMessageResultJson(String messageResultJson) {
        this.messageResultJson = messageResultJson;
    }

    /**
     * MsgAdapter reads this on every bind, and a null value makes its switch throw.
     */
    public String getMessageStatus() {
        return messageStatus;
    }

    public void setMessageStatus(String messageStatus) {
        this.messageStatus = messageStatus;
    }

    public String getMessagePushTime() {
        return messagePushTime;
    }

    public void setMessagePushTime(String messagePushTime) {
        this.messagePushTime = messagePushTime;
    }

    public String getMessageViewTime() {
        return messageViewTime;
    }

    public void setMessageViewTime(String messageViewTime) {
        this.messageViewTime = messageViewTime;
    }

    public String getMessageExtJson() {
        return messageExtJson;
    }

    public void setMessageExtJson(String messageExtJson) {
        this.messageExtJson = messageExtJson;
    }

    public String getMessageDesc() {
        return messageDesc;
    }

    public void setMessageDesc(String messageDesc) {
        this.messageDesc = messageDesc;
    }

    public String getMessageBusiType() {
        return messageBusiType;
    }

    public void setMessageBusiType(String messageBusiType) {
        this.messageBusiType = messageBusiType;
    }

    public String getMessageCode() {
        return messageCode;
    }

    public void setMessageCode(String messageCode) {
        this.messageCode = messageCode;
    }

    public String getCreateUser() {
        return createUser;
    }

    public void setCreateUser(String createUser) {
        this.createUser = createUser;
    }

    public String getMessagePushType() {
        return messagePushType;
    }

    public void setMessagePushType(String messagePushType) {
        this.messagePushType = messagePushType;
    }

    public String getMessagePushId() {
        return messagePushId;
    }

    public void setMessagePushId(String messagePushId) {
        this.messagePushId = messagePushId;
    }

    public String getMessageRecId() {
        return messageRecId;
    }

    public void setMessageRecId(String messageRecId) {
        this.messageRecId = messageRecId;
    }

    public String getMessageBusiTypeDesc() {
        return messageBusiTypeDesc;
    }

    public void setMessageBusiTypeDesc(String messageBusiTypeDesc) {
        this.messageBusiTypeDesc = messageBusiTypeDesc;
    }

    /**
     * Shown as the row's body text by MsgAdapter.
     */
    public String getMessageContent() {
        return messageContent;
    }

    public void setMessageContent(String messageContent) {
        this.messageContent = messageContent;
    }
}
