/*
 * Robolectric tests of the Ssplash screen and the consent screen it leads to. With no consent
 * stored, the splash opens ApplyCo after a three-second delay that starts again on resume and is
 * cancelled by back; once consent is accepted, the splash opens Play. A settings answer of 50
 * strings is applied to AppConstants' columns at once, stored in the adview table and loaded again
 * on the next start, while errors and answers of any other shape leave the stored settings as they
 * are.
 */
package com.zenroro.lovetester;

import static com.zenroro.lovetester.Host.*;
import static org.junit.Assert.*;

import ads.AppConstants;

import com.android.volley.VolleyError;
import com.sun.net.httpserver.HttpServer;

import listeners.SplashRequestErrorListener;
import listeners.SplashRequestSuccessListener;

import org.json.JSONArray;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class SsplashTest {

    /**
     * Builds a 50-element array, prefix0 to prefix49, in the shape of a valid settings answer.
     */
    static String settings(String prefix) {
        JSONArray array = new JSONArray();
        for (int i = 0; i < 50; i++) {
            array.put(prefix + i);
        }
        return array.toString();
    }

    static Ssplash splash() {
        return Robolectric.buildActivity(Ssplash.class).setup().get();
    }

    @Test
    public void withNoChoiceStoredTheConsentOpensAfterThreeSeconds() throws Exception {
        Ssplash splash = splash();
        // At 2900 ms nothing has opened; at 3100 ms ApplyCo has opened.
        idle(2900);
        assertNull(next(splash));
        idle(200);
        assertEquals(ApplyCo.class, next(splash));
        assertTrue(splash.isFinishing());
    }

    @Test
    public void pausingRestartsTheDelayAndBackCancelsIt() throws Exception {
        ActivityController<Ssplash> controller = Robolectric.buildActivity(Ssplash.class).setup();
        // 2000 ms before the pause would have reached 3000 ms soon after resume if the delay only
        // continued; instead nothing opens 2000 ms after resume, and ApplyCo opens 3000 ms after
        // it, so the delay started again.
        idle(2000);
        controller.pause();
        idle(2000);
        controller.resume();
        idle(2000);
        assertNull(next(controller.get()));
        idle(1000);
        assertEquals(ApplyCo.class, next(controller.get()));

        Ssplash splash = splash();
        splash.onBackPressed();
        assertTrue(splash.isFinishing());
        idle(4000);
        assertNull(next(splash));
    }

    @Test
    public void theAnswerIsInForceAtOnceAndOnTheNextStart() throws Exception {
        HttpServer server = answer(settings("a"));
        try {
            splash();
            // The answer arrives on a network thread, so await polls until the last column,
            // column49, holds "a49".
            await(() -> "a49".equals(AppConstants.column49));
            assertEquals("a0", AppConstants.column0);
        } finally {
            server.stop(0);
        }
        // The server is stopped and column0 cleared, so the "a0" seen after the new start can only
        // come from the stored settings.
        AppConstants.column0 = null;
        splash();
        assertEquals("a0", AppConstants.column0);
    }

    @Test
    public void errorsAndBadAnswersKeepTheStoredSettings() {
        Ssplash splash = splash();
        new SplashRequestSuccessListener(splash).onResponse(settings("b"));
        // The valid answer is followed by a JSON object, a one-element array and a network error;
        // column0 stays "b0" and the adview table holds a single row.
        new SplashRequestSuccessListener(splash).onResponse("{\"column0\": \"c\"}");
        new SplashRequestSuccessListener(splash).onResponse("[\"c\"]");
        new SplashRequestErrorListener(splash).onErrorResponse(new VolleyError("offline"));
        assertEquals("b0", AppConstants.column0);
        assertEquals(1, android.database.DatabaseUtils.queryNumEntries(splash.databaseHelper.getReadableDatabase(), "adview"));
    }

    @Test
    public void acceptingTheConsentOpensPlayFromThenOn() throws Exception {
        ApplyCo consent = Robolectric.buildActivity(ApplyCo.class).setup().get();
        consent.findViewById(R.id.accept).performClick();
        assertEquals(Play.class, next(consent));
        assertTrue(consent.isFinishing());
        Ssplash splash = splash();
        // 3100 ms is just past the splash's 3000 ms delay.
        idle(3100);
        assertEquals(Play.class, next(splash));
    }
}
