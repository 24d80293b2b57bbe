/*
 * Models one message as a Serializable bean of nineteen string fields. Instances come either from
 * the all-field constructor or from JSON parsed in fromJson. Gson matches JSON keys to fields by
 * name, so renaming a field changes which key fills it. Getters and setters read and write each
 * field directly, with no checks.
 */
package com.talritix.carsharing.bean;

import android.text.TextUtils;

import com.google.gson.Gson;

import java.io.Serializable;

/**
 * Serializable, so all nineteen string fields travel in the serialized form.
 */
public class MsgBean implements Serializable {

    private String messageName;
    private String messagePushClient;
    private String messageRecPhone;
    private String messageViewType;
    private String messageResultJson;
    private String messageStatus;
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
    private String messageContent;
    /**
     * The count is kept as a string, so callers must parse it before doing arithmetic. It is null
     * when the JSON lacks the key.
     */
    private String counts;

    /**
     * Takes every field in declaration order. Because all nineteen parameters are strings, swapped
     * arguments still compile. Gson does not run this constructor: with no no-argument constructor
     * present, it allocates the object without calling any constructor, so keys missing from the
     * JSON leave their fields null.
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
     * Returns null for a null or empty string, as checked by TextUtils.isEmpty, before Gson sees
     * it. Otherwise it creates a new Gson on each call and maps the JSON object onto the fields.
     * Malformed input makes Gson throw JsonSyntaxException, and the literal JSON null yields null.
     * For example, {"counts":"3"} gives a bean whose counts is "3" and whose other fields are all
     * null.
     */
    public static MsgBean fromJson(String jsonStr) {
        if (TextUtils.isEmpty(jsonStr)) {
            return null;
        }
        return new Gson().fromJson(jsonStr, MsgBean.class);
    }

    public String getCounts() {
        return counts;
    }

    public void setCounts(String counts) {
        this.counts = counts;
    }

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

    public String getMessageContent() {
        return messageContent;
    }

    public void setMessageContent(String messageContent) {
        this.messageContent = messageContent;
    }
}
