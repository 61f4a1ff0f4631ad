// Stand-in for the AppLovin SDK (not the real SDK): a banner view. AppLovin takes no id, so a load
// always brings an ad, never a video ad, posted to the main looper, as the SDK answers on the UI
// thread. Nothing clicks here.
package com.applovin.adview;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import com.applovin.sdk.AppLovinAd;
import com.applovin.sdk.AppLovinAdClickListener;
import com.applovin.sdk.AppLovinAdLoadListener;
import com.applovin.sdk.AppLovinAdSize;
import com.applovin.sdk.AppLovinSdk;

public class AppLovinAdView extends View {

    private AppLovinAdLoadListener adLoadListener;
    private AppLovinAdClickListener adClickListener;

    public AppLovinAdView(AppLovinSdk sdk, AppLovinAdSize size, Activity activity) {
        super(activity);
    }

    public void setAdLoadListener(AppLovinAdLoadListener listener) {
        adLoadListener = listener;
    }

    public void setAdClickListener(AppLovinAdClickListener listener) {
        adClickListener = listener;
    }

    public void loadNextAd() {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (adLoadListener != null) adLoadListener.adReceived(new AppLovinAd(false));
            }
        });
    }
}
