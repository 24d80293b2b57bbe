/*
 * Pairs a tenant's user ID with a handled-state filter; both are stored exactly as passed to the
 * constructor.
 */
package com.zenmeno.instago.net.request;

public class UserTrafficRequest {

    /**
     * 罚款请求字段
     * */
    private String tenantGoloUserId;
    private String handled;

    public UserTrafficRequest(String tenantGoloUserId, String handled){
        this.tenantGoloUserId = tenantGoloUserId;
        this.handled = handled;
    }
}
