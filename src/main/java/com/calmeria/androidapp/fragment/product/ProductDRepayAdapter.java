/*
 * Binds one repayment-plan row per DRepay when BaseListAdapter calls convert. The row shows the
 * issue position, the amount and the repayment date.
 */
package com.calmeria.androidapp.fragment.product;

import android.content.Context;

import com.calmeria.androidapp.R;
import com.calmeria.androidapp.adapter.base.BaseListAdapter;
import com.calmeria.androidapp.adapter.base.CommonViewHolder;
import com.calmeria.androidapp.data.entities.DRepay;
import com.calmeria.androidapp.data.entities.Product;

class ProductDRepayAdapter extends BaseListAdapter<DRepay> {
    final ProductDRepayFragment fragment;

    ProductDRepayAdapter(final ProductDRepayFragment fragment, final Context ctx, final int layoutId) {
        super(ctx, layoutId);
        this.fragment = fragment;
    }

    @Override
    protected void convert(final CommonViewHolder holder, final DRepay item) {
        // Issue text joins the current and total issue numbers, so currIssue 3 and totalIssue 12
        // read "3/12". totalAmount is formatted by Product.getMoneyKbNot.
        holder.setText(R.id.repayment_issue_text, item.currIssue + "/" + item.totalIssue)
                .setText(R.id.repayment_amount_text, Product.getMoneyKbNot(item.totalAmount))
                .setText(R.id.repayment_date_text, item.repaymentDate);
    }
}
