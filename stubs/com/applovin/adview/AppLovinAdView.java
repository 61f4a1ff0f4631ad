// Stand-in for the AppLovin SDK (not the real SDK): a banner view. A load always brings an ad,
// posted to the main looper, as the SDK answers on the UI thread. Nothing clicks here: a click
// reaches the click listener only when a test calls it.
package com.applovin.adview;

import android.app.Activity;
import android.view.View;

import com.applovin.sdk.AppLovinAdClickListener;
import com.applovin.sdk.AppLovinAdLoadListener;
import com.applovin.sdk.AppLovinAdSize;
import com.applovin.sdk.AppLovinSdk;

public class AppLovinAdView extends View {

    private final AppLovinSdk sdk;
    private final AppLovinAdSize size;
    private AppLovinAdLoadListener adLoadListener;
    private AppLovinAdClickListener adClickListener;

    public AppLovinAdView(AppLovinSdk sdk, AppLovinAdSize size, Activity activity) {
        super(activity);
        this.sdk = sdk;
        this.size = size;
    }

    public void setAdLoadListener(AppLovinAdLoadListener listener) {
        adLoadListener = listener;
    }

    public void setAdClickListener(AppLovinAdClickListener listener) {
        adClickListener = listener;
    }

    public void loadNextAd() {
        sdk.getAdService().loadNextAd(size, new AppLovinAdLoadListener() {
            @Override
            public void adReceived(com.applovin.sdk.AppLovinAd ad) {
                if (adLoadListener != null) adLoadListener.adReceived(ad);
            }

            @Override
            public void failedToReceiveAd(int errorCode) {
                if (adLoadListener != null) adLoadListener.failedToReceiveAd(errorCode);
            }
        });
    }
}
