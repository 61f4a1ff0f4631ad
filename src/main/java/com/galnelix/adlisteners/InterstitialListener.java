/*
 * Adapts the callbacks of several ad network SDKs for image and video interstitials into one
 * shared listener and the interstitial manager. Each nested delegate wraps one SDK's listener
 * interface. When an ad loads, it sets the matching availability flag in InitializationStatus and,
 * once per format, fires onFirstInterstitialLoad. When a load fails, it clears that flag and asks
 * InterstitialAdsManager to move to the next image or video provider. Display, click and close
 * events are forwarded with a format label and a network name. All delegates share static state
 * (listener, activity, two first-load flags), so setListener affects delegates created before or
 * after it.
 */
package com.galnelix.adlisteners;

import android.app.Activity;

import com.galnelix.common.InitializationStatus;
import com.galnelix.controllers.InterstitialAdProviderList;
import com.galnelix.controllers.InterstitialAdsManager;
import com.galnelix.logger.AdsATALog;
import com.applovin.sdk.AppLovinAd;
import com.applovin.sdk.AppLovinAdClickListener;
import com.applovin.sdk.AppLovinAdDisplayListener;
import com.applovin.sdk.AppLovinAdLoadListener;
import com.chartboost.sdk.ChartboostDelegate;
import com.chartboost.sdk.Model.CBError;
import com.google.android.gms.ads.AdListener;
import com.inmobi.monetization.IMErrorCode;
import com.inmobi.monetization.IMInterstitial;
import com.inmobi.monetization.IMInterstitialListener;
import com.jirbo.adcolony.AdColonyAd;
import com.jirbo.adcolony.AdColonyAdAvailabilityListener;
import com.jirbo.adcolony.AdColonyAdListener;
import com.startapp.android.publish.Ad;
import com.startapp.android.publish.AdDisplayListener;
import com.startapp.android.publish.AdEventListener;
import com.unity3d.ads.android.IUnityAdsListener;

import java.util.Map;

import ru.mail.android.mytarget.ads.InterstitialAd;

public class InterstitialListener implements InterstitialAdProviderList {

	/**
	 * Target for forwarded events. Every forwarding call checks it for null, so events arriving
	 * before setListener are dropped. Availability flags and provider switching still happen
	 * regardless.
	 */
	private static ATAInterstitialAdListener mEvents;
	/**
	 * Activity handed to the manager on each provider switch. It is null until setmActivity or
	 * setListener runs, and the last value set is used by all delegates.
	 */
	private static Activity mActivity;
	/**
	 * Cleared by the first image load of any image delegate (Admob, Chartboost, AppLovin
	 * non-video, MyTarget, StartApp), but only when a listener is set. A load before setListener
	 * leaves it true, so the next load after registration still fires the event.
	 */
	private static boolean firstAdImageLoad = true;
	/**
	 * Video counterpart of firstAdImageLoad, shared by the InMobi, AdColony and UnityAds
	 * delegates.
	 */
	private static boolean firstAdVideoLoad = true;
	/**
	 * Fetched once at class initialization and shared by every delegate for provider switching.
	 */
	private static InterstitialAdsManager adsManager = InterstitialAdsManager
			.getInstance();

	/**
	 * Replaces only the activity and leaves the registered listener unchanged.
	 */
	public static void setmActivity(Activity mActivity) {
		InterstitialListener.mActivity = mActivity;
	}

	/**
	 * Both values are static, so one registration serves every delegate; a later call replaces the
	 * earlier listener and activity.
	 */
	public static void setListener(ATAInterstitialAdListener events,
			Activity activity) {
		mEvents = events;
		mActivity = activity;

	}

	/**
	 * Admob (Image interstitial) events
	 */
	public static class AdmobImageDelegate extends AdListener {
		/**
		 * Package-private constructor; code outside this package obtains instances through
		 * createAdmobDelegate.
		 */
		AdmobImageDelegate() {
		}

