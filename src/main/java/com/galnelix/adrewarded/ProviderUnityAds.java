/*
 * Starts Unity Ads on the UI thread with args[0] and the Unity delegate, then selects zone
 * args[1]. Fetch results reach the delegate, which reports availability or switches providers.
 */
package com.galnelix.adrewarded;

import android.app.Activity;

import com.galnelix.adlisteners.RewardedAdListener;
import com.galnelix.logger.AdsATALog;
import com.unity3d.ads.android.UnityAds;

import java.lang.ref.WeakReference;

public final class ProviderUnityAds implements RewardedProvider {

    private static WeakReference<Activity> sActivity;

    @Override
    public void initializeProviderSDK(Activity activity, final String... args) {
        sActivity = new WeakReference<Activity>(activity);
        try {
            sActivity.get().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    UnityAds.init(sActivity.get(), args[0], new RewardedAdListener().createUnityAdsDelegate());
                    // The zone is set after init, so init runs before any zone is chosen.
                    UnityAds.setZone(args[1]);
                    AdsATALog.i("#PROVIDER =UNITYADS=(RewardedAd) INSTANTIATED");
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void showAd() {
        // Shows only when both SDK checks pass; otherwise the call silently does nothing and fires
        // no event.
        if (UnityAds.canShow() && UnityAds.canShowAds()) {
            UnityAds.show();
        }
    }
}
