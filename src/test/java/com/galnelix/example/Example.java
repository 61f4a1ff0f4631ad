package com.galnelix.example;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import com.galnelix.adbanner.BannerAdContainer;
import com.galnelix.adlisteners.ATABannerListener;
import com.galnelix.adlisteners.ATAInterstitialAdListener;
import com.galnelix.adlisteners.ATARewardedAdListener;
import com.galnelix.adlisteners.BannerAdListener;
import com.galnelix.adlisteners.InterstitialListener;
import com.galnelix.adlisteners.RewardedAdListener;
import com.galnelix.adrewarded.RewardedAdValues;
import com.galnelix.controllers.BannerAdsManager;
import com.galnelix.controllers.InterstitialAdsManager;
import com.galnelix.controllers.RewardedAdsManager;

import java.io.InputStream;
import java.nio.charset.StandardCharsets;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

/**
 * An app's part, run under Robolectric: it sets the listeners and the reward, hands the sample
 * server response in example.json to the three managers, then shows an interstitial and a
 * rewarded ad. Run it with: mvn -B -q test -Dtest=Example
 */
@RunWith(RobolectricTestRunner.class)
public class Example {

    @Test
    public void run() throws Exception {
        // Routes android.util.Log output to standard output, so any log calls made during the run
        // print alongside the APP lines.
        ShadowLog.stream = System.out;
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        BannerAdContainer container = new BannerAdContainer(activity);
        activity.setContentView(container);

        // Each listener only prints a line tagged APP:, so the console shows which callbacks
        // reached the app and in what order.
        BannerAdListener.setListener(new ATABannerListener() {
            public void onBannerLoad() {
                System.out.println("APP: banner loaded");
            }

            public void onBannerClicked() {
                System.out.println("APP: banner clicked");
            }
        });
        InterstitialListener.setListener(new ATAInterstitialAdListener() {
            public void onFirstInterstitialLoad(String adType, String provider) {
                System.out.println("APP: first " + adType + " interstitial loaded by " + provider);
            }

            public void onInterstitialStarted(String adType, String provider) {
                System.out.println("APP: " + adType + " interstitial started by " + provider);
            }

            public void onInterstitialClicked(String adType, String provider) {
                System.out.println("APP: " + adType + " interstitial clicked at " + provider);
            }

            public void onInterstitialClosed(String adType, String provider) {
                System.out.println("APP: " + adType + " interstitial closed by " + provider);
            }
        }, activity);
        RewardedAdListener.setListener(new ATARewardedAdListener() {
            public void onFirstRewardedLoad(String provider) {
                System.out.println("APP: first rewarded ad loaded by " + provider);
            }

            public void onRewardedStarted(String provider) {
                System.out.println("APP: rewarded ad started by " + provider);
            }

            // Prints the value before the name, so the name coins with the value 50 prints as
            // "reward: 50 coins".
            public void onRewardedCompleted(String provider, String name, String value) {
                System.out.println("APP: rewarded ad completed by " + provider + ", reward: " + value + " " + name);
            }

            public void onRewardedDismissed(String provider) {
                System.out.println("APP: rewarded ad dismissed by " + provider);
            }
        }, activity);
        RewardedAdValues.name = "coins";
        RewardedAdValues.value = "50";

        JSONObject json;
        // Loads from the root of the test classpath. If example.json is missing,
        // getResourceAsStream returns null and readAllBytes throws a NullPointerException;
        // try-with-resources closes the stream once parsing is done.
        try (InputStream in = Example.class.getResourceAsStream("/example.json")) {
            json = new JSONObject(new String(in.readAllBytes(), StandardCharsets.UTF_8));
        }
        // The same parsed JSONObject goes to all three managers.
        BannerAdsManager.getInstance().createProviderPriorityLists(json, activity, container);
        InterstitialAdsManager interstitials = InterstitialAdsManager.getInstance();
        // The ad type is set before the interstitial lists are built.
        interstitials.setmAdType("interstitial");
        interstitials.createProviderPriorityLists(json, activity, "levelEnd");
        RewardedAdsManager.getInstance().createProviderPriorityLists(json, activity);
        // Runs the tasks queued on the main looper, so the load answers posted by the stubs reach
        // the managers before any show is requested.
        shadowOf(Looper.getMainLooper()).idle();

        interstitials.showInterstitial();
        RewardedAdsManager.getInstance().showRewarded();
        // Delivers the show callbacks that the stubs posted, such as display, reward and close,
        // which the APP listeners then print.
        shadowOf(Looper.getMainLooper()).idle();

        // With an empty container only the count prints; when the first child is an AdView the
        // line ends "1 view(s): AdView".
        System.out.println("APP: the banner container holds " + container.getChildCount() + " view(s)"
                + (container.getChildCount() > 0 ? ": " + container.getChildAt(0).getClass().getSimpleName() : ""));
    }
}
