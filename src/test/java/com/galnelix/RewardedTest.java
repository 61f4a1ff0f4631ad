/*
 * Tests RewardedAdsManager against a recording listener. It covers falling over from one provider
 * to the next, passing the app's reward back on completion, wrapping from the last provider to the
 * first, and delegate calls that must give no reward.
 */
package com.galnelix;

import static com.galnelix.Recorder.idle;
import static com.galnelix.Recorder.provider;
import static com.galnelix.Recorder.section;
import static org.junit.Assert.assertEquals;

import android.app.Activity;

import com.applovin.sdk.AppLovinAd;
import com.galnelix.adlisteners.RewardedAdListener;
import com.galnelix.adrewarded.RewardedAdValues;
import com.galnelix.controllers.RewardedAdsManager;
import com.jirbo.adcolony.AdColonyV4VCReward;

import java.util.Arrays;
import java.util.Collections;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class RewardedTest {

    @Test
    public void fallsOverThenShowsWithTheAppsReward() throws Exception {
        Recorder app = new Recorder();
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        RewardedAdListener.setListener(app, activity);
        // The reward is static, so it must be set before the show for "coins" and "50" to appear
        // in the completed event.
        RewardedAdValues.name = "coins";
        RewardedAdValues.value = "50";

        // InMobi is passed over, so UnityAds is the only first load.
        RewardedAdsManager.getInstance().createProviderPriorityLists(new JSONObject(section("rewarded",
                provider("InMobi", "5", "'property ID': ''"),
                provider("UnityAds", "5", "'GAME_ID': 'game', 'zone_id': 'zone'"))), activity);
        idle();
        assertEquals(Arrays.asList("firstLoad UnityAds"), app.events);

        RewardedAdsManager.getInstance().showRewarded();
        idle();
        // The events of one view come in order: started, completed with the reward, dismissed.
        assertEquals(Arrays.asList("firstLoad UnityAds", "started UnityAds",
                "completed UnityAds coins 50", "dismissed UnityAds"), app.events);
    }

    @Test
    public void afterTheLastProviderTheNextCallStartsAgainAtTheFirst() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // A null listener keeps the cycling below unrecorded; a fresh Recorder is attached only
        // for the show.
        RewardedAdListener.setListener(null, activity);
        RewardedAdsManager manager = RewardedAdsManager.getInstance();
        manager.createProviderPriorityLists(new JSONObject(section("rewarded",
                provider("UnityAds", "5", "'GAME_ID': 'game', 'zone_id': 'zone'"),
                provider("AdColony", "5", "'appId': 'app', 'zoneId': 'zone'"))), activity);
        // Three calls on a two-provider list go past its end, and the show that follows starts
        // with UnityAds, the first entry.
        manager.nextProviderToShowAd(activity);
        manager.nextProviderToShowAd(activity);
        manager.nextProviderToShowAd(activity);
        idle();

        Recorder app = new Recorder();
        RewardedAdListener.setListener(app, activity);
        manager.showRewarded();
        idle();
        assertEquals("started UnityAds", app.events.get(0));
    }

    @Test
    public void aSkippedPartlyWatchedOrUnearnedVideoGivesNoReward() {
        Recorder app = new Recorder();
        // No activity is needed, because the delegates are called directly.
        RewardedAdListener.setListener(app, null);
        RewardedAdListener listener = new RewardedAdListener();

        // Following the test name, these three calls are a skipped, a partly watched and an
        // unearned video; none of them may reach onRewardedCompleted.
        listener.createUnityAdsDelegate().onVideoCompleted("zone", true);
        listener.createAppLovinDelegate().videoPlaybackEnded(new AppLovinAd(true), 40, false);
        listener.createAdcolonyDelegate().onAdColonyV4VCReward(new AdColonyV4VCReward(false));

        assertEquals(Collections.emptyList(), app.events);
    }
}
