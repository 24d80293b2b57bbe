/*
 * Extracts the file name from a download URL.
 */
package com.renvenix.golo3.diag;

/**
 * 下载相关的工具
 */
public class DiagnoseUtils {

    /**
     * 下载地址中的文件名(去掉查询参数)
     */
    public static String getFileName(String url) {
        if (url == null) {
            return "";
        }
        int query = url.indexOf('?');
        String path = query >= 0 ? url.substring(0, query) : url;
        // For a/b/f.zip?v=2 the path is a/b/f.zip and the result is f.zip. With no slash, index -1
        // + 1 = 0 returns the whole path.
        return path.substring(path.lastIndexOf('/') + 1);
    }
}
