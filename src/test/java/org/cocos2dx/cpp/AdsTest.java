/*
 * Drives Game through AppHost with message ids, as native code would send them, and checks the
 * results. It covers interstitials and the big ad, the no-ads switch, the rewarded video,
 * purchases and reloads. The checks read IronSource's readiness, the billing result and the lines
 * logged under "native". Each test sets the no-ads flag and the paid switch back before and after,
 * so no setting carries into the next test.
 */
package org.cocos2dx.cpp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import com.android.billingclient.api.BillingClient;
import com.ironsource.mediationsdk.IronSource;

import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AdsTest {

    private final AppHost host = new AppHost();
    private Game game;

    @Before
    public void start() {
        // These are static, so each test starts them from the same values.
        AdConfig.ro_BirdNoStreet = false;
        BillingClient.setPaidForTests(false);
        // Uses up any interstitial that an earlier test left ready, so each test starts with none
        // ready.
        if (IronSource.isInterstitialReady()) {
            IronSource.showInterstitial();
        }
    }

    private void startGame() {
        // The splash opens Game within 300 ms; then the host waits for Game's first tick.
        game = host.start().run(300).tickTo(1).find(Game.class);
    }

    @After
    public void end() {
        AdConfig.ro_BirdNoStreet = false;
        BillingClient.setPaidForTests(false);
        host.end();
    }

    private void waitOutCooldown() {
        // Ticks until 21 ticks after the last ad shown, which is past the cooldown.
        host.tickTo(game.lastShowAd + 21);
    }

    @Test
    public void interstitialAndBigAdShareTheCooldown() {
        startGame();
        // Message 3 asks for an interstitial and message 9 for the big ad. Just after start, the
        // cooldown holds both back: the interstitial stays ready and no big-ad result reaches
        // native code.
        host.send(3);
        assertTrue(IronSource.isInterstitialReady());
        host.send(9);
        assertTrue(IronSource.isInterstitialReady());
        assertFalse(AppHost.logs("native").stream().anyMatch(call -> call.startsWith("notifyShowOurBigAd")));

        waitOutCooldown();
        // After the cooldown, 9 shows the ready interstitial and reports 1.
        host.send(9);
        assertFalse(IronSource.isInterstitialReady());
        assertTrue(AppHost.logs("native").contains("notifyShowOurBigAd 1"));

        // The big ad just showed, so 3 falls inside the shared cooldown and leaves the new
        // interstitial ready.
        IronSource.loadInterstitial();
        host.send(3);
        assertTrue(IronSource.isInterstitialReady());
        waitOutCooldown();
        host.send(3);
        assertFalse(IronSource.isInterstitialReady());

        // Message 3 used the interstitial, so 9 finds none ready and reports 0.
        waitOutCooldown();
        host.send(9);
        assertTrue(AppHost.logs("native").contains("notifyShowOurBigAd 0"));
    }

    @Test
    public void noAdsWhenNoAdsIs10000() {
        // no_ads of 10000 turns ads off when the splash starts, so 3 and 9 leave the loaded
        // interstitial alone and 9 reports 0.
        host.app.getSharedPreferences("config", Context.MODE_PRIVATE).edit().putInt("no_ads", 10000).commit();
        startGame();
        IronSource.loadInterstitial();
        host.send(3);
        waitOutCooldown();
        host.send(9);
        assertTrue(IronSource.isInterstitialReady());
        assertTrue(AppHost.logs("native").contains("notifyShowOurBigAd 0"));
    }

    @Test
    public void rewardedVideoShowsOnTheNextTickAndReachesNativeCode() {
        startGame();
        int count = game.count;
        // Calls Game directly rather than through host.send, so the looper can idle without a
        // tick; the video result should reach native code only at the next tick.
        game.cppMsgSendToJava(8);
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(AppHost.logs("native").contains("sendVideoWatched \"\""));
        host.tickTo(count + 1);
        assertTrue(AppHost.logs("native").contains("sendVideoWatched \"\""));
    }

    @Test
    public void onlyAPaidPurchaseBuysTheItem() {
        startGame();
        // Item number is message id minus 50, so 51 buys 1 and 89, 90 and 109 buy 39, 40 and 59.
        // Unpaid, nothing reaches native code.
        host.send(51);
        assertFalse(AppHost.logs("native").stream().anyMatch(call -> call.startsWith("notifyItemBought")));

        BillingClient.setPaidForTests(true);
        host.send(51, 89, 90, 109);
        assertEquals(List.of("notifyItemBought 1", "notifyItemBought 39", "notifyItemBought 40", "notifyItemBought 59"),
                AppHost.logs("native").stream().filter(call -> call.startsWith("notifyItemBought")).toList());
    }

    @Test
    public void reloadLoadsAnInterstitialUnlessOneIsReady() {
        // Two 201 messages give one interstitial load, because the second finds one ready; the fff
        // log shows loadTTAds twice.
        host.start().run(300).send(201, 201);
        assertTrue(IronSource.isInterstitialReady());
        assertEquals(1, AppHost.logs("IronSource").stream().filter("interstitial loaded"::equals).count());
        assertEquals(2, AppHost.logs("fff").stream().filter(line -> line.contains("loadTTAds")).count());
    }
}
