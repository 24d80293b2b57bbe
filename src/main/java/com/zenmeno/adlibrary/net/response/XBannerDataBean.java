/*
 * Holds the data part of a banner response: position id and type, show-frequency type, the show
 * rule's update time and the list of ad items. Each field has a plain getter and setter with no
 * checks, so any field may be null.
 */
package com.zenmeno.adlibrary.net.response;

import com.zenmeno.adlibrary.xbanner.bean.XBannerItemBean;

import java.util.List;

public class XBannerDataBean {
    private String posId;
    private String positionType;

    public String getPosId() {
        return posId;
    }

    public void setPosId(String posId) {
        this.posId = posId;
    }

    public String getPositionType() {
        return positionType;
    }

    public void setPositionType(String positionType) {
        this.positionType = positionType;
    }

    public String getShowFrequencyType() {
        return showFrequencyType;
    }

    public void setShowFrequencyType(String showFrequencyType) {
        this.showFrequencyType = showFrequencyType;
    }

    public String getShowRuleUpdateTime() {
        return showRuleUpdateTime;
    }

    public void setShowRuleUpdateTime(String showRuleUpdateTime) {
        this.showRuleUpdateTime = showRuleUpdateTime;
    }

    public List<XBannerItemBean> getAdinfos() {
        return adinfos;
    }

    public void setAdinfos(List<XBannerItemBean> adinfos) {
        this.adinfos = adinfos;
    }

    private String showFrequencyType;
    private String showRuleUpdateTime;
    /**
     * getAdinfos returns this same list reference, so changes made through it change the bean.
     */
    private List<XBannerItemBean> adinfos;
}
