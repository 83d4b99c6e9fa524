/*
 * Dialog button listener that starts the recharge screen through YeeRechargeActivity.launch, using
 * the activity's self reference as the context.
 */
package com.calmeria.androidapp.fragment.product;

import com.calmeria.androidapp.fragment.comm.YeeRechargeActivity;
import com.flyco.dialog.listener.OnBtnClickL;

class ProductDetailRechargeClickListener implements OnBtnClickL {
    final ProductDetailActivity activity;

    ProductDetailRechargeClickListener(final ProductDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onBtnClick() {
        // This listener does not dismiss the dialog.
        YeeRechargeActivity.launch(activity.self);
    }
}
