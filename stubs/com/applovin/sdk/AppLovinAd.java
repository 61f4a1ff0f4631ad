// Stand-in for the AppLovin SDK (not the real SDK): an ad it hands to listeners.
package com.applovin.sdk;

public final class AppLovinAd {

    private final boolean videoAd;

    public AppLovinAd(boolean videoAd) {
        this.videoAd = videoAd;
    }

    public boolean isVideoAd() {
        return videoAd;
    }
}
