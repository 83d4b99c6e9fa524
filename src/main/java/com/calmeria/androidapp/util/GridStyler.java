/*
 * Sizes list and grid views to the full height of all their items, and turns the service phone
 * number inside a TextView into a colored link that opens the dialer. apply sends ListViews to
 * getListViewHeight and works out grid height itself. Both measure items through measureItem, and
 * apply writes the total into the view's layout params. The GridView overload of applyStyle adds a
 * transparent selector before sizing, and styleServicePhone and bindServicePhone both hand off to
 * the TextView overload.
 */
package com.calmeria.androidapp.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.GridView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.calmeria.androidapp.R;
import com.calmeria.androidapp.app.AppConstants;

/**
 * 列表/表格高度适配内容，以及客服电话文字样式
 */
public class GridStyler {

    /**
     * 把列表或表格的高度设为容纳全部项的高度（放在滚动视图中时）
     */
    public static void apply(AbsListView view, Context context) {
        // With no adapter there is nothing to measure, and the layout params are left as they are.
        ListAdapter adapter = view.getAdapter();
        if (adapter == null)
            return;
        int height;
        if (view instanceof ListView) {
            height = getListViewHeight((ListView) view, context);
        } else {
            // Any AbsListView that is not a ListView is cast to GridView here, so only those two
            // kinds may be passed in.
            GridView grid = (GridView) view;
            // the grid knows its column count once measured, at most as wide as the screen
            grid.measure(View.MeasureSpec.makeMeasureSpec(context.getResources().getDisplayMetrics().widthPixels,
                    View.MeasureSpec.AT_MOST), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
            // Clamped to at least 1 so the row count below never divides by zero or by a negative
            // column count.
            int columns = Math.max(grid.getNumColumns(), 1);
            // Ceiling division: 7 items in 3 columns give (7 + 2) / 3 = 3 rows, and 0 items give 0
            // rows.
            int rows = (adapter.getCount() + columns - 1) / columns;
            // Every row is taken to be as tall as item 0, which is measured only when there is at
            // least one row.
            int rowHeight = rows > 0 ? measureItem(adapter, 0, view) : 0;
            // Spacing falls only between rows: 3 rows of 100 px with 10 px spacing and no padding
            // give 300 + 20 = 320.
            height = rows * rowHeight + Math.max(rows - 1, 0) * grid.getVerticalSpacing()
                    + view.getPaddingTop() + view.getPaddingBottom();
        }
        // The view must already have layout params, because the height is written into that object
        // and set back to start a new layout pass.
        ViewGroup.LayoutParams params = view.getLayoutParams();
        params.height = height;
        view.setLayoutParams(params);
    }

    /**
     * 全部项高度与分隔线之和
     */
    public static int getListViewHeight(ListView listView, Context context) {
        ListAdapter adapter = listView.getAdapter();
        if (adapter == null)
            return 0;
        int height = 0;
        for (int i = 0; i < adapter.getCount(); i++) {
            height += measureItem(adapter, i, listView);
        }
        // Dividers sit only between items: three 50 px items with a 1 px divider give 150 + 2 =
        // 152, plus padding.
        return height + listView.getDividerHeight() * Math.max(adapter.getCount() - 1, 0)
                + listView.getPaddingTop() + listView.getPaddingBottom();
    }

    private static int measureItem(ListAdapter adapter, int position, AbsListView parent) {
        // A null convert view makes the adapter build a fresh view, which is measured and then
        // dropped; both specs are UNSPECIFIED, so the item reports the height it wants at its
        // natural width.
        View item = adapter.getView(position, null, parent);
        item.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        return item.getMeasuredHeight();
    }

    /**
     * 分享表格：无点击底色，高度适配内容
     */
    public static void applyStyle(GridView gridView, Context context) {
        // A transparent selector means a pressed cell shows no highlight.
        gridView.setSelector(new ColorDrawable(Color.TRANSPARENT));
        apply(gridView, context);
    }

    /**
     * 文字中的客服电话着色并可点击拨号
     */
    public static void applyStyle(final Activity activity, TextView textView) {
        String text = textView.getText().toString();
        // Only the first occurrence of the number is styled; if the number is absent, the text is
        // left untouched.
        int start = text.indexOf(AppConstants.servicePhone);
        if (start < 0)
            return;
        SpannableString span = new SpannableString(text);
        // EXCLUSIVE_EXCLUSIVE keeps text inserted at either edge of the number from joining the
        // span.
        span.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                // ACTION_DIAL opens the dialer with the number filled in rather than placing the
                // call.
                activity.startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + AppConstants.servicePhone)));
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                ds.setColor(activity.getResources().getColor(R.color.service_phone_text));
                // ClickableSpan underlines by default; this turns that off and keeps only the
                // color.
                ds.setUnderlineText(false);
            }
        }, start, start + AppConstants.servicePhone.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        textView.setText(span);
        // Without LinkMovementMethod, touches never reach the ClickableSpan.
        textView.setMovementMethod(LinkMovementMethod.getInstance());
    }

    public static void styleServicePhone(Activity activity, TextView textView) {
        applyStyle(activity, textView);
    }

    public static void bindServicePhone(Activity activity, TextView textView) {
        applyStyle(activity, textView);
    }
}
