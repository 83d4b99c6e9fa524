/*
 * Maps loaded product data to the list of fragments for the detail screen, as one step in an Rx
 * chain. call hands off to buildFragments, which leaves the actual building to the owning
 * activity's createFragments.
 */
package com.calmeria.androidapp.fragment.product;

import android.support.v4.app.Fragment;

import com.calmeria.androidapp.data.DProductData;

import java.util.List;

import rx.functions.Func1;

class FragmentsMapper implements Func1<DProductData, List<Fragment>> {
    final ProductDetailActivity activity;

    FragmentsMapper(ProductDetailActivity activity) {
        this.activity = activity;
    }

    public List<Fragment> call(DProductData data) {
        return buildFragments(data);
    }

    public List<Fragment> buildFragments(DProductData data) {
        return activity.createFragments(data);
    }
}
