/*
 * Binds each Tiyanjin to a row of the Tiyanjin list: expiry date, amount and terms become texts,
 * and the action button takes its label, background, enabled state and click listener from the
 * item's status.
 */
package com.calmeria.androidapp.fragment.person;

import android.content.Context;

import com.calmeria.androidapp.R;
import com.calmeria.androidapp.adapter.base.BaseListAdapter;
import com.calmeria.androidapp.adapter.base.CommonViewHolder;
import com.calmeria.androidapp.data.entities.Tiyanjin;
import com.calmeria.androidapp.util.StringUtils;

/**
 * 体验金列表
 */
class TiyanjinAdapter extends BaseListAdapter<Tiyanjin> {

    private final TiyanjinListFragment fragment;

    TiyanjinAdapter(TiyanjinListFragment fragment, Context context, int layoutResId) {
        super(context, layoutResId);
        this.fragment = fragment;
    }

    @Override
    protected void convert(CommonViewHolder holder, Tiyanjin data) {
        // welfare_expire_time is a format string, filled in here with shelfLifeEnd.
        holder.setText(R.id.tyj_tv_expire_date, fragment.getString(R.string.welfare_expire_time, data
                .shelfLifeEnd));
        // Status 0 shows expectedIncome cut to a whole number, so 88.6 shows as "88"; every other
        // status goes through StringUtils.formatMoney.
        holder.setText(R.id.tyj_tv_money, data.status == 0 ? String.valueOf((int) data
                .expectedIncome) : StringUtils.formatMoney(data.expectedIncome));
        // The rate is printed as stored, followed by a percent sign, with the period and
        // investStandard joined into the same line.
        holder.setText(R.id.tyj_tv_info, "年化收益" + data.expectedIncomeRate + "%，投资期限"
                + data.investPeriod + "天，投资满" + data.investStandard + "，体验金收益可提现");
        holder.setText(R.id.tyj_btn_action, fragment.getString(data.getStatusText()));
        // Statuses 2 and 3 disable the button, so clicks only reach TiyanjinItemClickListener for
        // the other statuses.
        holder.getView(R.id.tyj_btn_action).setEnabled(!(data.status == 2 || data.status == 3));
        holder.setBackgroundRes(R.id.tyj_btn_action, data.getStatusBgRes());
        holder.setTextColor(R.id.tyj_btn_action, fragment.getResources().getColor(R.color.white));
        // A new TiyanjinItemClickListener carrying this item is created on every bind.
        holder.setOnClickListener(R.id.tyj_btn_action, fragment.new TiyanjinItemClickListener(data));
    }
}
