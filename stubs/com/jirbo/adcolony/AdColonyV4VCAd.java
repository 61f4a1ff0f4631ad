// Stand-in for the AdColony SDK (not the real SDK): a rewarded video ad for a zone; a played ad
// gives its reward to AdColony's V4VC listeners. The dialogs are not drawn.
package com.jirbo.adcolony;

public final class AdColonyV4VCAd extends AdColonyAd {

    public AdColonyV4VCAd(String zoneId) {
        super(zoneId);
    }

    public AdColonyV4VCAd withListener(AdColonyAdListener adListener) {
        listener = adListener;
        return this;
    }

    public AdColonyV4VCAd withConfirmationDialog() {
        return this;
    }

    public AdColonyV4VCAd withResultsDialog() {
        return this;
    }

    @Override
    void onPlayed() {
        AdColony.reward(new AdColonyV4VCReward(true));
    }
}
