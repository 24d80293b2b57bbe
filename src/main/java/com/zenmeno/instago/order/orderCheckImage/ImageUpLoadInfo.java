/*
 * Pairs an image file with its upload state; each new entry starts as UPLOAD_UN, and the presenter
 * resends any entry that is not UPLOAD_SUCCESS.
 */
package com.zenmeno.instago.order.orderCheckImage;

import java.io.File;

public class ImageUpLoadInfo {
    public static final int UPLOAD_UN = 0;
    public static final int UPLOAD_SUCCESS = 1;
    public static final int UPLOAD_FAIL = 2;
    public File imgFile;
    public int status;
    public ImageUpLoadInfo(File imgFile){
        this.imgFile = imgFile;
        this.status = UPLOAD_UN;
    }
}
