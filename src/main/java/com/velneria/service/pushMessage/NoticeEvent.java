/*
 * Immutable event that carries one notice string, set in the constructor; subscribers read it back
 * through getNotice.
 */
package com.velneria.service.pushMessage;

/**
 * 推送通知到达时发出的 EventBus 事件
 */
public class NoticeEvent {
    private final String notice;

    public NoticeEvent(String notice) {
        this.notice = notice;
    }

    public String getNotice() {
        return notice;
    }

    @Override
    public String toString() {
        return "NoticeEvent{notice='" + notice + "'}";
    }
}
