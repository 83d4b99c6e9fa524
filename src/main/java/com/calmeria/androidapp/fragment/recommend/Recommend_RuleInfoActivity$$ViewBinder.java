/*
 * Binds the rules screen's date text and two ordered groups of four text views. In each list the
 * views with ids 1 to 4 sit at indexes 0 to 3, the same order showRules uses, so position i in
 * numberTextsList and in rateTextsList belongs to the same level.
 */
package com.calmeria.androidapp.fragment.recommend;

import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.ButterKnife.Finder;

import com.calmeria.androidapp.R;

public class Recommend_RuleInfoActivity$$ViewBinder<T extends Recommend_RuleInfoActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    target.activityDateText = finder.castView(finder.findRequiredView(source, R.id.recommend_activity_date_text, "field 'activityDateText'"), R.id.recommend_activity_date_text, "field 'activityDateText'");
    // Finder.listOf keeps the order of its arguments, so recommend_number_text_1 ends up at index
    // 0.
    target.numberTextsList = Finder.listOf(
        (TextView) finder.findRequiredView(source, R.id.recommend_number_text_1, "field 'numberTextsList'"),
        (TextView) finder.findRequiredView(source, R.id.recommend_number_text_2, "field 'numberTextsList'"),
        (TextView) finder.findRequiredView(source, R.id.recommend_number_text_3, "field 'numberTextsList'"),
        (TextView) finder.findRequiredView(source, R.id.recommend_number_text_4, "field 'numberTextsList'")
      );
    target.rateTextsList = Finder.listOf(
        (TextView) finder.findRequiredView(source, R.id.repay_rate_text_1, "field 'rateTextsList'"),
        (TextView) finder.findRequiredView(source, R.id.repay_rate_text_2, "field 'rateTextsList'"),
        (TextView) finder.findRequiredView(source, R.id.repay_rate_text_3, "field 'rateTextsList'"),
        (TextView) finder.findRequiredView(source, R.id.repay_rate_text_4, "field 'rateTextsList'")
      );
  }

  /**
   * Clears the single view and both lists, so the activity keeps no views after unbinding.
   */
  @Override public void unbind(T target) {
    target.activityDateText = null;
    target.numberTextsList = null;
    target.rateTextsList = null;
  }
}
