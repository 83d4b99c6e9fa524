/*
 * Renders a booking list row for each DPurchase. The BaseListAdapter base class calls convert for
 * every row it binds, and convert fills the row's text views and the phone icon from that item's
 * fields.
 */
package com.calmeria.androidapp.fragment.product;

import android.content.Context;

import com.calmeria.androidapp.R;
import com.calmeria.androidapp.adapter.base.BaseListAdapter;
import com.calmeria.androidapp.adapter.base.CommonViewHolder;
import com.calmeria.androidapp.data.entities.DPurchase;

class ProductDBookingAdapter extends BaseListAdapter<DPurchase> {
    final ProductDBookingFragment fragment;

    ProductDBookingAdapter(final ProductDBookingFragment fragment, final Context ctx, final int layoutId) {
        super(ctx, layoutId);
        this.fragment = fragment;
    }

    @Override
    protected void convert(final CommonViewHolder holder, final DPurchase item) {
        // Each space in dealDate becomes a line break, so a date and time separated by one space
        // stack on two lines. The phone icon is visible only when source is nonzero.
        holder.setText(R.id.booking_name_text, item.memberName)
                .setText(R.id.booking_date_text, item.dealDate.replace(" ", "\n"))
                .setText(R.id.booking_money_text, String.valueOf(item.amount))
                .setText(R.id.booking_profit_text, item.income)
                .setVisible(R.id.logo_phone_icon, item.source != 0);
    }
}
