/*
 * Starts the AppLovin SDK and requests a banner that AppLovin refreshes every 10 seconds. The view
 * is not placed here: the AppLovin delegate from BannerAdListener adds it to the container once an
 * ad arrives. A failed load there hands the container to the next banner provider.
 */
package com.galnelix.adbanner;

import android.app.Activity;
import android.content.Context;

import com.galnelix.adlisteners.BannerAdListener;
import com.applovin.adview.AppLovinAdView;
import com.applovin.sdk.AppLovinAdSize;
import com.applovin.sdk.AppLovinSdk;

public final class ProviderAppLovin implements BannerProvider {

    private static Context mContext;
    private static BannerAdContainer mBac;

    @Override
    public void initializeProviderSDK(Context context, BannerAdContainer bac, String... args) {
        mBac = bac;
        mContext = context;
        try {
            AppLovinSdk.initializeSdk(context);
            AppLovinSdk alSdk = AppLovinSdk.getInstance(context);
            alSdk.getSettings().setBannerAdRefreshSeconds(10);
            // The context must be an Activity; any other type throws ClassCastException, which the
            // catch below only prints.
            AppLovinAdView alView = new AppLovinAdView(alSdk, AppLovinAdSize.BANNER, (Activity)context);
            BannerAdListener.AppLovinEventsDelegate delegate = new BannerAdListener().createAppLovinDelegate(mBac, mContext, alView);
            alView.setAdLoadListener(delegate);
            alView.setAdClickListener(delegate);
            alView.loadNextAd();
        }
        catch (Exception e) {
            e.printStackTrace();
        }
    }

}
