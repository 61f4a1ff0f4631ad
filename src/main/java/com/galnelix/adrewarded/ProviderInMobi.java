/*
 * Starts InMobi on the UI thread with args[0], then builds an interstitial with the same args[0]
 * as its id. It attaches the InMobi delegate and asks for a single load. showAd displays that
 * interstitial once it exists, and no further load is requested in this class.
 */
package com.galnelix.adrewarded;

import android.app.Activity;

import com.galnelix.adlisteners.RewardedAdListener;
import com.galnelix.logger.AdsATALog;
import com.inmobi.commons.InMobi;
import com.inmobi.monetization.IMInterstitial;

import java.lang.ref.WeakReference;

public final class ProviderInMobi implements RewardedProvider {

    private static IMInterstitial interstitial;
    private static WeakReference<Activity> sActivity;

    @Override
    public void initializeProviderSDK(Activity activity, final String... args) {
        sActivity = new WeakReference<Activity>(activity);
        try {
            sActivity.get().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    InMobi.initialize(sActivity.get(), args[0]);
                    interstitial = new IMInterstitial(sActivity.get(), args[0]);
                    // The listener is attached before loadInterstitial, so the load result reaches
                    // the delegate and sets availability or switches providers.
                    interstitial.setIMInterstitialListener(new RewardedAdListener().createInMobiDelegate());
                    interstitial.loadInterstitial();
                    AdsATALog.i("#PROVIDER =INMOBI=(RewardedAd) INSTANTIATED");
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void showAd() {
        // Null until the posted runnable has run, so an earlier call does nothing.
        if (interstitial != null) {
            interstitial.show();
        }
    }
}
