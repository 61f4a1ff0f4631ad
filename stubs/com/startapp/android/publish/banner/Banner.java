// Stand-in for the StartApp SDK (not the real SDK): a banner view that loads as it is made; it has
// an ad when the SDK was started with non-empty ids. The answer is posted to the main looper, as
// the SDK answers on the UI thread. Nothing clicks here.
package com.startapp.android.publish.banner;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import com.startapp.android.publish.StartAppSDK;

public class Banner extends View {

    public Banner(Activity activity, final BannerListener listener) {
        super(activity);
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (StartAppSDK.hasAds()) {
                    listener.onReceiveAd(Banner.this);
                } else {
                    listener.onFailedToReceiveAd(Banner.this);
                }
            }
        });
    }
}
