/*
 * Builds small menu views from either a resource id or plain text. When the class loads, it reads
 * the generated R classes for strings, drawables and layouts by reflection and keeps the leading
 * hex digits of the first id in each. getView(int) compares an id's hex form with those prefixes
 * to return an ImageView, a TextView holding the string, or an inflated layout, and returns null
 * for anything else or on an exception. Text views default to the sp_14 size and six_white colour
 * read in the constructor.
 */
package com.renvenix.golo3.six.control;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.renvenix.golo3.lib.R;
import com.renvenix.golo3.six.config.ApplicationConfig;
import com.renvenix.golo3.six.utils.L;
import com.renvenix.golo3.tools.StringUtils;

import java.lang.reflect.Field;

/**
 * 操作控件获取view
 */
public class MenuCreate {

    private static final String R_STRING_TYPE = ApplicationConfig.r_packageName + ".R$string";
    private static final String R_DRAWABLE_TYPE = ApplicationConfig.r_packageName + ".R$drawable";
    private static final String R_LAYOUT_TYPE = ApplicationConfig.r_packageName + ".R$layout";

    /**
     * Computed once when the class loads; each prefix is null if its R class cannot be read.
     */
    static String stringType = typeMinMax(R_STRING_TYPE);
    static String drawableType = typeMinMax(R_DRAWABLE_TYPE);
    static String layoutType = typeMinMax(R_LAYOUT_TYPE);

    //上下文
    private Context context;
    private LayoutInflater inflater;
    private int sp_14;
    private int white;

    public MenuCreate(Context context) {
        this.context = context;
        inflater = LayoutInflater.from(context);
        sp_14 = context.getResources().getDimensionPixelSize(R.dimen.sp_14);
        white = ContextCompat.getColor(context, R.color.six_white);
    }

    static String typeMinMax(String type) {
        if (StringUtils.isEmpty(type)) {
            return null;
        }
        try {
            Class<?> tempClass = Class.forName(type);
            if (tempClass != null) {
                Field tempField = tempClass.getFields()[0]; //获取第一个
                L.d("MenuCreate", "firstField", "name=" + tempField.getName());
                // Android resource ids carry the package and type in their top bytes, so the first
                // four hex digits identify the type; for example, id 0x7f020001 gives "7f02".
                String beginString = Integer.toHexString(tempField.getInt(tempClass)).substring(0, 4);
                return beginString;
            }
        } catch (Exception e) {
            L.d("MenuCreate", "typeMinMax", "exception=" + e.toString());
            e.printStackTrace();
        }
        return null;
    }


    public View getView(int resId) {
        try {

            String temp = Integer.toHexString(resId);
            if (temp.startsWith(drawableType)) {
                ImageView imageView = new ImageView(context);
                imageView.setImageResource(resId);
                return imageView;
            } else if (temp.startsWith(stringType)) {
                return getView(context.getString(resId));
            } else if (temp.startsWith(layoutType)) {
                return inflater.inflate(resId, null);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    public View getView(int resId, int sp_size, int color) {
        try {
            // Only string ids get the given size and colour; any other id is handled as in
            // getView(int), which does not use them.
            if (Integer.toHexString(resId).startsWith(stringType)) {
                return getView(context.getString(resId), sp_size, color);
            } else {
                return getView(resId);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    public TextView getView(String text) {
        return getView(text, sp_14, white);
    }

    public TextView getView(String text, int sp_size, int color) {
        TextView textView = new TextView(context);
        // Pixel units are used because sp_14 was read with getDimensionPixelSize and is already in
        // pixels.
        textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, sp_size);
        textView.setText(text);
        textView.setTextColor(color);
        textView.setGravity(Gravity.CENTER);
        return textView;
    }
}
