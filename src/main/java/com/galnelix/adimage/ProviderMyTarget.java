/*
 * Loads and shows myTarget interstitials through one ad object kept in a static field shared by
 * all instances. Initialization parses args[0] as the integer slot id and loads the first ad on
 * the UI thread. showAd shows that ad, then calls load on the same object so another ad is fetched
 * for the next call.
 */
package com.galnelix.adimage;

import android.app.Activity;

import com.galnelix.adlisteners.InterstitialListener;
import com.galnelix.logger.AdsATALog;

import java.lang.ref.WeakReference;

import ru.mail.android.mytarget.ads.InterstitialAd;

public final class ProviderMyTarget implements InterstitialProvider {

    private static WeakReference<Activity> sActivity = null;
    private static InterstitialAd interstitialAd;

    @Override
    public void initializeProviderSDK(Activity activity, final String... args) {
        sActivity = new WeakReference<>(activity);
        try {
            sActivity.get().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    interstitialAd = new InterstitialAd(Integer.parseInt(args[0]), sActivity.get());
                    interstitialAd.setListener(new InterstitialListener().createMyTargetDelegate());
                    interstitialAd.load();
                    AdsATALog.i("#PROVIDER =MYTARGET=(ImageInterstitial) INSTANTIATED");
                }
            });
        }
        catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void showAd() {
        interstitialAd.show();
        interstitialAd.load();
    }

}
