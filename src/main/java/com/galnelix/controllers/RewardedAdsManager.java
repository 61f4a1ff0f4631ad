package com.galnelix.controllers;

import android.app.Activity;

import com.galnelix.adrewarded.ProviderAdColony;
import com.galnelix.adrewarded.ProviderAppLovin;
import com.galnelix.adrewarded.ProviderChartBoost;
import com.galnelix.adrewarded.ProviderInMobi;
import com.galnelix.adrewarded.ProviderUnityAds;
import com.galnelix.adrewarded.RewardedProvider;
import com.galnelix.common.InitializationStatus;
import com.galnelix.dto.AdProviderDTO;
import com.galnelix.logger.AdsATALog;
import com.galnelix.parsers.RewardedAdProviderParser;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * All state lives in static fields, so every instance returned by getInstance shares the same
 * provider maps, current name and index.
 */
public final class RewardedAdsManager implements RewardedAdProviderList {

    /*=== AD PROVIDER PARAMETER LISTS ===*/
    private static HashMap<String, AdProviderDTO> adProviderEntitiesList;

    /*=== PRIORITY LISTS FOR AD PROVIDERS ===*/
    private static ArrayList<AdProviderDTO> adProviderPriorityList;


    /*=== VARIABLES FOR RUNTIME PROVIDER MANAGING ===*/
    private static String providerNameToDisplayAd = "";


    /**
     * Keys must equal the provider names returned by the parser. A server name with no entry here
     * has no SDK object, so it cannot be initialized or shown.
     */
    private static HashMap<String, RewardedProvider> adProvidersList = new HashMap<>();

    /**
     * Position in adProviderPriorityList. It carries over a re-parse unless the rewarded type is
     * already marked initialized.
     */
    private static int adProviderIndex = 0;


    /*=== SINGLETON SETTINGS ===*/
    private static volatile RewardedAdsManager instance;

    /**
     * The volatile field plus the local copy mean the lock is taken only while the instance is
     * still null; after that each call does a single volatile read.
     */
    public static RewardedAdsManager getInstance() {
        RewardedAdsManager localInstance = instance;
        if (localInstance == null) {
            synchronized (RewardedAdsManager.class) {
                localInstance = instance;
                if (localInstance == null) {
                    instance = localInstance = new RewardedAdsManager();
                }
            }
        }

        return localInstance;
    }


    /**
     * - Takes the parameters of the currently selected provider (providerNameToDisplayAd) from the parameter list
     * - and initializes its SDK with the parameters from Server.
     *
     * @param adProviderEntitiesList - HashMap<String, AdProviderDTO> (where ProviderName is a key, AdProviderDTO is a value)
     */
    public void initializeProvider(Activity activity, HashMap<String, AdProviderDTO> adProviderEntitiesList) {
        try {
            AdProviderDTO rewardedProvider = adProviderEntitiesList.get(providerNameToDisplayAd);
            // A name missing from either map gives null here. The NullPointerException is caught
            // below, so a failed lookup only logs.
            adProvidersList.get(providerNameToDisplayAd).initializeProviderSDK(activity,
                    rewardedProvider.getProviderRewardedAppId(), rewardedProvider.getProviderRewardedAppKey());
        } catch (NullPointerException e) {
            AdsATALog.i("#ADSMANAGER-INTERSTITIAL NOTIFICATION: There is no available Image AdProvider for further initialization. Probably was initialized wrong adType.");
        }

    }


    /**
     * - Shows an ad of the currently selected adProvider (providerNameToDisplayAd).
     */
    public void showRewarded() {
        try {
            adProvidersList.get(providerNameToDisplayAd).showAd();
        } catch (NullPointerException e) {
            AdsATALog.i("#ADSMANAGER-INTERSTITIAL NOTIFICATION: There is no available Rewarded AdProvider. Probably you didn't initialize this adType.");
        }
    }


    /**
     * - The method sets the index in cycle to +1 step.
     * - If there is no next AdProvider in the priority list - we reset index and keep the current AdProvider,
     *   so that the following call starts again from the first AdProvider.
     * - Otherwise the next AdProvider becomes the current one and gets initialized.
     */
    public void nextProviderToShowAd(Activity activity) {
        // Example with three providers: index 2 becomes 3, which is not below 3, so the index
        // wraps to -1. The last provider stays current and is not initialized again; the next
        // call moves to index 0.
        adProviderIndex += 1;
        // adProviderPriorityList is only set by createProviderPriorityLists. Before that call,
        // this check throws a NullPointerException that nothing here catches.
        if (adProviderPriorityList.size() > adProviderIndex) {
            providerNameToDisplayAd = adProviderPriorityList.get(adProviderIndex).getProviderName();
            AdsATALog.i("#ADSMANAGER-BANNER NOTIFICATION: SWITCHED TO THE PROVIDER: " + providerNameToDisplayAd);
            initializeProvider(activity, adProviderEntitiesList);
        } else {
            adProviderIndex = -1;
        }
    }


    /**
     * - Main parser method.
     * - Takes the Server String (firstly parsed in JSONObject) as parameter
     * - Runs the rewarded AdProvider parser and receives the HashMap<AdProviderName, object(Params)> from him
     * - The parsed providers are stored in adProviderPriorityList in the order returned by the parser.
     * - Than the AdProvider SDK objects are created and stored in adProvidersList
     * - If the rewarded adType is already initialized - the index is reset to the first provider.
     * - If the list is not empty - the current provider starts its initialization with its initializing parms.
     *
     * @param json - Server String parsed in JSONObject
     */
    public void createProviderPriorityLists(JSONObject json, Activity activity) {
        AdsATALog.i("AdToAppSDK: Rewarded module initialization started.");
        try {
            RewardedAdProviderParser parser = RewardedAdProviderParser.getInstance();
            adProviderEntitiesList = parser.runJSONParser(json);

            /* The adProviderPriorityList is for index management */
            adProviderPriorityList = new ArrayList<>();
            // Priority is the iteration order of the parser map's values.
            adProviderPriorityList.addAll(adProviderEntitiesList.values());

            /* Filling the adProvidersList with AdProviders */
            adProvidersList.put(PROVIDER_ADCOLONY, new ProviderAdColony());
            adProvidersList.put(PROVIDER_APPLOVIN, new ProviderAppLovin());
            adProvidersList.put(PROVIDER_CHARTBOOST, new ProviderChartBoost());
            adProvidersList.put(PROVIDER_INMOBI, new ProviderInMobi());
            adProvidersList.put(PROVIDER_UNITYADS, new ProviderUnityAds());

            /* If adType is already initialized - start again from the first provider */
            if (InitializationStatus.isRewardedTypeInitialized) {
                adProviderIndex = 0;
            }

            /* If receives empty list... */
            if (adProviderPriorityList.size() == 0) {
                // An empty list leaves the initialized flag and the current provider name
                // unchanged.
                return;
            } else {
                providerNameToDisplayAd = adProviderPriorityList.get(adProviderIndex).getProviderName();

                // initializeProvider swallows lookup failures, so the flag below is set even when
                // no SDK was started.
                initializeProvider(activity, adProviderEntitiesList);
                /* Mark the rewarded adType as initialized */
                InitializationStatus.isRewardedTypeInitialized = true;

                AdsATALog.i("==========\nAdToAppSDK: Instantiating RewardedProvider with the highest eCPM...");
            }

        } catch (JSONException e) {
            // The parameter map may already have been replaced when a later step fails, so the
            // fields can hold results from two different parses.
            e.printStackTrace();
        } catch (NullPointerException e) {
            e.printStackTrace();
        }

    }

}
