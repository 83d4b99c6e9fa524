/*
 * Sends a click on the asset account entry to onAssetAccountClick of the main person fragment,
 * with doClick reached through the debouncing base class, which ignores taps until its posted
 * re-enable runs.
 */
package com.calmeria.androidapp.fragment.person;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class AssetAccountClickListener extends DebouncingOnClickListener {
    final Person_MainFragment$$ViewBinder binder;
    final Person_MainFragment fragment;

    AssetAccountClickListener(Person_MainFragment$$ViewBinder binder,
                                     Person_MainFragment fragment) {
        super();
        this.binder = binder;
        this.fragment = fragment;
    }

    @Override
    public void doClick(View view) {
        this.fragment.onAssetAccountClick();
    }
}
