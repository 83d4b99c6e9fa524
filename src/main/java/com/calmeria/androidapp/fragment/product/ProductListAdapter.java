/*
 * Builds each row of the product list. Fixed fields are set first; then the mark image,
 * remaining-amount text, progress or end-date area, and invest button are chosen case by case from
 * the product's type, status and dates. The button label comes from the fragment's activity when
 * the fragment is attached, and every bound row gets its own ItemClickListener for the invest
 * button. Each optional view is set in both branches, so a row's state depends only on the current
 * item.
 */
package com.calmeria.androidapp.fragment.product;

import android.content.Context;
import android.view.View;
import android.widget.Button;

import com.calmeria.androidapp.R;
import com.calmeria.androidapp.adapter.base.BaseListAdapter;
import com.calmeria.androidapp.adapter.base.CommonViewHolder;
import com.calmeria.androidapp.data.entities.Product;
import com.calmeria.androidapp.util.ResourceUtils;
import com.calmeria.androidapp.util.StringUtils;
import com.calmeria.androidapp.widget.NumberProgressBar;
import com.broil.support.utils.DateUtils;

/**
 * Binds one Product row; also sets fragment.hasOpenProduct when any bound row has status 0, so binding
 * has a side effect on the fragment.
 */
class ProductListAdapter extends BaseListAdapter<Product> {
    final ProductListFragment fragment;

    ProductListAdapter(final ProductListFragment fragment, final Context ctx, final int layoutId) {
        super(ctx, layoutId);

        this.fragment = fragment;
    }

    @Override
    protected void convert(final CommonViewHolder holder, final Product item) {
        // rate is scaled by 100 before formatPercent, so 0.085 is passed as 8.5. The
        // minimum-amount suffix is "元/份" for TYPE_JBP and "元起投" for other types.
        holder
                .setText(R.id.product_name_text, item.productName)
                .setText(R.id.product_rate_text, StringUtils.formatPercent(item.rate * 100.0))
                .setText(R.id.product_time_text, item.term)
                .setVisible(R.id.transfer_img, item.allowAss == 1)
                .setVisible(R.id.product_repayment_text, true)
                .setText(R.id.product_min_text, Product.getMoneyKb(item.minAmount) + (item.productType == Product.TYPE_JBP ? "元/份" : "元起投"));
        // A mark drawable id above zero shows the mark image with that resource. Otherwise the
        // image is hidden explicitly.
        if (item.getMarkDrawble() > 0) {
            holder.setVisible(R.id.product_mark_img, true).setImageResource(R.id.product_mark_img, item.getMarkDrawble());
        } else {
            holder.setVisible(R.id.product_mark_img, false);
        }
        String remainStr;
        // When remainAmount equals totalAmount, the remainder uses getMoneyWan. Otherwise it uses
        // getMoneyKb followed by "元".
        if (item.remainAmount == item.totalAmount) {
            remainStr = item.getMoneyWan(item.remainAmount);
        } else {
            remainStr = Product.getMoneyKb(item.remainAmount) + "元";
        }
        // The progress bar is fetched before the type branch because both branches use it: one
        // sets its progress and the other hides it.
        final NumberProgressBar progressBar = (NumberProgressBar) holder.getView(R.id.product_investing_progress);
        String repayName = item.repaymentName;
        // Names longer than 9 characters keep their first 9 and gain "...". A 12-character name
        // becomes 9 characters plus "...". Null or shorter names stay unchanged.
        if (repayName != null && repayName.length() > 9) {
            repayName = repayName.substring(0, 9) + "...";
        }
        // product type 22 shows an end date instead of a progress bar
        if (item.productType != Product.TYPE_JBP) {
            // progress is a fraction scaled to a whole percent and truncated, so 0.456 sets 45.
            progressBar.setProgress((int) (item.progress * 100.0));
            // The label reads "剩余", then the remainder, a slash and the total formatted by
            // getMoneyWan.
            final String remain = "剩余" + remainStr + "/" + item.getMoneyWan(item.totalAmount);
            holder
                    .setText(R.id.product_repayment_text, repayName)
                    .setText(R.id.product_item_tv_progress, remain)
                    .setBackgroundColorRes(R.id.product_bottom_layout, R.color.transparent);
        } else {
            // TYPE_JBP rows hide the bar and tint the bottom area. Other rows reset that area to
            // transparent.
            progressBar.setVisibility(View.GONE);
            holder.setBackgroundColorRes(R.id.product_bottom_layout, R.color.product_bottom_color);
            // An expired end date hides the repayment text and shows the truncated name in the
            // progress slot. Otherwise the slot shows the end date as yyyy-MM-dd, and the
            // repayment text shows the full untruncated name.
            if (StringUtils.isExpired(item.endDate)) {
                holder
                        .setVisible(R.id.product_repayment_text, false)
                        .setText(R.id.product_item_tv_progress, repayName);
            } else {
                final String remain = "截止日：" + DateUtils.formatDate(item.endDate, "yyyy-MM-dd");
                holder
                        .setText(R.id.product_repayment_text, item.repaymentName)
                        .setText(R.id.product_item_tv_progress, remain);
            }
        }
        final Button button = (Button) holder.getView(R.id.product_invest_btn);
        // Status 0 gets the orange button background; every other status gets gray.
        if (item.status == 0) {
            button.setBackgroundResource(R.drawable.select_orangedeep_button_background);
        } else {
            button.setBackgroundResource(R.drawable.shape_button_gray_bg);
        }

        // getStringId uses fragment.activity, so the label is set only while the fragment is
        // added. Otherwise the button keeps its earlier text.
        if (fragment.isAdded()) {
            holder.setText(R.id.product_invest_btn, ResourceUtils.getStringId(fragment.activity, item.getStatusListText()));
        }
        // This only ever sets the flag to true and never clears it.
        if (item.status == 0) {
            fragment.hasOpenProduct = true;
        }
        // The comparison reads the text now on the button. A button showing "已期满" disables both
        // the button and the whole row view; any other text enables both.
        if (button.getText().equals("已期满")) {
            button.setEnabled(false);
            holder.getConvertView().setEnabled(false);
        } else {
            button.setEnabled(true);
            holder.getConvertView().setEnabled(true);
        }
        // Each bind creates a new inner ItemClickListener tied to this item, so a reused row's
        // button acts on its current product.
        holder.setOnClickListener(R.id.product_invest_btn, fragment.new ItemClickListener(item));
    }
}
