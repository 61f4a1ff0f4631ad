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

    private static Context mContext;
    private static BannerAdContainer mBac;

    @Override
    public void initializeProviderSDK(Context context, BannerAdContainer bac, String... args) {
        mBac = bac;
        mContext = context;
        try {
            // The context must be an Activity, as for AppLovin.
            StartAppSDK.init((Activity) context, args[1], args[0]);
            Banner banner = new Banner((Activity) context, new BannerAdListener().createStartAppDelegate(mBac, mContext));
            mBac.addView(banner, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT));
        }
        catch (Exception e) {
            e.printStackTrace();
        }
    }

}
