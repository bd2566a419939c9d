/*
 * Rescales the app's display density so layouts sized against a design width render in proportion
 * on any screen. init registers a configuration listener. resetDensity overwrites the Resources'
 * DisplayMetrics in place and captures the device's original density and scaledDensity on its
 * first call. The static fields are shared process-wide, and resetDensity uses whatever design
 * sizes are set at the moment it runs.
 */
package com.obvomex.hermes.utils;

import android.content.ComponentCallbacks;
import android.content.Context;
import android.content.res.Configuration;
import android.util.DisplayMetrics;

import cn.buding.common.util.Dog;

public class ScreenUtils {
    private static final String TAG = "ScreenUtils";
    private static float DESIGN_WIDTH = 720;
    private static float DESIGN_HEIGHT = 1280;
    private static float DESTGN_INCH = 5;
    private static float DEFAULT_DENSITY = 2;
    /**
     * -1 marks a value not yet captured; resetDensity replaces it with the device value once.
     */
    private static float ORIGINAL_DENSITY = -1;
    public static float ORIGINAL_SCALED_DENSITY = -1;
    private static float BIG_SCREEN_FACTOR = 0.80F;

    public static void init(Context context) {
        context.registerComponentCallbacks(new ComponentCallbacks() {
            @Override
            public void onConfigurationChanged(Configuration newConfig) {
                if (newConfig != null && newConfig.fontScale > 0) {
                    Dog.d(TAG, "onConfigurationChanged: ");
                    //修改字体大小，刷新ORIGINAL_SCALED_DENSITY值
                    ORIGINAL_SCALED_DENSITY = context.getResources().getDisplayMetrics().scaledDensity;
                    resetDensity(context);
                }
            }

            @Override
            public void onLowMemory() {

            }
        });
    }

    public static void init(Context context, float designWidth, float designHeight, float designInch, float bigScreenFactor) {
        DESIGN_WIDTH = designWidth;
        DESIGN_HEIGHT = designHeight;
        DESTGN_INCH = designInch;
        BIG_SCREEN_FACTOR = bigScreenFactor;
        init(context);

    }

    public static void resetDensity(Context context) {
        DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
        if (ORIGINAL_DENSITY == -1) {
            ORIGINAL_DENSITY = displayMetrics.density;
            ORIGINAL_SCALED_DENSITY = displayMetrics.scaledDensity;
        }
        float targetDensity;
        // The shorter screen side divided by the shorter design side, then doubled: a 1080x1920
        // screen with the 720x1280 design gives 1.5 × 2 = 3.0 and a densityDpi of 480.
        targetDensity = Math.min(displayMetrics.widthPixels, displayMetrics.heightPixels) / Math.min(DESIGN_WIDTH, DESIGN_HEIGHT);
        targetDensity = targetDensity * DEFAULT_DENSITY;

        displayMetrics.density = targetDensity;
        displayMetrics.densityDpi = (int) (DisplayMetrics.DENSITY_DEFAULT * targetDensity);
        // Scaled density keeps the device's original font-scale ratio on top of the new density,
        // so the user's font size setting still applies.
        displayMetrics.scaledDensity = targetDensity * (ORIGINAL_SCALED_DENSITY / ORIGINAL_DENSITY);

    }
}
