/*
 * Builds a map of provider parameters from the section of a server JSON object named by the
 * caller. getInstance hands out one shared parser. runJSONParser looks up the adType key and walks
 * its "providers" array. For each of eight recognised provider names it fills an AdProviderDTO
 * with id, name, eCPM, weight and that provider's credential fields, stored as the interstitial
 * app id and key. The map keeps the array order, and entries that are unknown or malformed are
 * dropped.
 */
package com.galnelix.parsers;

import com.galnelix.controllers.InterstitialAdProviderList;
import com.galnelix.dto.AdProviderDTO;
import com.galnelix.logger.AdsATALog;

import java.util.LinkedHashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class InterstitialAdProviderParser implements InterstitialAdProviderList {

    /**
     * Created on the first getInstance call and returned unchanged afterwards. Each runJSONParser
     * call builds its own map, so results of earlier calls are not shared.
     */
    private static InterstitialAdProviderParser jsonProviderParser;

    /*=== TAG LIBRARIES ===*/

    private static String TAG_CREDENTIALS = "credentials";
    private static String TAG_PROVIDERS = "providers";

    /*=== MAIN PARAMETER TAGS ===*/
    private static String TAG_ID = "id";
    private static String TAG_WEIGHT = "weight";
    private static String TAG_ECPM = "ecpm";
    private static String TAG_NAME = "name";



    public static InterstitialAdProviderParser getInstance() {
        if (jsonProviderParser == null) {
            jsonProviderParser = new InterstitialAdProviderParser();
        }
        return jsonProviderParser;
    }



    
    /**
     * adType is used verbatim as the top-level key, unlike the banner parser's fixed "banner" key.
     * If that key or its "providers" array is missing, the JSONException leaves the method and no
     * map is returned.
     */
    public LinkedHashMap<String, AdProviderDTO> runJSONParser(JSONObject json, String adType) throws JSONException {

        // Insertion-ordered, so keys follow the array order. A second entry with the same name
        // overwrites the first DTO but keeps the first one's position.
        LinkedHashMap<String, AdProviderDTO> adProviderParamsList = new LinkedHashMap<String, AdProviderDTO>();

        JSONArray jArray = json.getJSONObject(adType).getJSONArray(TAG_PROVIDERS);

        // The log text says INTERSTITIAL whatever adType is passed.
        AdsATALog.i("----------\n#Structuring the received INTERSTITIAL data...");

        // Example: take an array of an AdColony entry with all fields, an entry named "Foo", and
        // an InMobi entry without credentials. The first is stored, the second matches no branch,
        // and the third throws at getJSONObject and is caught, so the map holds only AdColony.
        for (int i = 0; i < jArray.length(); i++) {
            try {
                JSONObject oneObject = jArray.getJSONObject(i);

                // ===== DEFAULT SERVER PARAMS ===== //
                String name = oneObject.getString(TAG_NAME);


                // Extract data from object for each AdProvider
                if (name.equals("AdColony")) {
                    // AdColony stores appId as the app id and zoneId as the app key.
                    AdProviderDTO adColony = new AdProviderDTO();
                    adColony.setProviderId(oneObject.getString(TAG_ID));
                    adColony.setProviderName(oneObject.getString(TAG_NAME));
                    adColony.setProviderInterstitialAppId(oneObject.getJSONObject(TAG_CREDENTIALS).getString("appId"));
                    adColony.setProviderInterstitialAppKey(oneObject.getJSONObject(TAG_CREDENTIALS).getString("zoneId"));
                    adColony.setProviderECPM(oneObject.getString(TAG_ECPM));
                    adColony.setProviderWeight(oneObject.getString(TAG_WEIGHT));

                    // put runs after all reads of this entry, so a missing field throws first and
                    // nothing partial is stored.
                    adProviderParamsList.put(oneObject.getString(TAG_NAME), adColony);
                    AdsATALog.i("===========\nPROVIDER: AdColony" + "\nParams: " + oneObject.getString(TAG_ECPM) + ": " + oneObject.getString(TAG_WEIGHT));
                }
                if (name.equals("Google Admob")) {
                    AdProviderDTO adMob = new AdProviderDTO();
                    adMob.setProviderId(oneObject.getString(TAG_ID));
                    adMob.setProviderName(oneObject.getString(TAG_NAME));
                    // Admob keeps only placementId, as the app id; no app key is set.
                    adMob.setProviderInterstitialAppId(oneObject.getJSONObject(TAG_CREDENTIALS).getString("placementId"));
                    adMob.setProviderECPM(oneObject.getString(TAG_ECPM));
                    adMob.setProviderWeight(oneObject.getString(TAG_WEIGHT));

                    adProviderParamsList.put(oneObject.getString(TAG_NAME), adMob);
                    AdsATALog.i("===========\nPROVIDER: Google Admob" + "\nParams: " + oneObject.getString(TAG_ECPM) + ": " + oneObject.getString(TAG_WEIGHT));
                }
                // Applovin reads no credentials, so a missing credentials object does not drop
                // this entry.
                if (name.equals("Applovin")) {
                    AdProviderDTO appLovin = new AdProviderDTO();
                    appLovin.setProviderId(oneObject.getString(TAG_ID));
                    appLovin.setProviderName(oneObject.getString(TAG_NAME));
                    appLovin.setProviderECPM(oneObject.getString(TAG_ECPM));
                    appLovin.setProviderWeight(oneObject.getString(TAG_WEIGHT));

                    adProviderParamsList.put(oneObject.getString(TAG_NAME), appLovin);
                    AdsATALog.i("===========\nPROVIDER: Applovin" + "\nParams: " + oneObject.getString(TAG_ECPM) + ": " + oneObject.getString(TAG_WEIGHT));
                }
                if (name.equals("Chartboost")) {
                    AdProviderDTO chartBoost = new AdProviderDTO();
                    chartBoost.setProviderId(oneObject.getString(TAG_ID));
                    chartBoost.setProviderName(oneObject.getString(TAG_NAME));
                    chartBoost.setProviderInterstitialAppId(oneObject.getJSONObject(TAG_CREDENTIALS).getString("appId"));
                    // Chartboost stores appSignature as the app key alongside appId as the app id.
                    chartBoost.setProviderInterstitialAppKey(oneObject.getJSONObject(TAG_CREDENTIALS).getString("appSignature"));
                    chartBoost.setProviderECPM(oneObject.getString(TAG_ECPM));
                    chartBoost.setProviderWeight(oneObject.getString(TAG_WEIGHT));

                    adProviderParamsList.put(oneObject.getString(TAG_NAME), chartBoost);
                    AdsATALog.i("===========\nPROVIDER: Chartboost" + "\nParams: " + oneObject.getString(TAG_ECPM) + ": " + oneObject.getString(TAG_WEIGHT));
                }
                if (name.equals("InMobi")) {
                    AdProviderDTO inmobi = new AdProviderDTO();
                    inmobi.setProviderId(oneObject.getString(TAG_ID));
                    inmobi.setProviderName(oneObject.getString(TAG_NAME));
                    // The credential key contains a space and must match the server field exactly,
                    // including case.
                    inmobi.setProviderInterstitialAppId(oneObject.getJSONObject(TAG_CREDENTIALS).getString("property ID"));
                    inmobi.setProviderECPM(oneObject.getString(TAG_ECPM));
                    inmobi.setProviderWeight(oneObject.getString(TAG_WEIGHT));

                    adProviderParamsList.put(oneObject.getString(TAG_NAME), inmobi);
                    AdsATALog.i("===========\nPROVIDER: InMobi" + "\nParams: " + oneObject.getString(TAG_ECPM) + ": " + oneObject.getString(TAG_WEIGHT));
                }
                if (name.equals("MyTarget")) {
                    AdProviderDTO myTarget = new AdProviderDTO();
                    myTarget.setProviderId(oneObject.getString(TAG_ID));
                    myTarget.setProviderName(oneObject.getString(TAG_NAME));
                    // MyTarget's SLOT_ID is read with exactly this upper-case spelling.
                    myTarget.setProviderInterstitialAppId(oneObject.getJSONObject(TAG_CREDENTIALS).getString("SLOT_ID"));
                    myTarget.setProviderECPM(oneObject.getString(TAG_ECPM));
                    myTarget.setProviderWeight(oneObject.getString(TAG_WEIGHT));

                    adProviderParamsList.put(oneObject.getString(TAG_NAME), myTarget);
                    AdsATALog.i("===========\nPROVIDER: MyTarget" + "\nParams: " + oneObject.getString(TAG_ECPM) + ": " + oneObject.getString(TAG_WEIGHT));
                }
                if (name.equals("StartApp")) {
                    AdProviderDTO startApp = new AdProviderDTO();
                    startApp.setProviderId(oneObject.getString(TAG_ID));
                    startApp.setProviderName(oneObject.getString(TAG_NAME));
                    // For StartApp, appId becomes the app id and developerId the app key, matching
                    // the banner parser's mapping.
                    startApp.setProviderInterstitialAppId(oneObject.getJSONObject(TAG_CREDENTIALS).getString("appId"));
                    startApp.setProviderInterstitialAppKey(oneObject.getJSONObject(TAG_CREDENTIALS).getString("developerId"));
                    startApp.setProviderECPM(oneObject.getString(TAG_ECPM));
                    startApp.setProviderWeight(oneObject.getString(TAG_WEIGHT));

                    adProviderParamsList.put(oneObject.getString(TAG_NAME), startApp);
                    AdsATALog.i("===========\nPROVIDER: StartApp" + "\nParams: " + oneObject.getString(TAG_ECPM) + ": " + oneObject.getString(TAG_WEIGHT));
                }
                if (name.equals("UnityAds")) {
                    AdProviderDTO unityAds = new AdProviderDTO();
                    unityAds.setProviderId(oneObject.getString(TAG_ID));
                    unityAds.setProviderName(oneObject.getString(TAG_NAME));
                    // UnityAds reads GAME_ID as the app id and zone_id as the app key; both keys
                    // are case-sensitive.
                    unityAds.setProviderInterstitialAppId(oneObject.getJSONObject(TAG_CREDENTIALS).getString("GAME_ID"));
                    unityAds.setProviderInterstitialAppKey(oneObject.getJSONObject(TAG_CREDENTIALS).getString("zone_id"));
                    unityAds.setProviderECPM(oneObject.getString(TAG_ECPM));
                    unityAds.setProviderWeight(oneObject.getString(TAG_WEIGHT));

                    adProviderParamsList.put(oneObject.getString(TAG_NAME), unityAds);
                    AdsATALog.i("===========\nPROVIDER: UnityAds" + "\nParams: " + oneObject.getString(TAG_ECPM) + ": " + oneObject.getString(TAG_WEIGHT));
                }


            } catch (JSONException e) {
                // Any missing key or wrong type inside this entry lands here. The trace is printed
                // and the loop continues with the next element.
                e.printStackTrace();
            }
        }

        // Returns an empty map, not null, when nothing matched or every entry failed.
        return adProviderParamsList;

    }
}
