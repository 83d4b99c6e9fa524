package com.calmeria.androidapp;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import com.calmeria.androidapp.fragment.comm.LoginActivity;
import com.calmeria.androidapp.util.UserPrefs;

import stubserver.StubServer;

import static org.robolectric.Shadows.shadowOf;

/** Test helpers: the backend stand-in, the looper, following the screens that the app starts. */
public final class Screens {
    /**
     * Shared by every test in the JVM, started lazily and never stopped.
     */
    private static StubServer server;

    private Screens() {
    }

    /** Starts the backend stand-in once per run and points the app's ApiClient at it. */
    public static StubServer server() {
        if (server == null) {
            try {
                // The address is read back from url() after start, not built from the argument.
                server = StubServer.start(0);
            } catch (java.io.IOException e) {
                throw new AssertionError(e);
            }
        }
        // Set on every call, not only on first start, so each test that calls server() has the
        // property whatever earlier tests did.
        System.setProperty("api.endpoint", server.url());
        return server;
    }

    /** Idles the main looper (answers come from background threads) until the condition holds. */
    public static void waitFor(Callable<Boolean> condition) {
        // Wall-clock deadline of 30 s; the condition is checked about every 20 ms, after the
        // looper is idled.
        long end = System.currentTimeMillis() + 30000;
        try {
            while (!condition.call()) {
                if (System.currentTimeMillis() > end) {
                    throw new AssertionError("timed out waiting");
                }
                ShadowLooper.idleMainLooper();
                // The sleep gives background threads time to post their answers to the main
                // looper.
                Thread.sleep(20);
            }
        } catch (AssertionError e) {
            throw e;
        } catch (Exception e) {
            throw new AssertionError(e);
        }
        // A last idle runs what was posted while the condition became true.
        ShadowLooper.idleMainLooper();
    }

    /**
     * Starts an activity for the intent and takes it to the resumed state. ButterKnife re-enables clicks through a
     * post on the main looper, which a test that ends right after a tap leaves unrun: clicks are enabled first.
     */
    public static Activity open(Intent intent) {
        try {
            Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
            enabled.setAccessible(true);
            // The field is static, so null stands for the target object.
            enabled.setBoolean(null, true);
            @SuppressWarnings("unchecked")
            Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
            // setup() runs create, start, post-create, resume and visible.
            ActivityController<? extends Activity> controller = Robolectric.buildActivity(type, intent).setup();
            ShadowLooper.idleMainLooper();
            return controller.get();
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** Waits until the activity starts another one, and opens that one. */
    public static Activity next(final Activity from) {
        final Intent[] started = new Intent[1];
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // getNextStartedActivity consumes the intent, so it is kept in the array for use
                // after the wait.
                started[0] = shadowOf(from).getNextStartedActivity();
                return started[0] != null;
            }
        });
        return open(started[0]);
    }

    /**
     * Launches the app the way the manifest does (its launcher activity), lets the welcome screen go on by
     * its timer, pages through the guide on a first run, and returns the main screen it reaches.
     */
    public static Activity launch() {
        Context context = RuntimeEnvironment.getApplication();
        Activity screen = open(context.getPackageManager().getLaunchIntentForPackage(context.getPackageName()));
        // The launcher activity goes on by its timer; next waits up to 30 s for that start.
        screen = next(screen);
        // Only a first run reaches the guide; a later run goes straight to the main screen.
        if (screen.getClass().getSimpleName().equals("SplashActivity")) {
            ViewPager pager = find(screen.getWindow().getDecorView(), ViewPager.class).get(0);
            // The start button shows only on the last page; elsewhere a tap on it starts nothing.
            pager.setCurrentItem(pager.getAdapter().getCount() - 1);
            ShadowLooper.idleMainLooper();
            screen.findViewById(R.id.splash_img_start).performClick();
            screen = next(screen);
        }
        return screen;
    }

    /**
     * Registers a user with the given balance on the stand-in (custody account opened, card bound) and logs in through
     * the app's own LoginActivity, the way a user does; returns the login screen after the user is saved.
     */
    public static Activity login(String mobile, double balance) {
        // The password must match the one logIn types.
        server().addUser(mobile, "abc123", balance);
        Context context = RuntimeEnvironment.getApplication();
        return logIn(open(new Intent(context, LoginActivity.class).putExtra("index", 1)), mobile);
    }

    /** Logs a user of the stand-in in on an open LoginActivity, the way a user does; returns once the user is saved. */
    public static Activity logIn(final Activity login, final String mobile) {
        ((TextView) login.findViewById(R.id.login_mobile_cet)).setText(mobile);
        ((TextView) login.findViewById(R.id.login_pwd_pet)).setText("abc123");
        // The answer comes on a background thread, so the click alone does not finish the login.
        login.findViewById(R.id.login_btn).performClick();
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // The login counts as done once the preferences hold this mobile.
                return mobile.equals(new UserPrefs(login).getMobile());
            }
        });
        return login;
    }

    /** All views of a type under a root, in layout order. */
    public static <T> List<T> find(View root, Class<T> type) {
        List<T> found = new ArrayList<>();
        // The root itself is included; the order is depth-first, parent before children.
        if (type.isInstance(root)) {
            found.add(type.cast(root));
        }
        if (root instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) root;
            for (int i = 0; i < group.getChildCount(); i++) {
                found.addAll(find(group.getChildAt(i), type));
            }
        }
        return found;
    }

    /** The texts of the visible TextViews (buttons included) under a root. */
    public static List<String> texts(View root) {
        List<String> texts = new ArrayList<>();
        for (TextView view : find(root, TextView.class)) {
            // isShown needs the view and all its ancestors visible; empty texts are dropped.
            if (view.isShown() && view.getText().length() > 0) {
                texts.add(view.getText().toString());
            }
        }
        return texts;
    }
}
