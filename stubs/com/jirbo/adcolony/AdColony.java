// Stand-in for the AdColony SDK (not the real SDK): one process-wide SDK, set by the last
// configure. A zone is "active" when it was configured, is non-empty and the app id is non-empty,
// else "off". A new availability listener hears each configured zone's availability. Answers are
// posted to the main looper, as the SDK answers on the UI thread.
package com.jirbo.adcolony;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public final class AdColony {

    private static final Handler handler = new Handler(Looper.getMainLooper());
    private static final List<AdColonyV4VCListener> v4vcListeners = new ArrayList<>();
    private static String configuredAppId;
    private static List<String> configuredZones = new ArrayList<>();

    private AdColony() {
    }

    public static void configure(Activity activity, String clientOptions, String appId, String... zoneIds) {
        configuredAppId = appId;
        configuredZones = Arrays.asList(zoneIds);
    }

    private static boolean isActive(String zoneId) {
        return configuredZones.contains(zoneId) && !TextUtils.isEmpty(zoneId)
                && !TextUtils.isEmpty(configuredAppId);
    }

    public static String statusForZone(String zoneId) {
        return isActive(zoneId) ? "active" : "off";
    }

    public static void addAdAvailabilityListener(final AdColonyAdAvailabilityListener listener) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                for (String zoneId : configuredZones) {
                    listener.onAdColonyAdAvailabilityChange(isActive(zoneId), zoneId);
                }
            }
        });
    }

    public static void addV4VCListener(AdColonyV4VCListener listener) {
        v4vcListeners.add(listener);
    }

    static void reward(AdColonyV4VCReward reward) {
        for (AdColonyV4VCListener listener : v4vcListeners) {
            listener.onAdColonyV4VCReward(reward);
        }
    }
}
