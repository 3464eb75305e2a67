/*
 * Robolectric tests of the GointVideoCall screen, which types a connecting message, counts down
 * once a list of media addresses has arrived, and then opens CallLast with one of those addresses.
 * withList serves the list through Host.answer and waits for the screen's canNavigate flag, and
 * stopServer shuts that server after each test. Screen timing runs on the main looper's virtual
 * clock through idle, while await polls in real time because the HTTP answer comes from another
 * thread.
 */
package com.zenroro.lovetester;

import static com.zenroro.lovetester.Host.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import com.sun.net.httpserver.HttpServer;

import java.util.ArrayList;
import java.util.List;

import listeners.ThumbsSuccessListener;

import org.json.JSONArray;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class GointVideoCallTest {
    /**
     * Holds the served addresses so a test can check that the address handed on is one of them;
     * JUnit builds a new instance per test, so the list starts empty each time.
     */
    final List<String> urls = new ArrayList<>();
    /**
     * Stays null in tests that never call withList, which is why stopServer checks it.
     */
    HttpServer server;

    /** Serves a list of 44 media addresses and starts the screen once the list has arrived. */
    ActivityController<GointVideoCall> withList() throws Exception {
        for (int i = 0; i < 44; i++) {
            urls.add("http://example.com/media/glitter/v" + i + ".mp4");
        }
        // The server is started, and its port put into http.proxyPort, before the screen is built,
        // so the port is already set when the screen sends its request.
        server = answer(new JSONArray(urls).toString());
        ActivityController<GointVideoCall> controller = Robolectric.buildActivity(GointVideoCall.class).setup();
        // await tries up to 400 times, 25 ms apart, about 10 s in all, and fails the test if the
        // flag is still false.
        await(() -> controller.get().canNavigate);
        return controller;
    }

    static String text(GointVideoCall call, int id) {
        return ((TextView) call.findViewById(id)).getText().toString();
    }

    @After
    public void stopServer() {
        if (server != null) {
            server.stop(0);
        }
    }

    @Test
    public void connectingIsTypedOneCharacterEvery280Milliseconds() {
        GointVideoCall call = Robolectric.buildActivity(GointVideoCall.class).setup().get();
        // After 250 ms nothing is typed yet; each further 280 ms adds one character, so the 13
        // characters of "Connecting..." are complete at 250 + 13 × 280 = 3890 ms.
        idle(250);
        assertEquals("", text(call, R.id.countdown));
        for (int shown = 1; shown <= 13; shown++) {
            idle(280);
            assertEquals("Connecting...".substring(0, shown), text(call, R.id.countdown));
        }
    }

    @Test
    public void afterTheCountdownTheCallOpensWithAnAddressOfTheList() throws Exception {
        GointVideoCall call = withList().get();
        // At 2000 ms the timer shows a number below 4; at 5000 ms it reads "00:00" and nothing has
        // opened; at 6000 ms CallLast has opened and this screen is finishing.
        idle(2000);
        assertTrue(Integer.parseInt(text(call, R.id.timer_txt)) < 4);
        idle(3000);
        assertEquals("00:00", text(call, R.id.timer_txt));
        assertNull(next(call));
        idle(1000);
        Intent intent = shadowOf(call).getNextStartedActivity();
        assertEquals(CallLast.class.getName(), intent.getComponent().getClassName());
        assertTrue(urls.contains(intent.getStringExtra("Random")));
        assertTrue(call.isFinishing());
    }

    @Test
    public void aFailedListRequestTellsTheUserAndCloses() throws Exception {
        GointVideoCall call = Robolectric.buildActivity(GointVideoCall.class).setup().get();
        // No list is served in this test, so the request fails; the screen finishes and shows the
        // toast.
        await(call::isFinishing);
        assertEquals("Could not connect, please try again", ShadowToast.getTextOfLatestToast());
        // 7000 ms is past the 6000 ms at which a served list opens CallLast, so the countdown has
        // not been started.
        idle(7000);
        assertNull(next(call));

        // Only built, not set up, so the listener is checked by itself: a body that is not a JSON
        // array finishes the screen and leaves canNavigate false.
        GointVideoCall other = Robolectric.buildActivity(GointVideoCall.class).get();
        new ThumbsSuccessListener(other).onResponse("<html>busy</html>");
        assertTrue(other.isFinishing() && !other.canNavigate);
    }

    @Test
    public void backOrLeavingCancelsTheCountdownAndCloses() throws Exception {
        // One screen is paused after its list arrived and the other gets back before any list;
        // 7000 ms later neither timer has reached "00:00" and neither opened a screen.
        ActivityController<GointVideoCall> left = withList();
        left.pause();
        GointVideoCall backed = Robolectric.buildActivity(GointVideoCall.class).setup().get();
        backed.onBackPressed();
        idle(7000);
        for (GointVideoCall call : new GointVideoCall[] {left.get(), backed}) {
            assertTrue(call.isFinishing());
            assertNotEquals("00:00", text(call, R.id.timer_txt));
            assertNull(next(call));
        }
    }
}
