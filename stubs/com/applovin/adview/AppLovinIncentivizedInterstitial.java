// Stand-in for the AppLovin SDK (not the real SDK): a rewarded video. A preload always brings an
// ad; a show plays it through, verifies the reward and ends it. Answers are posted to the main
// looper, as the SDK answers on the UI thread.
package com.applovin.adview;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.applovin.sdk.AppLovinAd;
import com.applovin.sdk.AppLovinAdLoadListener;
import com.applovin.sdk.AppLovinAdRewardListener;
import com.applovin.sdk.AppLovinAdVideoPlaybackListener;

import java.util.HashMap;

public final class AppLovinIncentivizedInterstitial {

    private final Handler handler = new Handler(Looper.getMainLooper());
    private AppLovinAd ad;

    private AppLovinIncentivizedInterstitial() {
    }

    public static AppLovinIncentivizedInterstitial create(Context context) {
        return new AppLovinIncentivizedInterstitial();
    }

    public void preload(final AppLovinAdLoadListener listener) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                ad = new AppLovinAd(true);
                if (listener != null) listener.adReceived(ad);
            }
        });
    }

    public void show(Activity activity, final AppLovinAdRewardListener rewardListener,
                     final AppLovinAdVideoPlaybackListener playbackListener) {
        final AppLovinAd shown = ad;
        if (shown == null) return;
        ad = null;
        handler.post(new Runnable() {
            @Override
            public void run() {
                playbackListener.videoPlaybackBegan(shown);
                rewardListener.userRewardVerified(shown, new HashMap<String, String>());
                playbackListener.videoPlaybackEnded(shown, 100, true);
            }
        });
    }
}
