/*
 * Immutable template-ad size in dip: width and height are set once by the constructor and only
 * read.
 */
package com.zenmeno.adlibrary.nativ;

/**
 * 模板广告尺寸，单位dip
 */
public class ADSize {
    private int width;
    private int height;

    public ADSize(int width, int height) {
        this.width = width;
        this.height = height;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }
}