		@Override
		public void onAdLoaded() {
			// Code to be executed when an ad finishes loading.
			InitializationStatus.isImageInterstitialAvailable = true;
			AdsATALog.i("#PROVIDER =ADMOB=(ImageInterstitial) AD AVAILABLE");
			// Example: the first Admob load with a listener set clears the flag and fires
			// ("image", "Google Admob"). A later Chartboost load then fires nothing, because the
			// flag is shared across image providers.
			if (mEvents != null && firstAdImageLoad) {
				firstAdImageLoad = false;
				mEvents.onFirstInterstitialLoad("image", "Google Admob");
			}
		}

		@Override
		public void onAdFailedToLoad(int errorCode) {
			// Code to be executed when an ad request fails.
			AdsATALog
					.i("#PROVIDER =ADMOB=(ImageInterstitial) AD UNAVAILABLE. SWITCHING TO THE NEXT PROVIDER...");
			// The flag is cleared before the manager is asked for the next image provider, so it
			// already reads false during that call.
			InitializationStatus.isImageInterstitialAvailable = false;
			adsManager.nextImageProviderToShowAd(mActivity);
		}

		@Override
		public void onAdOpened() {
			// Code to be executed when the ad is displayed.
			if (mEvents != null) {
				mEvents.onInterstitialStarted("image", "Google Admob");
			}
		}

		@Override
		public void onAdLeftApplication() {
			// Code to be executed when the user has left the app.
			if (mEvents != null) {
				// Leaving the application is the only signal this delegate forwards as a click.
				mEvents.onInterstitialClicked("image", "Google Admob");
			}
		}

		@Override
		public void onAdClosed() {
			// Code to be executed when the interstitial ad is closed.
			if (mEvents != null) {
				mEvents.onInterstitialClosed("image", "Google Admob");
			}
		}
	}

	/**
	 * ChartBoost (Image interstitial) events
	 */
	public static class ChartBoostImageDelegate extends ChartboostDelegate {
		ChartBoostImageDelegate() {
		}

		@Override
		public void didCacheInterstitial(String location) {
			// The location argument is ignored, so a cache at any Chartboost location sets the
			// same image flag.
			InitializationStatus.isImageInterstitialAvailable = true;
			AdsATALog.i("#PROVIDER =CHARTBOOST=(ImageInterstitial) AD AVAILABLE");
			if (mEvents != null && firstAdImageLoad) {
				firstAdImageLoad = false;
				mEvents.onFirstInterstitialLoad("image", "Chartboost");
			}
		}

		/**
		 * The location and error are not used; any failure advances to the next image provider.
		 */
		@Override
		public void didFailToLoadInterstitial(String location,
				CBError.CBImpressionError error) {
			// Called when an interstitial has failed to load.
			AdsATALog
					.i("#PROVIDER =CHARTBOOST=(ImageInterstitial) AD UNAVAILABLE. SWITCHING TO THE NEXT PROVIDER...");
			InitializationStatus.isImageInterstitialAvailable = false;
			adsManager.nextImageProviderToShowAd(mActivity);
		}

		@Override
		public void didCloseInterstitial(String location) {
			if (mEvents != null) {
				mEvents.onInterstitialClosed("image", "Chartboost");
			}
		}

		@Override
		public void didClickInterstitial(String location) {
			if (mEvents != null) {
				mEvents.onInterstitialClicked("image", "Chartboost");
			}
		}

		@Override
		public void didDisplayInterstitial(String location) {
			if (mEvents != null) {
				mEvents.onInterstitialStarted("image", "Chartboost");
			}
		}

	}

