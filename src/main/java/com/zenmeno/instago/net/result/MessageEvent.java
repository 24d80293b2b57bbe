/*
 * Event carrying one mutable tag string and nothing else.
 */
package com.zenmeno.instago.net.result;

/**
 * EventBus 事件
 */
public class MessageEvent {
    private String tag;

    public String getTag() {
        return tag;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }
}
