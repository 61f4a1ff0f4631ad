// Stand-in for the StartApp SDK (not the real SDK): hears a load's result.
package com.startapp.android.publish;

public interface AdEventListener {

    void onReceiveAd(Ad ad);

    void onFailedToReceiveAd(Ad ad);
}
