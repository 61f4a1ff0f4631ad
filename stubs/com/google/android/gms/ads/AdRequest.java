// Stand-in for the Google Mobile Ads SDK (not the real SDK): an ad request carries nothing here.
package com.google.android.gms.ads;

public final class AdRequest {

    /** The error code that a load with no ad reports. */
    public static final int ERROR_CODE_NO_FILL = 3;

    private AdRequest() {
    }

    public static final class Builder {

        public AdRequest build() {
            return new AdRequest();
        }
    }
}
