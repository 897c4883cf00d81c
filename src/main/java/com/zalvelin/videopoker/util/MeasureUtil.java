/*
 * Returns the full display size in pixels as {width, height}, using the most complete API that the
 * running platform offers.
 */
package com.zalvelin.videopoker.util;

import android.app.Activity;
import android.os.Build;
import android.util.DisplayMetrics;
import android.view.Display;

import java.lang.reflect.Method;

public class MeasureUtil {

    public static int[] getScreenSize(Activity activity) {
        Display display = activity.getWindowManager().getDefaultDisplay();
        int screenWidth = 0;
        int screenHeight = 0;
        // From API 17 on, getRealMetrics reports the whole display, including the areas taken by
        // system bars.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            DisplayMetrics realMetrics = new DisplayMetrics();
            display.getRealMetrics(realMetrics);
            screenWidth = realMetrics.widthPixels;
            screenHeight = realMetrics.heightPixels;
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
            try {
                // On API 14 to 16 the raw size getters are looked up by name through reflection;
                // any failure, such as a missing method or a bad cast, goes to the catch block.
                Method mGetRawH = Display.class.getMethod("getRawHeight");
                Method mGetRawW = Display.class.getMethod("getRawWidth");
                screenWidth = (Integer) mGetRawW.invoke(display);
                screenHeight = (Integer) mGetRawH.invoke(display);
            } catch (Exception ignored) {
                // The fallback: getWidth and getHeight give the app's usable area, which can be
                // smaller than the physical display.
                screenWidth = display.getWidth();
                screenHeight = display.getHeight();
            }
        } else {
            screenWidth = display.getWidth();
            screenHeight = display.getHeight();
        }
        return new int[]{screenWidth, screenHeight};
    }

}
