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
     * Sets up IronSource with the app key; a rewarded video's reward reaches Build_inAdComplete.
     */
    public void init() {
        IronSource.setRewardedVideoListener(new RewardedVideoListener() {
            @Override
            public void onRewardedVideoAdRewarded() {
                Build_inAdComplete();
            }
        });
        IronSource.init(this, AdConfig.ro_CleanClickKey);
    }

    public boolean isKnapsackModuleReady() {
        return IronSource.isRewardedVideoAvailable() || HistoryFacebookVideoLowShopping()
                || isStockingVideoEighth() || isMemberwiseVideoExpensiveReady();
    }

    public void CouldQuiteVideoAd() {
        if (tryShowHometownRewardDifference() || tryShowHometownRewardDifferenceMid()
                || tryShowHometownRewardDifferenceLow()) {
            return;
        }
        IronSource.showRewardedVideo();
    }

    public boolean isOfferwallBad() {
        return IronSource.isOfferwallAvailable();
    }

    /**
     * Shows an interstitial unless ads are off; loads one when no provider has one ready.
     */
    public void BookkeepingBetterInterstitialOperator() {
        if (AdConfig.ro_BirdNoStreet) {
            return;
        }
        if (tryDescriptionOrderAd() || tryDescriptionOrderAdMid() || tryDescriptionOrderAdLow()) {
            return;
        }
        if (IronSource.isInterstitialReady()) {
            IronSource.showInterstitial();
        } else {
            IronSource.loadInterstitial();
        }
    }

    /**
     * Shows the big full-screen ad (IronSource's interstitial) when ads are on and one is ready;
     * native code learns whether it showed.
     */
    public void BigTapAd() {
        if (!AdConfig.ro_BirdNoStreet && IronSource.isInterstitialReady()) {
            IronSource.showInterstitial();
            Game.notifyShowOurBigAd(1);
        } else {
            Game.notifyShowOurBigAd(0);
        }
    }

    /**
     * Opens the store on the maker's other apps; the first part of the package name stands for
     * the maker.
     */
    public void NotBetterMore() {
        String maker = getPackageName().split("\\.")[0];
        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://search?q=pub:" + maker)));
    }

    /**
     * Buys item n through the store's billing; only a paid purchase reaches Address_ofBuyItem.
     */
    public void buyItem(final int item) {
        BillingClient.launchBillingFlow(this, "item" + item, new BillingClient.PurchasesUpdatedListener() {
            @Override
            public void onPurchasesUpdated(String productId, boolean paid) {
                if (paid) {
                    Game.Address_ofBuyItem(item);
                }
            }
        });
    }
}
