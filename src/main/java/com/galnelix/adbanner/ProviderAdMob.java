package com.galnelix.adbanner;

import android.content.Context;

import com.galnelix.adlisteners.BannerAdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

/**
 * AdMob banner provider. args[0] is the ad unit id. The delegate adds the view to the container
 * once an ad arrives.
 */
public final class ProviderAdMob implements BannerProvider {

    @Override
    public void initializeProviderSDK(Context context, BannerAdContainer bac, String... args) {
        try {
            AdView adView = new AdView(context);
            adView.setAdSize(AdSize.BANNER);
            adView.setAdUnitId(args[0]);
            adView.setAdListener(new BannerAdListener().createAdmobDelegate(bac, context, adView));
            adView.loadAd(new AdRequest.Builder().build());
        }
        catch (Exception e) {
            e.printStackTrace();
        }
    }

}
