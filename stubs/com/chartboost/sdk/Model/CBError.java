// Stand-in for the Chartboost SDK (not the real SDK): the errors a failed load reports.
package com.chartboost.sdk.Model;

public final class CBError {

    private CBError() {
    }

    public enum CBImpressionError {
        NO_AD_FOUND
    }
}