	/**
	 * Applovin (Image interstitial) events
	 */
	public static class AppLovinVideoDelegate implements
			AppLovinAdLoadListener, AppLovinAdDisplayListener,
			AppLovinAdClickListener {
		AppLovinVideoDelegate() {
		}

		@Override
		public void adReceived(AppLovinAd ad) {
			// Only non-video AppLovin ads count as image interstitials. A received video ad is
			// handled like a failure: the image flag is cleared and the next image provider is
			// tried.
			if (!ad.isVideoAd()) {
				InitializationStatus.isImageInterstitialAvailable = true;
				AdsATALog
						.i("#PROVIDER =APPLOVIN=(VideoInterstitial) AD AVAILABLE");
				if (mEvents != null && firstAdImageLoad) {
					firstAdImageLoad = false;
					mEvents.onFirstInterstitialLoad("image", "Applovin");
				}
			} else {
				AdsATALog
						.i("#PROVIDER =APPLOVIN=(VideoInterstitial) AD UNAVAILABLE. SWITCHING TO THE NEXT PROVIDER...");
				InitializationStatus.isImageInterstitialAvailable = false;
				adsManager.nextImageProviderToShowAd(mActivity);
			}
		}

		@Override
		public void failedToReceiveAd(int errorCode) {
			AdsATALog
					.i("#PROVIDER =APPLOVIN=(VideoInterstitial) AD UNAVAILABLE. SWITCHING TO THE NEXT PROVIDER...");
			InitializationStatus.isImageInterstitialAvailable = false;
			adsManager.nextImageProviderToShowAd(mActivity);
		}

		/**
		 * Display, hide and click events are labelled "video" whatever type of ad was received.
		 */
		@Override
		public void adDisplayed(AppLovinAd ad) {
			if (mEvents != null) {
				mEvents.onInterstitialStarted("video", "Applovin");
			}
		}

		@Override
		public void adHidden(AppLovinAd ad) {
			if (mEvents != null) {
				mEvents.onInterstitialClosed("video", "Applovin");
			}
		}

		@Override
		public void adClicked(AppLovinAd ad) {
			if (mEvents != null) {
				mEvents.onInterstitialClicked("video", "Applovin");
			}
		}

	}

	/**
	 * InMobi (Video interstitial) events
	 */
	public static class InMobiVideoDelegate implements IMInterstitialListener {
		InMobiVideoDelegate() {
		}

		@Override
		public void onInterstitialLoaded(IMInterstitial interstitial) {
			// Called when an interstitial has loaded
			InitializationStatus.isVideoInterstitialAvailable = true;
			AdsATALog.i("#PROVIDER =INMOBI=(VideoInterstitial) AD AVAILABLE");
			// Video loads use their own first-load flag, so the first image and first video loads
			// each fire onFirstInterstitialLoad once.
			if (mEvents != null && firstAdVideoLoad) {
				firstAdVideoLoad = false;
				mEvents.onFirstInterstitialLoad("video", "InMobi");
			}
		}

		@Override
		public void onInterstitialFailed(IMInterstitial interstitial,
				IMErrorCode error) {
			// This method is invoked if an interstitial request failed. You
			// will get an error code in the callback.
			AdsATALog
					.i("#PROVIDER =INMOBI=(VideoInterstitial) AD UNAVAILABLE. SWITCHING TO THE NEXT PROVIDER...");
			InitializationStatus.isVideoInterstitialAvailable = false;
			// Video failures advance the video provider chain, leaving the image chain and image
			// flag untouched.
			adsManager.nextVideoProviderToShowAd(mActivity);
		}

		public void onShowInterstitialScreen(IMInterstitial interstitial) {
			if (mEvents != null) {
				mEvents.onInterstitialStarted("video", "InMobi");
			}
		}

		public void onDismissInterstitialScreen(IMInterstitial interstitial) {
			if (mEvents != null) {
				mEvents.onInterstitialClosed("video", "InMobi");
			}
		}

		/**
		 * Interaction and leave-application callbacks are received but not forwarded, so no click
		 * event is reported for InMobi.
		 */
		public void onInterstitialInteraction(IMInterstitial interstitial,
				Map<String, String> params) {

		}

		public void onLeaveApplication(IMInterstitial interstitial) {

		}

	}

