package com.galnelix.adbanner;

import android.content.Context;
import android.widget.LinearLayout;

import com.galnelix.adlisteners.BannerAdListener;

import ru.mail.android.mytarget.ads.MyTargetView;

/**
 * MyTarget banner provider. args[0] is the slot id. The view is added to the container before the
 * load, and the delegate starts it once an ad arrives.
 */
public final class ProviderMyTarget implements BannerProvider {

    @Override
    public void initializeProviderSDK(Context context, BannerAdContainer bac, String... args) {
        try {
            MyTargetView adView = new MyTargetView(context);
            adView.init(Integer.parseInt(args[0]));
            adView.setListener(new BannerAdListener().createMyTargetDelegate(bac, context, adView));
            bac.addView(adView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT));
            adView.load();
        }
        catch (Exception e) {
            e.printStackTrace();
        }
    }

}
