/*
 * Checks Game after the splash opens it: the engine surface with the splash above it, the
 * notification channel, and IronSource's start. It follows the tick count as the splash hides and
 * status goes to native code. It also covers the store, share, more-games and quit messages, the
 * static calls native code makes, and ToastUtils' reuse of one toast.
 */
package org.cocos2dx.cpp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.ironsource.mediationsdk.IronSource;

import java.util.Arrays;
import java.util.List;

import org.cocos2dx.lib.Cocos2dxGLSurfaceView;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class GameTest {

    private final AppHost host = new AppHost();

    @After
    public void end() {
        host.end();
    }

    @Test
    public void gameShowsSplashOverEngineAndTicks() {
        // At 300 ms Game is open; the content view holds the engine surface first and the splash
        // view above it.
        Game game = host.start().run(300).find(Game.class);
        String appName = game.getString(com.bytedance.R.string.app_name);
        ViewGroup content = game.findViewById(android.R.id.content);
        assertTrue(content.getChildAt(0) instanceof Cocos2dxGLSurfaceView);
        View splash = content.getChildAt(1);
        assertNotNull(((NotificationManager) game.getSystemService(Context.NOTIFICATION_SERVICE)).getNotificationChannel(appName));
        // Before any tick, IronSource has only been set up with the app key.
        assertEquals(List.of("init with key " + AdConfig.ironSourceAppKey), AppHost.logs("IronSource"));

        // By tick 3 the engine has started and one TalkingData line is logged; the splash is
        // visible until tick 4 hides it.
        host.tickTo(3);
        assertEquals(List.of("init Game"), AppHost.logs("Cocos2dxHelper"));
        assertEquals(1, AppHost.logs("TalkingDataSDK").size());
        assertEquals(View.VISIBLE, splash.getVisibility());
        host.tickTo(4);
        assertEquals(View.GONE, splash.getVisibility());
        assertEquals(List.of(), AppHost.logs("native"));
        // At tick 5 ads load, and video and offerwall status reach native code as 1.
        host.tickTo(5);
        assertTrue(AppHost.logs("fff").contains("#############################loadTTAds#######################"));
        assertEquals(List.of("sendVideoStatus 1", "sendOfferwallStatus 1"), AppHost.logs("native"));

        // After IronSource is set up again, ticks 6 and 7 send nothing new; tick 8 reports both as
        // 0.
        IronSource.init(game, "");
        host.tickTo(7);
        assertEquals(2, AppHost.logs("native").size());
        host.tickTo(8);
        assertEquals(List.of("sendVideoStatus 0", "sendOfferwallStatus 0"), AppHost.logs("native").subList(2, 4));
    }

    @Test
    public void storeShareMoreAndQuitMessages() {
        Game game = host.start().run(300).find(Game.class);
        String store = "market://details?id=" + game.getPackageName();
        // Drops intents from start-up, so the list holds only the intents of the calls below, in
        // order.
        host.otherIntents.clear();
        // Messages 0 and 30 open this app's store page, 1 opens the share chooser (no data), and 7
        // opens the maker's apps. The maker is the package's first part: quarorix.pyramid... gives
        // quarorix. Many_to_manyPlayApp opens another app's page.
        host.send(0, 30, 1, 7);
        game.Many_to_manyPlayApp("com.example.other");
        host.run(100);

        assertEquals(Arrays.asList(store, store, null, "market://search?q=pub:quarorix", "market://details?id=com.example.other"),
                host.otherIntents.stream().map(Intent::getDataString).toList());
        Intent chooser = host.otherIntents.get(2);
        assertEquals("Share with", chooser.getStringExtra(Intent.EXTRA_TITLE));
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT, Intent.class);
        assertEquals("text/plain", share.getType());
        assertEquals("A card game", share.getStringExtra(Intent.EXTRA_SUBJECT));
        assertEquals("Come and play a round of cards with me. Card Game \n https://play.google.com/store/apps/details?id="
                + game.getPackageName(), share.getStringExtra(Intent.EXTRA_TEXT));

        // Message 2 quits; Game finishes and its handler no longer holds message 20000.
        host.send(2);
        assertTrue(game.isFinishing());
        assertFalse("the tick stops with the destroyed activity", game.handler.hasMessages(20000));
    }

    @Test
    @Config(qualifiers = "xhdpi")
    public void callsForNativeCode() {
        // These static calls are made without starting the app.
        Game.Address_ofBuyItem(7);
        Game.InfiniteGameOfferwallBeeper(3);
        Game.sendStatistics("level_1");
        assertEquals(List.of("notifyItemBought 7", "notifyOfferwallCoinsGot 3"), AppHost.logs("native"));
        assertTrue(AppHost.logs("fff").contains("sendStatisticslevel_1"));
        // Concept converts 15 using the xhdpi density of 2, giving 30.
        assertEquals(30, Game.Concept(host.app, 15));
    }

    @Test
    public void showMakesTheToastAndResetDropsIt() {
        // A context makes and shows a toast with the given length.
        ToastUtils.show(host.app, "hello", Toast.LENGTH_LONG);
        Toast first = ShadowToast.getLatestToast();
        assertEquals("hello", ShadowToast.getTextOfLatestToast());
        assertEquals(Toast.LENGTH_LONG, first.getDuration());

        // A null context reuses the last toast: it sets the new text and goes back to the short
        // length.
        ToastUtils.show(null, "again");
        assertSame(first, ShadowToast.getLatestToast());
        assertEquals("again", ShadowToast.getTextOfLatestToast());
        assertEquals(Toast.LENGTH_SHORT, first.getDuration());

        ToastUtils.reset();
        ToastUtils.show(null, "nothing to show it on");
        // Still two shown: after reset, a null context has no toast to show on.
        assertEquals(2, ShadowToast.shownToastCount());
        ToastUtils.show(host.app, "anew");
        assertNotSame(first, ShadowToast.getLatestToast());
        // All four calls log under TToast, including the one that showed nothing.
        assertEquals(4, AppHost.logs("TToast").size());
    }
}
