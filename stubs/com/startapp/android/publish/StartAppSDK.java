// Stand-in for the StartApp SDK (not the real SDK): keeps the ids the app started it with; ads
// have an ad only when both are non-empty.
package com.startapp.android.publish;

import android.app.Activity;
import android.text.TextUtils;

public final class StartAppSDK {

    private static String developerId;
    private static String appId;

    private StartAppSDK() {
    }

    public static void init(Activity activity, String devId, String applicationId) {
        developerId = devId;
        appId = applicationId;
    }

    /** Whether init was given a developer id and an app id, both non-empty. */
    public static boolean hasAds() {
        return !TextUtils.isEmpty(developerId) && !TextUtils.isEmpty(appId);
    }
}
