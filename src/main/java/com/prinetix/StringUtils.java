/*
 * Small string helpers: a strict integer parse, a file suffix swap and a uid-based key string.
 */
package com.prinetix;

import java.util.regex.Pattern;

public class StringUtils {

    public static int stringToInt(String value) {
        // Only an optional sign plus digits passes, so "+12" gives 12 and "1.5" gives 0. An
        // out-of-range value such as "99999999999" matches the pattern, but ValueOf.toInt then
        // falls back to 0.
        if (Pattern.compile("^[-\\+]?[\\d]+$").matcher(value).matches()) {
            return ValueOf.toInt(value);
        } else {
            return 0;
        }
    }

    /**
     * 改变后缀
     * @param filepath 文件路径字符串
     * @param suffixName 新的后缀名(包含.)
     */
    public static String renameSuffix(String filepath, String suffixName) {
        try {
            // With no dot, lastIndexOf gives -1, substring throws and "" is returned. For example
            // "a/b.txt" with ".pdf" gives "a/b.pdf".
            int index = filepath.lastIndexOf(".");
            return filepath.substring(0, index) + suffixName;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * 拼接加密数据；cid与lac都为0时改用当前时间戳
     */
    public static String getEncryptionValue(long uid, int cid, int lac) {
        String result = "";
        if (cid == 0 && lac == 0) {
            result = uid + "_" + System.currentTimeMillis();
        } else {
            // There is no separator between cid and lac, so uid 7, cid 12 and lac 3 give "7_123".
            result = uid + "_" + cid + lac;
        }
        return result;
    }


}
