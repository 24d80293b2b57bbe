/*
 * Plain data holder for one banner ad entry, all String fields except the push flag. The ad image
 * id has two accessor pairs, getAdImageId and getAd_image_id with their setters, which read and
 * write the same field. Ad id, click and image URLs, position size, URL type and position id are
 * reachable only through the underscore-named accessors. The other fields use camelCase accessors.
 */
package com.zenmeno.adlibrary.xbanner.bean;

public class XBannerItemBean {

    private String advId;//广告id
    private String clickUrl;
    private String imageUrl;//当前可见区域图片
    private String posHeight;//位置高度
    private String posWidth;//位置宽度
    private String adImageId;//图片id
    private String urlType;//1：web 2：webview
    private String viewId;//位置id
    private String showRuleUpdateTime;//版本号
    private String showFrequencyType;//1 total 2 daily
    private String advName;

    private String advMessage;//广告标识
    /**
     * Starts false, so an entry counts as non-push unless setPush(true) is called; read through
     * isPush().
     */
    private boolean isPush = false;//判断是否是push消息

    private String horImageUrl;

    public String getHorImageUrl() {
        return horImageUrl;
    }

    public void setHorImageUrl(String horImageUrl) {
        this.horImageUrl = horImageUrl;
    }

    public String getAdvMessage() {
        return advMessage;
    }

    public void setAdvMessage(String advMessage) {
        this.advMessage = advMessage;
    }

    public boolean isPush() {
        return isPush;
    }

    public void setPush(boolean push) {
        isPush = push;
    }

    public String getShowRuleUpdateTime() {
        return showRuleUpdateTime;
    }

    public void setShowRuleUpdateTime(String showRuleUpdateTime) {
        this.showRuleUpdateTime = showRuleUpdateTime;
    }

    public String getShowFrequencyType() {
        return showFrequencyType;
    }

    public void setShowFrequencyType(String showFrequencyType) {
        this.showFrequencyType = showFrequencyType;
    }

    public String getAdvName() {
        return advName;
    }

    public void setAdvName(String advName) {
        this.advName = advName;
    }

    public String getAdImageId() {
        return adImageId;
    }

    public void setAdImageId(String adImageId) {
        this.adImageId = adImageId;
    }

    /**
     * Second accessor pair over adImageId, so a value set through either name is seen by both
     * getters.
     */
    public String getAd_image_id() {
        return adImageId;
    }

    public void setAd_image_id(String ad_image_id) {
        adImageId = ad_image_id;
    }

    /**
     * advId has no camelCase accessor; this underscore pair is the only way to read or set it.
     */
    public String getAdv_id() {
        return advId;
    }

    public void setAdv_id(String adv_id) {
        advId = adv_id;
    }

    public String getClick_url() {
        return clickUrl;
    }

    public void setClick_url(String click_url) {
        clickUrl = click_url;
    }

    public String getImage_url() {
        return imageUrl;
    }

    public void setImage_url(String image_url) {
        imageUrl = image_url;
    }

    public String getPos_height() {
        return posHeight;
    }

    public void setPos_height(String pos_height) {
        posHeight = pos_height;
    }

    public String getPos_width() {
        return posWidth;
    }

    public void setPos_width(String pos_width) {
        posWidth = pos_width;
    }

    public String getUrl_type() {
        return urlType;
    }

    public void setUrl_type(String url_type) {
        urlType = url_type;
    }

    public String getView_id() {
        return viewId;
    }

    public void setView_id(String view_id) {
        viewId = view_id;
    }
}
