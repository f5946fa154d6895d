package com.cyleren.thankyou.stickers.ads_utils;

import android.content.Context;
import android.util.Log;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;

/**
 * Loads a banner into the given AdView and reloads it after each failure, up to maxRetryCount
 * times in a row.
 */
public class BannerAdLoader {
    private static final String TAG = "BannerAdLoader";
    private final Context context;
    private final AdView adView;
    private final int maxRetryCount;
    private int retryCount = 0;

    // Constructor to initialize context, AdView, and maxRetryCount
    public BannerAdLoader(Context context, AdView adView, int maxRetryCount) {
        this.context = context;
        this.adView = adView;
        this.maxRetryCount = maxRetryCount;
    }

    // Optional constructor with default retry count
    public BannerAdLoader(Context context, AdView adView) {
        this(context, adView, 3); // Default retry count is set to 3
    }

    // Call this method to load the ad
    public void loadBannerAd() {
        AdRequest adRequest = new AdRequest.Builder().build();

        // Set AdListener to handle loading events and retry logic
        adView.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                Log.d(TAG, "Ad loaded successfully");
                // After a success, the next run of failures counts from zero again.
                retryCount = 0; // Reset retry count on successful load
            }

            @Override
            public void onAdFailedToLoad(LoadAdError adError) {
                Log.e(TAG, "Ad failed to load: " + adError.getMessage());
                // With the default of 3, a run of failures gives the first load plus 3 retries, 4
                // requests in all. Retries go out at once from the callback and reuse the same
                // request.
                if (retryCount < maxRetryCount) {
                    retryCount++;
                    Log.d(TAG, "Retrying to load ad... Attempt: " + retryCount);
                    adView.loadAd(adRequest); // Retry loading ad
                } else {
                    Log.e(TAG, "Max retry attempts reached. Stopping retries.");
                }
            }
        });

        // Load the ad request
        adView.loadAd(adRequest);
    }
}
