// Stand-in for the InMobi SDK (not the real SDK): a full-screen ad that has an ad when its id is
// non-empty; a show opens and dismisses its screen. Answers are posted to the main looper, as the
// SDK answers on the UI thread. Nothing interacts here.
package com.inmobi.monetization;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

public final class IMInterstitial {

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final String appId;
    private IMInterstitialListener listener;
    private boolean ready;

    public IMInterstitial(Activity activity, String appId) {
        this.appId = appId;
    }

    public void setIMInterstitialListener(IMInterstitialListener listener) {
        this.listener = listener;
    }

    public void loadInterstitial() {
        handler.post(new Runnable() {
            @Override
            public void run() {
                ready = !TextUtils.isEmpty(appId);
                if (listener == null) return;
                if (ready) {
                    listener.onInterstitialLoaded(IMInterstitial.this);
                } else {
                    listener.onInterstitialFailed(IMInterstitial.this, IMErrorCode.NO_FILL);
                }
            }
        });
    }

    public void show() {
        if (!ready) return;
        ready = false;
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (listener == null) return;
                listener.onShowInterstitialScreen(IMInterstitial.this);
                listener.onDismissInterstitialScreen(IMInterstitial.this);
            }
        });
    }
}
