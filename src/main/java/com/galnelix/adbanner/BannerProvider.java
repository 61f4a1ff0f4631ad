package com.galnelix.adbanner;

import android.content.Context;

/**
 * Contract for banner providers: the provider starts its SDK and its banner ends up in bac.
 */
public interface BannerProvider {

    void initializeProviderSDK(Context context, BannerAdContainer bac, String... args);

}
