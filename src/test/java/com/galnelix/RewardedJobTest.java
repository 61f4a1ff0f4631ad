package com.galnelix;

import static com.galnelix.Recorder.idle;
import static com.galnelix.Recorder.provider;
import static com.galnelix.Recorder.section;
import static org.junit.Assert.assertEquals;

import android.app.Activity;

import com.galnelix.adlisteners.RewardedAdListener;
import com.galnelix.adrewarded.RewardedAdValues;
import com.galnelix.controllers.RewardedAdsManager;

import java.util.Arrays;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class RewardedJobTest {

    @Test
    public void fallsOverThenShowsWithTheAppsReward() throws Exception {
        Recorder app = new Recorder();
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        RewardedAdListener.setListener(app, activity);
        RewardedAdValues.name = "coins";
        RewardedAdValues.value = "50";

        RewardedAdsManager.getInstance().createProviderPriorityLists(new JSONObject(section("rewarded",
                provider("InMobi", "5", "'property ID': ''"),
                provider("UnityAds", "5", "'GAME_ID': 'game', 'zone_id': 'zone'"))), activity);
        idle();
        assertEquals(Arrays.asList("firstLoad UnityAds"), app.events);

        RewardedAdsManager.getInstance().showRewarded();
        idle();
        assertEquals(Arrays.asList("firstLoad UnityAds", "started UnityAds",
                "completed UnityAds coins 50", "dismissed UnityAds"), app.events);
    }
}
