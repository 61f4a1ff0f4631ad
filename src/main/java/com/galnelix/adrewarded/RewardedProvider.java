/*
 * Contract for each ad network wrapper: start its SDK, then show ads.
 */
package com.galnelix.adrewarded;

import android.app.Activity;

public interface RewardedProvider {
    void initializeProviderSDK(Activity activity, String... args);
    void showAd();
}
