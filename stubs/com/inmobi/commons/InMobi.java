// Stand-in for the InMobi SDK (not the real SDK): starting it needs nothing here; each
// IMInterstitial checks the id it is given.
package com.inmobi.commons;

import android.app.Activity;

public final class InMobi {

    private InMobi() {
    }

    public static void initialize(Activity activity, String propertyId) {
    }
}
