/*
 * Wraps the notice list read from a reply.
 */
package com.velneria.activity.main.home;

import java.util.List;

/**
 * Notices shown in the home marquee.
 */
public class MessageNoticeBean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String messageContent;

        public String getMessageContent() {
            return messageContent;
        }

        /**
         * Returns the bare text, so a list of these can be shown directly; the result is null when
         * the reply had no messageContent.
         */
        @Override
        public String toString() {
            return messageContent;
        }
    }
}
