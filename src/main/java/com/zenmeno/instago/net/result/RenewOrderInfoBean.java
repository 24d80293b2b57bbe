/*
 * Holds the data of one order extension as plain strings, with a get and set pair per field and no
 * logic between them. Setters store the value as given and getters hand it back, so a field stays
 * null until something sets it. The inner prolongParam class carries a narrower set of the same
 * fields, and nothing in the file copies values between the outer bean and it. Times, states and
 * amounts are all kept as text, so any parsing, validation or arithmetic is left to the caller.
 */
package com.zenmeno.instago.net.result;

public class RenewOrderInfoBean {
    /**
     * Together with orderNo this names the extension and the order it belongs to; the class does
     * not check that either one is present or unique.
     */
    private String orderProlongId;
    private String orderNo;
    /**
     * Kept as a string rather than an enum, so the setter accepts any value and callers have to
     * compare it as text.
     */
    private String prolongState;
    /**
     * The two cancel fields, prolongEndTime and orderProlongExt exist only on the outer bean;
     * prolongParam has no counterpart for them.
     */
    private String prolongCancelDesc;
    private String prolongCancelTime;
    /**
     * Begin and end times are unparsed strings; the bean does not check that the begin time comes
     * before the end time or that both use one format.
     */
    private String prolongBeginTime;
    private String prolongEndTime;
    /**
     * The Zkydyc begin and end pair is held apart from prolongBeginTime and prolongEndTime, and
     * the class keeps no link between the two pairs.
     */
    private String prolongZkydycBeginTime;
    private String prolongZkydycEndTime;
    private String goloVehId;
    private String ownerUserId;
    private String tenantUserId;
    /**
     * Each cost is a separate string, and prolongCostTotal is stored as given rather than summed
     * from lease, base and vip, so whoever fills the bean keeps them in agreement. For example,
     * lease "100", base "10" and vip "5" do not produce a total of "115" unless that value is set
     * as well.
     */
    private String prolongCostLease;
    private String prolongCostServiceBase;
    private String prolongCostServiceVip;
    private String prolongCostTotal;
    private String orderProlongExt;

    public String getOrderProlongId() {
        return orderProlongId;
    }

