/*
 * Forwards each emitted page number to the target fragment's loadPage.
 */
package com.calmeria.androidapp.fragment.product;

import rx.functions.Action1;

class ProductListPageChangeAction implements Action1<Integer> {
    final NestedListFragment target;

    ProductListPageChangeAction(final NestedListFragment target) {
        this.target = target;
    }

    @Override
    public void call(final Integer page) {
        handlePage(page);
    }

    public void handlePage(final Integer page) {
        // intValue unboxes the Integer, so a null page throws a NullPointerException before
        // loadPage runs.
        target.loadPage(page.intValue());
    }
}
