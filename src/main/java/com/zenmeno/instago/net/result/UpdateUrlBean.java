/*
 * Update check reply with an int update level, two server strings, a version text and a comment.
 */
package com.zenmeno.instago.net.result;

/**
 * 版本更新信息; isUpdate: 2 建议更新, 3 强制更新
 */
public class UpdateUrlBean {
    /**
     * This is 0 when the reply omits it, which is neither of the two documented levels.
     */
    private int isUpdate;
    private String server;
    private String serverTwo;
    private String version;
    private String comment;

    public int getIsUpdate() {
        return isUpdate;
    }

    public String getServer() {
        return server;
    }

    public String getServerTwo() {
        return serverTwo;
    }

    public String getVersion() {
        return version;
    }

    public String getComment() {
        return comment;
    }
}
