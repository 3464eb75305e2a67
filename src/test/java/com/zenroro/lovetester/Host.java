package com.zenroro.lovetester;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;

import com.sun.net.httpserver.HttpServer;

import java.net.InetSocketAddress;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.robolectric.shadows.ShadowDialog;

/** What the tests share: a local server for the app's requests, the main looper, the screens opened. */
final class Host {

    /** Answers every request with body; the app reaches it through the JVM's proxy setting. */
    static HttpServer answer(String body) throws Exception {
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            exchange.sendResponseHeaders(200, body.length());
            exchange.getResponseBody().write(body.getBytes());
            exchange.close();
        });
        server.start();
        System.setProperty("http.proxyPort", "" + server.getAddress().getPort());
        return server;
    }

    static void await(BooleanSupplier condition) throws Exception {
        for (int i = 0; i < 400 && !condition.getAsBoolean(); i++) {
            Thread.sleep(25);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(condition.getAsBoolean());
    }

    static void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    static Class<?> next(Activity activity) throws Exception {
        Intent intent = shadowOf(activity).getNextStartedActivity();
        return intent == null ? null : Class.forName(intent.getComponent().getClassName());
    }

    /** Clicks control: the loading dialog shows for 1.5 s, then screen opens. */
    static void loadsThenOpens(Activity activity, int control, Class<?> screen) throws Exception {
        activity.findViewById(control).performClick();
        Dialog loading = ShadowDialog.getLatestDialog();
        assertTrue(loading instanceof progress.LoadingDialog && loading.isShowing());
        idle(1400);
        assertTrue(next(activity) == null);
        idle(200);
        assertTrue(!loading.isShowing() && next(activity) == screen);
    }
}
