/*
 * Success callback for the profit plan list. It shows the loaded plans through the activity's
 * adapter, or shows the empty-data text when there are none.
 */
package com.calmeria.androidapp.fragment.assets;

import android.view.View;

import com.calmeria.androidapp.data.entities.ProfitPlan;

import java.util.List;

import rx.functions.Action1;

class PlanListSubscriber implements Action1<List<ProfitPlan>> {

    final Assets_ProfitPlanActivity activity;

    PlanListSubscriber(Assets_ProfitPlanActivity activity) {
        this.activity = activity;
    }

    @Override
    public void call(List<ProfitPlan> profitPlans) {
        onPlanListLoaded(profitPlans);
    }

    /**
     * A null list and an empty list are handled the same way. In that case the adapter is left
     * untouched and only the empty text is shown.
     */
    public void onPlanListLoaded(List<ProfitPlan> profitPlans) {
        if (profitPlans != null && profitPlans.size() > 0) {
            activity.mEmptyDataText.setVisibility(View.GONE);
            activity.planAdapter.addAll(profitPlans);
        } else {
            activity.mEmptyDataText.setVisibility(View.VISIBLE);
        }
    }
}
