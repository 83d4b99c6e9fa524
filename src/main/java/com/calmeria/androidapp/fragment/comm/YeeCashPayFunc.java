/*
 * Turns the draw response into the follow-up request. On error code 0 it takes the current time,
 * copies the account cookie into CookieInterceptor when one exists, and returns getDepositYibao's
 * URL stream. For any other code it shows the server message, hides the progress dialog and
 * returns an empty stream.
 */
package com.calmeria.androidapp.fragment.comm;

import com.calmeria.androidapp.app.ApiProvider;
import com.calmeria.androidapp.app.CookieInterceptor;
import com.calmeria.androidapp.data.BaseData;
import com.calmeria.androidapp.util.AccountInfo;
import com.broil.support.utils.DateUtils;

import rx.Observable;
import rx.functions.Func1;

class YeeCashPayFunc implements Func1<BaseData, Observable<String>> {

    final YeeCashActivity activity;

    @Override
    public Observable<String> call(BaseData baseData) {
        return toPayObservable(baseData);
    }

    YeeCashPayFunc(YeeCashActivity me) {
        this.activity = me;
    }

    public Observable<String> toPayObservable(BaseData baseData) {
        Observable<String> ret;
        if (baseData.errorCode == 0) {
            String times = DateUtils.getCurrentTime("yyyy-MM-dd HH:mm:ss");
            String cookie = AccountInfo.getInstance().getCookie();
            if (cookie != null) {
                CookieInterceptor.setCookie(cookie);
            }
            ret = ApiProvider.getAuxService().getDepositYibao(times);
        } else {
            activity.showToast(baseData.errorMsg);
            activity.hideProgressDialog();
            // The empty stream completes without emitting and without an error, so neither the
            // result action nor the error action runs; that is why the dialog is hidden here.
            ret = Observable.empty();
        }
        return ret;
    }


}
