package com.cyleren.thankyou.stickers.ads_utils;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import androidx.annotation.NonNull;

import com.cyleren.thankyou.stickers.R;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

/**
 * All state is static, so the click counter and the loaded ad are shared by every activity that
 * calls showAd.
 */
public class InterstitialAdManager {
    private static final String TAG = "InterstitialAdManager";
    private static InterstitialAd mInterstitialAd;
    private static int clickCounter = 0;
    private static boolean isLoading = false;  // To prevent multiple concurrent load requests

    // Method to preload and show the ad (counted, shown on every 2nd call)
    public static void showAd(Activity activity) {
        showAd(activity, false); // Default behavior (counted)
    }

    // Method to preload and show the ad
    public static void showAd(Activity activity, boolean isWithoutCount) {
        Log.d(TAG, "showAd: called from " + activity.getLocalClassName() + " | isWithoutCount: " + isWithoutCount);

        if (isWithoutCount) {
            // Show the ad regardless of click count
            if (mInterstitialAd != null) {
                mInterstitialAd.show(activity);
                Log.d(TAG, "Showing Interstitial Ad (without count)");
            } else {
                if (!isLoading) {
                    loadAd(activity);
                    Log.d(TAG, "Ad not ready, loading new ad (without count)");
                }
            }
        } else {
            // Count the click and show the ad on every 2nd click
            clickCounter++;
            // Counted calls alternate: calls 1 and 3 only preload, while calls 2 and 4 show an ad
            // if one is ready. The counter resets even when no ad was ready.
            if (clickCounter % 2 == 0) {
                if (mInterstitialAd != null) {
                    mInterstitialAd.show(activity);
                    Log.d(TAG, "Showing Interstitial Ad (counted)");
                }

                // Reload the ad to prepare it for the next call
                loadAd(activity);
                clickCounter = 0;  // Reset the counter after showing the ad
            } else {
                // If the ad is not ready, load it
                if (mInterstitialAd == null && !isLoading) {
                    loadAd(activity);
                }
            }
        }
    }

    // Private helper to load the ad
    private static void loadAd(Context context) {
        // Keeps at most one request in flight and at most one ad held.
        if (isLoading || mInterstitialAd != null) return;  // Prevent multiple ad loads at once

        isLoading = true;
        AdRequest adRequest = new AdRequest.Builder().build();
        // The callbacks keep the application, not an activity that may have finished.
        final Context application = context.getApplicationContext();
        InterstitialAd.load(application, application.getString(R.string.admob_interstitial_id), adRequest,
                new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdLoaded(@NonNull InterstitialAd interstitialAd) {
                        mInterstitialAd = interstitialAd;
                        isLoading = false;
                        Log.d(TAG, "Interstitial Ad Loaded");

                        // Set full-screen content callback
                        mInterstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                            @Override
                            public void onAdDismissedFullScreenContent() {
                                Log.d(TAG, "Interstitial Ad Dismissed");
                                mInterstitialAd = null;
                                isLoading = false;
                                loadAd(application);  // Preload a new ad
                            }

                            @Override
                            public void onAdFailedToShowFullScreenContent(@NonNull AdError adError) {
                                Log.e(TAG, "Interstitial Ad Failed to Show: " + adError.getMessage());
                                mInterstitialAd = null;
                                isLoading = false;
                                loadAd(application);  // Attempt to preload a new ad
                            }

                            @Override
                            public void onAdShowedFullScreenContent() {
                                Log.d(TAG, "Interstitial Ad Shown");
                                // Cleared as soon as the ad appears so it is never shown twice.
                                // The next load starts on dismissal or on a later showAd call.
                                mInterstitialAd = null;  // Clear the ad once it's shown
                                isLoading = false;
                            }
                        });
                    }

                    @Override
                    public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                        Log.e(TAG, "Interstitial Ad failed to load: " + loadAdError.getMessage());
                        // There is no retry here; the next showAd call starts a new load.
                        mInterstitialAd = null;
                        isLoading = false;
                    }
                });
    }
}
