/*
 * Starts the AppLovin SDK on the UI thread, then creates and preloads an incentivized
 * interstitial. Its load result goes to an AppLovin delegate, which reports availability or
 * switches providers. showAd shows that interstitial with new delegates attached for playback and
 * reward. No args are read.
 */
package com.galnelix.adrewarded;

import android.app.Activity;

import com.galnelix.adlisteners.RewardedAdListener;
import com.galnelix.logger.AdsATALog;
import com.applovin.adview.AppLovinIncentivizedInterstitial;
import com.applovin.sdk.AppLovinSdk;

import java.lang.ref.WeakReference;

public final class  ProviderAppLovin implements RewardedProvider {

    private static AppLovinIncentivizedInterstitial incentivizedInterstitial;
    private static WeakReference<Activity> sActivity;


    @Override
    public void initializeProviderSDK(Activity activity, String... args) {
        // A null activity makes sActivity.get() return null, and the resulting exception is
        // printed rather than thrown.
        sActivity = new WeakReference<Activity>(activity);
        try {
            sActivity.get().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    AppLovinSdk.initializeSdk(sActivity.get());
                    incentivizedInterstitial = AppLovinIncentivizedInterstitial.create(sActivity.get());
                    incentivizedInterstitial.preload(new RewardedAdListener().createAppLovinDelegate());
                    AdsATALog.i("#PROVIDER =APPLOVIN=(RewardedAd) INSTANTIATED");
                }
            });
        } catch (Exception ex) {
            System.out.println(ex);
        }
    }

    @Override
    public void showAd() {
        // Stays null until the posted runnable has run, so an earlier call does nothing.
        if (incentivizedInterstitial != null) {
            // Two new delegates are passed, one for each listener role. If the activity has since
            // been collected, get() returns null here.
            incentivizedInterstitial.show(sActivity.get(), new RewardedAdListener().createAppLovinDelegate(), new RewardedAdListener().createAppLovinDelegate());
        }
    }
}
