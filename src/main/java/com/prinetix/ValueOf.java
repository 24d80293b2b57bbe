/*
 * Lenient converters from any object to String, numbers, booleans or a cast type. Each returns a
 * default instead of throwing when the input is null or does not parse.
 */
package com.prinetix;

public class ValueOf {

    public static String toString(Object obj) {
        String ret = "";
        try {
            // A null obj throws here and the exception is caught, so null gives "".
            ret = obj.toString();
        } catch (Exception e) {
        }
        return ret;
    }

    public static double toDouble(Object obj) {
        return toDouble(obj, 0);
    }

    /**
     * Parses the trimmed toString text; a blank or non-numeric string leaves def. For example "
     * 2.5 " gives 2.5, and "abc" gives 0 through the one-argument form.
     */
    public static double toDouble(Object obj, int def) {
        if (obj == null) {
            return def;
        }
        double ret = def;
        try {
            ret = Double.parseDouble(obj.toString().trim());

        } catch (Exception e) {

        }
        return ret;
    }

    public static long toLong(Object obj, long def) {


        if (obj == null) {
            return def;
        }
        try {
            String string = obj.toString().trim();
            // Everything from the last dot on is dropped, so "12.9" gives 12 and "-0.5" gives 0.
            // "1.2.3" keeps "1.2", which fails to parse and returns def; exponent forms such as
            // "1e3" also return def.
            if (string.contains(".")) {
                string = string.substring(0, string.lastIndexOf("."));
            }
            def = Long.parseLong(string);
        } catch (Exception e) {

        }
        return def;
    }

    public static long toLong(Object obj) {
        return toLong(obj, 0);
    }

    public static float toFloat(Object obj, long def) {
        if (obj == null) {
            return def;
        }
        // The long default is widened to float and is kept if parsing fails.
        float ret = def;
        try {
            ret = Float.parseFloat(obj.toString().trim());
        } catch (Exception e) {

        }
        return ret;
    }

    public static float toFloat(Object obj) {
        return toFloat(obj, 0);
    }

    public static int toInt(Object obj, int def) {


        if (obj == null) {
            return def;
        }
        try {
            String string = obj.toString().trim();
            // Uses the same truncation as toLong. A value beyond the int range, such as
            // "3000000000", fails parseInt and returns def.
            if (string.contains(".")) {
                string = string.substring(0, string.lastIndexOf("."));
            }
            def = Integer.parseInt(string);
        } catch (Exception e) {

        }
        return def;
    }

    public static int toInt(Object obj) {
        return toInt(obj, 0);
    }

    public static boolean toBoolean(Object obj) {
        return toBoolean(obj, false);
    }

    public static boolean toBoolean(Object obj, boolean def) {
        if (obj == null) {
            return def;
        }

        try {
            // Only the exact, case-sensitive text "false" gives false, so "0", "no" and "FALSE"
            // all give true. For a non-null obj, def survives only if toString throws.
            def = !"false".equals(obj.toString().trim().trim());
        } catch (Exception e) {

        }
        return def;
    }

    public static <T> T to(Object obj, T def) {
        if (obj == null) {
            return def;
        }

        // This is an unchecked cast. Because of erasure no type check happens here, so a
        // mismatched obj surfaces as a ClassCastException where the caller uses the result.
        return (T) obj;
    }
}
