/*
 * Middle step of an Rx chain on the profile screen that turns the first response into the request
 * for the deposit page URL. On a success code it takes a timestamp, attaches the login token as a
 * cookie and asks the auxiliary service for the page. On any other code it shows the server
 * message, hides the progress dialog and ends the chain.
 */
package com.calmeria.androidapp.fragment.person;

import com.calmeria.androidapp.app.ApiProvider;
import com.calmeria.androidapp.app.AppConstants;
import com.calmeria.androidapp.app.CookieInterceptor;
import com.calmeria.androidapp.data.BaseData;
import com.calmeria.androidapp.util.AccountInfo;
import com.broil.support.utils.DateUtils;

import rx.Observable;
import rx.functions.Func1;

class EarningsRequestFunc implements Func1<BaseData, Observable<String>> {

    final Person_ProfileActivity activity;

    EarningsRequestFunc(Person_ProfileActivity target) {
        activity = target;
    }

    @Override
    public Observable<String> call(BaseData baseData) {
        return prepareEarningsRequest(baseData);
    }

    public Observable<String> prepareEarningsRequest(BaseData baseData) {

        Observable<String> webUrl;

        if (baseData.errorCode == AppConstants.ResultCode.success) {

            // A 14-digit timestamp, from year down to second, sent with the request.
            String date = DateUtils.formatNow("yyyyMMddHHmmss");
            String token = AccountInfo.getInstance().getToken();
            if (token != null) {
                // With no token, no cookie is set and the request goes out without one;
                // EarningsUrlCallback or EarningsErrorCallback clears the cookie afterwards.
                CookieInterceptor.setCookie(token);
            }
            webUrl = ApiProvider.getAuxService().getDepositYibao(date);

        } else {
            activity.showToast(baseData.errorMsg);
            activity.hideProgressDialog();
            // An empty Observable completes without emitting, so the next step receives no URL
            // after a failed first response.
            webUrl = Observable.empty();
        }

        return webUrl;
    }
}