	/**
	 * AdColony (Video interstitial) events
	 */
	public static class AdColonyVideoDelegate implements AdColonyAdListener,
			AdColonyAdAvailabilityListener {

		AdColonyVideoDelegate() {
		}

		@Override
		public void onAdColonyAdAvailabilityChange(boolean available,
				String zoneId) {

			// Any availability change for any zone sets or clears the shared video flag. Example:
			// true then false for one zone sets the flag, then clears it and switches to the next
			// video provider.
			if (available) {
				InitializationStatus.isVideoInterstitialAvailable = true;
				AdsATALog
						.i("#PROVIDER =ADCOLONY=(VideoInterstitial) AD AVAILABLE");
				if (mEvents != null && firstAdVideoLoad) {
					firstAdVideoLoad = false;
					mEvents.onFirstInterstitialLoad("video", "AdColony");
				}
			} else {
				AdsATALog
						.i("#PROVIDER =ADCOLONY=(VideoInterstitial) AD UNAVAILABLE. SWITCHING TO THE NEXT PROVIDER...");
				InitializationStatus.isVideoInterstitialAvailable = false;
				adsManager.nextVideoProviderToShowAd(mActivity);
			}

		}

		/**
		 * Reported as closed; AdColony forwards no click event.
		 */
		@Override
		public void onAdColonyAdAttemptFinished(AdColonyAd ad) {
			if (mEvents != null) {
				mEvents.onInterstitialClosed("video", "AdColony");
			}
		}

		@Override
		public void onAdColonyAdStarted(AdColonyAd ad) {
			if (mEvents != null) {
				mEvents.onInterstitialStarted("video", "AdColony");
			}
		}

	}

	/**
	 * UnityAds (Video interstitial) events
	 */
	public static class UnityAdsVideoDelegate implements IUnityAdsListener {

		UnityAdsVideoDelegate() {
		}

		/**
		 * Fetch completion is treated as a loaded video interstitial; the flag stays true until a
		 * later fetch failure or another video delegate clears it.
		 */
		@Override
		public void onFetchCompleted() {
			InitializationStatus.isVideoInterstitialAvailable = true;
			AdsATALog.i("#PROVIDER =UNITYADS=(VideoInterstitial) AD AVAILABLE");
			if (mEvents != null && firstAdVideoLoad) {
				firstAdVideoLoad = false;
				mEvents.onFirstInterstitialLoad("video", "UnityAds");
			}
		}

		@Override
		public void onFetchFailed() {
			AdsATALog
					.i("#PROVIDER =UNITYADS=(VideoInterstitial) AD UNAVAILABLE. SWITCHING TO THE NEXT PROVIDER...");
			InitializationStatus.isVideoInterstitialAvailable = false;
			adsManager.nextVideoProviderToShowAd(mActivity);
		}

		/**
		 * Close is forwarded from onHide, while the start event comes from onVideoStarted rather
		 * than onShow.
		 */
		@Override
		public void onHide() {

			if (mEvents != null) {
				mEvents.onInterstitialClosed("video", "UnityAds");
			}

		}

		/**
		 * Intentionally ignored; forwarding here as well would report the start twice alongside
		 * onVideoStarted.
		 */
		@Override
		public void onShow() {

		}

		/**
		 * Reward key and skip state are not forwarded, so completed and skipped videos look the
		 * same to the listener.
		 */
		@Override
		public void onVideoCompleted(String rewardItemKey, boolean skipped) {

		}

		@Override
		public void onVideoStarted() {
			if (mEvents != null) {
				mEvents.onInterstitialStarted("video", "UnityAds");
			}
		}

	}

