// Stand-in for the AdColony SDK (not the real SDK): a video ad for a zone.
package com.jirbo.adcolony;

public final class AdColonyVideoAd extends AdColonyAd {

    public AdColonyVideoAd(String zoneId) {
        super(zoneId);
    }

    public AdColonyVideoAd withListener(AdColonyAdListener adListener) {
        listener = adListener;
        return this;
    }
}
