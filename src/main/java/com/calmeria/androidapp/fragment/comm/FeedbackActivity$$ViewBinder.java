/*
 * Binds FeedbackActivity's three view fields by id and sets the submit button's click listener.
 * unbind nulls the same three fields.
 */
package com.calmeria.androidapp.fragment.comm;

import android.view.View;

import com.calmeria.androidapp.R;

public class FeedbackActivity$$ViewBinder<T extends com.calmeria.androidapp.fragment.comm.FeedbackActivity> implements butterknife.ButterKnife.ViewBinder<T> {
    @Override public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.content_edit, "field 'contentEdit'");
        target.contentEdit = finder.castView(view, R.id.content_edit, "field 'contentEdit'");
        view = finder.findRequiredView(source, R.id.content_count_text, "field 'countTextView'");
        target.countTextView = finder.castView(view, R.id.content_count_text, "field 'countTextView'");
        // findRequiredView fails if submit_btn is missing from the layout, and its message names
        // both the field and onSubmitClick.
        view = finder.findRequiredView(source, R.id.submit_btn, "field 'feedbackBtn' and method 'onSubmitClick'");
        target.feedbackBtn = finder.castView(view, R.id.submit_btn, "field 'feedbackBtn'");
        // Only the listener is set on the view. unbind clears the fields but leaves this listener
        // in place.
        view.setOnClickListener(new FeedbackSubmitClickListener(this,target));
    }

    /**
     * Drops the activity's references to the bound views.
     */
    @Override public void unbind(T target) {
        target.contentEdit = null;
        target.countTextView = null;
        target.feedbackBtn = null;
    }
}
