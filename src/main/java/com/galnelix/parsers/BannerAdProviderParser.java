/*
 * Turns the "banner" section of a server JSON object into a map of provider parameter objects
 * keyed by provider name. getInstance hands out one shared parser. runJSONParser reads the
 * provider array and matches each entry's name against four fixed names. For each match it copies
 * id, name, eCPM, weight and that provider's credential fields into an AdProviderDTO. Entries that
 * fail to parse or carry an unknown name are left out of the result.
 */
package com.galnelix.parsers;

import com.galnelix.controllers.BannerAdProviderList;
import com.galnelix.dto.AdProviderDTO;
import com.galnelix.logger.AdsATALog;

import java.util.LinkedHashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class BannerAdProviderParser implements BannerAdProviderList {

    /**
     * Created on the first getInstance call and reused afterwards. The parser keeps no per-call
     * state, so every runJSONParser call starts from a new, empty map.
     */
    private static BannerAdProviderParser jsonProviderParser;

    /*=== TAG LIBRARIES ===*/
    private static String TAG_BODY = "banner";
    /**
     * Key of the nested object that holds each provider's own credential fields; only the Google
     * Admob, StartApp and MyTarget branches read it.
     */
    private static String TAG_CREDENTIALS = "credentials";
    private static String TAG_PROVIDERS = "providers";

    /*=== MAIN PARAMETER TAGS ===*/
    private static String TAG_ID = "id";
    private static String TAG_WEIGHT = "weight";
    private static String TAG_ECPM = "ecpm";
    private static String TAG_NAME = "name";





    public static BannerAdProviderParser getInstance() {
        if (jsonProviderParser == null) {
            jsonProviderParser = new BannerAdProviderParser();
        }
        return jsonProviderParser;
    }




    public LinkedHashMap<String, AdProviderDTO> runJSONParser(JSONObject json) throws JSONException {

        // A LinkedHashMap keeps keys in first-insertion order, so the result follows the array
        // order. A repeated name replaces the earlier DTO but keeps its original position.
        LinkedHashMap<String, AdProviderDTO> adProviderParamsList = new LinkedHashMap<String, AdProviderDTO>();

        // A missing "banner" object or "providers" array is not caught here, so the JSONException
        // leaves the method and no map is returned.
        JSONArray jArray = json.getJSONObject(TAG_BODY).getJSONArray(TAG_PROVIDERS);

        AdsATALog.i("----------\n#Structuring the received BANNER data...");

        for (int i = 0; i < jArray.length(); i++) {
            // Each element has its own try, so one malformed entry does not stop the entries after
            // it.
            try {
                // Names are compared below with exact, case-sensitive equals. An entry whose name
                // matches none of the four branches is skipped without a log line.
                JSONObject oneObject = jArray.getJSONObject(i);

                // ===== DEFAULT SERVER PARAMS ===== //
                String name = oneObject.getString(TAG_NAME);


                // Extract data from object for each AdProvider
                if (name.equals("Applovin")) {
                    // Applovin reads no credentials object here; only id, name, eCPM and weight
                    // are set.
                    AdProviderDTO appLovin = new AdProviderDTO();
                    appLovin.setProviderId(oneObject.getString(TAG_ID));
                    appLovin.setProviderName(oneObject.getString(TAG_NAME));
                    appLovin.setProviderECPM(oneObject.getString(TAG_ECPM));
                    appLovin.setProviderWeight(oneObject.getString(TAG_WEIGHT));

                    // The DTO is stored only after every read above has succeeded. A missing field
                    // throws before put, so no half-filled DTO reaches the map.
                    adProviderParamsList.put(oneObject.getString(TAG_NAME), appLovin);
                    AdsATALog.i("===========\nPROVIDER: Applovin" + "\nParams: " + oneObject.getString(TAG_ECPM) + ": " + oneObject.getString(TAG_WEIGHT));
                }
                if (name.equals("Google Admob")) {
                    AdProviderDTO adMob = new AdProviderDTO();
                    adMob.setProviderId(oneObject.getString(TAG_ID));
                    adMob.setProviderName(oneObject.getString(TAG_NAME));
                    // Admob keeps placementId as its banner app id and sets no app key.
                    adMob.setProviderBannerAppId(oneObject.getJSONObject(TAG_CREDENTIALS).getString("placementId"));

                    adMob.setProviderECPM(oneObject.getString(TAG_ECPM));
                    adMob.setProviderWeight(oneObject.getString(TAG_WEIGHT));

                    adProviderParamsList.put(oneObject.getString(TAG_NAME), adMob);
                    AdsATALog.i("===========\nPROVIDER: Google Admob" + "\nParams: " + oneObject.getString(TAG_ECPM) + ": " + oneObject.getString(TAG_WEIGHT));
                }
                if (name.equals("StartApp")) {
                    AdProviderDTO startApp = new AdProviderDTO();
                    startApp.setProviderId(oneObject.getString(TAG_ID));
                    startApp.setProviderName(oneObject.getString(TAG_NAME));
                    // For StartApp, appId becomes the banner app id and developerId the banner app
                    // key.
                    startApp.setProviderBannerAppId(oneObject.getJSONObject(TAG_CREDENTIALS).getString("appId"));
                    startApp.setProviderBannerAppKey(oneObject.getJSONObject(TAG_CREDENTIALS).getString("developerId"));
                    startApp.setProviderECPM(oneObject.getString(TAG_ECPM));
                    startApp.setProviderWeight(oneObject.getString(TAG_WEIGHT));

                    adProviderParamsList.put(oneObject.getString(TAG_NAME), startApp);
                    AdsATALog.i("===========\nPROVIDER: StartApp" + "\nParams: " + oneObject.getString(TAG_ECPM) + ": " + oneObject.getString(TAG_WEIGHT));
                }
                if (name.equals("MyTarget")) {
                    AdProviderDTO myTarget = new AdProviderDTO();
                    myTarget.setProviderId(oneObject.getString(TAG_ID));
                    myTarget.setProviderName(oneObject.getString(TAG_NAME));
                    // MyTarget keeps SLOT_ID, matched with exactly this case, as its banner app
                    // id.
                    myTarget.setProviderBannerAppId(oneObject.getJSONObject(TAG_CREDENTIALS).getString("SLOT_ID"));
                    myTarget.setProviderECPM(oneObject.getString(TAG_ECPM));
                    myTarget.setProviderWeight(oneObject.getString(TAG_WEIGHT));

                    adProviderParamsList.put(oneObject.getString(TAG_NAME), myTarget);
                    AdsATALog.i("===========\nPROVIDER: MyTarget" + "\nParams: " + oneObject.getString(TAG_ECPM) + ": " + oneObject.getString(TAG_WEIGHT));
                }


            } catch (JSONException e) {
                // A missing key or a wrong type in this entry prints the trace, and the loop moves
                // on to the next index.
                e.printStackTrace();
            }
        }

        // The map is empty, not null, when no entry matched or every entry failed.
        return adProviderParamsList;

    }
}
