// Stand-in for the AdColony SDK (not the real SDK): an ad for one zone, shown once the zone is
// active; a show starts it and ends its attempt, posted to the main looper.
package com.jirbo.adcolony;

import android.os.Handler;
import android.os.Looper;

public class AdColonyAd {

    final Handler handler = new Handler(Looper.getMainLooper());
    final String zoneId;
    AdColonyAdListener listener;

    AdColonyAd(String zoneId) {
        this.zoneId = zoneId;
    }

    public void show() {
        if (!AdColony.statusForZone(zoneId).equals("active")) return;
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) listener.onAdColonyAdStarted(AdColonyAd.this);
                onPlayed();
                if (listener != null) listener.onAdColonyAdAttemptFinished(AdColonyAd.this);
            }
        });
    }

    /** Runs between the start and the end of a show. */
    void onPlayed() {
    }
}
