/*
 * Fills a purchase-record row for each DPurchase when BaseListAdapter binds it. The row shows the
 * member name, amount, deal date and a phone icon.
 */
package com.calmeria.androidapp.fragment.product;

import android.content.Context;

import com.calmeria.androidapp.R;
import com.calmeria.androidapp.adapter.base.BaseListAdapter;
import com.calmeria.androidapp.adapter.base.CommonViewHolder;
import com.calmeria.androidapp.data.entities.DPurchase;

class ProductDPurchaseAdapter extends BaseListAdapter<DPurchase> {
    final ProductDPurchaseFragment fragment;

    ProductDPurchaseAdapter(final ProductDPurchaseFragment fragment, final Context ctx, final int layoutId) {
        super(ctx, layoutId);
        this.fragment = fragment;
    }

    @Override
    protected void convert(final CommonViewHolder holder, final DPurchase item) {
        // The amount is written through String.valueOf. Unlike the booking row, the deal date is
        // shown unchanged and there is no profit field. The icon shows only for a nonzero source.
        holder.setText(R.id.purchaser_name_text, item.memberName)
                .setText(R.id.purchase_amount_text, String.valueOf(item.amount))
                .setText(R.id.purchase_date_text, item.dealDate)
                .setVisible(R.id.logo_phone_icon, item.source != 0);
    }
}
