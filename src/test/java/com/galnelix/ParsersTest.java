/*
 * Feeds JSON sections built with Recorder straight into the banner, interstitial and rewarded
 * parsers, with no SDKs involved. It checks which provider names survive, the order they keep, and
 * which credential each parser stores in its own type's fields.
 */
package com.galnelix;

import static com.galnelix.Recorder.provider;
import static com.galnelix.Recorder.section;
import static org.junit.Assert.assertEquals;

import com.galnelix.dto.AdProviderDTO;
import com.galnelix.parsers.BannerAdProviderParser;
import com.galnelix.parsers.InterstitialAdProviderParser;
import com.galnelix.parsers.RewardedAdProviderParser;

import java.util.LinkedHashMap;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ParsersTest {

    @Test
    public void bannerParserKeepsServerOrderAndDropsBrokenOrUnknownEntries() throws Exception {
        // The second StartApp entry overwrites the first but keeps the first's position in the
        // LinkedHashMap. Unknown is skipped, and Admob is dropped because it has no placementId.
        LinkedHashMap<String, AdProviderDTO> parsed = BannerAdProviderParser.getInstance().runJSONParser(
                new JSONObject(section("banner",
                provider("StartApp", "1", "'appId': 'a1', 'developerId': 'd1'"),
                provider("Unknown", "2", "'appId': 'x'"),
                provider("Google Admob", "3", "'appId': 'no placementId'"),
                provider("MyTarget", "4", "'SLOT_ID': '7'"),
                provider("StartApp", "5", "'appId': 'a2', 'developerId': 'd2'"))));

        assertEquals("[StartApp, MyTarget]", parsed.keySet().toString());
        AdProviderDTO startApp = parsed.get("StartApp");
        // Weight "5", "a2" and "d2" all come from the later StartApp entry, which shows the whole
        // DTO was replaced.
        assertEquals("5", startApp.getProviderWeight());
        assertEquals("a2", startApp.getProviderBannerAppId());
        assertEquals("d2", startApp.getProviderBannerAppKey());
        assertEquals("7", parsed.get("MyTarget").getProviderBannerAppId());
    }

    @Test
    public void interstitialParserReadsTheNamedSectionAndEachNamesKeys() throws Exception {
        // Only the levelEnd section is read by name. AdColony, which is given only appId, and
        // Unknown are both absent from the result.
        JSONObject json = new JSONObject(section("levelEnd",
                provider("InMobi", "1", "'property ID': 'prop'"),
                provider("UnityAds", "2", "'GAME_ID': 'game', 'zone_id': 'zone'"),
                provider("AdColony", "3", "'appId': 'app'"),
                provider("Unknown", "4", "'appId': 'x'"),
                provider("Chartboost", "5", "'appId': 'cb', 'appSignature': 'sig'")));
        // Builds a second section with the same helper and copies its inner object in under
        // "menu"; the menu section's Admob must not appear in the levelEnd result.
        json.put("menu", new JSONObject(section("menu", provider("Google Admob", "6", "'placementId': 'unit'")))
                .getJSONObject("menu"));

        LinkedHashMap<String, AdProviderDTO> parsed =
                InterstitialAdProviderParser.getInstance().runJSONParser(json, "levelEnd");

        assertEquals("[InMobi, UnityAds, Chartboost]", parsed.keySet().toString());
        assertEquals("prop", parsed.get("InMobi").getProviderInterstitialAppId());
        assertEquals("game", parsed.get("UnityAds").getProviderInterstitialAppId());
        assertEquals("zone", parsed.get("UnityAds").getProviderInterstitialAppKey());
        assertEquals("sig", parsed.get("Chartboost").getProviderInterstitialAppKey());
    }

    @Test
    public void rewardedParserKeepsOnlyTheRewardedProvidersWithTheirCredentials() throws Exception {
        // Traced through the rewarded parser: Admob is not one of its names and is skipped.
        // Chartboost lacks appSignature, so getString throws and the entry is dropped. Applovin
        // has no credentials object at all and is still kept, because its branch reads none.
        // InMobi reads only "property ID".
        LinkedHashMap<String, AdProviderDTO> parsed = RewardedAdProviderParser.getInstance().runJSONParser(
                new JSONObject(section("rewarded",
                provider("UnityAds", "1", "'GAME_ID': 'game', 'zone_id': 'zone'"),
                provider("Google Admob", "2", "'placementId': 'unit'"),
                provider("Chartboost", "3", "'appId': 'cb'"),
                "{'id': '4', 'name': 'Applovin', 'ecpm': '1.0', 'weight': '4'}",
                provider("AdColony", "5", "'appId': 'app', 'zoneId': 'z'"),
                provider("InMobi", "6", "'property ID': 'prop'"))));

        // Keys stay in array order, with the skipped entries simply missing.
        assertEquals("[UnityAds, Applovin, AdColony, InMobi]", parsed.keySet().toString());
        assertEquals("game", parsed.get("UnityAds").getProviderRewardedAppId());
        assertEquals("zone", parsed.get("UnityAds").getProviderRewardedAppKey());
        assertEquals("app", parsed.get("AdColony").getProviderRewardedAppId());
        assertEquals("z", parsed.get("AdColony").getProviderRewardedAppKey());
        assertEquals("prop", parsed.get("InMobi").getProviderRewardedAppId());
    }
}
