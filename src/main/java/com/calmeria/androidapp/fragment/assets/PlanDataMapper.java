/*
 * Rx mapping step for profit plan responses. call hands each response to mapPlanData, which fills
 * the activity's three summary text views and then passes the plan list downstream.
 */
package com.calmeria.androidapp.fragment.assets;

import com.calmeria.androidapp.data.ProfitPlanData;
import com.calmeria.androidapp.data.entities.Product;
import com.calmeria.androidapp.data.entities.ProfitPlan;

import java.util.List;

import rx.functions.Func1;

class PlanDataMapper implements Func1<ProfitPlanData, List<ProfitPlan>> {

    final Assets_ProfitPlanActivity activity;

    PlanDataMapper(Assets_ProfitPlanActivity activity) {
        this.activity = activity;
    }

    @Override
    public List<ProfitPlan> call(ProfitPlanData profitPlanData) {
        return mapPlanData(profitPlanData);
    }

    /**
     * This method touches views, so the stream must deliver here on the main thread. planData and
     * planData.data must be non-null, and the list is returned unchanged for PlanListSubscriber.
     */
    public List<ProfitPlan> mapPlanData(ProfitPlanData planData) {
        activity.outerSumText.setText(Product.getMoneyKbNot(planData.data.stayTotal));
        activity.outerCapitalText.setText(Product.getMoneyKbNot(planData.data.stayCorpus));
        activity.outerProfitText.setText(Product.getMoneyKbNot(planData.data.stayInterest));
        return planData.data.list;
    }
}
