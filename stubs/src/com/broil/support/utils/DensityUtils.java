// Stand-in for the broil support library's DensityUtils (dp to px).
package com.broil.support.utils;

import android.content.Context;

public class DensityUtils {

    public static int dp2px(float dp, Context context) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static int dpToPx(float dp, Context context) {
        return dp2px(dp, context);
    }
}
