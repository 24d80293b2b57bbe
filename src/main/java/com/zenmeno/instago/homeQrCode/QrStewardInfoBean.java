/*
 * Carries fourteen String fields describing a steward company. Only the name has a getter and
 * setter.
 */
package com.zenmeno.instago.homeQrCode;

public class QrStewardInfoBean {

    private String stewardComAddress;
    private String stewardComAlipayAccount;
    private String stewardComAlipayUserName;
    private String stewardComCode;
    private String stewardComCreateUser;
    private String stewardComDesc;
    private String stewardComId;
    private String stewardComLatitude;
    private String stewardComLongitude;
    private String stewardComName;
    private String stewardComServicePhone;
    private String stewardComState;
    private String stewardComTaxCode;
    private String stewardComTradeAccountType;

    /**
     * This is the only accessor, so the name is the only field any code can read or set through
     * it.
     */
    public String getStewardComName() {
        return stewardComName;
    }

    public void setStewardComName(String stewardComName) {
        this.stewardComName = stewardComName;
    }

}
