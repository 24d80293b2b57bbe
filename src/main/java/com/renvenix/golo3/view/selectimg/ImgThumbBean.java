/*
 * Holds the paths of the full image and its thumbnail for one picked picture, Serializable so a
 * list of them can travel in an Intent extra.
 */
package com.renvenix.golo3.view.selectimg;

import java.io.Serializable;

/**
 * 选中的图片: 原图(超过大小时为压缩图)和缩略图的路径
 */
public class ImgThumbBean implements Serializable {
    /**
     * Path of the full image.
     */
    private String img;
    /**
     * Path of the thumbnail image.
     */
    private String imgthumb;

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public String getImgthumb() {
        return imgthumb;
    }

    public void setImgthumb(String imgthumb) {
        this.imgthumb = imgthumb;
    }
}
