/*
 * Shows AppLovin interstitials. initializeProviderSDK keeps the activity in a static weak
 * reference. On the UI thread it initializes the SDK and requests the next interstitial-sized ad
 * with a listener delegate. showAd then builds a dialog from the SDK instance bound to that same
 * activity and shows it.
 */
package com.galnelix.advideo;

import android.app.Activity;

import com.galnelix.adimage.InterstitialProvider;
import com.galnelix.adlisteners.InterstitialListener;
import com.galnelix.logger.AdsATALog;
import com.applovin.adview.AppLovinInterstitialAd;
import com.applovin.adview.AppLovinInterstitialAdDialog;
import com.applovin.sdk.AppLovinAdService;
import com.applovin.sdk.AppLovinAdSize;
import com.applovin.sdk.AppLovinSdk;

import java.lang.ref.WeakReference;

public final class ProviderAppLovin implements InterstitialProvider {
	
	private static WeakReference<Activity> sActivity;
	
	@Override
	public void initializeProviderSDK(Activity activity, String... data) {
		sActivity = new WeakReference<>(activity);
		try {
			// runOnUiThread runs the block at once when already on the UI thread and otherwise
			// posts it, so the SDK may not be ready when this method returns.
			sActivity.get().runOnUiThread(new Runnable() {
				public void run() {
					AppLovinSdk.initializeSdk(sActivity.get());
					AppLovinSdk sdk = AppLovinSdk.getInstance(sActivity.get());
					AppLovinAdService adService = sdk.getAdService();
					AdsATALog.i("#PROVIDER =APPLOVIN=(ImageInterstitial) INSTANTIATED");
					adService.loadNextAd(AppLovinAdSize.INTERSTITIAL,
							new InterstitialListener().createAppLovinDelegate());
				}
			});
		} catch (Exception ex) {
			System.out.println(ex);
		}
	}
	
	@Override
	public void showAd() {
		// No availability check is made here. The SDK shows whatever it has loaded, and the
		// delegate hears its display, close and click.
		AppLovinInterstitialAdDialog dialog = AppLovinInterstitialAd.create(
				AppLovinSdk.getInstance(sActivity.get()), sActivity.get());
		InterstitialListener.AppLovinVideoDelegate delegate = new InterstitialListener().createAppLovinDelegate();
		dialog.setAdDisplayListener(delegate);
		dialog.setAdClickListener(delegate);
		dialog.show();
	}
}
