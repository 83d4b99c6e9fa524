/*
 * Binds each consume-record Score into a list row: the channel as title, the creation time as
 * date, and the score text as amount. The amount's color depends on the sign written in that text.
 */
package com.calmeria.androidapp.fragment.score;

import android.content.Context;

import com.calmeria.androidapp.R;
import com.calmeria.androidapp.adapter.base.BaseListAdapter;
import com.calmeria.androidapp.adapter.base.CommonViewHolder;
import com.calmeria.androidapp.data.entities.Score;

class ConsumeRecordAdapter extends BaseListAdapter<Score> {
    final Score_ConsumeRecordActivity activity;

    ConsumeRecordAdapter(Score_ConsumeRecordActivity activity, Context context, int resId) {
        super(context, resId);
        this.activity = activity;
    }

    @Override
    protected void convert(CommonViewHolder holder, Score item) {
        holder.setText(R.id.score_title_text, item.channel);
        holder.setText(R.id.score_date_text, item.createTime);
        // Any '-' in the score string picks grey800, so "-50" shows grey while "+20" or "20" shows
        // holo_orange_light. A null score throws here.
        if (item.score.contains("-")) {
            holder.setTextColor(R.id.score_amount_text, activity.getResources().getColor(R.color.grey800));
        } else {
            holder.setTextColor(R.id.score_amount_text, activity.getResources().getColor(R.color.holo_orange_light));
        }
        holder.setText(R.id.score_amount_text, item.score);
    }

}
