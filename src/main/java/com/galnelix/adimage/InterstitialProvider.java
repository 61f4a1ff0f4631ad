/*
 * Interstitial providers are initialized with an activity and string arguments, then shown.
 */
package com.galnelix.adimage;

import android.app.Activity;

public interface InterstitialProvider {

    void initializeProviderSDK(Activity activity, String... args);
    void showAd();

}
