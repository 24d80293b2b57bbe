/*
 * Wraps the list of inspection pictures.
 */
package com.zenmeno.instago.net.result;

import java.util.List;

/**
 * 验车图片
 */
public class SelectVehPicResponse {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    /**
     * One picture: an int type code, which is 0 if never set, and its URL string.
     */
    public static class DataBean {
        private int picType;
        private String picUrl;

        public int getPicType() {
            return picType;
        }

        public String getPicUrl() {
            return picUrl;
        }
    }
}
