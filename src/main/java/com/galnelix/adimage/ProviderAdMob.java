/*
 * Loads and shows AdMob interstitials, keeping the activity, ad unit and current ad in static
 * fields shared by every instance. Initialization stores args[0] as the ad unit, then builds and
 * loads the first ad on the UI thread. Each showAd displays the current ad and at once builds and
 * loads a replacement, so the next call has one ready.
 */
package com.galnelix.adimage;

import android.app.Activity;

import com.galnelix.adlisteners.InterstitialListener;
import com.galnelix.logger.AdsATALog;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

import java.lang.ref.WeakReference;

public final class ProviderAdMob implements InterstitialProvider {

    private static WeakReference<Activity> sActivity = null;
    private static InterstitialAd interstitial;
    private static AdRequest adRequest;
    private static String mAdUnitId;

    @Override
    public void initializeProviderSDK(Activity activity, final String... args) {
        sActivity = new WeakReference<>(activity);
        mAdUnitId = args[0];
        try {
            // runOnUiThread runs the block at once when called on the UI thread and otherwise
            // posts it, so interstitial can still be null right after this method returns.
            sActivity.get().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    interstitial = new InterstitialAd(sActivity.get());
                    interstitial.setAdUnitId(mAdUnitId);
                    interstitial.setAdListener(new InterstitialListener().createAdmobDelegate());
                    adRequest = new AdRequest.Builder().build();
                    interstitial.loadAd(adRequest);
                    AdsATALog.i("#PROVIDER =ADMOB=(ImageInterstitial) INSTANTIATED");
                }
            });
        }
        catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void showAd() {
        interstitial.show();
        interstitial = new InterstitialAd(sActivity.get());
        interstitial.setAdUnitId(mAdUnitId);
        interstitial.setAdListener(new InterstitialListener().createAdmobDelegate());
        adRequest = new AdRequest.Builder().build();
        interstitial.loadAd(adRequest);
    }
}
