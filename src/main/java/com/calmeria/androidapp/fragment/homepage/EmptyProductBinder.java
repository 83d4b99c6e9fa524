/*
 * Binds the placeholder product row: it sets two fixed referral texts, ignores the Product data,
 * and sends the button click to the fragment's recommend tab listener.
 */
package com.calmeria.androidapp.fragment.homepage;

import android.content.Context;

import com.calmeria.androidapp.R;
import com.calmeria.androidapp.adapter.base.BaseListAdapter;
import com.calmeria.androidapp.adapter.base.CommonViewHolder;
import com.calmeria.androidapp.data.entities.Product;

class EmptyProductBinder extends BaseListAdapter<Product> {
  final HomePageMainFragment fragment;

  EmptyProductBinder(HomePageMainFragment fragment, Context context, int resLayout) {
    super(context, resLayout);
    this.fragment = fragment;
  }

  @Override protected void convert(CommonViewHolder holder, Product data) {
    holder.setText(R.id.empty_product_rate, "最高可享好友收益3%返利");
    holder.setText(R.id.empty_product_tiyanjin, "被推荐好友可获1万元体验金");
    holder.setOnClickListener(R.id.product_invest_btn, fragment.new RecommendTabClickListener());
  }
}
