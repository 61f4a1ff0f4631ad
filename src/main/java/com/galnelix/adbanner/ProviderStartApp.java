package com.galnelix.adbanner;

import android.app.Activity;
import android.content.Context;
import android.widget.LinearLayout;

import com.galnelix.adlisteners.BannerAdListener;
import com.startapp.android.publish.StartAppSDK;
import com.startapp.android.publish.banner.Banner;

/**
 * StartApp banner provider. args[0] is the app id and args[1] the developer id. The banner is
 * added to the container at once; the delegate reports its load.
 */
public final class ProviderStartApp implements BannerProvider {

    @Override
    public void initializeProviderSDK(Context context, BannerAdContainer bac, String... args) {
        try {
            // The context must be an Activity, as for AppLovin.
            StartAppSDK.init((Activity) context, args[1], args[0]);
            Banner banner = new Banner((Activity) context, new BannerAdListener().createStartAppDelegate(bac, context));
            bac.addView(banner, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT));
        }
        catch (Exception e) {
            e.printStackTrace();
        }
    }

}
