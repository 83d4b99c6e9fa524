/*
 * Thin entry points that pass TextViews and GridViews straight on to the matching
 * GridStyler.applyStyle overload.
 */
package com.calmeria.androidapp.util;

import android.app.Activity;
import android.content.Context;
import android.widget.GridView;
import android.widget.TextView;

public class ViewUtils {

    public static void initTextView(Activity activity, TextView textView) {
        GridStyler.applyStyle(activity, textView);
    }

    public static void initGridView(GridView gridView, Context context) {
        GridStyler.applyStyle(gridView, context);
    }
}
