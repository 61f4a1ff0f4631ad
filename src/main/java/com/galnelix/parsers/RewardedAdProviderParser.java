package com.galnelix.parsers;

import com.galnelix.controllers.RewardedAdProviderList;
import com.galnelix.dto.AdProviderDTO;
import com.galnelix.logger.AdsATALog;

import java.util.LinkedHashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Turns the "rewarded" section of the server response into provider parameters, keyed by name and
 * kept in server array order. Only the five rewarded provider names are recognised.
 */
public final class RewardedAdProviderParser implements RewardedAdProviderList {

    private static RewardedAdProviderParser jsonProviderParser;

    /*=== TAG LIBRARIES ===*/
    private static String TAG_BODY = "rewarded";
    private static String TAG_CREDENTIALS = "credentials";
    private static String TAG_PROVIDERS = "providers";

    /*=== MAIN PARAMETER TAGS ===*/
    private static String TAG_ID = "id";
    private static String TAG_WEIGHT = "weight";
    private static String TAG_ECPM = "ecpm";
    private static String TAG_NAME = "name";

    public static RewardedAdProviderParser getInstance() {
        if (jsonProviderParser == null) {
            jsonProviderParser = new RewardedAdProviderParser();
        }
        return jsonProviderParser;
    }

    /**
     * A missing "rewarded" object or "providers" array throws to the caller. An error inside one
     * array element only skips that element.
     */
    public LinkedHashMap<String, AdProviderDTO> runJSONParser(JSONObject json) throws JSONException {

        LinkedHashMap<String, AdProviderDTO> adProviderParamsList = new LinkedHashMap<String, AdProviderDTO>();

        JSONArray jArray = json.getJSONObject(TAG_BODY).getJSONArray(TAG_PROVIDERS);

        AdsATALog.i("----------\n#Structuring the received REWARDED data...");

        for (int i = 0; i < jArray.length(); i++) {
            try {
                JSONObject oneObject = jArray.getJSONObject(i);

                // ===== DEFAULT SERVER PARAMS ===== //
                String name = oneObject.getString(TAG_NAME);
                String appIdKey;
                String appKeyKey;

                // Credential keys per provider, as the interstitial parser reads them.
                if (name.equals(PROVIDER_ADCOLONY)) {
                    appIdKey = "appId";
                    appKeyKey = "zoneId";
                } else if (name.equals(PROVIDER_UNITYADS)) {
                    appIdKey = "GAME_ID";
                    appKeyKey = "zone_id";
                } else if (name.equals(PROVIDER_INMOBI)) {
                    appIdKey = "property ID";
                    appKeyKey = null;
                } else if (name.equals(PROVIDER_CHARTBOOST)) {
                    appIdKey = "appId";
                    appKeyKey = "appSignature";
                } else if (name.equals(PROVIDER_APPLOVIN)) {
                    // Applovin reads no credentials.
                    appIdKey = null;
                    appKeyKey = null;
                } else {
                    continue;
                }

                AdProviderDTO provider = new AdProviderDTO();
                provider.setProviderId(oneObject.getString(TAG_ID));
                provider.setProviderName(name);
                if (appIdKey != null) {
                    provider.setProviderRewardedAppId(oneObject.getJSONObject(TAG_CREDENTIALS).getString(appIdKey));
                }
                if (appKeyKey != null) {
                    provider.setProviderRewardedAppKey(oneObject.getJSONObject(TAG_CREDENTIALS).getString(appKeyKey));
                }
                provider.setProviderECPM(oneObject.getString(TAG_ECPM));
                provider.setProviderWeight(oneObject.getString(TAG_WEIGHT));

                // The put comes after every field is read, so an entry missing any field is never
                // stored.
                adProviderParamsList.put(name, provider);
                AdsATALog.i("===========\nPROVIDER: " + name + "\nParams: " + oneObject.getString(TAG_ECPM) + ": " + oneObject.getString(TAG_WEIGHT));

            } catch (JSONException e) {
                // The loop goes on with the next element.
                e.printStackTrace();
            }
        }

        return adProviderParamsList;

    }
}
