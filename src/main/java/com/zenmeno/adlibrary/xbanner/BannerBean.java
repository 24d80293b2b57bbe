/*
 * Holds one banner advertisement's data as plain strings plus a push flag, with no validation or
 * parsing: callers set and read values through getter/setter pairs. Most accessors use
 * underscore-style names, while the ad image id has both underscore and camelCase pairs that read
 * and write the same field.
 */
package com.zenmeno.adlibrary.xbanner;

public class BannerBean {
    private String adImageId;
    private String advId;
    private String advName;
    private String clickUrl;
    private String imageUrl;
    /**
     * Height and width are kept as strings; any numeric conversion is left to the caller.
     */
    private String posHeight;
    private String posWidth;
    private String urlType;
    private String viewId;
    private boolean isPush;

    public String getAdvName() {
        return advName;
    }

    public void setAdvName(String advName) {
        this.advName = advName;
    }

    /**
     * Returns the same field as getAdImageId, so either name sees a value set through either
     * setter.
     */
    public String getAd_image_id() {
        return this.adImageId;
    }

    public String getAdImageId() {
        return this.adImageId;
    }

    public void setAdImageId(String ad_image_id) {
        this.adImageId = ad_image_id;
    }

    /**
     * Defaults to false until setPush is called, since boolean fields start false.
     */
    public boolean isPush() {
        return isPush;
    }

    public void setPush(boolean push) {
        isPush = push;
    }

    /**
     * Writes the same field as setAdImageId; the later call of the two wins.
     */
    public void setAd_image_id(String ad_image_id) {
        this.adImageId = ad_image_id;
    }

    public String getAdv_id() {
        return this.advId;
    }

    public void setAdv_id(String adv_id) {
        this.advId = adv_id;
    }

    public String getClick_url() {
        return this.clickUrl;
    }

    public void setClick_url(String click_url) {
        this.clickUrl = click_url;
    }

    public String getImage_url() {
        return this.imageUrl;
    }

    public void setImage_url(String image_url) {
        this.imageUrl = image_url;
    }

    public String getPos_height() {
        return this.posHeight;
    }

    public void setPos_height(String pos_height) {
        this.posHeight = pos_height;
    }

    public String getPos_width() {
        return this.posWidth;
    }

    public void setPos_width(String pos_width) {
        this.posWidth = pos_width;
    }

    public String getUrl_type() {
        return this.urlType;
    }

    public void setUrl_type(String url_type) {
        this.urlType = url_type;
    }

    public String getView_id() {
        return this.viewId;
    }

    public void setView_id(String view_id) {
        this.viewId = view_id;
    }

}
