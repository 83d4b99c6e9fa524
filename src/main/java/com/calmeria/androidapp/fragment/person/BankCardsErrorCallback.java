/*
 * Error handler for an Rx subscription on the bank cards screen: on any failure it hides the
 * activity's progress dialog first and then prints the stack trace.
 */
package com.calmeria.androidapp.fragment.person;

import rx.functions.Action1;

class BankCardsErrorCallback implements Action1<Throwable> {

    final Person_BankCardsActivity activity;

    BankCardsErrorCallback(Person_BankCardsActivity target) {
        activity = target;
    }

    @Override
    public void call(Throwable throwable) {
        handleBankCardsError(throwable);
    }

    public void handleBankCardsError(Throwable throwable) {
        activity.hideProgressDialog();
        throwable.printStackTrace();
    }
}
