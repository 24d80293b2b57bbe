/*
 * Plain holder for a version check reply, with a getter and setter for each of its four fields.
 */
package com.talritix.carsharing.bean;

/**
 * 版本查询结果：isUpdate 1不需要更新，2提示更新，3强制更新；server为安装包下载地址
 */
public class UpdateUrlBean {
    /**
     * Stays 0 when never set, a value outside the 1 to 3 range the class comment lists.
     */
    private int isUpdate;
    private String version;
    private String comment;
    private String server;

    public int getIsUpdate() {
        return isUpdate;
    }

    public void setIsUpdate(int isUpdate) {
        this.isUpdate = isUpdate;
    }

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public String getComment() {
        return comment;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

    public String getServer() {
        return server;
    }

    public void setServer(String server) {
        this.server = server;
    }
}
