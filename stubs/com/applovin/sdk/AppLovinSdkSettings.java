// Stand-in for the AppLovin SDK (not the real SDK): the settings the code changes.
package com.applovin.sdk;

public final class AppLovinSdkSettings {

    public void setBannerAdRefreshSeconds(long seconds) {
    }
}
