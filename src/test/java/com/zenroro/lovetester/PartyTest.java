/*
 * Robolectric tests of the path from Party to CallCate to JCall and of JCall's native ad. Each of
 * Party's three tiles must show the loading dialog and then open CallCate, whose next control
 * opens JCall. The JCall test follows the ad from its placement id and its "No fill" error through
 * to AdHolder dropping it 15 minutes later.
 */
package com.zenroro.lovetester;

import static com.zenroro.lovetester.Host.*;
import static org.junit.Assert.*;

import ads.AdHolder;
import ads.AppConstants;

import com.facebook.ads.NativeAd;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class PartyTest {

    @Test
    public void eachTileOpensCallCateWhoseControlOpensJCall() throws Exception {
        Party party = Robolectric.buildActivity(Party.class).setup().get();
        // The first child of the adMobView11 container must be the AdView banner.
        assertTrue(((android.view.ViewGroup) party.findViewById(R.id.adMobView11)).getChildAt(0) instanceof com.facebook.ads.AdView);
        for (int tile : new int[] {R.id.hot, R.id.party, R.id.desi}) {
            loadsThenOpens(party, tile, CallCate.class);
        }
        CallCate callCate = Robolectric.buildActivity(CallCate.class).setup().get();
        callCate.findViewById(R.id.next).performClick();
        assertEquals(JCall.class, next(callCate));
    }

    @Test
    public void jcallDropsItsUnloadedAdAfterFifteenMinutesAndContinues() throws Exception {
        JCall jcall = Robolectric.buildActivity(JCall.class).setup().get();
        NativeAd ad = AdHolder.nativeAd;
        assertEquals(AppConstants.nativeAdId, ad.placementId);
        // NativeAd.loadAd reports its error from a task posted to the main looper; idle(0) runs
        // that task, so the AdListener log entry exists before it is read.
        idle(0);
        assertTrue(ShadowLog.getLogsForTag("AdListener").get(0).msg.contains("No fill"));
        loadsThenOpens(jcall, R.id.continu, GointVideoCall.class);
        // loadsThenOpens has already moved the clock 1600 ms, so after 900000 − 2000 more ms the
        // total is 899600 ms, still under 15 minutes and the ad is kept; the next 1000 ms reach
        // 900600 ms and the ad is gone.
        idle(15 * 60 * 1000 - 2000);
        assertSame(ad, AdHolder.nativeAd);
        idle(1000);
        assertNull(AdHolder.nativeAd);
    }
}
