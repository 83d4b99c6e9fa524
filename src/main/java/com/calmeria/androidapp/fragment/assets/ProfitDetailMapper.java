/*
 * Rx mapping step for profit detail responses. It fills the detail activity's three summary text
 * views and passes the detail list downstream.
 */
package com.calmeria.androidapp.fragment.assets;

import com.calmeria.androidapp.data.ProfitDetailData;
import com.calmeria.androidapp.data.entities.Product;
import com.calmeria.androidapp.data.entities.ProfitDetail;

import java.util.List;

import rx.functions.Func1;

class ProfitDetailMapper implements Func1<ProfitDetailData,List<ProfitDetail>> {

    final Assets_ProfitDetailActivity activity;

    ProfitDetailMapper(Assets_ProfitDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public List<ProfitDetail> call(ProfitDetailData profitDetailData) {
        return mapDetailData(profitDetailData);
    }

    /**
     * The total is the activity's payMoney plus the response's orderIncome; for example, 10000 +
     * 350.5 gives 10350.5. payMoney must be set before the response arrives, and the view updates
     * require delivery on the main thread.
     */
    public List<ProfitDetail> mapDetailData(ProfitDetailData detailData) {
        double sum = activity.payMoney + detailData.data.orderIncome;
        activity.outerSumText.setText(Product.getMoneyKbNot(sum));
        activity.outerCapitalText.setText(Product.getMoneyKbNot(activity.payMoney));
        activity.outerProfitText.setText(Product.getMoneyKbNot(detailData.data.orderIncome));
        return detailData.data.list;
    }
}
