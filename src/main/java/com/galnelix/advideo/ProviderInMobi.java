/*
 * Shows InMobi interstitials. On the UI thread, initializeProviderSDK initializes the SDK with
 * data[0], creates one interstitial for that same id, attaches a listener delegate and starts
 * loading; showAd shows it once the object exists.
 */
package com.galnelix.advideo;

import android.app.Activity;

import com.galnelix.adimage.InterstitialProvider;
import com.galnelix.adlisteners.InterstitialListener;
import com.galnelix.logger.AdsATALog;
import com.inmobi.commons.InMobi;
import com.inmobi.monetization.IMInterstitial;

import java.lang.ref.WeakReference;

public final class ProviderInMobi implements InterstitialProvider {
	
	private static WeakReference<Activity> sActivity;
	private static IMInterstitial interstitial;

	@Override
	public void initializeProviderSDK(Activity activity, final String... data) {
		sActivity = new WeakReference<>(activity);
		try {
			sActivity.get().runOnUiThread(new Runnable() {
				public void run() {
					InMobi.initialize(sActivity.get(), data[0]);
					interstitial = new IMInterstitial(sActivity.get(), data[0]);
					interstitial.setIMInterstitialListener(new InterstitialListener().createInMobiDelegate());
					interstitial.loadInterstitial();
					AdsATALog.i("#PROVIDER =INMOBI=(VideoInterstitial) INSTANTIATED");
				}
			});
		} catch (Exception ex) {
			ex.printStackTrace();
		}
	}
	
	@Override
	public void showAd() {
		// interstitial stays null until the posted Runnable has run, so a call before then does
		// nothing.
		if (interstitial != null)
			interstitial.show();
	}
}
