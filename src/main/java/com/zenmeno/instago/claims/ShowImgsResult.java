/*
 * Response model for a claim's picture list: a list of DataBean entries, each holding a picture
 * URL together with its claim id, order number, integer source code and creation time.
 */
package com.zenmeno.instago.claims;

import java.io.Serializable;
import java.util.List;

public class ShowImgsResult {

    private List<DataBean> claimPics;

    /**
     * Exposes claimPics under the name data; it can be null, which ShowClaimsImage2Activity treats
     * the same as an empty list.
     */
    public List<DataBean> getData() {
        return claimPics;
    }

    public void setData(List<DataBean> data) {
        this.claimPics = data;
    }

    /**
     * Serializable, so a single entry can be placed in an Intent or Bundle as an extra.
     */
    public static class DataBean implements Serializable {

        private String orderClaimId;
        private String orderNo;
        private int claimPicSource;
        private String claimPicUrl;
        private String createTime;

        public String getOrderClaimId() {
            return orderClaimId;
        }

        public void setOrderClaimId(String orderClaimId) {
            this.orderClaimId = orderClaimId;
        }

        public String getOrderNo() {
            return orderNo;
        }

        public void setOrderNo(String orderNo) {
            this.orderNo = orderNo;
        }

        public int getClaimPicSource() {
            return claimPicSource;
        }

        public void setClaimPicSource(int claimPicSource) {
            this.claimPicSource = claimPicSource;
        }

        public String getClaimPicUrl() {
            return claimPicUrl;
        }

        public void setClaimPicUrl(String claimPicUrl) {
            this.claimPicUrl = claimPicUrl;
        }

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }
    }
}
