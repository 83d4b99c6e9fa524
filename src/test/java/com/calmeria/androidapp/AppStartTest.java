/*
 * Launches the app twice in one test and expects HomePageFragmentActivity both times;
 * Screens.launch pages through the guide only when SplashActivity appears, so the first launch
 * covers the first-run path and the second the later-run path.
 */
package com.calmeria.androidapp;

import android.app.Activity;

import com.calmeria.androidapp.fragment.homepage.HomePageFragmentActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    @Before
    public void setUp() {
        // Starts the StubServer and sets api.endpoint before any screen can send a request.
        Screens.server();
    }

    @Test
    public void launchReachesTheMainScreenOnAFirstRunAndOnALaterRun() {
        Activity first = Screens.launch();
        assertEquals(HomePageFragmentActivity.class, first.getClass());
        Activity later = Screens.launch();
        assertEquals(HomePageFragmentActivity.class, later.getClass());
    }
}
