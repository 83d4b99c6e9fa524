/*
 * Binds the nine text views of the product info layout to the fragment's fields, one id for each
 * field, and clears all nine again on unbind.
 */
package com.calmeria.androidapp.fragment.product;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.calmeria.androidapp.R;

public class ProductDInfoFragment$$ViewBinder<T extends ProductDInfoFragment> implements ButterKnife.ViewBinder<T> {

  /**
   * Each lookup uses findRequiredView, so a layout that lacks any of these ids fails the bind,
   * with the quoted field name in the message; castView then turns the found view into the field's
   * TextView type.
   */
  @Override public void bind(final ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.profit_date_text, "field 'profitDateText'");
    target.profitDateText = finder.castView(view, R.id.profit_date_text, "field 'profitDateText'");
    view = finder.findRequiredView(source, R.id.profit_type_text, "field 'profitTypeText'");
    target.profitTypeText = finder.castView(view, R.id.profit_type_text, "field 'profitTypeText'");
    view = finder.findRequiredView(source, R.id.repay_type_text, "field 'repayTypeText'");
    target.repayTypeText = finder.castView(view, R.id.repay_type_text, "field 'repayTypeText'");
    view = finder.findRequiredView(source, R.id.expire_date_text, "field 'expireDateText'");
    target.expireDateText = finder.castView(view, R.id.expire_date_text, "field 'expireDateText'");
    view = finder.findRequiredView(source, R.id.exit_way_text, "field 'exitWayText'");
    target.exitWayText = finder.castView(view, R.id.exit_way_text, "field 'exitWayText'");
    view = finder.findRequiredView(source, R.id.service_fee_text, "field 'serviceFeeText'");
    target.serviceFeeText = finder.castView(view, R.id.service_fee_text, "field 'serviceFeeText'");
    view = finder.findRequiredView(source, R.id.is_transfer_text, "field 'isTransferText'");
    target.isTransferText = finder.castView(view, R.id.is_transfer_text, "field 'isTransferText'");
    view = finder.findRequiredView(source, R.id.repay_earlier_text, "field 'repayEarlierText'");
    target.repayEarlierText = finder.castView(view, R.id.repay_earlier_text, "field 'repayEarlierText'");
    // The product_extension_text id fills extensionText, so the id and the field name differ here.
    view = finder.findRequiredView(source, R.id.product_extension_text, "field 'extensionText'");
    target.extensionText = finder.castView(view, R.id.product_extension_text, "field 'extensionText'");
  }

  /**
   * Nulling every field lets the fragment drop its references to the views once they are torn
   * down; a new bind fills them again.
   */
  @Override public void unbind(T target) {
    target.profitDateText = null;
    target.profitTypeText = null;
    target.repayTypeText = null;
    target.expireDateText = null;
    target.exitWayText = null;
    target.serviceFeeText = null;
    target.isTransferText = null;
    target.repayEarlierText = null;
    target.extensionText = null;
  }
}
