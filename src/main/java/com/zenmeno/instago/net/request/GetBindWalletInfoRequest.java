/*
 * Carries a numeric user id and a token for fetching bound wallet information.
 */
package com.zenmeno.instago.net.request;

/**
 * 获取绑定钱包信息
 */

public class GetBindWalletInfoRequest {
    /**
     * userId is an int here, while the other request classes use strings.
     */
    private int       userId;
    private String    token;

    public GetBindWalletInfoRequest(int userId, String token) {
        this.userId = userId;
        this.token = token;
    }

    public int getUserId() {
        return userId;
    }

    /**
     * seUserId and setUserId both assign userId in the same way.
     */
    public void seUserId(int userId) {
        this.userId = userId;
    }
    public void setUserId(int userId) {
        this.userId = userId;
    }


    /**
     * Prints only userId, in quotes, and leaves the token out.
     */
    @Override
    public String toString() {
        return "GetBindWalletInfoRequest{" +
                "userId='" + userId + '\'' +
                '}';
    }
}
