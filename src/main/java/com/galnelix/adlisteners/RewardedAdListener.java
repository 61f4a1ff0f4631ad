/*
 * Turns the callbacks of five ad network SDKs into one set of rewarded-ad events, each tagged with
 * a provider constant from RewardedAdProviderList. All state is static, so every delegate instance
 * shares the same listener, activity, first-load flag and manager, no matter which
 * RewardedAdListener object created it. Each delegate follows one pattern. A successful load sets
 * InitializationStatus.isRewardedAdAvailable to true and may fire the one-time first-load event. A
 * failed load clears that flag and asks RewardedAdsManager to move on to the next provider. Start,
 * dismiss and complete callbacks are forwarded only after setListener has supplied a receiver;
 * before that they are dropped, though the availability flag and provider switching still happen.
 */
package com.galnelix.adlisteners;

import android.app.Activity;

import com.galnelix.adrewarded.RewardedAdValues;
import com.galnelix.common.InitializationStatus;
import com.galnelix.controllers.RewardedAdProviderList;
import com.galnelix.controllers.RewardedAdsManager;
import com.galnelix.logger.AdsATALog;
import com.applovin.sdk.AppLovinAd;
import com.applovin.sdk.AppLovinAdLoadListener;
import com.applovin.sdk.AppLovinAdRewardListener;
import com.applovin.sdk.AppLovinAdVideoPlaybackListener;
import com.chartboost.sdk.ChartboostDelegate;
import com.chartboost.sdk.Model.CBError;
import com.inmobi.monetization.IMErrorCode;
import com.inmobi.monetization.IMInterstitial;
import com.inmobi.monetization.IMInterstitialListener;
import com.jirbo.adcolony.AdColonyAd;
import com.jirbo.adcolony.AdColonyAdAvailabilityListener;
import com.jirbo.adcolony.AdColonyAdListener;
import com.jirbo.adcolony.AdColonyV4VCListener;
import com.jirbo.adcolony.AdColonyV4VCReward;
import com.unity3d.ads.android.IUnityAdsListener;

import java.util.Map;

public class RewardedAdListener implements RewardedAdProviderList {

    /**
     * Receives every forwarded event. It stays null until setListener runs, and each callback
     * checks for null first.
     */
    private static ATARewardedAdListener mEvents;
    /**
     * Activity handed to nextProviderToShowAd when a load fails; it is null until one of the two
     * setters runs.
     */
    private static Activity mActivity;
    /**
     * Shared by all five delegates. It is cleared only in the same step that delivers
     * onFirstRewardedLoad, so a load that arrives while mEvents is null does not use it up, and
     * nothing in this class sets it back to true.
     */
    private static boolean firstAdLoad = true; //event runs only once
    /**
     * Resolved once, when the class is initialized. Failed loads use it to fall through to the
     * next provider.
     */
    private static RewardedAdsManager adsManager = RewardedAdsManager.getInstance();


    /**
     * Replaces only the activity used for provider switching and keeps the current listener.
     */
    public static void setmActivity(Activity mActivity) {
        RewardedAdListener.mActivity = mActivity;
    }

    /**
     * Because both fields are static, this takes effect at once for delegates already registered
     * with any SDK, and a later call replaces both values.
     */
    public static void setListener(ATARewardedAdListener events, Activity activity) {
        RewardedAdListener.mEvents = events;
        RewardedAdListener.mActivity = activity;
    }

    /**
     * Each factory returns a new delegate. Since all their state is static, which
     * RewardedAdListener instance calls it makes no difference.
     */
    public AppLovinRewardedDelegate createAppLovinDelegate() {
        return new AppLovinRewardedDelegate();
    }

    public AdColonyRewardedDelegate createAdcolonyDelegate() {
        return new AdColonyRewardedDelegate();
    }

    public ChartBoostRewardedDelegate createChartBoostDelegate() {
        return new ChartBoostRewardedDelegate();
    }

    public UnityAdsRewardedDelegate createUnityAdsDelegate() {
        return new UnityAdsRewardedDelegate();
    }

    public InMobiRewardedDelegate createInMobiDelegate() {
        return new InMobiRewardedDelegate();
    }

