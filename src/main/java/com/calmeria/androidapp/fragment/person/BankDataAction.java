/*
 * Passes a loaded BankData result to the bank cards activity on the Rx success path. It closes the
 * progress dialog first and then shows the card data.
 */
package com.calmeria.androidapp.fragment.person;

import com.calmeria.androidapp.data.BankData;

import rx.functions.Action1;

class BankDataAction implements Action1<BankData> {
    final Person_BankCardsActivity activity;
    BankDataAction(Person_BankCardsActivity activity) {
        this.activity = activity;
    }

    @Override public void call(BankData bankData) {
        handleBankData(bankData);
    }

    public void handleBankData(BankData bankData) {
        activity.hideProgressDialog();
        activity.showBankCard(bankData.data);
    }
}
