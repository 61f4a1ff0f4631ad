/*
 * Builds per-provider callback objects for banner ads; they place or start the banner, set
 * InitializationStatus.isBannerAvailable and forward load and click events to one app-wide
 * ATABannerListener. On a failed load every delegate sets the flag false, empties the container
 * and asks the BannerAdsManager singleton for the next provider, which chains the providers as
 * fallbacks. All delegate state is static, so the most recently built delegate of each kind
 * decides which container and view every earlier one of that kind uses.
 */
package com.galnelix.adlisteners;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

import com.galnelix.adbanner.BannerAdContainer;
import com.galnelix.common.InitializationStatus;
import com.galnelix.controllers.BannerAdsManager;
import com.galnelix.logger.AdsATALog;
import com.applovin.adview.AppLovinAdView;
import com.applovin.sdk.AppLovinAd;
import com.applovin.sdk.AppLovinAdClickListener;
import com.applovin.sdk.AppLovinAdLoadListener;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdView;
import com.startapp.android.publish.banner.BannerListener;

import ru.mail.android.mytarget.ads.MyTargetView;

public class BannerAdListener {

    /**
     * Shared by all delegates and null until setListener is called; every callback checks for
     * null, so events are dropped when no listener is set.
     */
    private static ATABannerListener mEvents = null;

    /**
     * Replaces any earlier listener; passing null turns forwarding off.
     */
    public static void setListener(ATABannerListener actionListener){
        mEvents = actionListener;
    }

    /*
            ADMOB DELEGATE
     */
    public AdmobEventsDelegate createAdmobDelegate(BannerAdContainer bannerAdContainer, Context context, AdView adView) {
        return new AdmobEventsDelegate(bannerAdContainer, context, adView);
    }

    /**
     * Turns AdMob AdView callbacks into container updates; the view given to the constructor is
     * the one added on load.
     */
    public static class AdmobEventsDelegate extends AdListener {

        private static BannerAdContainer mBac;
        private static Context mContext;
        private static AdView adView;

        public AdmobEventsDelegate(BannerAdContainer bac, Context context, AdView adView) {
            AdmobEventsDelegate.adView = adView;
            AdmobEventsDelegate.mContext = context;
            AdmobEventsDelegate.mBac = bac;
        }

        @Override
        public void onAdLoaded() {
            // Full container width, with the height taken from the ad's own size.
            LinearLayout.LayoutParams params =
                    new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            mBac.removeAllViews();
            mBac.addView(adView, params);
            InitializationStatus.isBannerAvailable = true;
            AdsATALog.i("#PROVIDER =ADMOB=(Banner) AD AVAILABLE");
            // The listener hears of the load only after the view is already in the container.
            if (mEvents!=null) mEvents.onBannerLoad();
        }

        @Override
        public void onAdFailedToLoad(int errorCode) {
            // The flag goes false before the switch, so it stays false until some provider's
            // delegate reports a load.
            InitializationStatus.isBannerAvailable = false;
            AdsATALog.i("#PROVIDER =ADMOB=(Banner) AD UNAVAILABLE. SWITCHING TO THE NEXT PROVIDER...");
            // The container is emptied before the next provider is asked, so that provider starts
            // from an empty container.
            mBac.removeAllViews();
            BannerAdsManager.getInstance().nextProviderToShowAd(mContext, mBac);
        }

        /**
         * Opening and closing are not reported; onAdLeftApplication is the only AdMob callback
         * forwarded as a click.
         */
        @Override
        public void onAdOpened() {
        }

        @Override
        public void onAdLeftApplication() {
            if(mEvents!=null) mEvents.onBannerClicked();
        }

        @Override
        public void onAdClosed() {
        }
    }

    /*
            STARTAPP DELEGATE
     */
    public StartAppEventsDelegate createStartAppDelegate(BannerAdContainer bannerAdContainer, Context context) {
        return new StartAppEventsDelegate(bannerAdContainer, context);
    }

    /**
     * Unlike the AdMob and AppLovin delegates, it never adds a view on receive; it only sets the
     * flag and notifies the listener, while failure still clears the container.
     */
    public static class StartAppEventsDelegate implements BannerListener {

        private static BannerAdContainer mBac;
        private static Context mContext;

        public StartAppEventsDelegate(BannerAdContainer bac, Context context) {
            StartAppEventsDelegate.mContext = context;
            StartAppEventsDelegate.mBac = bac;
        }

        @Override
        public void onReceiveAd(View banner) {
            InitializationStatus.isBannerAvailable = true;
            AdsATALog.i("#PROVIDER =STARTAPP=(Banner) AD AVAILABLE");
            if(mEvents!=null) mEvents.onBannerLoad();
        }

