/*
 * Checks that in the rewarded mediation a Chartboost entry that yields no ad is passed over, so
 * Applovin, listed next, becomes the only provider reporting a first load.
 */
package com.galnelix;

import static com.galnelix.Recorder.idle;
import static com.galnelix.Recorder.provider;
import static com.galnelix.Recorder.section;
import static org.junit.Assert.assertEquals;

import android.app.Activity;

import com.galnelix.adlisteners.RewardedAdListener;
import com.galnelix.controllers.RewardedAdsManager;

import java.util.Arrays;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class RewardedChartboostTest {

    @Test
    public void chartboostWithoutSignatureHasNoAdAndTheNextProviderStarts() throws Exception {
        Recorder app = new Recorder();
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        RewardedAdListener.setListener(app, activity);

        // The Chartboost entry does parse, since appSignature is present, but its load produces no
        // ad.
        RewardedAdsManager.getInstance().createProviderPriorityLists(new JSONObject(section("rewarded",
                provider("Chartboost", "5", "'appId': 'cb', 'appSignature': ''"),
                "{'id': '2', 'name': 'Applovin', 'ecpm': '1.0', 'weight': '5'}")), activity);
        idle();

        assertEquals(Arrays.asList("firstLoad Applovin"), app.events);
    }
}
