// Stand-in for the AppLovin SDK (not the real SDK): one SDK object per process, holding its
// settings and ad service.
package com.applovin.sdk;

import android.content.Context;

public final class AppLovinSdk {

    private static AppLovinSdk instance;

    private final AppLovinSdkSettings settings = new AppLovinSdkSettings();
    private final AppLovinAdService adService = new AppLovinAdService();

    private AppLovinSdk() {
    }

    public static synchronized void initializeSdk(Context context) {
        if (instance == null) instance = new AppLovinSdk();
    }

    /** The SDK started by initializeSdk; before that, null. */
    public static synchronized AppLovinSdk getInstance(Context context) {
        return instance;
    }

    public AppLovinSdkSettings getSettings() {
        return settings;
    }

    public AppLovinAdService getAdService() {
        return adService;
    }
}
