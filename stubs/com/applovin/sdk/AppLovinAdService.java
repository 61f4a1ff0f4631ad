// Stand-in for the AppLovin SDK (not the real SDK): AppLovin takes no id, so a load always brings
// an ad, never a video ad. Answers are posted to the main looper, as the SDK answers on the UI
// thread.
package com.applovin.sdk;

import android.os.Handler;
import android.os.Looper;

public final class AppLovinAdService {

    public void loadNextAd(AppLovinAdSize size, final AppLovinAdLoadListener listener) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.adReceived(new AppLovinAd(false));
            }
        });
    }
}
