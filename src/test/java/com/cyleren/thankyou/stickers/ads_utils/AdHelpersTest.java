/*
 * Drives the two ad helpers through their callbacks and compares what they log, read back through
 * ShadowLog. The banner loader gets a count of 2: three failures in a row log two retries and then
 * the stop message, and after a success a new failure retries again from attempt 1. The
 * interstitial manager's static state is reset first; four counted calls and one uncounted call
 * are then expected to show the ad twice counted and once uncounted.
 */
package com.cyleren.thankyou.stickers.ads_utils;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.util.ReflectionHelpers;

import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;

@RunWith(RobolectricTestRunner.class)
public class AdHelpersTest {
    /**
     * A plain Activity is enough to host both helpers.
     */
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

    /**
     * Keeps messages for the given tag whose whole text matches the regex, in logging order;
     * String.matches needs a full match, hence the ".*" suffixes.
     */
    private static List<String> logs(String tag, String pattern) {
        return ShadowLog.getLogsForTag(tag).stream().map(item -> item.msg).filter(msg -> msg.matches(pattern))
                .collect(Collectors.toList());
    }

    @Test
    public void bannerRetriesARunOfFailuresUpToItsCountAndCountsAgainAfterASuccess() {
        final AdView adView = new AdView(activity, null);
        // The third constructor argument is the count that limits retries in a run of failures.
        new BannerAdLoader(activity, adView, 2).loadBannerAd();
        // The listener set inside loadBannerAd is read back so the test can fire success and
        // failure callbacks directly.
        final AdListener listener = adView.getAdListener();
        for (int i = 0; i < 3; i++) {
            listener.onAdFailedToLoad(new LoadAdError("no fill"));
        }
        listener.onAdLoaded();
        // This failure comes after the success, so it is expected to be logged as attempt 1 again.
        listener.onAdFailedToLoad(new LoadAdError("no fill"));
        assertEquals(Arrays.asList("Retrying to load ad... Attempt: 1", "Retrying to load ad... Attempt: 2",
                "Max retry attempts reached. Stopping retries.", "Retrying to load ad... Attempt: 1"),
                logs("BannerAdLoader", "(Retrying|Max).*"));
    }

    @Test
    public void interstitialShowsOnEverySecondCountedCallAndAtOnceOnAnUncountedOne() {
        // The manager's state is static and outlives a test in Robolectric's sandbox.
        ReflectionHelpers.setStaticField(InterstitialAdManager.class, "clickCounter", 0);
        // The cached ad and the loading flag are cleared too, so the first call starts from no ad
        // and no pending load.
        ReflectionHelpers.setStaticField(InterstitialAdManager.class, "mInterstitialAd", null);
        ReflectionHelpers.setStaticField(InterstitialAdManager.class, "isLoading", false);
        // The main looper is drained after each call so that any posted ad load completes before
        // the next call.
        for (boolean isWithoutCount : new boolean[]{false, false, false, false, true}) {
            InterstitialAdManager.showAd(activity, isWithoutCount);
            shadowOf(getMainLooper()).idle();
        }
        assertEquals(Arrays.asList("Showing Interstitial Ad (counted)", "Showing Interstitial Ad (counted)",
                "Showing Interstitial Ad (without count)"),
                logs("InterstitialAdManager", "Showing.*"));
    }
}
