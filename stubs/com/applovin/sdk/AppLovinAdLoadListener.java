// Stand-in for the AppLovin SDK (not the real SDK): a listener interface.
package com.applovin.sdk;

public interface AppLovinAdLoadListener {

    void adReceived(AppLovinAd ad);

    void failedToReceiveAd(int errorCode);
}
