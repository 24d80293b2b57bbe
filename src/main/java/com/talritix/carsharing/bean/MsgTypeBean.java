/*
 * Models one message category: an unread count, a title, an id, and the content of a message in
 * that category, held in the nested MsgContent. Both classes are plain holders whose getters and
 * setters read and write private fields with no checks. The outer class reaches the content only
 * through its messageBusiTypeContent field. Unlike MsgBean, neither class implements Serializable.
 */
package com.talritix.carsharing.bean;

public class MsgTypeBean {

    /**
     * The unread count is a string, not a number, so it must be parsed before it is compared or
     * added. It is null when never set.
     */
    private String messageBusiTypeNotReadCount;
    private String messageBusiTypeTitle;
    private String messageBusiTypeId;
    /**
     * Holds the nested content object. It stays null until set, so callers must check it before
     * reading its fields.
     */
    private MsgContent messageBusiTypeContent;

    public String getMessageBusiTypeNotReadCount() {
        return messageBusiTypeNotReadCount;
    }

    public void setMessageBusiTypeNotReadCount(String messageBusiTypeNotReadCount) {
        this.messageBusiTypeNotReadCount = messageBusiTypeNotReadCount;
    }

    public String getMessageBusiTypeTitle() {
        return messageBusiTypeTitle;
    }

    public void setMessageBusiTypeTitle(String messageBusiTypeTitle) {
        this.messageBusiTypeTitle = messageBusiTypeTitle;
    }

    public String getMessageBusiTypeId() {
        return messageBusiTypeId;
    }

    public void setMessageBusiTypeId(String messageBusiTypeId) {
        this.messageBusiTypeId = messageBusiTypeId;
    }

    public MsgContent getMessageBusiTypeContent() {
        return messageBusiTypeContent;
    }

    /**
     * Stores the reference as given, so later changes made to the passed MsgContent show through
     * this bean.
     */
    public void setMessageBusiTypeContent(MsgContent messageBusiTypeContent) {
        this.messageBusiTypeContent = messageBusiTypeContent;
    }

    /**
     * Declared static, so it can be created without an enclosing MsgTypeBean. It has every MsgBean
     * field except counts, plus id, createTime, messageClientType, updateUser and updateTime, all
     * as strings. It declares no constructor, so only the default no-argument constructor exists.
     */
    public static class MsgContent {

        private String messageName;
        private String messagePushClient;
        private String messageRecPhone;
        private String messageViewType;
        private String messageResultJson;
        private String messageStatus;
        private String messagePushTime;
        private String messageViewTime;
        /**
         * id, createTime, messageClientType, updateUser and updateTime exist only here and are not
         * in MsgBean.
         */
        private String id;
        private String messageExtJson;
        private String createTime;
        private String messageDesc;
        private String messageBusiType;
        private String messageCode;
        private String createUser;
        private String messagePushType;
        private String messagePushId;
        private String messageRecId;
        private String messageBusiTypeDesc;
        private String messageClientType;
        private String messageContent;
        private String updateUser;
        private String updateTime;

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

        /**
         * The getters and setters are ordered differently from the fields; this order has no
         * effect on behavior.
         */
        public String getUpdateUser() {
            return updateUser;
        }

        public void setUpdateUser(String updateUser) {
            this.updateUser = updateUser;
        }

        public String getUpdateTime() {
            return updateTime;
        }

        public void setUpdateTime(String updateTime) {
            this.updateTime = updateTime;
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

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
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

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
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

        public String getMessageClientType() {
            return messageClientType;
        }

        public void setMessageClientType(String messageClientType) {
            this.messageClientType = messageClientType;
        }

        public String getMessageContent() {
            return messageContent;
        }

        public void setMessageContent(String messageContent) {
            this.messageContent = messageContent;
        }
    }
}
