/*
 * Loads and shows StartApp interstitials. Initialization creates the StartAppAd, initializes the
 * SDK and loads the first ad, all on the UI thread. showAd shows the loaded ad and at once loads
 * the next one.
 */
package com.galnelix.adimage;

import android.app.Activity;

import com.galnelix.adlisteners.InterstitialListener;
import com.galnelix.logger.AdsATALog;
import com.startapp.android.publish.StartAppAd;
import com.startapp.android.publish.StartAppSDK;

import java.lang.ref.WeakReference;

public final class ProviderStartApp implements InterstitialProvider {

    private static WeakReference<Activity> sActivity = null;
    private static StartAppAd startAppAd;

    @Override
    public void initializeProviderSDK(Activity activity, final String... args) {
        sActivity = new WeakReference<>(activity);
        try {
            sActivity.get().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    startAppAd = new StartAppAd(sActivity.get());
                    // The arguments go in swapped order: args[1] is passed before args[0].
                    StartAppSDK.init(sActivity.get(), args[1], args[0]);
                    AdsATALog.i("#PROVIDER =STARTAPP=(ImageInterstitial) INSTANTIATED");
                    startAppAd.loadAd(new InterstitialListener().createStartAppDelegate());
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void showAd() {
        // Each call gets a fresh delegate from InterstitialListener for the show and another for
        // the reload.
        startAppAd.showAd(new InterstitialListener().createStartAppDelegate());
        startAppAd.loadAd(new InterstitialListener().createStartAppDelegate());
    }

}
