/*
 * Test helper that works both ways: it plays the app's banner, interstitial and rewarded listener
 * by recording each event as a short string, and it builds the JSON text the tests pass to the
 * parsers and managers.
 */
package com.galnelix;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.galnelix.adlisteners.ATABannerListener;
import com.galnelix.adlisteners.ATAInterstitialAdListener;
import com.galnelix.adlisteners.ATARewardedAdListener;

import java.util.ArrayList;
import java.util.List;

/**
 * Test helper: an app's listener that records every event it hears, and the JSON the tests give.
 */
public class Recorder implements ATABannerListener, ATAInterstitialAdListener, ATARewardedAdListener {

    /**
     * Events in arrival order; the tests compare this list against an expected list.
     */
    public final List<String> events = new ArrayList<>();

    /** One provider entry of the server response. */
    public static String provider(String name, String weight, String credentials) {
        // Uses single-quoted JSON, which org.json accepts. The id is always "1" and the eCPM
        // always "1.0", and the credentials text goes inside the braces unchanged.
        return "{'id': '1', 'name': '" + name + "', 'ecpm': '1.0', 'weight': '" + weight
                + "', 'credentials': {" + credentials + "}}";
    }

    /** A server response with one section holding these providers. */
    public static String section(String name, String... providers) {
        // For example, section("banner", a, b) gives {'banner': {'providers': [a,b]}}.
        return "{'" + name + "': {'providers': [" + String.join(",", providers) + "]}}";
    }

    /** Lets the stand-in SDKs' posted answers arrive. */
    public static void idle() {
        // Runs every task queued on Robolectric's main looper.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Override
    public void onBannerLoad() {
        events.add("bannerLoad");
    }

    @Override
    public void onBannerClicked() {
        events.add("bannerClicked");
    }

    @Override
    public void onFirstInterstitialLoad(String adType, String provider) {
        // Gives, for example, "firstLoad image Chartboost".
        events.add("firstLoad " + adType + " " + provider);
    }

    @Override
    public void onInterstitialStarted(String adType, String provider) {
        events.add("started " + adType + " " + provider);
    }

    @Override
    public void onInterstitialClicked(String adType, String provider) {
        events.add("clicked " + adType + " " + provider);
    }

    @Override
    public void onInterstitialClosed(String adType, String provider) {
        events.add("closed " + adType + " " + provider);
    }

    @Override
    public void onFirstRewardedLoad(String provider) {
        // Rewarded events have no type, for example "firstLoad UnityAds".
        events.add("firstLoad " + provider);
    }

    @Override
    public void onRewardedStarted(String provider) {
        events.add("started " + provider);
    }

    @Override
    public void onRewardedCompleted(String provider, String name, String value) {
        // Gives, for example, "completed UnityAds coins 50", using the reward the test set in
        // RewardedAdValues.
        events.add("completed " + provider + " " + name + " " + value);
    }

    @Override
    public void onRewardedDismissed(String provider) {
        events.add("dismissed " + provider);
    }
}
