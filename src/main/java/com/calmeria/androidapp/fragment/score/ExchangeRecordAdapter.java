/*
 * Fills each exchange-record row from a Goods item, showing its goods name and creation time. The
 * base list adapter calls convert for each row it binds, and nothing else about the item is shown.
 */
package com.calmeria.androidapp.fragment.score;

import android.content.Context;

import com.calmeria.androidapp.R;
import com.calmeria.androidapp.adapter.base.BaseListAdapter;
import com.calmeria.androidapp.adapter.base.CommonViewHolder;
import com.calmeria.androidapp.data.entities.Goods;

class ExchangeRecordAdapter extends BaseListAdapter<Goods> {
    final Score_ExchangeRecordActivity activity;

    ExchangeRecordAdapter(Score_ExchangeRecordActivity activity, Context context, int resId) {
        super(context, resId);
        this.activity = activity;
    }

    @Override
    protected void convert(CommonViewHolder holder, Goods item) {
        holder.setText(R.id.goods_name_text, item.goodsName);
        holder.setText(R.id.exchange_date_text, item.createTime);
    }
}
