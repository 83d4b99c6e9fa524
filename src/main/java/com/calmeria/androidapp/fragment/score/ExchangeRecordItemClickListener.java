/*
 * Click listener for the exchange-record list that forwards only the clicked position to the
 * activity's onItemClick. The AdapterView, row view and id are not passed on, and the stored
 * binder is not consulted when a click arrives.
 */
package com.calmeria.androidapp.fragment.score;

import android.view.View;
import android.widget.AdapterView;

class ExchangeRecordItemClickListener implements AdapterView.OnItemClickListener {
    final Score_ExchangeRecordActivity$$ViewBinder binder;
    final Score_ExchangeRecordActivity activity;

    ExchangeRecordItemClickListener(Score_ExchangeRecordActivity$$ViewBinder binder, Score_ExchangeRecordActivity activity) {
        this.binder = binder;
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        activity.onItemClick(position);
    }

}