    /**
     * One class covers three AdColony listener roles: reward, zone availability and ad lifecycle.
     * ProviderAdColony registers a separate instance for each role.
     */
    public static class AdColonyRewardedDelegate implements
            AdColonyAdListener,
            AdColonyV4VCListener,
            AdColonyAdAvailabilityListener {

        AdColonyRewardedDelegate() {}

        @Override
        public void onAdColonyV4VCReward(AdColonyV4VCReward adColonyV4VCReward) {
            // A reward is reported only when AdColony marks it successful. The name and amount
            // come from RewardedAdValues, not from the reward object.
            if (mEvents != null && adColonyV4VCReward.success()) {
                mEvents.onRewardedCompleted(PROVIDER_ADCOLONY, RewardedAdValues.name, RewardedAdValues.value);
            }
        }

        @Override
        public void onAdColonyAdAvailabilityChange(boolean available, String zoneId) {
            // Availability changes are handled both ways and zoneId is ignored: true acts as a
            // load success, false acts as a load failure.
            if (available) {
                AdsATALog.i("#PROVIDER =ADCOLONY=(RewardedAd) AD AVAILABLE");
                InitializationStatus.isRewardedAdAvailable = true;
                if(mEvents != null && firstAdLoad){
                    firstAdLoad = false;
                    mEvents.onFirstRewardedLoad(PROVIDER_ADCOLONY);
                }
            } else {
                AdsATALog.i("#PROVIDER =ADCOLONY=(RewardedAd) AD UNAVAILABLE. SWITCHING TO THE NEXT PROVIDER...");
                InitializationStatus.isRewardedAdAvailable = false;
                adsManager.nextProviderToShowAd(mActivity);
            }
        }

        @Override
        public void onAdColonyAdAttemptFinished(AdColonyAd adColonyAd) {
            // Sent as dismissed for every finished attempt, because the AdColonyAd argument is
            // never inspected.
            if (mEvents != null) {
                mEvents.onRewardedDismissed(PROVIDER_ADCOLONY);
            }
        }

        @Override
        public void onAdColonyAdStarted(AdColonyAd adColonyAd) {
            if (mEvents != null) {
                mEvents.onRewardedStarted(PROVIDER_ADCOLONY);
            }
        }
    }

    /**
     * Used both as the preload listener and as the playback and reward listeners passed when the
     * ad is shown.
     */
    public static class AppLovinRewardedDelegate implements AppLovinAdLoadListener,
            AppLovinAdVideoPlaybackListener,
            AppLovinAdRewardListener {

        AppLovinRewardedDelegate() {}

        /**
         * The four reward validation callbacks do nothing. Completion is reported from
         * videoPlaybackEnded instead, when the video was watched to the end.
         */
        @Override
        public void userRewardVerified(AppLovinAd appLovinAd, Map map) {
        }

        @Override
        public void userOverQuota(AppLovinAd appLovinAd, Map map) {
        }

        @Override
        public void userRewardRejected(AppLovinAd appLovinAd, Map map) {
        }

        @Override
        public void validationRequestFailed(AppLovinAd appLovinAd, int errorCode) {
        }

        @Override
        public void adReceived(AppLovinAd appLovinAd) {
            AdsATALog.i("#PROVIDER =APPLOVIN=(RewardedAd) AD AVAILABLE");
            InitializationStatus.isRewardedAdAvailable = true;
            // After a successful preload, the first-load event fires only if no provider has
            // delivered it yet.
            if(mEvents != null && firstAdLoad){
                firstAdLoad = false;
                mEvents.onFirstRewardedLoad(PROVIDER_APPLOVIN);
            }
        }

        @Override
        public void failedToReceiveAd(int errorCode) {
            AdsATALog.i("#PROVIDER =APPLOVIN=(RewardedAd) AD UNAVAILABLE. SWITCHING TO THE NEXT PROVIDER...");
            InitializationStatus.isRewardedAdAvailable = false;
            // The error code is ignored; any failure moves on to the next provider.
            adsManager.nextProviderToShowAd(mActivity);
        }

        @Override
        public void videoPlaybackBegan(AppLovinAd appLovinAd) {
            if (mEvents != null) {
                mEvents.onRewardedStarted(PROVIDER_APPLOVIN);
            }
        }

        @Override
        public void videoPlaybackEnded(AppLovinAd appLovinAd, double percentViewed, boolean fullyWatched) {
            // Only fullyWatched decides completion; percentViewed is not read. For example, a view
            // reported at 95% with fullyWatched false produces no completion event.
            if (mEvents != null && fullyWatched) {
                mEvents.onRewardedCompleted(PROVIDER_APPLOVIN, RewardedAdValues.name, RewardedAdValues.value);
            }
        }

        @Override
        public void userDeclinedToViewAd(AppLovinAd appLovinAd) {
            // The only place where a dismissal is reported for AppLovin in this class.
            if (mEvents != null) {
                mEvents.onRewardedDismissed(PROVIDER_APPLOVIN);
            }
        }
    }

    /**
     * Overrides only the rewarded-video hooks of ChartboostDelegate.
     */
    public static class ChartBoostRewardedDelegate extends ChartboostDelegate {

        ChartBoostRewardedDelegate() {}

        @Override
        public boolean shouldDisplayRewardedVideo(String location) {
            // Every cached rewarded video may be displayed, whatever its location.
            return true;
        }

        @Override
        public void didCacheRewardedVideo(String location) {
            AdsATALog.i("#PROVIDER =CHARTBOOST=(RewardedAd) AD AVAILABLE");
            InitializationStatus.isRewardedAdAvailable = true;
            if(mEvents != null && firstAdLoad){
                firstAdLoad = false;
                mEvents.onFirstRewardedLoad(PROVIDER_CHARTBOOST);
            }
        }

