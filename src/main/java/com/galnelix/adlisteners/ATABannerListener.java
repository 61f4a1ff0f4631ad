package com.galnelix.adlisteners;

/**
 * Implemented by the app to hear banner events.
 */
public interface ATABannerListener {

    void onBannerLoad();

    void onBannerClicked();
}
