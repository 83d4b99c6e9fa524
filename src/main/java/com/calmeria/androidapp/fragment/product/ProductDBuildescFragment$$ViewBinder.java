/*
 * Finds the text view with id product_buildesc_text in the source and assigns it to
 * buildescTextView; unbind sets the field back to null so the fragment lets go of the view.
 */
package com.calmeria.androidapp.fragment.product;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.calmeria.androidapp.R;

public class ProductDBuildescFragment$$ViewBinder<T extends ProductDBuildescFragment> implements ButterKnife.ViewBinder<T> {

  @Override public void bind(final ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.product_buildesc_text, "field 'buildescTextView'");
    target.buildescTextView = finder.castView(view, R.id.product_buildesc_text, "field 'buildescTextView'");
  }

  @Override public void unbind(T target) {
    target.buildescTextView = null;
  }
}
