/*
 * Wraps one handled-state string for a traffic query, set once by the constructor.
 */
package com.zenmeno.instago.net.request;

public class TrafficHandledRequest {

    /**0 未处理 1 已处理*/
    private String handleState;

    public TrafficHandledRequest(String handleState) {
        this.handleState = handleState;
    }
}
