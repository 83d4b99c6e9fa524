/*
 * Renders one repayment row for the income detail activity: the issue number, income type, date as
 * yyyy-MM-dd and formatted amount.
 */
package com.calmeria.androidapp.fragment.assets;

import android.content.Context;

import com.calmeria.androidapp.R;
import com.calmeria.androidapp.adapter.base.BaseListAdapter;
import com.calmeria.androidapp.adapter.base.CommonViewHolder;
import com.calmeria.androidapp.data.entities.Product;
import com.calmeria.androidapp.data.entities.ProfitDetail;
import com.broil.support.utils.DateUtils;

class ProfitDetailAdapter extends BaseListAdapter<ProfitDetail>
{
    final Assets_ProfitDetailActivity activity;

    ProfitDetailAdapter(
            Assets_ProfitDetailActivity activity,
            Context context,
            int itemLayout)
    {
        super(context, itemLayout);
        this.activity = activity;
    }

    @Override
    protected void convert(CommonViewHolder holder, ProfitDetail item)
    {
        holder.setText(R.id.profit_tv_issue, String.valueOf(item.currIssue));
        holder.setText(R.id.profit_tv_type, item.profitType);
        // The type is orange only when profitType equals "本息" exactly; any other value is grey500.
        // profitType must be non-null, since equals is called on it.
        holder.setTextColorRes(R.id.profit_tv_type, item.profitType.equals("本息")
                ? R.color.holo_orange_light
                : R.color.grey500);

        holder.setText(R.id.profit_tv_time, DateUtils.formatDate(item.dealDate, "yyyy-MM-dd"));
        holder.setText(R.id.profit_tv_amount, Product.getMoneyKbNot(item.amount));
    }
}
