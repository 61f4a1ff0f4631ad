/*
 * Starts Chartboost on the UI thread with args[0] and args[1] as its credentials, runs its start
 * and create hooks, requests a rewarded video cached at the fixed location "Game Over", and
 * installs the rewarded delegate. showAd shows a video at that same location and immediately
 * requests the next one. Cache and show must use the same location string.
 */
package com.galnelix.adrewarded;

import android.app.Activity;

import com.galnelix.adlisteners.RewardedAdListener;
import com.galnelix.logger.AdsATALog;
import com.chartboost.sdk.Chartboost;

import java.lang.ref.WeakReference;

public final class ProviderChartBoost implements RewardedProvider {

    private static WeakReference<Activity> sActivity;

    @Override
    public void initializeProviderSDK(Activity activity, final String... args) {
        sActivity = new WeakReference<Activity>(activity);
        try {
            sActivity.get().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // Any failure, including fewer than two args or a null activity, happens on
                    // the UI thread or in the catch below.
                    Chartboost.startWithAppId(sActivity.get(), args[0], args[1]);
                    Chartboost.onStart(sActivity.get());
                    Chartboost.onCreate(sActivity.get());
                    Chartboost.cacheRewardedVideo("Game Over");
                    AdsATALog.i("#PROVIDER =CHARTBOOST=(RewardedAd) INSTANTIATED");
                    Chartboost.setDelegate(new RewardedAdListener().createChartBoostDelegate());
                }
            });
        } catch (Exception ex) {
            System.out.println(ex);
        }
    }

    @Override
    public void showAd() {
        // Shows first, then re-caches at once, so the following call has a video pending without a
        // separate load step.
        Chartboost.showRewardedVideo("Game Over");
        Chartboost.cacheRewardedVideo("Game Over");
    }
}
