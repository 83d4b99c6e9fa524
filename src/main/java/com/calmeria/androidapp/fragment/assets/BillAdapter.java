/*
 * Renders one account bill row: the type, the formatted date, and an amount whose text and colour
 * depend on its sign. The row's divider gets a 15dp left indent, which is set to 0 on the last
 * row. The detail activity is kept only to read colour resources.
 */
package com.calmeria.androidapp.fragment.assets;

import android.content.Context;

import com.calmeria.androidapp.R;
import com.calmeria.androidapp.adapter.base.BaseListAdapter;
import com.calmeria.androidapp.adapter.base.CommonViewHolder;
import com.calmeria.androidapp.data.entities.AssetsBill;
import com.calmeria.androidapp.data.entities.Product;
import com.calmeria.androidapp.util.StringUtils;
import com.broil.support.utils.DensityUtils;

class BillAdapter extends BaseListAdapter<AssetsBill> {
    final Assets_DetailActivity activity;

    BillAdapter(
            Assets_DetailActivity activity,
            Context context,
            int itemLayout
    ) {
        super(context, itemLayout);
        this.activity = activity;
    }

    @Override
    protected void convert(CommonViewHolder holder, AssetsBill item) {
        holder.setText(R.id.bill_tv_type, item.typeFmt);
        holder.setText(R.id.bill_tv_date, item.getFormatDate());

        if (item.amount.contains("-")) {
            holder.setText(R.id.bill_tv_detail, item.amount);
            holder.setTextColor(R.id.bill_tv_detail,
                    activity.getResources().getColor(R.color.grey800));
        } else {
            holder.setText(R.id.bill_tv_detail, Product.getMoneyKbNot(StringUtils.toDouble(item.amount)));
            holder.setTextColor(R.id.bill_tv_detail,
                    activity.getResources().getColor(R.color.holo_orange_light));
        }

        // 最后一项不显示分隔间距
        int dividerIndent = holder.getPosition() == dataList.size() - 1 ? 0 : DensityUtils.dp2px(15.0F, context);

        // Applies dividerIndent as the left margin of the row's divider view.
        cn.campusapp.chopsticks.ViewChain
                .of(holder.getView(R.id.asset_divide_view))
                .margins()
                .leftMargin(dividerIndent)
                .apply();
    }
}
