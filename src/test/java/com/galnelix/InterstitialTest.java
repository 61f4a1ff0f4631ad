/*
 * Sets a single mode on the shared InterstitialAdsManager singleton, builds the levelEnd lists,
 * and checks that a provider with no ad is passed over, so only the next one's first load is
 * reported. Showing then plays the provider that loaded, in the order started and then closed.
 */
package com.galnelix;

import static com.galnelix.Recorder.idle;
import static com.galnelix.Recorder.provider;
import static com.galnelix.Recorder.section;
import static org.junit.Assert.assertEquals;

import android.app.Activity;

import com.galnelix.adlisteners.InterstitialListener;
import com.galnelix.controllers.InterstitialAdsManager;

import java.util.Arrays;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The image and the video interstitials; each reports its own type's first load once per process.
 */
@RunWith(RobolectricTestRunner.class)
public class InterstitialTest {

    private final Recorder app = new Recorder();
    private final InterstitialAdsManager manager = InterstitialAdsManager.getInstance();
    private Activity activity;

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        InterstitialListener.setListener(app, activity);
    }

    private void load(String mode, String... providers) throws Exception {
        // The mode is set before the lists are built; in image mode only image events appear, and
        // in video mode only video events.
        manager.setmAdType(mode);
        manager.createProviderPriorityLists(new JSONObject(section("levelEnd", providers)), activity, "levelEnd");
        idle();
    }

    @Test
    public void imageModeFallsOverAndShowsTheProviderThatLoaded() throws Exception {
        // Admob is passed over, so Chartboost's load is the first, and only, image load reported.
        load("image", provider("Google Admob", "5", "'placementId': ''"),
                provider("Chartboost", "5", "'appId': 'cb', 'appSignature': 'sig'"));
        assertEquals(Arrays.asList("firstLoad image Chartboost"), app.events);

        manager.showInterstitial();
        idle();
        assertEquals(Arrays.asList("firstLoad image Chartboost",
                "started image Chartboost", "closed image Chartboost"), app.events);
    }

    @Test
    public void videoModeGivesAdColonyItsZoneAndFallsOverWhenItIsEmpty() throws Exception {
        // AdColony gets no ad here, so UnityAds supplies the video.
        load("video", provider("AdColony", "5", "'appId': 'app', 'zoneId': ''"),
                provider("UnityAds", "5", "'GAME_ID': 'game', 'zone_id': 'zone'"));
        assertEquals(Arrays.asList("firstLoad video UnityAds"), app.events);

        // The explicit "video" argument shows the UnityAds ad loaded above.
        manager.showInterstitial("video");
        idle();
        assertEquals(Arrays.asList("firstLoad video UnityAds",
                "started video UnityAds", "closed video UnityAds"), app.events);
    }
}
