package com.galnelix.logger;

import android.util.Log;

/**
 * The library's log: every line goes to android.util.Log at info level.
 */
public final class AdsATALog {

    private static final String TAG = "AdsATA";

    public static void i(String message) {
        Log.i(TAG, message);
    }
}
