// Stand-in for the Chartboost SDK (not the real SDK): one process-wide SDK with one delegate. A
// cache has an ad when the app id and signature given at start are both non-empty; a show plays a
// cached ad once. Answers are posted to the main looper and go to the delegate set when they run,
// so a cache made before setDelegate reaches the delegate set after it.
package com.chartboost.sdk;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.chartboost.sdk.Model.CBError;

import java.util.HashSet;
import java.util.Set;

public final class Chartboost {

    private static final Handler handler = new Handler(Looper.getMainLooper());
    private static final Set<String> cachedInterstitials = new HashSet<>();
    private static final Set<String> cachedRewardedVideos = new HashSet<>();
    private static String appId;
    private static String appSignature;
    private static ChartboostDelegate delegate;

    private Chartboost() {
    }

    public static void startWithAppId(Activity activity, String id, String signature) {
        appId = id;
        appSignature = signature;
    }

    public static void onCreate(Activity activity) {
    }

    public static void onStart(Activity activity) {
    }

    public static void setDelegate(ChartboostDelegate chartboostDelegate) {
        delegate = chartboostDelegate;
    }

    private static boolean hasAd() {
        return !TextUtils.isEmpty(appId) && !TextUtils.isEmpty(appSignature);
    }

    public static void cacheInterstitial(final String location) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (hasAd()) {
                    cachedInterstitials.add(location);
                    if (delegate != null) delegate.didCacheInterstitial(location);
                } else if (delegate != null) {
                    delegate.didFailToLoadInterstitial(location, CBError.CBImpressionError.NO_AD_FOUND);
                }
            }
        });
    }

    public static void showInterstitial(final String location) {
        if (!cachedInterstitials.remove(location)) return;
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (delegate == null) return;
                delegate.didDisplayInterstitial(location);
                delegate.didCloseInterstitial(location);
            }
        });
    }

    public static void cacheRewardedVideo(final String location) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (hasAd()) {
                    cachedRewardedVideos.add(location);
                    if (delegate != null) delegate.didCacheRewardedVideo(location);
                } else if (delegate != null) {
                    delegate.didFailToLoadRewardedVideo(location, CBError.CBImpressionError.NO_AD_FOUND);
                }
            }
        });
    }

    public static void showRewardedVideo(final String location) {
        if (!cachedRewardedVideos.remove(location)) return;
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (delegate == null || !delegate.shouldDisplayRewardedVideo(location)) return;
                delegate.didDisplayRewardedVideo(location);
                delegate.didCompleteRewardedVideo(location, 0);
                delegate.didDismissRewardedVideo(location);
                delegate.didCloseRewardedVideo(location);
            }
        });
    }
}
