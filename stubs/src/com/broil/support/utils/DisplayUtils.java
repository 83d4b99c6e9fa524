// Stand-in for the broil support library's DisplayUtils (dp/px/sp conversions).
package com.broil.support.utils;

import android.content.Context;

public class DisplayUtils {

    public static int dpToPx(float dp, Context context) {
        return DensityUtils.dp2px(dp, context);
    }

    public static float pxToSp(float px, Context context) {
        return px / context.getResources().getDisplayMetrics().scaledDensity;
    }
}
