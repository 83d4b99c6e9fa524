/*
 * Success callback for an action on one Tiyanjin item: it posts the main fragment's refresh key on
 * RxBus whatever the result, then branches on the result string.
 */
package com.calmeria.androidapp.fragment.person;

import com.calmeria.androidapp.data.ActionData;
import com.calmeria.androidapp.data.entities.Tiyanjin;
import com.calmeria.androidapp.model.RxBus;

import rx.functions.Action1;

class TiyanjinActionSuccessAction implements Action1 {

    private final TiyanjinListFragment fragment;
    private final Tiyanjin tiyanjin;

    TiyanjinActionSuccessAction(TiyanjinListFragment fragment, Tiyanjin tiyanjin) {
        this.fragment = fragment;
        this.tiyanjin = tiyanjin;
    }

    @Override
    public void call(Object o) {
        handleResult((ActionData) o);
    }

    public void handleResult(ActionData data) {
        RxBus.getInstance().post(Person_MainFragment.REFRESH_DATA_KEY);
        // A result of "0" reloads the list from the first page; any other value shows the
        // investment toast with the investStandard of the item passed in at construction.
        if (data.data.result.equals("0")) {
            fragment.loadFirstPage();
        } else {
            fragment.showInvestmentToast(tiyanjin.investStandard);
        }
    }
}
