// Stand-in for the Unity Ads SDK (not the real SDK): one process-wide SDK with one listener. init
// fetches an ad, which comes when the game id and the zone set right after init are non-empty; a
// show plays it through. Answers are posted to the main looper, as the SDK answers on the UI
// thread.
package com.unity3d.ads.android;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

public final class UnityAds {

    private static final Handler handler = new Handler(Looper.getMainLooper());
    private static IUnityAdsListener listener;
    private static String gameId;
    private static String zoneId;
    private static boolean fetched;

    private UnityAds() {
    }

    public static void init(Activity activity, String id, IUnityAdsListener unityAdsListener) {
        gameId = id;
        listener = unityAdsListener;
        fetched = false;
        handler.post(new Runnable() {
            @Override
            public void run() {
                fetched = !TextUtils.isEmpty(gameId) && !TextUtils.isEmpty(zoneId);
                if (fetched) {
                    listener.onFetchCompleted();
                } else {
                    listener.onFetchFailed();
                }
            }
        });
    }

    public static void setZone(String zone) {
        zoneId = zone;
    }

    public static boolean canShow() {
        return fetched;
    }

    public static boolean canShowAds() {
        return fetched;
    }

    public static void show() {
        if (!fetched) return;
        handler.post(new Runnable() {
            @Override
            public void run() {
                listener.onShow();
                listener.onVideoStarted();
                listener.onVideoCompleted(zoneId, false);
                listener.onHide();
            }
        });
    }
}