        @Override
        public void onFailedToReceiveAd(View banner) {
            InitializationStatus.isBannerAvailable = false;
            AdsATALog.i("#PROVIDER =STARTAPP=(Banner) AD UNAVAILABLE. SWITCHING TO THE NEXT PROVIDER...");
            mBac.removeAllViews();
            BannerAdsManager.getInstance().nextProviderToShowAd(mContext, mBac);
        }

        @Override
        public void onClick(View banner) {
            if(mEvents!=null) mEvents.onBannerClicked();
        }
    }

    /*
            MYTARGET DELEGATE
     */
    public MyTargetEventsDelegate createMyTargetDelegate(BannerAdContainer bannerAdContainer, Context context, MyTargetView adView) {
        return new MyTargetEventsDelegate(bannerAdContainer, context, adView);
    }

    /**
     * Receives MyTargetView events; on load it starts the stored view instead of adding it to the
     * container.
     */
    public static class MyTargetEventsDelegate implements MyTargetView.MyTargetViewListener {

        private static MyTargetView adView;
        private static BannerAdContainer mBac;
        private static Context mContext;

        public MyTargetEventsDelegate(BannerAdContainer bac, Context context, MyTargetView myTargetView) {
            MyTargetEventsDelegate.adView = myTargetView;
            MyTargetEventsDelegate.mContext = context;
            MyTargetEventsDelegate.mBac = bac;
        }

        @Override
        public void onLoad(MyTargetView myTargetView) {
            InitializationStatus.isBannerAvailable = true;
            // Starts the view kept from the constructor, which is the latest one any
            // MyTargetEventsDelegate was built with, not necessarily the myTargetView argument.
            adView.start();
            AdsATALog.i("#PROVIDER =MYTARGET=(Banner) AD AVAILABLE");
            if(mEvents!=null) mEvents.onBannerLoad();
        }

        @Override
        public void onNoAd(String reason, MyTargetView myTargetView) {
            InitializationStatus.isBannerAvailable = false;
            AdsATALog.i("#PROVIDER =MYTARGET=(Banner) AD UNAVAILABLE. SWITCHING TO THE NEXT PROVIDER...");
            mBac.removeAllViews();
            BannerAdsManager.getInstance().nextProviderToShowAd(mContext, mBac);
        }

        @Override
        public void onClick(MyTargetView myTargetView) {
            if(mEvents!=null) mEvents.onBannerClicked();
        }
    }

    /*
            APPLOVIN DELEGATE
     */
    public AppLovinEventsDelegate createAppLovinDelegate(BannerAdContainer bannerAdContainer, Context context, AppLovinAdView adView) {
        return new AppLovinEventsDelegate(bannerAdContainer, context, adView);
    }

    /**
     * One object serves as both the load and the click listener for an AppLovinAdView, as
     * ProviderAppLovin registers it.
     */
    public static class AppLovinEventsDelegate implements AppLovinAdLoadListener, AppLovinAdClickListener {

        private static AppLovinAdView adView;
        private static BannerAdContainer mBac;
        private static Context mContext;

        public AppLovinEventsDelegate(BannerAdContainer bac, Context context, AppLovinAdView alView) {
            AppLovinEventsDelegate.adView = alView;
            AppLovinEventsDelegate.mContext = context;
            AppLovinEventsDelegate.mBac = bac;
        }

        @Override
        public void adReceived(AppLovinAd ad) {
            InitializationStatus.isBannerAvailable = true;
            AdsATALog.i("#PROVIDER =APPLOVIN=(Banner) AD AVAILABLE");
            LinearLayout.LayoutParams params =
                    new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                            LinearLayout.LayoutParams.WRAP_CONTENT);
            // As in the AdMob path, clearing first keeps a single banner when AppLovin refreshes
            // it, since a view that still has a parent cannot be added again.
            mBac.removeAllViews();
            mBac.addView(adView, params);
            if (mEvents!=null) mEvents.onBannerLoad();
        }

        @Override
        public void failedToReceiveAd(int errorCode) {
            InitializationStatus.isBannerAvailable = false;
            AdsATALog.i("#PROVIDER =APPLOVIN=(Banner) AD UNAVAILABLE. SWITCHING TO THE NEXT PROVIDER...");
            mBac.removeAllViews();
            BannerAdsManager.getInstance().nextProviderToShowAd(mContext, mBac);
        }

        @Override
        public void adClicked(AppLovinAd appLovinAd) {
            if (mEvents!=null) mEvents.onBannerClicked();
        }
    }

}