	/**
	 * MyTarget (Image interstitial) events
	 */
	public static class MyTargetImageDelegate implements
			InterstitialAd.InterstitialAdListener {

		MyTargetImageDelegate() {
		}

		@Override
		public void onLoad(InterstitialAd ad) {
			InitializationStatus.isImageInterstitialAvailable = true;
			AdsATALog.i("#PROVIDER =MYTARGET=(ImageInterstitial) AD AVAILABLE");
			if (mEvents != null && firstAdImageLoad) {
				firstAdImageLoad = false;
				mEvents.onFirstInterstitialLoad("image", "MyTarget");
			}
		}

		@Override
		public void onDismissDialog(InterstitialAd ad) {

			if (mEvents != null) {
				mEvents.onInterstitialClosed("image", "MyTarget");
			}
		}

		@Override
		public void onClick(InterstitialAd ad) {
			if (mEvents != null) {
				mEvents.onInterstitialClicked("image", "MyTarget");
			}
		}

		/**
		 * The reason string is neither logged nor forwarded; every no-ad result switches to the
		 * next image provider.
		 */
		@Override
		public void onNoAd(String reason, InterstitialAd ad) {
			AdsATALog
					.i("#PROVIDER =MYTARGET=(ImageInterstitial) AD UNAVAILABLE. SWITCHING TO THE NEXT PROVIDER...");
			InitializationStatus.isImageInterstitialAvailable = false;
			adsManager.nextImageProviderToShowAd(mActivity);
		}
	}

	
	/**
	 * StartApp (Image interstitial) events
	 */
	public static class StartAppImageDelegate implements AdEventListener,
			AdDisplayListener {

		StartAppImageDelegate() {
		}

		/**
		 * StartApp delivers load results through onReceiveAd and onFailedToReceiveAd and display
		 * events through the other three methods, so one instance serves both listener roles.
		 */
		@Override
		public void adClicked(Ad ad) {
			if (mEvents != null) {
				mEvents.onInterstitialClicked("image", "StartApp");
			}
		}

		@Override
		public void adDisplayed(Ad ad) {
			if (mEvents != null) {
				mEvents.onInterstitialStarted("image", "StartApp");
			}
		}

		@Override
		public void adHidden(Ad ad) {
			if (mEvents != null) {
				mEvents.onInterstitialClosed("image", "StartApp");
			}
		}

		@Override
		public void onFailedToReceiveAd(Ad ad) {
			AdsATALog
					.i("#PROVIDER =STARTAPP=(ImageInterstitial) AD UNAVAILABLE. SWITCHING TO THE NEXT PROVIDER...");
			InitializationStatus.isImageInterstitialAvailable = false;
			adsManager.nextImageProviderToShowAd(mActivity);
		}

		/**
		 * Same first-load handling as the other image delegates; whichever image network loads
		 * first claims the single onFirstInterstitialLoad event.
		 */
		@Override
		public void onReceiveAd(Ad ad) {
			InitializationStatus.isImageInterstitialAvailable = true;
			AdsATALog.i("#PROVIDER =STARTAPP=(ImageInterstitial) AD AVAILABLE");
			if (mEvents != null && firstAdImageLoad) {
				firstAdImageLoad = false;
				mEvents.onFirstInterstitialLoad("image", "StartApp");
			}
		}
	}

	/**
	 * Each factory call returns a new delegate, but all delegates read and write the same static
	 * state, so separate instances behave identically.
	 */
	public AdmobImageDelegate createAdmobDelegate() {
		return new AdmobImageDelegate();
	}

	/**
	 * Returns the AppLovin delegate, which acts as an image provider for load results even though
	 * its name says video.
	 */
	public AppLovinVideoDelegate createAppLovinDelegate() {
		return new AppLovinVideoDelegate();
	}

	public ChartBoostImageDelegate createChartBoostDelegate() {
		return new ChartBoostImageDelegate();
	}

	public StartAppImageDelegate createStartAppDelegate() {
		return new StartAppImageDelegate();
	}

	public MyTargetImageDelegate createMyTargetDelegate() {
		return new MyTargetImageDelegate();
	}

	public AdColonyVideoDelegate createAdColonyDelegate() {
		return new AdColonyVideoDelegate();
	}

	public InMobiVideoDelegate createInMobiDelegate() {
		return new InMobiVideoDelegate();
	}

	public UnityAdsVideoDelegate createUnityAdsDelegate() {
		return new UnityAdsVideoDelegate();
	}

}
