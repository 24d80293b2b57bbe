/*
 * Makes the window's status bar transparent and switches its icons between dark and light,
 * choosing the method by the ROM type code that RomUtils reports. Type 1 uses the platform system
 * UI flags from version code 7 up, and below that a vendor window flag set by reflection. Type 2
 * flips a vendor bit in the window attributes and adds the platform flags from version 7. Type 3
 * uses only the platform flags. Any reflection failure falls back to the platform flags in
 * setDark.
 */
package com.prinetix;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

public class StatusUtils {
    public static void setStatusBar(Activity activity,boolean isBarColorDark) {
        Window window=activity.getWindow();
         // The bar is made transparent first, so the fullscreen layout flag that every branch sets
         // lets content draw under it. A type code outside 1 to 3 stops after this step, since the
         // switch has no default.
         window.setStatusBarColor(Color.TRANSPARENT);
         int type=RomUtils.getLightStatausBarAvailableRomType();
         switch (type){
             case 1: // MIUI
                 if (RomUtils.getMIUIVersionCode()>=7){
                     setDark(isBarColorDark,window);
                 }else{
                      // Lays content out under the transparent bar; the reflective call below
                      // touches only the window's extra flags.
                      window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
                     Class clazz = activity.getWindow().getClass();
                    try {
                        int darkModeFlag = 0;
                        Class layoutParams = Class.forName("android.view.MiuiWindowManager$LayoutParams");
                        Field field = layoutParams.getField("EXTRA_FLAG_STATUS_BAR_DARK_MODE");
                        darkModeFlag = field.getInt(layoutParams);
                        Method extraFlagField = clazz.getMethod("setExtraFlags", int.class, int.class);
                        // The flag is passed as the second argument in both cases, and the first
                        // argument is either the flag or 0, which selects dark on or off.
                        extraFlagField.invoke(activity.getWindow(), isBarColorDark ? darkModeFlag : 0, darkModeFlag);
                    } catch (Exception e) {
                        setDark(isBarColorDark,window);
                    }
                 }
                 break;
             case 2: // Flyme
                window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
                try
                {
                    WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
                    Field darkFlag = WindowManager.LayoutParams.class.getDeclaredField("MEIZU_FLAG_DARK_STATUS_BAR_ICON");
                    Field meizuFlags = WindowManager.LayoutParams.class.getDeclaredField("meizuFlags");
                    darkFlag.setAccessible(true);
                    meizuFlags.setAccessible(true);
                    // getInt(null) reads a static constant. The per-window bit field is read from
                    // the current attributes, this one bit is set or cleared, and the result is
                    // written back with setAttributes so the window applies it.
                    int bit = darkFlag.getInt(null);
                    int value = meizuFlags.getInt(lp);
                    if (isBarColorDark) {
                        value |= bit;
                    } else {
                        value &= ~bit;
                    }
                    meizuFlags.setInt(lp, value);
                    activity.getWindow().setAttributes(lp);
                    //flyme 7.0以后使用官方API设置状态栏颜色
                    if(RomUtils.getFlymeVersion()>=7){
                        setDark(isBarColorDark,window);
                    }
                }
                catch (Exception e)
                {
                    setDark(isBarColorDark,window);
                }
                 break;
             case 3: // other ROMs
                 setDark(isBarColorDark,window);
                 break;
         }
    }

    private static void setDark(boolean isBarColorDark,Window window) {
        // setSystemUiVisibility replaces the whole flag set, so each branch repeats
        // LAYOUT_FULLSCREEN. LIGHT_STATUS_BAR is the platform flag that draws dark icons, so true
        // here means dark icons on a light bar.
        if (isBarColorDark){
            int option = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                    | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
            window.getDecorView().setSystemUiVisibility(option);
        }else {
            int options = View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                    | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN;
        window.getDecorView().setSystemUiVisibility(options);
        }
    }
}
