/*
 * Holds a list of rating labels, each tying a label text to a star uuid and a star code.
 */
package com.zenmeno.instago.net.result;

import java.util.List;

/**
 * 评价星级标签
 */
public class EvaluateLabelResponse {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    /**
     * One label entry; starUuid and starCode are both strings, so the star level is identified by
     * text.
     */
    public static class DataBean {
        private String label;
        private String starUuid;
        private String starCode;

        public String getLabel() {
            return label;
        }

        public String getStarUuid() {
            return starUuid;
        }

        public String getStarCode() {
            return starCode;
        }
    }
}
