/*
 * Binds each Loan to a row of the loans list: borrower name, phone and creation time go into text
 * views, and the divider's left margin is set by whether the row is last.
 */
package com.calmeria.androidapp.fragment.person;

import android.content.Context;
import android.view.View;

import com.calmeria.androidapp.R;
import com.calmeria.androidapp.adapter.base.BaseListAdapter;
import com.calmeria.androidapp.adapter.base.CommonViewHolder;
import com.calmeria.androidapp.data.entities.Loan;

/**
 * 借款记录
 */
class LoanListAdapter extends BaseListAdapter<Loan> {

    private final Person_LoansListActivity activity;

    LoanListAdapter(Person_LoansListActivity activity, Context context, int layoutResId) {
        super(context, layoutResId);
        this.activity = activity;
    }

    @Override
    protected void convert(CommonViewHolder holder, Loan data) {
        holder.setText(R.id.loan_name_text, data.borrowerName);
        holder.setText(R.id.loan_mobile_text, data.borrowerPhone);
        holder.setText(R.id.loan_date_text, data.createTime);
        // the last item's divider spans the full width, the others are indented by 15dp
        View divideView = holder.getView(R.id.loan_divide_view);
        // The holder's position is compared with the last index of dataList; with 4 loans only
        // position 3 gets a margin of 0, and the others get 15dp converted to pixels for the
        // screen density.
        cn.campusapp.chopsticks.ViewChain.of(divideView).margins()
                .leftMargin(holder.getPosition() == dataList.size() - 1 ? 0
                        : com.broil.support.utils.DensityUtils.dp2px(15F, context)).apply();
    }
}
