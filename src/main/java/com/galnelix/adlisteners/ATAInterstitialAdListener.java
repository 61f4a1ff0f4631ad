package com.galnelix.adlisteners;

/**
 * Implemented by the app to hear interstitial events. adType is "image" or "video".
 */
public interface ATAInterstitialAdListener {

    void onFirstInterstitialLoad(String adType, String provider);

    void onInterstitialStarted(String adType, String provider);

    void onInterstitialClicked(String adType, String provider);

    void onInterstitialClosed(String adType, String provider);
}
