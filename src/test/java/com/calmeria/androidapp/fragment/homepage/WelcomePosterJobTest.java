package com.calmeria.androidapp.fragment.homepage;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.BitmapDrawable;

import com.calmeria.androidapp.R;
import com.calmeria.androidapp.Screens;
import com.calmeria.androidapp.util.AccountInfo;
import com.calmeria.androidapp.util.FileUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;
import java.util.concurrent.Callable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** The welcome poster: fetched and saved from the transition config, shown by the next launch. Real bitmaps. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class WelcomePosterJobTest {

    @Test
    public void theConfiguredPosterIsSavedAndShownAtTheNextLaunchUntilItNoLongerDecodes() throws Exception {
        final Context app = RuntimeEnvironment.getApplication();
        final String poster = Screens.server().url() + "/images/welcome.jpg";
        Screens.launch();
        Screens.waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return poster.equals(AccountInfo.getWelcomeLink(app));
            }
        });

        Activity welcome = Screens.open(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
        BitmapDrawable background = (BitmapDrawable) welcome.findViewById(R.id.welcome_rootview).getBackground();
        assertEquals(90, background.getBitmap().getWidth());
        assertEquals(160, background.getBitmap().getHeight());

        FileOutputStream out = new FileOutputStream(FileUtils.getInstance().getImagePath(poster));
        out.write("no image".getBytes());
        out.close();
        welcome = Screens.open(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
        assertFalse(welcome.findViewById(R.id.welcome_rootview).getBackground() instanceof BitmapDrawable);
        assertTrue(AccountInfo.getWelcomePoster(app).isEmpty());
    }
}
