/*
 * Redeem callback that acts only when the result string is not "0": it shows a fixed message
 * through showErrorMessage, posts the main fragment's refresh key on RxBus and reloads the first
 * page; a "0" result changes nothing.
 */
package com.calmeria.androidapp.fragment.person;

import com.calmeria.androidapp.data.ActionData;
import com.calmeria.androidapp.model.RxBus;

import rx.functions.Action1;

class TiyanjinRedeemResultAction implements Action1 {

    private final TiyanjinListFragment fragment;

    TiyanjinRedeemResultAction(TiyanjinListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void call(Object o) {
        handleResult((ActionData) o);
    }

    public void handleResult(ActionData data) {
        if (!data.data.result.equals("0")) {
            fragment.showErrorMessage("体验金收益已经到账，快去可用余额中查看吧");
            RxBus.getInstance().post(Person_MainFragment.REFRESH_DATA_KEY);
            fragment.loadFirstPage();
        }
    }
}
