package com.android.billingclient.api;

import android.app.Activity;
import android.util.Log;

/**
 * Stand-in for the store's billing service (not rebuilt): every purchase comes back unpaid unless
 * a test has called setPaidForTests(true).
 */
public final class BillingClient {

    public interface PurchasesUpdatedListener {
        void onPurchasesUpdated(String productId, boolean paid);
    }

    private static boolean paid = false;

    public static void setPaidForTests(boolean value) {
        paid = value;
    }

    public static void launchBillingFlow(Activity activity, String productId, PurchasesUpdatedListener listener) {
        Log.i("BillingClient", "purchase of " + productId + (paid ? ": paid" : ": not paid"));
        // Answers at once; the real client reports purchases later.
        listener.onPurchasesUpdated(productId, paid);
    }
}
