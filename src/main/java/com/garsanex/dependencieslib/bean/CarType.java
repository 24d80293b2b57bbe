/*
 * Gson model for a car-type list reply: data holds the entries, and each entry exposes only its
 * description.
 */
package com.garsanex.dependencieslib.bean;

/**
 * 车型列表
 */
public class CarType {
    /**
     * Stays null when the JSON has no data key, so callers must check before iterating.
     */
    private java.util.List<DataBean> data;

    public java.util.List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String description;

        public String getDescription() {
            return description;
        }
    }
}
