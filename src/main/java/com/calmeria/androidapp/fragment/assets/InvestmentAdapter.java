/*
 * Renders one investment row for the investment list fragment. The status text and colour come
 * from the fragment's status filter or from the row's status string. Only rows whose status equals
 * "投资成功" show the income check button and real values for income and repayment progress; every
 * other row shows a dash in both.
 */
package com.calmeria.androidapp.fragment.assets;

import android.content.Context;

import com.calmeria.androidapp.R;
import com.calmeria.androidapp.adapter.base.BaseListAdapter;
import com.calmeria.androidapp.adapter.base.CommonViewHolder;
import com.calmeria.androidapp.data.entities.Investment;
import com.calmeria.androidapp.data.entities.Product;
import com.calmeria.androidapp.util.ResourceUtils;
import com.calmeria.androidapp.util.StringUtils;
import com.calmeria.androidapp.widget.TextWithOne;

class InvestmentAdapter extends BaseListAdapter<Investment>
{
    final InvestmentFragment fragment;

    InvestmentAdapter(
            InvestmentFragment fragment,
            Context context,
            int itemLayout)
    {
        super(context, itemLayout);
        this.fragment = fragment;
    }

    @Override
    protected void convert(CommonViewHolder holder, Investment item)
    {
        holder.setText(R.id.invest_tv_title, item.productName); //产品名称
        holder.setText(R.id.invest_tv_status, item.statusStr);

        // Guarded by isAdded: while the fragment is detached, the time view is left untouched and
        // may keep a recycled row's text.
        if (fragment.isAdded())
        {
            holder.setText(R.id.invest_tv_time, ResourceUtils.getString(context, R.string.investment_create_time, item.dealDate));
        }

        // Status filter 2 replaces the server's status text with "待审核" and the pending colour on
        // every row. Any other filter keeps statusStr, coloured grey for "投资失败" and with the
        // success colour otherwise.
        if (fragment.investStatus == 2)
        {
            holder.setText(R.id.invest_tv_status, "待审核");
            holder.setTextColorRes(R.id.invest_tv_status, R.color.product_pending_color);
        }
        else
        {
            if (item.statusStr.equals("投资失败"))
            {
                holder.setTextColorRes(R.id.invest_tv_status, R.color.comm_text_grey_color);
            }
            else
            {
                holder.setTextColorRes(R.id.invest_tv_status, R.color.product_success_color);
            }
        }

        // A listener carrying this row's product number, order number and paid amount is attached
        // on every bind, even when the next line hides the button.
        holder.setOnClickListener(R.id.btn_profit_check, fragment.new ProfitDetailClickListener(item.productNo, item.orderNo, item.payMoney));
        holder.setVisible(R.id.btn_profit_check, item.statusStr.equals("投资成功"));

        String income= item.statusStr.equals("投资成功")?Product.getMoneyKbNot(item.income) : "——";
        String hkJindu=item.statusStr.equals("投资成功")?String.valueOf(item.hkJindu) : "——";

        ((TextWithOne) holder.getView(R.id.invest_amount)).setUnitTitle(Product.getMoneyKb(item.payMoney));
        ((TextWithOne) holder.getView(R.id.invest_rate)).setUnitTitle(StringUtils.formatRate(item.rate)); //预期收益
        ((TextWithOne) holder.getView(R.id.invest_inner_profit)).setUnitTitle(income); //已获收益

        ((TextWithOne) holder.getView(R.id.invest_inner_process)).setUnitTitle(hkJindu); //回款进度
    }
}