        @Override
        public void didFailToLoadRewardedVideo(String location, CBError.CBImpressionError error) {
            AdsATALog.i("#PROVIDER =CHARTBOOST=(RewardedAd) AD UNAVAILABLE. SWITCHING TO THE NEXT PROVIDER...");
            InitializationStatus.isRewardedAdAvailable = false;
            // Any load error at any location switches providers; the error value is not read.
            adsManager.nextProviderToShowAd(mActivity);
        }

        @Override
        public void didCompleteRewardedVideo(String location, int reward) {
            // Chartboost's reward amount is ignored in favour of RewardedAdValues.
            if (mEvents != null) {
                mEvents.onRewardedCompleted(PROVIDER_CHARTBOOST, RewardedAdValues.name, RewardedAdValues.value);
            }
        }

        @Override
        public void didDismissRewardedVideo(String location) {
            // Dismissed events come only from here, because the click and close hooks below are
            // empty.
            if (mEvents != null) {
                mEvents.onRewardedDismissed(PROVIDER_CHARTBOOST);
            }
        }

        @Override
        public void didDisplayRewardedVideo(String location) {
            if (mEvents != null) {
                mEvents.onRewardedStarted(PROVIDER_CHARTBOOST);
            }
        }

        @Override
        public void didClickRewardedVideo(String location) {
        }

        @Override
        public void didCloseRewardedVideo(String location) {
        }
    }

    /**
     * Unity Ads delegate. Fetch results drive availability and video callbacks drive the start and
     * complete events.
     */
    public static class UnityAdsRewardedDelegate implements IUnityAdsListener {

        UnityAdsRewardedDelegate() {}

        @Override
        public void onFetchCompleted() {
            AdsATALog.i("#PROVIDER =UNITYADS=(RewardedAd) AD AVAILABLE");
            InitializationStatus.isRewardedAdAvailable = true;
            if(mEvents != null && firstAdLoad){
                firstAdLoad = false;
                mEvents.onFirstRewardedLoad(PROVIDER_UNITYADS);
            }
        }

        @Override
        public void onFetchFailed() {
            // A failed fetch switches providers just like a failed load does for the other
            // networks.
            AdsATALog.i("#PROVIDER =UNITYADS=(RewardedAd) AD UNAVAILABLE. SWITCHING TO THE NEXT PROVIDER...");
            InitializationStatus.isRewardedAdAvailable = false;
            adsManager.nextProviderToShowAd(mActivity);
        }

        /**
         * Left empty because the start event is sent from onVideoStarted instead.
         */
        @Override
        public void onShow() {
        }

        @Override
        public void onHide() {
            if (mEvents != null) {
                mEvents.onRewardedDismissed(PROVIDER_UNITYADS);
            }
        }

        @Override
        public void onVideoStarted() {
            if (mEvents != null) {
                mEvents.onRewardedStarted(PROVIDER_UNITYADS);
            }
        }

        @Override
        public void onVideoCompleted(String rewardItemKey, boolean skipped) {
            // A skipped video earns nothing, and rewardItemKey is not read.
            if (mEvents != null && !skipped) {
                mEvents.onRewardedCompleted(PROVIDER_UNITYADS, RewardedAdValues.name, RewardedAdValues.value);
            }
        }
    }

    /**
     * Treats an InMobi interstitial as the rewarded ad, mapping its listener callbacks onto the
     * rewarded events.
     */
    public static class InMobiRewardedDelegate implements IMInterstitialListener {

        InMobiRewardedDelegate() {}

        @Override
        public void onInterstitialLoaded(IMInterstitial iMInterstitial) {
            AdsATALog.i("#PROVIDER =INMOBI=(RewardedAd) AD AVAILABLE");
            InitializationStatus.isRewardedAdAvailable = true;
            if(mEvents != null && firstAdLoad){
                firstAdLoad = false;
                mEvents.onFirstRewardedLoad(PROVIDER_INMOBI);
            }
        }

        @Override
        public void onInterstitialFailed(IMInterstitial iMInterstitial, IMErrorCode iMErrorCode) {
            AdsATALog.i("#PROVIDER =INMOBI=(RewardedAd) AD UNAVAILABLE. SWITCHING TO THE NEXT PROVIDER...");
            InitializationStatus.isRewardedAdAvailable = false;
            adsManager.nextProviderToShowAd(mActivity);
        }

        @Override
        public void onInterstitialInteraction(IMInterstitial iMInterstitial, Map<String, String> map) {
            if (mEvents != null) {
                // Completion is reported whenever the SDK reports an interaction; the map's
                // contents are not read.
                mEvents.onRewardedCompleted(PROVIDER_INMOBI, RewardedAdValues.name, RewardedAdValues.value);
            }
        }

        @Override
        public void onLeaveApplication(IMInterstitial iMInterstitial) {
        }

        @Override
        public void onDismissInterstitialScreen(IMInterstitial iMInterstitial) {
            if (mEvents != null) {
                mEvents.onRewardedDismissed(PROVIDER_INMOBI);
            }
        }

        @Override
        public void onShowInterstitialScreen(IMInterstitial iMInterstitial) {
            if (mEvents != null) {
                mEvents.onRewardedStarted(PROVIDER_INMOBI);
            }
        }
    }
}
