/*
 * Carries one spreadCode string, null until setSpreadCode assigns it.
 */
package com.zenmeno.instago.net.result;

public class InvitationCodeData {

    private String spreadCode;

    public String getSpreadCode() {
        return spreadCode;
    }

    public void setSpreadCode(String spreadCode) {
        this.spreadCode = spreadCode;
    }
}
