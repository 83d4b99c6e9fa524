/*
 * Binds the exchange-record activity's views after the base binder has bound its own. It looks up
 * the required swipe_target view and casts it to an AdapterView. It then installs an
 * ExchangeRecordItemClickListener built from this binder and the target. unbind only delegates to
 * the base binder.
 */
package com.calmeria.androidapp.fragment.score;

import android.view.View;
import android.widget.AdapterView;

import butterknife.ButterKnife;

import com.calmeria.androidapp.R;
import com.calmeria.androidapp.fragment.activitys.base.SwipeRefreshBaseActivity$$ViewBinder;

public class Score_ExchangeRecordActivity$$ViewBinder<T extends Score_ExchangeRecordActivity>
																							extends
																							SwipeRefreshBaseActivity$$ViewBinder<T> {
	@Override
	public void bind(final ButterKnife.Finder finder, final T target, Object source) {
		// Runs first so the base activity's bound fields exist before this binder adds its
		// listener.
		super.bind(finder, target, source);
		View view;
		view = finder.findRequiredView(source, R.id.swipe_target, "method 'onItemClick'");
		((AdapterView<?>) view).setOnItemClickListener(new ExchangeRecordItemClickListener(this,
																							target));
	}

	@Override
	public void unbind(T target) {
		super.unbind(target);
	}
}
