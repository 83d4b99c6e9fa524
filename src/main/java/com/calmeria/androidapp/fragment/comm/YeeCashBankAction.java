/*
 * Success callback for the card request: it hides the progress dialog and, only when the response
 * carries data, shows its card number in the bank text view.
 */
package com.calmeria.androidapp.fragment.comm;

import com.calmeria.androidapp.data.BankData;

import rx.functions.Action1;

class YeeCashBankAction implements Action1<BankData> {
    final YeeCashActivity activity;
    @Override
    public void call(BankData bankData) {
        showBankCard(bankData);
    }

    YeeCashBankAction(YeeCashActivity me) {
        this.activity = me;
    }

    public void showBankCard(BankData bankData) {
        activity.hideProgressDialog();
        if (bankData.data!=null){
            activity.cashBankText.setText(bankData.data.bankCardNum);
        }

    }
}
