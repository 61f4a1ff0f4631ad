/*
 * Plays video interstitials through the AdColony SDK. The activity and zone are kept in static
 * fields. On the UI thread the setup configures the SDK, registers an availability listener and
 * builds the first ad. showAd plays that ad when the zone status is not "off". Otherwise it marks
 * video as unavailable and asks InterstitialAdsManager to move to its next video provider.
 */
package com.galnelix.advideo;

import android.app.Activity;

import com.galnelix.adimage.InterstitialProvider;
import com.galnelix.adlisteners.InterstitialListener;
import com.galnelix.common.InitializationStatus;
import com.galnelix.controllers.InterstitialAdsManager;
import com.galnelix.logger.AdsATALog;
import com.jirbo.adcolony.AdColony;
import com.jirbo.adcolony.AdColonyVideoAd;

import java.lang.ref.WeakReference;

public final class ProviderAdColony implements InterstitialProvider {

	private static AdColonyVideoAd ad;
	private static WeakReference<Activity> sActivity;
	private static String mZoneId;

	@Override
	public void initializeProviderSDK(Activity activity, String... data) {
		// data[0] goes to configure after the client options, and data[1] is the zone id used here
		// and again by showAd.
		mZoneId = data[1];
		sActivity = new WeakReference<>(activity);
		try {
			sActivity.get().runOnUiThread(new Runnable() {
				public void run() {
					String clientOptions = "version:2.1,store:google";
					AdColony.configure(sActivity.get(), clientOptions, data[0],
							mZoneId);
					AdColony.addAdAvailabilityListener(new InterstitialListener()
							.createAdColonyDelegate());
					AdsATALog.i("#PROVIDER =ADCOLONY=(VideoInterstitial) INSTANTIATED");
					ad = new AdColonyVideoAd(mZoneId)
							.withListener(new InterstitialListener()
									.createAdColonyDelegate());
					
				}
			});
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public void showAd() {
		if (!AdColony.statusForZone(mZoneId).equals("off")) {
			ad.show();
			// A new ad object is built after each show, so the next showAd does not reuse the one
			// just played.
			ad = new AdColonyVideoAd(mZoneId).withListener(new InterstitialListener().createAdColonyDelegate());
		}
		else {
			AdsATALog.i("#PROVIDER =ADCOLONY=(VideoInterstitial) AD UNAVAILABLE. SWITCHING TO THE NEXT PROVIDER...");
			InitializationStatus.isVideoInterstitialAvailable = false;
			InterstitialAdsManager.getInstance().nextVideoProviderToShowAd(sActivity.get()); 
		}
	}
}
