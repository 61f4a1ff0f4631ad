// Stand-in for the AdColony SDK (not the real SDK): the reward of a played V4VC ad.
package com.jirbo.adcolony;

public final class AdColonyV4VCReward {

    AdColonyV4VCReward() {
    }
}
