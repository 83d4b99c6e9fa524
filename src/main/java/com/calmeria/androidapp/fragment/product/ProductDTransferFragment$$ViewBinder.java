/*
 * Binds the seven text views of the transfer info layout to the fragment's fields, one id for each
 * field, and clears all seven again on unbind.
 */
package com.calmeria.androidapp.fragment.product;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.calmeria.androidapp.R;

public class ProductDTransferFragment$$ViewBinder<T extends ProductDTransferFragment> implements ButterKnife.ViewBinder<T> {

  /**
   * Each lookup uses findRequiredView, so a layout that lacks any of these ids fails the bind,
   * with the quoted field name in the message; castView then turns the found view into the field's
   * TextView type.
   */
  @Override public void bind(final ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.profit_time_text, "field 'profitTimeText'");
    target.profitTimeText = finder.castView(view, R.id.profit_time_text, "field 'profitTimeText'");
    // The transfer_userid_text id fills transferUseridText, which the fragment sets from the
    // product's member name.
    view = finder.findRequiredView(source, R.id.transfer_userid_text, "field 'transferUseridText'");
    target.transferUseridText = finder.castView(view, R.id.transfer_userid_text, "field 'transferUseridText'");
    view = finder.findRequiredView(source, R.id.register_time_text, "field 'registerTimeText'");
    target.registerTimeText = finder.castView(view, R.id.register_time_text, "field 'registerTimeText'");
    view = finder.findRequiredView(source, R.id.invest_time_text, "field 'investTimeText'");
    target.investTimeText = finder.castView(view, R.id.invest_time_text, "field 'investTimeText'");
    view = finder.findRequiredView(source, R.id.last_login_time_text, "field 'lastLoginTimeText'");
    target.lastLoginTimeText = finder.castView(view, R.id.last_login_time_text, "field 'lastLoginTimeText'");
    view = finder.findRequiredView(source, R.id.apply_time_text, "field 'applyTimeText'");
    target.applyTimeText = finder.castView(view, R.id.apply_time_text, "field 'applyTimeText'");
    view = finder.findRequiredView(source, R.id.transfer_extension_text, "field 'transferExtensionText'");
    target.transferExtensionText = finder.castView(view, R.id.transfer_extension_text, "field 'transferExtensionText'");
  }

  /**
   * Nulling every field lets the fragment drop its references to the views once they are torn
   * down; a new bind fills them again.
   */
  @Override public void unbind(T target) {
    target.profitTimeText = null;
    target.transferUseridText = null;
    target.registerTimeText = null;
    target.investTimeText = null;
    target.lastLoginTimeText = null;
    target.applyTimeText = null;
    target.transferExtensionText = null;
  }
}
