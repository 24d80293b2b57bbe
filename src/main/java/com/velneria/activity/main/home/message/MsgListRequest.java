/*
 * Holds the parameters of a paged message list query: business type, recipient id, page size and
 * page index. All four are Strings, set in the constructor or through setters, and nothing here
 * validates them.
 */
package com.velneria.activity.main.home.message;

public class MsgListRequest {

    private String messageBusiType;
    private String messageRecId;
    /**
     * Page size and page index are text, so callers convert numbers themselves, for example with
     * String.valueOf(20).
     */
    private String pageSize;
    private String pageIndex;

    public MsgListRequest(String messageBusiType, String messageRecId, String pageSize, String pageIndex) {
        this.messageBusiType = messageBusiType;
        this.messageRecId = messageRecId;
        this.pageSize = pageSize;
        this.pageIndex = pageIndex;
    }

    public String getMessageBusiType() {
        return messageBusiType;
    }

    public void setMessageBusiType(String messageBusiType) {
        this.messageBusiType = messageBusiType;
    }

    public String getMessageRecId() {
        return messageRecId;
    }

    public void setMessageRecId(String messageRecId) {
        this.messageRecId = messageRecId;
    }

    public String getPageSize() {
        return pageSize;
    }

    public void setPageSize(String pageSize) {
        this.pageSize = pageSize;
    }

    public String getPageIndex() {
        return pageIndex;
    }

    public void setPageIndex(String pageIndex) {
        this.pageIndex = pageIndex;
    }
}
