/*
 * Sets up AdColony on the UI thread, using args[0] for the SDK configuration and args[1] as the
 * zone. It registers delegates for rewards and availability and builds a
 * video-for-virtual-currency ad with confirmation and results dialogs. showAd plays that ad and
 * replaces it. All fields are static, so every instance shares one zone and one ad object.
 */
package com.galnelix.adrewarded;

import android.app.Activity;

import com.galnelix.adlisteners.RewardedAdListener;
import com.galnelix.logger.AdsATALog;
import com.jirbo.adcolony.AdColony;
import com.jirbo.adcolony.AdColonyV4VCAd;

import java.lang.ref.WeakReference;

public final class ProviderAdColony implements RewardedProvider {

    private static WeakReference<Activity> sActivity;
    private static String mZoneId;
    static AdColonyV4VCAd v4vcAd;

    @Override
    public void initializeProviderSDK(Activity activity, final String... args) {
        // Read before the try block, so an args array with fewer than two entries throws to the
        // caller instead of being caught.
        mZoneId = args[1];
        sActivity = new WeakReference<Activity>(activity);
        try {
            // If the given activity is null, get() returns null and the resulting
            // NullPointerException is caught and printed below.
            sActivity.get().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    String clientOptions = "version:2.1,store:google";
                    AdColony.configure(sActivity.get(), clientOptions, args[0], mZoneId);
                    // The V4VC, availability and ad listeners are three separate delegate objects,
                    // but they share the static state in RewardedAdListener.
                    AdColony.addV4VCListener(new RewardedAdListener().createAdcolonyDelegate());
                    AdColony.addAdAvailabilityListener(new RewardedAdListener().createAdcolonyDelegate());
                    AdsATALog.i("#PROVIDER =ADCOLONY=(RewardedAd) INSTANTIATED");
                    // The ad object is first assigned here, inside the posted runnable, so it
                    // exists only after the UI thread has run this code.
                    v4vcAd = new AdColonyV4VCAd(mZoneId).withListener(new RewardedAdListener().createAdcolonyDelegate()).withConfirmationDialog().withResultsDialog();
                }
            });
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    @Override
    public void showAd() {
        // showAd is only valid once the posted setup has run, since v4vcAd is first assigned
        // there. After each show the ad object is rebuilt so the next call gets a fresh one.
        v4vcAd.show();
        //reinitialize
        v4vcAd = new AdColonyV4VCAd(mZoneId).withListener(new RewardedAdListener().createAdcolonyDelegate()).withConfirmationDialog().withResultsDialog();
    }
}
