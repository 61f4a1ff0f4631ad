/*
 * Chooses and starts banner ad providers. createProviderPriorityLists parses the JSON config into
 * a name-keyed map, copies its values into a list and registers one BannerProvider per known name.
 * It then initializes the provider at the current index, and nextProviderToShowAd moves along the
 * list and initializes the next one. All state is static, so every caller of the singleton shares
 * one current provider and index.
 */
package com.galnelix.controllers;

import android.app.Activity;
import android.content.Context;

import com.galnelix.adbanner.BannerAdContainer;
import com.galnelix.adbanner.BannerProvider;
import com.galnelix.adbanner.ProviderAdMob;
import com.galnelix.adbanner.ProviderAppLovin;
import com.galnelix.adbanner.ProviderMyTarget;
import com.galnelix.adbanner.ProviderStartApp;
import com.galnelix.common.InitializationStatus;
import com.galnelix.dto.AdProviderDTO;
import com.galnelix.logger.AdsATALog;
import com.galnelix.parsers.BannerAdProviderParser;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * This class is a controller for banner loading.
 */
public final class BannerAdsManager implements BannerAdProviderList {


	/**
	 * volatile lets the double-checked locking in getInstance publish only a fully built instance.
	 */
	private static volatile BannerAdsManager instance = null;
    private static String providerNameToDisplayAd = "";
    private static ArrayList<AdProviderDTO> adProviderPriorityList;
    private static HashMap<String, BannerProvider> adProvidersList = new HashMap<>();
    private static int adProviderIndex = 0;
	private static HashMap<String, AdProviderDTO> adProviderEntitiesList;
	
    public static BannerAdsManager getInstance() {

    BannerAdsManager localInstance = instance;
    if (localInstance == null) {
      synchronized (BannerAdsManager.class) {
        localInstance = instance;
        if (localInstance == null) {
          instance = localInstance = new BannerAdsManager();
        }
      }
    }
    return localInstance;
  }

	/**
	 * Looks up both the config entry and the provider by providerNameToDisplayAd and passes the
	 * banner app id and key; if either lookup yields null, the NullPointerException is caught and
	 * only logged.
	 */
	public static void initializeProvider(final Context context,
			final HashMap<String, AdProviderDTO> adProviderEntitiesList, final BannerAdContainer bac) {
		try {
			final AdProviderDTO adProvider = adProviderEntitiesList
					.get(providerNameToDisplayAd);
			adProvidersList.get(providerNameToDisplayAd).initializeProviderSDK(
					context, bac, adProvider.getProviderBannerAppId(), adProvider.getProviderBannerAppKey());
		} catch (NullPointerException e) {
            AdsATALog.i("#ADSMANAGER-INTERSTITIAL NOTIFICATION: There is no available Banner AdProvider for further initialization.");
		}
	}
	
	public void nextProviderToShowAd(final Context context, final BannerAdContainer bac) {
		// The index advances before the bounds check. Past the end it wraps to -1 and nothing is
		// initialized, so the following call starts at index 0. With 3 providers, successive calls
		// give 1, 2, then a reset to -1, then 0.
		adProviderIndex++;
		if (adProviderPriorityList.size() > adProviderIndex) {
			providerNameToDisplayAd = adProviderPriorityList.get(adProviderIndex)
					.getProviderName();
            AdsATALog.i("#ADSMANAGER-BANNER NOTIFICATION: SWITCHED TO THE PROVIDER: " + providerNameToDisplayAd);
			initializeProvider(context, adProviderEntitiesList, bac);
		} else {
			adProviderIndex = -1;
		}
	}
	
	public void createProviderPriorityLists(final JSONObject json,
			final Activity activity, final BannerAdContainer bac) {
		AdsATALog.i("AdToAppSDK: Banner module initialization started.");
		try {
			BannerAdProviderParser parser = BannerAdProviderParser.getInstance();//Instance of the Singleton class that parse providers list from JSONObject
			adProviderEntitiesList = parser.runJSONParser(json);
			adProviderPriorityList = new ArrayList<>();
			// The priority order is whatever order the parsed map yields its values in; nothing
			// here sorts the entries.
			adProviderPriorityList.addAll(adProviderEntitiesList.values());
			// Keys must match provider names from the parsed config exactly; a name without an
			// entry here makes the lookup in initializeProvider return null.
			adProvidersList.put("Google Admob", new ProviderAdMob());
			adProvidersList.put("Applovin", new ProviderAppLovin());
			adProvidersList.put("MyTarget", new ProviderMyTarget());
			adProvidersList.put("StartApp", new ProviderStartApp());
			// After a first successful initialization, each later call restarts from the first
			// entry; before that, the index is left as it is.
			if (InitializationStatus.isBannerTypeInitialized) adProviderIndex = 0;
			if (adProviderPriorityList.size() != 0) {
				providerNameToDisplayAd = adProviderPriorityList.get(adProviderIndex).getProviderName();
				initializeProvider(activity, adProviderEntitiesList, bac);
				// The flag is set only when at least one provider was parsed, so an empty config
				// does not make later calls reset the index.
				InitializationStatus.isBannerTypeInitialized = true;
				AdsATALog.i("==========\nAdToAppSDK: Instantiating BannerProvider with the highest eCPM...");
			}
		} catch (JSONException e) {
			e.printStackTrace();
		} catch (NullPointerException e) {
			e.printStackTrace();
		}
	}
}
