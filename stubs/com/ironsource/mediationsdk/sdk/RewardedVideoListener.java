package com.ironsource.mediationsdk.sdk;

/**
 * Stand-in for the IronSource ad SDK's rewarded video listener (an ad service, not rebuilt).
 */
public interface RewardedVideoListener {

    /**
     * The real callback also gets a Placement.
     */
    void onRewardedVideoAdRewarded();
}
