/*
 * Renders one income entry of a calendar day for the calendar fragment: the income type text,
 * product name, amount, issue number and date.
 */
package com.calmeria.androidapp.fragment.assets;

import android.content.Context;

import com.calmeria.androidapp.R;
import com.calmeria.androidapp.adapter.base.BaseListAdapter;
import com.calmeria.androidapp.adapter.base.CommonViewHolder;
import com.calmeria.androidapp.data.entities.Product;
import com.calmeria.androidapp.data.entities.ProfitDay;
import com.broil.support.utils.DateUtils;

class ProfitDayAdapter extends BaseListAdapter<ProfitDay>
{
    final Assets_ProfitCalendarFragment fragment;

    ProfitDayAdapter(
            Assets_ProfitCalendarFragment fragment,
            Context context,
            int itemLayoutId)
    {
        super(context, itemLayoutId);
        this.fragment = fragment;
    }

    @Override
    protected void convert(CommonViewHolder holder, ProfitDay item)
    {
        holder.setText(R.id.profit_tv_type, item.getIncomeText());
        holder.setText(R.id.profit_tv_product_name, item.productName);
        // The amount is formatted by getMoneyKbNot and followed by "元". The issue number follows a
        // fixed label, and incomeTime is shown as yyyy-MM-dd.
        holder.setText(R.id.profit_tv_money, Product.getMoneyKbNot(item.incometTotal) + "元");
        holder.setText(R.id.profit_tv_issue, "收益期数：" + item.incomeIssue);
        holder.setText(R.id.profit_tv_date, DateUtils.formatDate(item.incomeTime, "yyyy-MM-dd"));
    }
}
