/*
 * Switches one container among fragments registered by tag, keeping one of them current.
 * addFragment gives each fragment a keep flag and a position in registration order. In a single
 * transaction, showFragment hides or removes the current fragment and adds or shows the requested
 * one. It slides right when moving to an earlier or equal position and left otherwise.
 * removeFragment and showFragment keep currentFragment in step with the fragment on screen.
 */
package com.calmeria.androidapp.model;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;

import com.calmeria.androidapp.R;

import java.util.HashMap;
import java.util.Map;

public class FragmentSwitcher {

    private Context context;
    private int containerId;

    private FragmentManager fragmentManager;
    private Map<String, Fragment> fragmentsByTag;
    private Map<Fragment, Boolean> keepFlags;
    private Map<Fragment, Integer> orderMap;

    private Fragment currentFragment;

    public FragmentSwitcher(Context context, int containerId, FragmentManager fm) {
        this.context = context;
        this.containerId = containerId;
        this.fragmentManager = fm;
        fragmentsByTag = new HashMap<>();
        keepFlags = new HashMap<>();
        orderMap = new HashMap<>();
    }

    public void addFragment(String tag, Fragment fragment) {
        addFragment(tag, fragment, false);
    }

    /**
     * @param keep :          显示另一碎片的时候,是否把当前碎片从回退栈清除
     */
    public void addFragment(String tag, Fragment fragment, boolean keep) {
        // A tag that is already registered is ignored, so the first fragment given for a tag is
        // the one kept.
        if (fragmentsByTag.get(tag) == null) {
            try {
                // Clears any fragment the FragmentManager already holds under this tag, such as
                // one restored with the activity, before the new one is registered.
                removeFragment(tag);
            } catch (Exception e) {
                e.printStackTrace();
            }

            fragmentsByTag.put(tag, fragment);
            keepFlags.put(fragment, keep);
            // The position is the count before insertion plus one, so the first fragment
            // registered gets 1 and the third gets 3.
            orderMap.put(fragment, orderMap.size() + 1);
        }
    }

    public Fragment getCurrentFragment() {
        return currentFragment;

    }

    public void removeFragment(String tag) {
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        Fragment fragment = fragmentManager.findFragmentByTag(tag);
        if (fragment != null) {
            fragmentTransaction.remove(fragment);
        }
        fragmentTransaction.commit();
        if (fragmentsByTag != null) {
            // Forgets the current fragment if it was the one removed, so the next showFragment
            // neither hides nor removes it.
            if (currentFragment == fragmentsByTag.get(tag)) {
                currentFragment = null;
            }
            fragmentsByTag.remove(tag);
        }
    }

    public void showFragment(String tag) {
        Fragment showingFragment = fragmentsByTag.get(tag);
        if (currentFragment != showingFragment) {

            FragmentTransaction fragmentTransaction = null;
            // E.g. with A=1, B=2, C=3 and B current, showing A slides right and showing C slides
            // left. The tag must already be registered, because its order is unboxed here.
            if (currentFragment != null && orderMap.get(showingFragment) <= orderMap.get(currentFragment)) {
                fragmentTransaction = fragmentManager.beginTransaction()
                        .setCustomAnimations(R.anim.push_right_in, R.anim.push_right_out,
                                R.anim.push_right_in, R.anim.push_right_out);
            } else {
                fragmentTransaction = fragmentManager.beginTransaction()
                        .setCustomAnimations(R.anim.push_left_in, R.anim.push_left_out,
                                R.anim.push_left_in, R.anim.push_left_out);
            }

            // The outgoing fragment is removed when its keep flag is true and hidden otherwise;
            // the two branches differ only in adding the new fragment versus showing one already
            // added.
            if (!showingFragment.isAdded()) {
                if (currentFragment != null) {
                    if (keepFlags.get(currentFragment)) {
                        fragmentTransaction.remove(currentFragment);
                    } else {
                        fragmentTransaction.hide(currentFragment);
                    }
                }
                fragmentTransaction.add(containerId, showingFragment, tag);
            } else {
                if (currentFragment != null) {
                    if (keepFlags.get(currentFragment)) {
                        fragmentTransaction.remove(currentFragment);
                    } else {
                        fragmentTransaction.hide(currentFragment);
                    }
                }
                fragmentTransaction.show(showingFragment);

            }
            currentFragment = showingFragment;
            fragmentTransaction.commit();
        }
    }


}
