/*
 * Carries two mobile numbers plus a user ID and token for an insurance friend-binding request.
 * Unlike most requests here, it can be changed through setters after construction, and toString
 * prints only the two mobile numbers, leaving out token and userId.
 */
package com.zenmeno.instago.net.request;

public class GuaranteeBindCarFriendRequest {

    /**
     * 保险绑定好友请求字段
     * */
    private String gMobile;
    private String wMobile;
    private String token;
    private String userId;

    /**
     * Parameter order is userId, gMobile, token, wMobile, which differs from the field order, so
     * positional calls must follow this signature.
     */
    public GuaranteeBindCarFriendRequest(String userId, String gMobile, String token, String wMobile) {
        this.gMobile = gMobile;
        this.wMobile = wMobile;
        this.token = token;
        this.userId = userId;
    }

    public void setwMobile(String wMobile) {
        this.wMobile = wMobile;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getgMobile() {
        return gMobile;
    }

    public String getwMobile() {
        return wMobile;
    }

    public void setgMobile(String gMobile) {
        this.gMobile = gMobile;
    }

    public void setcMobile(String wMobile) {
        this.wMobile = wMobile;
    }

    @Override
    public String toString() {
        return "GuaranteeBindCarFriend{" +
                "gMobile='" + gMobile + '\'' +
                ", cMobile='" + wMobile + '\'' +
                '}';
    }
}
