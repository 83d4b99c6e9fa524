/*
 * Binds a compact product row: the rate, term, remaining and minimum amounts with a yuan suffix,
 * and an invest button that opens the product detail.
 */
package com.calmeria.androidapp.fragment.homepage;

import android.content.Context;

import com.calmeria.androidapp.R;
import com.calmeria.androidapp.adapter.base.BaseListAdapter;
import com.calmeria.androidapp.adapter.base.CommonViewHolder;
import com.calmeria.androidapp.data.entities.Product;
import com.calmeria.androidapp.util.StringUtils;

class ProductItemBinder extends BaseListAdapter<Product> {
  final HomePageMainFragment fragment;

  ProductItemBinder(HomePageMainFragment fragment, Context context, int resLayout) {
    super(context, resLayout);
    this.fragment = fragment;
  }

  @Override protected void convert(CommonViewHolder holder, Product data) {
    // The raw rate goes to formatRate here, while the detailed row multiplies it by 100 before
    // formatPercent.
    holder.setText(R.id.product_rate_text, StringUtils.formatRate(data
        .rate));
    holder.setText(R.id.invest_time_text, data.term);
    holder.setText(R.id.max_amount_text,Product.getMoneyKb(data.remainAmount)+ "元");
    holder.setText(R.id.min_amount_text,Product.getMoneyKb(data.minAmount)+ "元");
    holder.setOnClickListener(R.id.product_invest_btn, fragment.new  ProductDetailClickListener(data));
  }
}
