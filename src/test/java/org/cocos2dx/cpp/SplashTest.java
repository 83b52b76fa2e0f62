/*
 * Checks the splash activity. It counts each start in the config preferences, records the start
 * time, and opens Game after a short delay with a fade. Back does not end it early, and it is
 * destroyed once its time is up. no_ads of 10000 turns ads off. A relaunch brought to the front
 * finishes at once and counts nothing.
 */
package org.cocos2dx.cpp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.ViewGroup;
import android.widget.ImageView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import quarorix.pyramid.tripeaks.solitaire.card.R;

@RunWith(RobolectricTestRunner.class)
public class SplashTest {

    private final AppHost host = new AppHost();

    @After
    public void end() {
        host.end();
    }

    private SharedPreferences config() {
        return host.app.getSharedPreferences("config", Context.MODE_PRIVATE);
    }

    @Test
    public void splashCountsTheStartOpensGameAndFinishes() {
        // With 4 stored, AdConfig.startTimes gets 4 and the stored count becomes 5.
        config().edit().putInt("start_times", 4).commit();
        street_bird splash = host.start().find(street_bird.class);

        ViewGroup content = splash.findViewById(android.R.id.content);
        assertNotNull(((ImageView) content.getChildAt(0)).getDrawable());
        assertEquals(4, AdConfig.startTimes);
        assertEquals(5, config().getInt("start_times", 0));
        assertTrue(config().getLong("start_time", 0) > 0);

        // Game is not open at 100 ms but is by 300 ms.
        host.run(100);
        assertNull(host.find(Game.class));
        host.run(200);
        assertNotNull(host.find(Game.class));
        assertEquals(R.anim.animation_fade, shadowOf(splash).getPendingTransitionEnterAnimationResourceId());

        // After back, the splash is still not finishing at 3.3 s from start and is destroyed by
        // 3.6 s.
        splash.onBackPressed();
        host.run(3000);
        assertFalse(splash.isFinishing());
        host.run(300);
        assertTrue(splash.isDestroyed());
    }

    @Test
    public void onlyNoAds10000TurnsAdsOff() {
        AdConfig.ro_BirdNoStreet = false;
        // 9999, one below 10000, leaves ads on.
        config().edit().putInt("no_ads", 9999).commit();
        host.launch(new Intent(host.app, street_bird.class));
        assertFalse(AdConfig.ro_BirdNoStreet);

        config().edit().putInt("no_ads", 10000).commit();
        host.launch(new Intent(host.app, street_bird.class));
        assertTrue(AdConfig.ro_BirdNoStreet);
        // Puts the static flag back for later tests.
        AdConfig.ro_BirdNoStreet = false;
    }

    @Test
    public void relaunchBroughtToFrontFinishesAtOnce() {
        // Android sets this flag when it brings an existing task to the front.
        street_bird splash = host.launch(new Intent(host.app, street_bird.class).addFlags(Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT));
        assertTrue(splash.isFinishing());
        // No start is counted, and no Game opens afterwards.
        assertFalse(config().contains("start_times"));
        host.run(500);
        assertNull(host.find(Game.class));
    }
}
