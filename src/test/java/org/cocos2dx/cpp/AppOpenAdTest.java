/*
 * Checks the app-open ad. The manager registers itself in CJni when the process starts. The ad
 * loaded at start shows on the splash, and a new one loads after the viewer closes it. Message 35
 * shows an ad on Game only while the shown-flag is 0.
 */
package org.cocos2dx.cpp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AppOpenAdTest {

    private final AppHost host = new AppHost();

    @Before
    public void clearFlags() {
        // CJni's fields are static, so they are cleared to look like a fresh process.
        CJni.ro_ChampionWsdl = null;
        CJni.ro_HarvardAdArgument = 0;
    }

    @After
    public void end() {
        host.end();
    }

    @Test
    public void adLoadedAtStartShowsAndTheNextLoadsAfterItCloses() {
        host.start();
        // Starting the host sets up the process lifecycle, and that reaches the manager's onStart.
        assertSame(((MyApplication) host.app).appOpenAdManager, CJni.ro_ChampionWsdl);
        host.run(100);
        String load = "load " + AdConfig.appOpenAdUnitId;
        assertEquals(List.of(load, "shown on street_bird", "closed by the viewer", load), AppHost.logs("AppOpenAd"));
        assertEquals(1, CJni.ro_HarvardAdArgument);
        assertEquals(1, CJni.ro_UriHoneyReady);
    }

    @Test
    public void requestAfterTheSplashShowsOnGameOncePerFlag() {
        host.start().run(4000);
        // Native code clears the flag before it asks. The first 35 shows on Game; the second finds
        // the flag set again, so only one more show is logged.
        CJni.ro_HarvardAdArgument = 0;
        host.send(35, 35);
        List<String> shows = AppHost.logs("AppOpenAd").stream().filter(line -> line.startsWith("shown")).toList();
        assertEquals(List.of("shown on street_bird", "shown on Game"), shows);
    }
}
