/*
 * Dialog button listener whose only action is to dismiss the NormalDialog it was built with. It is
 * used where a button should just close the dialog.
 */
package com.calmeria.androidapp.fragment.product;

import com.flyco.dialog.listener.OnBtnClickL;
import com.flyco.dialog.widget.NormalDialog;

class ProductDetailDialogDismissListener implements OnBtnClickL {
    final ProductDetailActivity activity;
    final NormalDialog dialog;

    ProductDetailDialogDismissListener(final ProductDetailActivity activity, final NormalDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onBtnClick() {
        // It does not call back into the activity.
        dialog.dismiss();
    }
}
