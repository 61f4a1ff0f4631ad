/*
 * Shows Unity Ads videos. On the UI thread, initializeProviderSDK initializes the SDK with data[0]
 * and a listener delegate and selects zone data[1]. showAd plays a video only when both canShow
 * and canShowAds report true. Otherwise it returns without switching to another provider.
 */
package com.galnelix.advideo;

import android.app.Activity;

import com.galnelix.adimage.InterstitialProvider;
import com.galnelix.adlisteners.InterstitialListener;
import com.galnelix.logger.AdsATALog;
import com.unity3d.ads.android.UnityAds;

import java.lang.ref.WeakReference;

public final class ProviderUnityAds implements InterstitialProvider {
	
	private static WeakReference<Activity> sActivity;
	
	@Override
	public void initializeProviderSDK(final Activity activity, final String... data) {
		sActivity = new WeakReference<>(activity);
		try {
			sActivity.get().runOnUiThread(new Runnable() {
				public void run() {
					UnityAds.init(sActivity.get(), data[0], new InterstitialListener().createUnityAdsDelegate());
					UnityAds.setZone(data[1]);
					AdsATALog.i("#PROVIDER =UNITYADS=(VideoInterstitial) INSTANTIATED");
				}
			});
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	@Override
	public void showAd() {
		if (UnityAds.canShow() && UnityAds.canShowAds()) {
			UnityAds.show();
		}
	}
}
