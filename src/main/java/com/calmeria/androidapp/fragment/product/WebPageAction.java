/*
 * Opens the string it receives in the common web view screen, with a fixed title and an orange
 * toolbar colour. It then closes the progress dialog that was shown while the request ran.
 */
package com.calmeria.androidapp.fragment.product;

import com.calmeria.androidapp.R;
import com.calmeria.androidapp.fragment.activitys.CommonWebView;

import rx.functions.Action1;

class WebPageAction implements Action1<String> {
    final ProductDetailActivity activity;

    WebPageAction(ProductDetailActivity activity) {
        this.activity = activity;
    }

    public void call(String data) {
        showWebPage(data);
    }


    public void showWebPage(String data) {
        CommonWebView.startWithColor(activity.self, "易宝", data, R.color.holo_orange_light);
        activity.hideProgressDialog();
    }
}
