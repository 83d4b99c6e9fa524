/*
 * Rx action that hides each ImageView it receives.
 */
package com.calmeria.androidapp.fragment.person;

import android.view.View;
import android.widget.ImageView;

import rx.functions.Action1;

class HideImageViewCallback implements Action1<ImageView> {

    final Person_ProfileActivity activity;

    HideImageViewCallback(Person_ProfileActivity target) {
        activity = target; 
    }

    @Override
    public void call(ImageView imageView) {
        hideView(imageView);
    }

    public void hideView(ImageView imageView) {
        // INVISIBLE keeps the view's layout space, unlike GONE, so the views around it do not
        // shift.
        imageView.setVisibility(View.INVISIBLE);
    }
}
