/*
 * Holds a config key and two user IDs for a share-data request; the constructor stores each
 * argument unchanged, and there are no accessors.
 */
package com.zenmeno.instago.net.request;

public class GetWeChatSharDataRequest {

    private String configKey;
    private String goloUserId;
    private String userId;

    public GetWeChatSharDataRequest(String configKey,String goloUserId,String userId) {
        this.configKey = configKey;
        this.goloUserId = goloUserId;
        this.userId = userId;
    }
}
