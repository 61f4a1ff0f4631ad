// Stand-in for the AppLovin SDK (not the real SDK): a full-screen ad; a show displays and hides
// it, posted to the main looper. Nothing clicks here.
package com.applovin.adview;

import android.os.Handler;
import android.os.Looper;

import com.applovin.sdk.AppLovinAd;
import com.applovin.sdk.AppLovinAdClickListener;
import com.applovin.sdk.AppLovinAdDisplayListener;

public final class AppLovinInterstitialAdDialog {

    private AppLovinAdDisplayListener adDisplayListener;
    private AppLovinAdClickListener adClickListener;

    AppLovinInterstitialAdDialog() {
    }

    public void setAdDisplayListener(AppLovinAdDisplayListener listener) {
        adDisplayListener = listener;
    }

    public void setAdClickListener(AppLovinAdClickListener listener) {
        adClickListener = listener;
    }

    public void show() {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (adDisplayListener == null) return;
                AppLovinAd ad = new AppLovinAd(false);
                adDisplayListener.adDisplayed(ad);
                adDisplayListener.adHidden(ad);
            }
        });
    }
}
