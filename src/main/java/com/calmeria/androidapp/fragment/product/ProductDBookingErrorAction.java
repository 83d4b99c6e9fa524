/*
 * RxJava error callback for the booking list's first-page load. It ends the activity's refresh
 * indicator and sets the fragment's loaded flag, leaving the shown rows untouched.
 */
package com.calmeria.androidapp.fragment.product;

import rx.functions.Action1;

class ProductDBookingErrorAction implements Action1<Throwable> {
    final ProductDBookingFragment fragment;

    ProductDBookingErrorAction(final ProductDBookingFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void call(final Throwable error) {
        handleError(error);
    }

    public void handleError(final Throwable error) {
        fragment.detailActivity.stopRefreshing();
        // The success action sets loaded to true as well, so the flag records that a load
        // finished, not that it succeeded.
        fragment.loaded = true;
    }
}
