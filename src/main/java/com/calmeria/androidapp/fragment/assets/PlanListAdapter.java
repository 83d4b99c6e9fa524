/*
 * List adapter for profit plan rows. For each ProfitPlan, convert writes the formatted date,
 * amountOut and amountIn into the row views, and formats money with Product.getMoneyKbNot.
 */
package com.calmeria.androidapp.fragment.assets;

import android.content.Context;

import com.calmeria.androidapp.R;
import com.calmeria.androidapp.adapter.base.CommonViewHolder;
import com.calmeria.androidapp.adapter.base.BaseListAdapter;
import com.calmeria.androidapp.data.entities.Product;
import com.calmeria.androidapp.data.entities.ProfitPlan;

class PlanListAdapter extends BaseListAdapter<ProfitPlan> {

    final Assets_ProfitPlanActivity activity;

    /**
     * context and layoutResId are passed straight to BaseListAdapter, and the activity reference
     * is stored beside them.
     */
    PlanListAdapter(Assets_ProfitPlanActivity activity, Context context, int layoutResId) {
        super(context, layoutResId);
        this.activity = activity;
    }

    @Override
    protected void convert(CommonViewHolder holder, ProfitPlan profitPlan) {
        holder.setText(R.id.profit_tv_date,profitPlan.getStringByFormat());
        holder.setText(R.id.profit_tv_outer,Product.getMoneyKbNot(profitPlan.amountOut));
        holder.setText(R.id.profit_tv_inner,Product.getMoneyKbNot(profitPlan.amountIn));
    }
}
