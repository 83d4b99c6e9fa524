/*
 * Maps the three rows of the service help table to web pages: row 0 opens the account questions
 * page, 1 the investment page and 2 the loan page, each titled with the matching activity field.
 */
package com.calmeria.androidapp.fragment.activitys;

import com.calmeria.androidapp.app.AppConstants;
import com.calmeria.androidapp.widget.UIsTableView;

class ServiceItemClickListener implements UIsTableView.ClickListener {
    final ServiceActivity activity;

    ServiceItemClickListener(ServiceActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(int index) {
        // Any other index does nothing.
        if (index == 0) {
            CommonWebView.start(activity.self, activity.accountQuestion,
                    AppConstants.questionAccountUrl);
        } else if (index == 1) {
            CommonWebView.start(activity.self, activity.investmentQuestion,
                    AppConstants.questionInvestmentUrl);
        } else if (index == 2) {
            CommonWebView.start(activity.self, activity.loanQuestion,
                    AppConstants.questionLoanUrl);
        }
    }
}
