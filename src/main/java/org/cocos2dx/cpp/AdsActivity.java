package org.cocos2dx.cpp;

import android.content.Intent;
import android.net.Uri;

import com.android.billingclient.api.BillingClient;
import com.ironsource.mediationsdk.IronSource;
import com.ironsource.mediationsdk.sdk.RewardedVideoListener;

/**
 * The ad and purchase layer that Game calls: the providers of AdProviderActivity are asked first,
 * then IronSource; the store's billing sells the items.
 */
public class AdsActivity extends TTAdActivity {

    /**
     * Sets up IronSource with the app key; a rewarded video's reward reaches onVideoAdComplete.
     */
    public void init() {
        // Only the reward callback leads anywhere here; the reward goes to onVideoAdComplete, or
        // to whichever subclass overrides it.
        IronSource.setRewardedVideoListener(new RewardedVideoListener() {
            @Override
            public void onRewardedVideoAdRewarded() {
                onVideoAdComplete();
            }
        });
        IronSource.init(this, AdConfig.ironSourceAppKey);
    }

    public boolean isVideoReady() {
        // IronSource is asked first; the three provider checks run only when it has no video.
        return IronSource.isRewardedVideoAvailable() || HistoryFacebookVideoLowShopping()
                || isStockingVideoEighth() || isMemberwiseVideoExpensiveReady();
    }

    public void showVideoAd() {
        // The first provider that shows a video ends the chain; IronSource is reached only when
        // all three return false.
        if (tryShowRewardVideoAd() || tryShowRewardVideoAdMid()
                || tryShowRewardVideoAdLow()) {
            return;
        }
        IronSource.showRewardedVideo();
    }

    public boolean isOfferwallReady() {
        return IronSource.isOfferwallAvailable();
    }

    /**
     * Shows an interstitial unless ads are off; loads one when no provider has one ready.
     */
    public void showInterstitialAd() {
        // Set means ads are off, as a stored no_ads of 10000 makes it in the tests; then nothing
        // is shown or loaded.
        if (AdConfig.ro_BirdNoStreet) {
            return;
        }
        if (tryShowInterstitialAd() || tryShowInterstitialAdMid() || tryShowInterstitialAdLow()) {
            return;
        }
        if (IronSource.isInterstitialReady()) {
            IronSource.showInterstitial();
        } else {
            // With none ready this only starts a load; the ad shows on a later call, not when
            // loading ends.
            IronSource.loadInterstitial();
        }
    }

    /**
     * Shows the big full-screen ad (IronSource's interstitial) when ads are on and one is ready;
     * native code learns whether it showed.
     */
    public void showBigAd() {
        // The providers of AdProviderActivity are not asked here, only IronSource.
        if (!AdConfig.ro_BirdNoStreet && IronSource.isInterstitialReady()) {
            IronSource.showInterstitial();
            // Native code gets exactly one call per request: 1 after showing, 0 when ads are off
            // or none is ready.
            Game.notifyShowOurBigAd(1);
        } else {
            Game.notifyShowOurBigAd(0);
        }
    }

    /**
     * Opens the store on the maker's other apps; the first part of the package name stands for
     * the maker.
     */
    public void showMoreGames() {
        // The part before the first dot; a name without dots gives the whole name.
        String maker = getPackageName().split("\\.")[0];
        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://search?q=pub:" + maker)));
    }

    /**
     * Buys item n through the store's billing; only a paid purchase reaches Address_ofBuyItem.
     */
    public void buyItem(final int item) {
        // Product ids are "item" plus the number, e.g. item 7 gives "item7".
        BillingClient.launchBillingFlow(this, "item" + item, new BillingClient.PurchasesUpdatedListener() {
            @Override
            public void onPurchasesUpdated(String productId, boolean paid) {
                if (paid) {
                    // An unpaid result is dropped, so native code hears nothing of it.
                    Game.Address_ofBuyItem(item);
                }
            }
        });
    }
}
