/*
 * Binds ServiceActivity for ButterKnife: it looks up and casts the phone text and the two item
 * tables by id, then resolves four string resources from the source's context into the target's
 * fields. unbind clears only the three view fields; the strings stay set.
 */
package com.calmeria.androidapp.fragment.activitys;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.calmeria.androidapp.R;
import com.calmeria.androidapp.widget.UIsTableView;

public class ServiceActivity$$ViewBinder<T extends ServiceActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each lookup fails with the quoted field description if the layout lacks the id.
    view = finder.findRequiredView(source, R.id.service_phone_text, "field 'servicePhoneText'");
    target.servicePhoneText = finder.<TextView>castView(view, R.id.service_phone_text, "field 'servicePhoneText'");
    view = finder.findRequiredView(source, R.id.customer_question_tab, "field 'questionTabLayout'");
    target.questionTabLayout = finder.<UIsTableView>castView(view, R.id.customer_question_tab, "field 'questionTabLayout'");
    view = finder.findRequiredView(source, R.id.customer_feedback_tab, "field 'feedbackTabLayout'");
    target.feedbackTabLayout = finder.<UIsTableView>castView(view, R.id.customer_feedback_tab, "field 'feedbackTabLayout'");
    // The strings come from the context of the bound source, so they follow its current
    // configuration, such as language.
    Context context = finder.getContext(source);
    Resources res = context.getResources();
    target.accountQuestion = res.getString(R.string.customer_account_question);
    target.investmentQuestion = res.getString(R.string.customer_investment_question);
    target.loanQuestion = res.getString(R.string.customer_loan_question);
    target.feedback = res.getString(R.string.customer_feedback);
  }

  @Override public void unbind(T target) {
    target.servicePhoneText = null;
    target.questionTabLayout = null;
    target.feedbackTabLayout = null;
  }
}
