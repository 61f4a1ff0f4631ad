// Stand-in for the AppLovin SDK (not the real SDK): the settings the code changes.
package com.applovin.sdk;

public final class AppLovinSdkSettings {

    private long bannerAdRefreshSeconds;

    public void setBannerAdRefreshSeconds(long seconds) {
        bannerAdRefreshSeconds = seconds;
    }
}
