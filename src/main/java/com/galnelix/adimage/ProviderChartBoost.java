/*
 * Sets up Chartboost interstitials on the UI thread, passing args[0] and args[1] to
 * startWithAppId, and caches one ad at the "Default" location. showAd displays whatever is cached
 * there; unlike the other interstitial providers, it does not request a new ad itself.
 */
package com.galnelix.adimage;

import android.app.Activity;

import com.galnelix.adlisteners.InterstitialListener;
import com.galnelix.logger.AdsATALog;
import com.chartboost.sdk.Chartboost;

import java.lang.ref.WeakReference;

public final class ProviderChartBoost implements InterstitialProvider {

    private static WeakReference<Activity> sActivity = null;

    @Override
    public void initializeProviderSDK(Activity activity, final String... args) {
        // Only a weak reference to the activity is held, so the runnable reads it back through
        // get() each time it needs it.
        sActivity = new WeakReference<>(activity);
        try {
            sActivity.get().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    Chartboost.startWithAppId(sActivity.get(), args[0], args[1]);
                    Chartboost.onStart(sActivity.get());
                    Chartboost.onCreate(sActivity.get());
                    AdsATALog.i("#PROVIDER =CHARTBOOST=(ImageInterstitial) INSTANTIATED");
                    // The delegate is set only after start, onStart and onCreate. Its
                    // didCacheInterstitial reports the cached ad.
                    Chartboost.setDelegate(new InterstitialListener().createChartBoostDelegate());
                    Chartboost.cacheInterstitial("Default");
                }
            });
        } catch (Exception e) {
            System.out.println(e);
        }
    }

    @Override
    public void showAd() {
        Chartboost.showInterstitial("Default");
    }

}
