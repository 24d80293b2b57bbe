package com.renvenix.golo3.view.selectimg;

import android.os.Environment;

import java.io.File;

/**
 * 选图和拍照用到的目录
 */
public class FileConstant {
    /**
     * 拍照和压缩后的图片都放在这里, 以分隔符结尾
     */
    public static final String SELECT_IMG_PATH = Environment.getExternalStorageDirectory().getPath()
            + File.separator + "renvenix/golo3/image/selectimg" + File.separator;
}
