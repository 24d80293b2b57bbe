/*
 * Carries the server's answer to whether the payout account may be changed: modifyState picks the
 * branch in ChangeAliCountActivity, and stewardComName appears in one refusal notice.
 */
package com.zenmeno.instago.alicount;

public class AliChangeAbleBean {
    private String modifyState;
    private String stewardComName;

    public String getModifyState() {
        return modifyState;
    }

    public void setModifyState(String modifyState) {
        this.modifyState = modifyState;
    }

    public String getStewardComName() {
        return stewardComName;
    }

    public void setStewardComName(String stewardComName) {
        this.stewardComName = stewardComName;
    }
}
