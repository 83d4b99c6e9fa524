/*
 * Tests the launcher's welcome screen and the guide after it. On a first run, with no version code
 * saved, skip is hidden, the welcome timer opens SplashActivity and saves the current version
 * code, and the guide's start button shows only on the last of its three pages. On a later run,
 * with the code already saved, skip opens the main screen at once and the timer starts nothing
 * more. Robolectric gives each test a fresh application, so the first test always sees a first
 * run.
 */
package com.calmeria.androidapp.fragment.activitys;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.calmeria.androidapp.R;
import com.calmeria.androidapp.Screens;
import com.calmeria.androidapp.fragment.homepage.HomePageFragmentActivity;
import com.calmeria.androidapp.util.AccountInfo;
import com.calmeria.androidapp.util.ActivityUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Welcome gate (skip, timer, version check) and the guide pages after a first run or an upgrade. */
@RunWith(RobolectricTestRunner.class)
public class WelcomeGuideJobTest {
    private final Context context = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() {
        Screens.server();
    }

    private Activity launch() {
        // Opens the manifest's launcher intent directly and returns the welcome screen without
        // following the timer, unlike Screens.launch.
        return Screens.open(context.getPackageManager().getLaunchIntentForPackage(context.getPackageName()));
    }

    private Intent started() {
        ShadowLooper.idleMainLooper();
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    @Test
    public void firstRunHidesSkipAndTheTimerOpensTheGuideWhoseLastPageStartsTheApp() {
        Activity welcome = launch();
        assertEquals(View.GONE, welcome.findViewById(R.id.skip_button).getVisibility());
        Activity guide = Screens.next(welcome);
        assertEquals(SplashActivity.class, guide.getClass());
        assertTrue(welcome.isFinishing());
        assertEquals(ActivityUtils.getVersionCode(context), AccountInfo.getSavedVersionCode(context));

        ViewPager pager = Screens.find(guide.getWindow().getDecorView(), ViewPager.class).get(0);
        View start = guide.findViewById(R.id.splash_img_start);
        assertEquals(3, pager.getAdapter().getCount());
        assertEquals(View.GONE, start.getVisibility());
        start.performClick();
        // On the first page the start button is hidden; clicking it must start nothing and leave
        // the guide open.
        assertNull(started());
        assertFalse(guide.isFinishing());

        pager.setCurrentItem(1, false);
        ShadowLooper.idleMainLooper();
        assertEquals(View.GONE, start.getVisibility());
        pager.setCurrentItem(2, false);
        // Moving to the last page (index 2 of 3) shows the button with an animation, checked
        // before the looper runs it.
        assertEquals(View.VISIBLE, start.getVisibility());
        assertNotNull(start.getAnimation());
        ShadowLooper.idleMainLooper();

        // dragging back from the last page fades the button with the drag
        assertTrue(pager.beginFakeDrag());
        // Dragging by half the pager's width moves halfway back toward page 1, so the button's
        // alpha must fall between 0.3 and 0.7, around 0.5.
        pager.fakeDragBy(pager.getWidth() / 2f);
        assertTrue(start.getAlpha() > 0.3f && start.getAlpha() < 0.7f);
        pager.endFakeDrag();
        // Returning to page 1 hides the button again, and page 2 shows it once more before the
        // final click.
        pager.setCurrentItem(1, false);
        ShadowLooper.idleMainLooper();
        assertEquals(View.GONE, start.getVisibility());
        pager.setCurrentItem(2, false);
        ShadowLooper.idleMainLooper();

        start.performClick();
        assertEquals(HomePageFragmentActivity.class.getName(), started().getComponent().getClassName());
        assertTrue(guide.isFinishing());
    }

    @Test
    public void laterRunShowsSkipWhichGoesOnAtOnceAndTheTimerThenDoesNothing() throws Exception {
        // Saving the current version code first makes this launch count as a later run of the same
        // version.
        AccountInfo.setSavedVersionCode(context, ActivityUtils.getVersionCode(context));
        Activity welcome = launch();
        View skip = welcome.findViewById(R.id.skip_button);
        assertEquals(View.VISIBLE, skip.getVisibility());
        skip.performClick();
        assertEquals(HomePageFragmentActivity.class.getName(), started().getComponent().getClassName());
        assertTrue(welcome.isFinishing());

        // Runs the looper for 3.5 seconds of real time so a pending welcome timer has the chance
        // to fire; started() must then still be null, so skip leaves no second start.
        long end = System.currentTimeMillis() + 3500;
        while (System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(50);
        }
        assertNull(started());
    }
}
