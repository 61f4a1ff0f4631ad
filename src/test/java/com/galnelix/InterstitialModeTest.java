/*
 * Exercises InterstitialAdsManager in its default mode, where a single createProviderPriorityLists
 * call loads both an image and a video interstitial from the named section. The no-argument
 * showInterstitial picks one of the two loaded ads, and a later call with new providers replaces
 * what will be shown.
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
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The "interstitial" mode, which is the mode until the app sets another.
 */
@RunWith(RobolectricTestRunner.class)
public class InterstitialModeTest {

    @Test
    public void startsBothTypesShowsTheHeavierAndTakesTheProvidersOfARepeatCall() throws Exception {
        Recorder app = new Recorder();
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        InterstitialListener.setListener(app, activity);
        InterstitialAdsManager manager = InterstitialAdsManager.getInstance();

        // With equal weights of 5, the no-argument show picks Admob's image ad; InMobi fills the
        // video side.
        manager.createProviderPriorityLists(new JSONObject(section("menu",
                provider("Google Admob", "5", "'placementId': 'unit'"),
                provider("InMobi", "5", "'property ID': 'prop'"))), activity, "menu");
        idle();
        manager.showInterstitial();
        idle();
        assertEquals(Arrays.asList("firstLoad image Google Admob", "firstLoad video InMobi",
                "started image Google Admob", "closed image Google Admob"), app.events);

        app.events.clear();
        // The repeat call brings new providers into the lists. No firstLoad events follow, since
        // each type reports its first load only once per process.
        manager.createProviderPriorityLists(new JSONObject(section("menu",
                provider("StartApp", "1", "'appId': 'app', 'developerId': 'dev'"),
                provider("Applovin", "9", ""))), activity, "menu");
        idle();
        // Applovin, with weight 9, outweighs StartApp at weight 1, so the no-argument show plays
        // the video. Passing "image" then forces StartApp.
        manager.showInterstitial();
        idle();
        manager.showInterstitial("image");
        idle();
        assertEquals(Arrays.asList("started video Applovin", "closed video Applovin",
                "started image StartApp", "closed image StartApp"), app.events);
    }
}
