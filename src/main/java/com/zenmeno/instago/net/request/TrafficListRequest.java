/*
 * Carries a user ID and a handled-state filter for a violation list; both can be read and changed
 * after construction.
 */
package com.zenmeno.instago.net.request;

public class TrafficListRequest {

    /**
     * 获取违章列表请求字段
     * */
    private String orderID;
    /**0 待处理 1已处理*/
    private String handled;
    private String userId;

    /**
     * Takes userId first and handled second, the reverse of the field order.
     */
    public TrafficListRequest(String userId, String handled) {
        this.handled = handled;
        this.userId =userId;
    }



    /**
     * getHandle and setHandle read and write the handled field despite their shorter names.
     */
    public String getHandle() {
        return handled;
    }

    public void setHandle(String handled) {
        this.handled = handled;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
