// Stand-in for the InMobi SDK (not the real SDK): the errors a failed load reports.
package com.inmobi.monetization;

public enum IMErrorCode {
    NO_FILL
}