    public void setOrderProlongId(String orderProlongId) {
        this.orderProlongId = orderProlongId;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public String getProlongState() {
        return prolongState;
    }

    public void setProlongState(String prolongState) {
        this.prolongState = prolongState;
    }

    public String getProlongCancelDesc() {
        return prolongCancelDesc;
    }

    public void setProlongCancelDesc(String prolongCancelDesc) {
        this.prolongCancelDesc = prolongCancelDesc;
    }

    public String getProlongCancelTime() {
        return prolongCancelTime;
    }

    public void setProlongCancelTime(String prolongCancelTime) {
        this.prolongCancelTime = prolongCancelTime;
    }

    public String getProlongBeginTime() {
        return prolongBeginTime;
    }

    public void setProlongBeginTime(String prolongBeginTime) {
        this.prolongBeginTime = prolongBeginTime;
    }

    public String getProlongEndTime() {
        return prolongEndTime;
    }

    public void setProlongEndTime(String prolongEndTime) {
        this.prolongEndTime = prolongEndTime;
    }

    public String getProlongZkydycBeginTime() {
        return prolongZkydycBeginTime;
    }

    public void setProlongZkydycBeginTime(String prolongZkydycBeginTime) {
        this.prolongZkydycBeginTime = prolongZkydycBeginTime;
    }

    public String getProlongZkydycEndTime() {
        return prolongZkydycEndTime;
    }

    public void setProlongZkydycEndTime(String prolongZkydycEndTime) {
        this.prolongZkydycEndTime = prolongZkydycEndTime;
    }

    public String getGoloVehId() {
        return goloVehId;
    }

    public void setGoloVehId(String goloVehId) {
        this.goloVehId = goloVehId;
    }

    public String getOwnerUserId() {
        return ownerUserId;
    }

    public void setOwnerUserId(String ownerUserId) {
        this.ownerUserId = ownerUserId;
    }

    public String getTenantUserId() {
        return tenantUserId;
    }

    public void setTenantUserId(String tenantUserId) {
        this.tenantUserId = tenantUserId;
    }

    public String getProlongCostLease() {
        return prolongCostLease;
    }

    public void setProlongCostLease(String prolongCostLease) {
        this.prolongCostLease = prolongCostLease;
    }

    public String getProlongCostServiceBase() {
        return prolongCostServiceBase;
    }

    public void setProlongCostServiceBase(String prolongCostServiceBase) {
        this.prolongCostServiceBase = prolongCostServiceBase;
    }

    public String getProlongCostServiceVip() {
        return prolongCostServiceVip;
    }

    public void setProlongCostServiceVip(String prolongCostServiceVip) {
        this.prolongCostServiceVip = prolongCostServiceVip;
    }

    public String getProlongCostTotal() {
        return prolongCostTotal;
    }

    public void setProlongCostTotal(String prolongCostTotal) {
        this.prolongCostTotal = prolongCostTotal;
    }

    public String getOrderProlongExt() {
        return orderProlongExt;
    }

    public void setOrderProlongExt(String orderProlongExt) {
        this.orderProlongExt = orderProlongExt;
    }


    /**
     * Declared without static, so each instance is tied to an enclosing RenewOrderInfoBean and is
     * created as outer.new prolongParam(). Its fields share names with the outer fields and hide
     * them inside this class, so this.orderNo here is the inner field and
     * RenewOrderInfoBean.this.orderNo reaches the outer one.
     */
    public class prolongParam{

        private String orderProlongId;
        private String orderNo;
        private String prolongState;
        private String prolongBeginTime;
        private String prolongZkydycBeginTime;
        private String prolongZkydycEndTime;
        private String goloVehId;
        private String ownerUserId;
        private String tenantUserId;
        private String prolongCostLease;
        private String prolongCostServiceBase;
        private String prolongCostServiceVip;
        /**
         * Same cost strings as the outer bean, again with no total computed from the parts.
         */
        private String prolongCostTotal;

        public String getOrderProlongId() {
            return orderProlongId;
        }

        public void setOrderProlongId(String orderProlongId) {
            this.orderProlongId = orderProlongId;
        }

        public String getOrderNo() {
            return orderNo;
        }

        public void setOrderNo(String orderNo) {
            this.orderNo = orderNo;
        }

        public String getProlongState() {
            return prolongState;
        }

        public void setProlongState(String prolongState) {
            this.prolongState = prolongState;
        }

        public String getProlongBeginTime() {
            return prolongBeginTime;
        }

        public void setProlongBeginTime(String prolongBeginTime) {
            this.prolongBeginTime = prolongBeginTime;
        }

        public String getProlongZkydycBeginTime() {
            return prolongZkydycBeginTime;
        }

        public void setProlongZkydycBeginTime(String prolongZkydycBeginTime) {
            this.prolongZkydycBeginTime = prolongZkydycBeginTime;
        }

        public String getProlongZkydycEndTime() {
            return prolongZkydycEndTime;
        }

        public void setProlongZkydycEndTime(String prolongZkydycEndTime) {
            this.prolongZkydycEndTime = prolongZkydycEndTime;
        }

        public String getGoloVehId() {
            return goloVehId;
        }

        public void setGoloVehId(String goloVehId) {
            this.goloVehId = goloVehId;
        }

        public String getOwnerUserId() {
            return ownerUserId;
        }

        public void setOwnerUserId(String ownerUserId) {
            this.ownerUserId = ownerUserId;
        }

        public String getTenantUserId() {
            return tenantUserId;
        }

        public void setTenantUserId(String tenantUserId) {
            this.tenantUserId = tenantUserId;
        }

        public String getProlongCostLease() {
            return prolongCostLease;
        }

        public void setProlongCostLease(String prolongCostLease) {
            this.prolongCostLease = prolongCostLease;
        }

        public String getProlongCostServiceBase() {
            return prolongCostServiceBase;
        }

        public void setProlongCostServiceBase(String prolongCostServiceBase) {
            this.prolongCostServiceBase = prolongCostServiceBase;
        }

        public String getProlongCostServiceVip() {
            return prolongCostServiceVip;
        }

        public void setProlongCostServiceVip(String prolongCostServiceVip) {
            this.prolongCostServiceVip = prolongCostServiceVip;
        }

        public String getProlongCostTotal() {
            return prolongCostTotal;
        }

        public void setProlongCostTotal(String prolongCostTotal) {
            this.prolongCostTotal = prolongCostTotal;
        }
    }
}
