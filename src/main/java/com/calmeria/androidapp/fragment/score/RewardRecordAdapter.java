/*
 * Fills each reward-record row from a Score item, showing its award text and creation time. Unlike
 * the consume list, no score amount is shown and no color is chosen.
 */
package com.calmeria.androidapp.fragment.score;

import android.content.Context;

import com.calmeria.androidapp.R;
import com.calmeria.androidapp.adapter.base.BaseListAdapter;
import com.calmeria.androidapp.adapter.base.CommonViewHolder;
import com.calmeria.androidapp.data.entities.Score;

class RewardRecordAdapter extends BaseListAdapter<Score> {
    final Score_RewardRecordsActivity activity;

    RewardRecordAdapter(Score_RewardRecordsActivity activity, Context context, int resId) {
        super(context, resId);
        this.activity = activity;
    }

    @Override
    protected void convert(CommonViewHolder holder, Score item) {
        holder.setText(R.id.reward_name_text, item.award);
        holder.setText(R.id.reward_date_text, item.createTime);
    }

}
