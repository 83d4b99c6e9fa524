/*
 * Drives the About screen and then the customer service screen opened from it. It checks the texts
 * each one shows, that every help tab starts a web page for an asset bundled with the app, that
 * the feedback tab starts FeedbackActivity, and that the service phone link starts a dial intent.
 * Intents the screens start are read back one at a time through started().
 */
package com.calmeria.androidapp.fragment.activitys;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import com.calmeria.androidapp.R;
import com.calmeria.androidapp.Screens;
import com.calmeria.androidapp.fragment.comm.FeedbackActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Customer service (help pages, feedback, service phone) and About. */
@RunWith(RobolectricTestRunner.class)
public class ServiceAboutJobTest {
    private final Context context = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() {
        Screens.server();
    }

    /**
     * Runs posted main-looper work first, so that an activity start queued by a click is recorded,
     * then takes the next recorded intent; returns null when nothing was started.
     */
    private Intent started() {
        ShadowLooper.idleMainLooper();
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    @Test
    public void serviceOpensTheHelpPagesAndFeedbackAndDialsTheServicePhone() throws Exception {
        Activity about = Screens.open(new Intent(context, AboutusActivity.class));
        List<String> aboutTexts = Screens.texts(about.getWindow().getDecorView());
        assertTrue(aboutTexts.contains("关于我们"));
        // The expected version line is built from the installed package's versionName, so this
        // check follows the build's version rather than a fixed string.
        assertTrue(aboutTexts.contains("版本 " + context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName));

        ServiceActivity.start(about);
        ServiceActivity service = (ServiceActivity) Screens.next(about);
        List<String> texts = Screens.texts(service.getWindow().getDecorView());
        assertTrue(texts.containsAll(java.util.Arrays.asList("客服咨询", "账户问题", "投资问题", "借款问题", "意见反馈")));

        // The three question entries are the first children of the question tab's
        // buttonsContainer, in the same order as pages and titles, so index i pairs child i with
        // both arrays.
        ViewGroup questions = (ViewGroup) service.questionTabLayout.findViewById(R.id.buttonsContainer);
        String[] pages = {"question_account.html", "question_investment.html", "question_loan.html"};
        String[] titles = {"账户问题", "投资问题", "借款问题"};
        for (int i = 0; i < 3; i++) {
            questions.getChildAt(i).performClick();
            Intent help = started();
            assertEquals(titles[i], help.getStringExtra("Title"));
            assertEquals("file:///android_asset/" + pages[i], help.getStringExtra("Url"));
            // Also checks that the asset exists and is not empty in the source tree; the URL in
            // the extra alone would not show that the page has content.
            assertTrue(new File("src/main/assets/" + pages[i]).length() > 0);
            // Only the first help page is actually opened, to check that its WebView loads exactly
            // the URL passed in the Url extra.
            if (i == 0) {
                Activity page = Screens.open(help);
                assertEquals("file:///android_asset/" + pages[i], shadowOf((WebView) page.findViewById(R.id.webView)).getLastLoadedUrl());
            }
        }

        ((ViewGroup) service.feedbackTabLayout.findViewById(R.id.buttonsContainer)).getChildAt(0).performClick();
        assertEquals(FeedbackActivity.class.getName(), started().getComponent().getClassName());

        TextView phone = service.servicePhoneText;
        Spanned text = (Spanned) phone.getText();
        ClickableSpan[] spans = text.getSpans(0, text.length(), ClickableSpan.class);
        assertEquals(1, spans.length);
        assertEquals("400-0000-000", text.subSequence(text.getSpanStart(spans[0]), text.getSpanEnd(spans[0])).toString());
        // Calls the span's onClick as a tap on the linked number would, and expects a dial intent
        // for the same number rather than a direct call.
        spans[0].onClick(phone);
        Intent dial = started();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:400-0000-000", dial.getDataString());
    }
}
