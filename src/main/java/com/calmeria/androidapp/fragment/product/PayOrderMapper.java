/*
 * Turns a pay-order response into the next request of an Rx chain. An error code of 0 leads to a
 * confirmOrder call with the returned order and pay numbers. Any other code shows the error
 * message, closes the progress dialog and returns an empty Observable, so later steps get nothing.
 */
package com.calmeria.androidapp.fragment.product;

import com.calmeria.androidapp.app.ApiProvider;
import com.calmeria.androidapp.data.PayOrderData;

import rx.Observable;
import rx.functions.Func1;

class PayOrderMapper implements Func1<PayOrderData, Observable<String>> {
    final ProductDetailActivity activity;

    PayOrderMapper(ProductDetailActivity activity) {
        this.activity = activity;
    }

    public Observable<String> call(PayOrderData data) {
        return toPaymentObservable(data);
    }


    public Observable<String> toPaymentObservable(PayOrderData payOrderData) {
        Observable<String> paymentObservable;
        if (payOrderData.errorCode == 0) {
            paymentObservable = ApiProvider.getAuxService().confirmOrder(
                    payOrderData.data.orderNo, payOrderData.data.payNo);
        } else {
            activity.showToast(payOrderData.errorMsg);
            activity.hideProgressDialog();
            paymentObservable = Observable.empty();
        }
        return paymentObservable;
    }
}
