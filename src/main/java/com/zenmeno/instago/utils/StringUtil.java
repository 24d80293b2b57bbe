/*
 * Formats numbers, money and addresses for display, masks plate, phone, ID and name strings, and
 * validates 18-digit ID numbers. Masking methods return input that is null or too short unchanged.
 */
package com.zenmeno.instago.utils;

import android.text.TextUtils;
import android.widget.TextView;

import java.text.DecimalFormat;

/**
 * 文本格式化和脱敏显示
 */
public class StringUtil {

    /**
     * 去掉数字多余的 0 和小数点, 如 "12.50" -> "12.5", "3.00" -> "3"
     */
    public static String subZeroAndDot(String s) {
        if (s == null) {
            return "";
        }
        // Integers such as "100" keep their zeros; a leading point, as in ".50", is also left as
        // is.
        if (s.indexOf('.') > 0) {
            // Though lazy, the anchored pattern still takes all trailing zeros, so "12.500"
            // becomes "12.5" and "3.00" becomes "3.", whose point the next line removes.
            s = s.replaceAll("0+?$", "");
            s = s.replaceAll("[.]$", "");
        }
        return s;
    }

    /**
     * 本地文件路径转为 file:// 地址
     */
    public static String fileToHttpFormat(String path) {
        return "file://" + path;
    }

    /**
     * 显示品牌和型号
     */
    public static void setBrandText(String brand, String model, TextView textView) {
        StringBuilder sb = new StringBuilder();
        if (!TextUtils.isEmpty(brand)) {
            sb.append(brand);
        }
        if (!TextUtils.isEmpty(model)) {
            if (sb.length() > 0) {
                sb.append(' ');
            }
            sb.append(model);
        }
        textView.setText(sb.toString());
    }

    /**
     * 车牌号脱敏: 粤B12345 -> 粤B***45
     */
    public static String carNumberEncryptionDisplay(String carNumber) {
        if (carNumber == null || carNumber.length() < 5) {
            return carNumber;
        }
        // Keeps the first two and last two characters, e.g. "AB12345" becomes "AB***45"; always
        // three stars, whatever the length.
        return carNumber.substring(0, 2) + "***" + carNumber.substring(carNumber.length() - 2);
    }

    /**
     * 手机号脱敏: 13812345678 -> 138****5678
     */
    public static String phoneNumberEncryptionDisplay(String phone) {
        if (phone == null || phone.length() < 11) {
            return phone;
        }
        // Keeps the first three characters and everything from index 7, so an 11-digit number
        // shows its last four.
        return phone.substring(0, 3) + "****" + phone.substring(7);
    }

    /**
     * 身份证号脱敏, 只显示首尾各 4 位
     */
    public static String IDEncryption(String id) {
        if (id == null || id.length() < 9) {
            return id;
        }
        StringBuilder sb = new StringBuilder(id.substring(0, 4));
        // One star per middle character, e.g. 18 characters show 4, then 10 stars, then 4.
        for (int i = 4; i < id.length() - 4; i++) {
            sb.append('*');
        }
        return sb.append(id.substring(id.length() - 4)).toString();
    }

    /**
     * 姓名脱敏, 只显示姓: 张三 -> 张*
     */
    public static String dealName(String name) {
        if (name == null || name.length() < 2) {
            return name;
        }
        StringBuilder sb = new StringBuilder(name.substring(0, 1));
        // One star per remaining character, e.g. three characters give the first one and two
        // stars.
        for (int i = 1; i < name.length(); i++) {
            sb.append('*');
        }
        return sb.toString();
    }

    /**
     * 保留两位小数
     */
    public static String formatdistance(double value) {
        // Always two decimals, e.g. 3 gives "3.00".
        return new DecimalFormat("0.00").format(value);
    }

    /**
     * 金额显示: 去掉多余的 0
     */
    public static String formatMoneyStyle(String price) {
        if (TextUtils.isEmpty(price)) {
            return "0";
        }
        try {
            // Fixes two decimals, then trims zeros: "12.5" goes to "12.50" then "12.5", and "3"
            // goes to "3"; text that is not a number comes back unchanged.
            return subZeroAndDot(new DecimalFormat("0.00").format(Double.parseDouble(price)));
        } catch (NumberFormatException e) {
            return price;
        }
    }

    /**
     * 地址超过 maxLength 时截断并加省略号
     */
    public static String clipLongAddress2Short(String address, int maxLength) {
        if (address == null || address.length() <= maxLength) {
            return address;
        }
        // The result is maxLength characters plus "...", so maxLength + 3 long.
        return address.substring(0, maxLength) + "...";
    }

    /**
     * 18 位身份证号校验(含校验位)
     */
    public static boolean isIDCard(String id) {
        // Format first: 17 digits, then a digit or an X of either case.
        if (id == null || !id.matches("\\d{17}[\\dXx]")) {
            return false;
        }
        int[] weight = {7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};
        char[] check = {'1', '0', 'X', '9', '8', '7', '6', '5', '4', '3', '2'};
        int sum = 0;
        for (int i = 0; i < 17; i++) {
            sum += (id.charAt(i) - '0') * weight[i];
        }
        // The weighted sum of the first 17 digits, mod 11, picks the expected check character,
        // compared ignoring case.
        return Character.toUpperCase(id.charAt(17)) == check[sum % 11];
    }
}
