// Stand-in for the AdColony SDK (not the real SDK): a listener interface.
package com.jirbo.adcolony;

public interface AdColonyV4VCListener {

    void onAdColonyV4VCReward(AdColonyV4VCReward reward);
}
