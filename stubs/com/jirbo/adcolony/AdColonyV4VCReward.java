// Stand-in for the AdColony SDK (not the real SDK): the reward of a played V4VC ad, and whether it
// was earned.
package com.jirbo.adcolony;

public final class AdColonyV4VCReward {

    private final boolean success;

    public AdColonyV4VCReward(boolean success) {
        this.success = success;
    }

    public boolean success() {
        return success;
    }
}
