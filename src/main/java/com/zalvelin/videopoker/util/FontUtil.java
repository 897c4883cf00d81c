/*
 * Lazily loads a bold typeface from arialbd.ttf in the app assets and caches it.
 */
package com.zalvelin.videopoker.util;

import android.content.Context;
import android.graphics.Typeface;

public class FontUtil {

    private static Typeface arialBold;
    /**
     * Must be set before the first getArialBold call, which reads the assets through it.
     */
    public static Context context;

    public static Typeface getArialBold() {
        if (arialBold == null) {
            arialBold = Typeface.createFromAsset(context.getAssets(), "arialbd.ttf");
        }
        return arialBold;
    }
}
