/*
 * Describes one message category for the message centre: its title, id, unread count and one
 * nested message record. All fields are private with getters and setters, and the class has only
 * the default constructor. Instances are therefore built empty and filled by setters or by
 * reflective JSON mapping such as Gson's. MsgContent mirrors MsgBean's message fields and adds an
 * id, creation and update times, an update user and a client type, but it has no counts field.
 * Every value, including the count, is kept as a String.
 */
package com.velneria.activity.main.home.message;

/**
 * Description:消息中心大类
 */

public class MsgTypeBean {
    private String messageBusiTypeTitle;
    /**
     * Category id as text; null until it is set or deserialized.
     */
    private String messageBusiTypeId;
    /**
     * A single message record, not a list, so a category carries at most one message here.
     */
    private MsgContent messageBusiTypeContent;
    /**
     * Unread count as text, such as "3". Callers must parse it before comparing or summing, and
     * must handle null when the key was absent.
     */
    private String messageBusiTypeNotReadCount;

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

    /**
     * Returns the stored reference itself, so changes made through it show up in this bean.
     */
    public MsgContent getMessageBusiTypeContent() {
        return messageBusiTypeContent;
    }

    public void setMessageBusiTypeContent(MsgContent messageBusiTypeContent) {
        this.messageBusiTypeContent = messageBusiTypeContent;
    }

    /**
     * Static, so it can be created without an enclosing MsgTypeBean, which reflective
     * deserializers need. It is package-private, so only code in this package can name the type,
     * though the public getter still returns it.
     */
    static class MsgContent {

        /**
         * When Gson fills this class, field names must match the incoming JSON keys exactly; a
         * renamed field silently stays null.
         */
        private String messageName;
        private String messagePushClient;
        private String messageRecPhone;
        private String updateUser;
        private String updateTime;
        private String messageViewType;
        private String messageResultJson;
        /**
         * Kept as text like MsgBean's status; no code in this class interprets it.
         */
        private String messageStatus;
        private String messagePushTime;
        private String messageViewTime;
        private String messageExtJson;
        /**
         * createTime and updateTime are plain strings; no format is checked or parsed here.
         */
        private String createTime;
        private String messageDesc;
        private String messageBusiType;
        private String messageCode;
        private String createUser;
        /**
         * Record id, which MsgBean does not have, so a MsgBean built from these values cannot
         * carry it.
         */
        private String id;
        private String messagePushType;
        private String messagePushId;
        private String messageRecId;
        private String messageBusiTypeDesc;
        /**
         * Client type, another field with no counterpart in MsgBean.
         */
        private String messageClientType;
        /**
         * Message body text; MsgBean carries the same field.
         */
        private String messageContent;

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
