/*
 * Grid adapter for bill-type filters that highlights one selected cell with its own background and
 * text color. The caller sets the styles through setItemStyle and setTextColors before the grid
 * draws, because convert reads those fields on every bind. A tap moves the selection, redraws
 * every cell and then notifies the optional ItemClickListener.
 */
package com.calmeria.androidapp.adapter;

import android.content.Context;
import android.view.View;

import com.calmeria.androidapp.R;
import com.calmeria.androidapp.adapter.base.BaseListAdapter;
import com.calmeria.androidapp.adapter.base.CommonViewHolder;
import com.calmeria.androidapp.data.entities.BillType;
import com.calmeria.androidapp.listener.ItemClickListener;

import java.util.List;

/**
 * 账单类型筛选表格：选中项用选中的背景和文字颜色
 */
public class BillTypeAdapter extends BaseListAdapter<BillType> {
    /**
     * Defaults to 0, so the first cell is highlighted until setItemStyle or a tap changes it.
     */
    private int selectedPosition;
    private int normalBgRes;
    private int selectedBgRes;
    private int normalColorRes;
    private int selectedColorRes;
    private ItemClickListener itemClickListener;

    public BillTypeAdapter(Context context, List<BillType> types) {
        super(context, R.layout.bill_type_item_layout);
        setItems(types);
    }

    public void setItemStyle(int selectedPosition, int normalBgRes, int selectedBgRes) {
        this.selectedPosition = selectedPosition;
        this.normalBgRes = normalBgRes;
        this.selectedBgRes = selectedBgRes;
    }

    public void setTextColors(int normalColorRes, int selectedColorRes) {
        this.normalColorRes = normalColorRes;
        this.selectedColorRes = selectedColorRes;
    }

    public void setItemClickListener(ItemClickListener listener) {
        this.itemClickListener = listener;
    }

    @Override
    protected void convert(final CommonViewHolder holder, BillType item) {
        // The position comes from the holder, which get() updates on every bind, so a recycled row
        // is compared by the row it now shows.
        boolean selected = holder.getPosition() == selectedPosition;
        holder.setText(R.id.bill_type_text, item.name)
                .setBackgroundRes(R.id.bill_type_text, selected ? selectedBgRes : normalBgRes)
                .setTextColorRes(R.id.bill_type_text, selected ? selectedColorRes : normalColorRes)
                .setOnClickListener(R.id.bill_type_text, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Read at click time rather than captured, because the same holder may
                        // since have been bound to another row.
                        selectedPosition = holder.getPosition();
                        // Redraws all cells so the old selection loses its highlight before the
                        // listener runs.
                        notifyDataSetChanged();
                        if (itemClickListener != null)
                            itemClickListener.onItemClick(v, holder.getPosition());
                    }
                });
    }
}
