/*
 * A serializable advert record with public fields and setters. isLink treats adv_url as a link
 * only when it is non-empty and is not the fixed no-jump marker, compared ignoring case, so the
 * marker written in upper case also gives false.
 */
package com.renvenix.golo3.six.logic.advert;

import com.renvenix.golo3.tools.StringUtils;

import java.io.Serializable;

public class AdvertEntity implements Serializable {

    /**
     * ID
     */
    public String id;

    public String title;

    public String image_url;

    public String adv_url;

    /**
     * 默认不跳转
     */
    private static final String NO_URL = "http://do_not_jump_url";

    public void setTitle(String title) {
        this.title = title;
    }

    public void setImage_url(String image_url) {
        this.image_url = image_url;
    }

    public void setAdv_url(String adv_url) {
        this.adv_url = adv_url;
    }

    public void setId(String id) {
        this.id = id;
    }

    /**
     * 是否链接
     * 
     * @return
     */
    public boolean isLink() {
        return !StringUtils.isEmpty(adv_url) && !NO_URL.equalsIgnoreCase(adv_url);
    }

}
