/*
 * Picks and shows interstitial ads from two ranked groups, video and image.
 * createProviderPriorityLists parses the JSON config, registers one InterstitialProvider per known
 * name and splits the entries into groups by name. It then initializes the first choice of each
 * group that mAdType asks for. showInterstitial shows from one group, or for "interstitial" shows
 * whichever current entry weighs more, and the next methods advance a group. All fields are
 * static, so every caller shares one set of lists, indexes and names.
 */
package com.galnelix.controllers;

import android.app.Activity;

import com.galnelix.adimage.InterstitialProvider;
import com.galnelix.adimage.ProviderAdMob;
import com.galnelix.adimage.ProviderChartBoost;
import com.galnelix.adimage.ProviderMyTarget;
import com.galnelix.adimage.ProviderStartApp;
import com.galnelix.advideo.ProviderAdColony;
import com.galnelix.advideo.ProviderAppLovin;
import com.galnelix.advideo.ProviderInMobi;
import com.galnelix.advideo.ProviderUnityAds;
import com.galnelix.common.InitializationStatus;
import com.galnelix.dto.AdProviderDTO;
import com.galnelix.logger.AdsATALog;
import com.galnelix.parsers.InterstitialAdProviderParser;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public final class InterstitialAdsManager implements InterstitialAdProviderList {

	/**
	 * volatile lets getInstance's double-checked lock publish the instance only once fully
	 * constructed.
	 */
	private static volatile InterstitialAdsManager instance = null;

	/**
	 * Set only by showInterstitial() for the "interstitial" type, from whichever group won the
	 * weight comparison.
	 */
	private static String providerNameToDisplayInterstitialAd = "";
	private static String providerNameToDisplayImageAd = "";
	private static String providerNameToDisplayVideoAd = "";
	/**
	 * Maps provider names to shared provider objects; a config name with no entry here makes the
	 * lookups below return null, which is caught and logged.
	 */
	private static HashMap<String, InterstitialProvider> adProvidersList = new HashMap<>();
	/**
	 * The parsed config keyed by provider name, kept so the next*ProviderToShowAd methods can
	 * initialize a new provider without the JSON.
	 */
	private static HashMap<String, AdProviderDTO> adProvidersDTOList;
	/**
	 * Compared case-sensitively with "image", "video" and "interstitial" in showInterstitial and
	 * createProviderPriorityLists. Until setmAdType is called, both types are used.
	 */
	private static String mAdType = "interstitial";

	/**
	 * Holds every parsed entry; the video and image lists are split from it, so its order sets
	 * theirs.
	 */
	private static ArrayList<AdProviderDTO> adProviderInterstitialPriorityList = new ArrayList<>();
	private static ArrayList<AdProviderDTO> adProviderVideoPriorityList = new ArrayList<>();
	private static ArrayList<AdProviderDTO> adProviderImagePriorityList = new ArrayList<>();
	/**
	 * Position of the current provider in the image list; running past the end resets it to 0.
	 */
	private static int adImageProviderIndex = 0;
	private static int adVideoProviderIndex = 0;

	public static String getmAdType() {
		return mAdType;
	}

	public void setmAdType(String mAdType) {
		InterstitialAdsManager.mAdType = mAdType;
	}

	public static InterstitialAdsManager getInstance() {
		InterstitialAdsManager localInstance = instance;
		if (localInstance == null) {
			synchronized (InterstitialAdsManager.class) {
				localInstance = instance;
				if (localInstance == null) {
					instance = localInstance = new InterstitialAdsManager();
				}
			}
		}
		return localInstance;
	}

	/**
	 * Initializes the current image provider, then the current video provider, each with its
	 * interstitial app id and key. Both run in one try, so a failed image lookup also skips the
	 * video one.
	 */
	public static void initializeAllProvider(final Activity activity,
			final HashMap<String, AdProviderDTO> adProviderEntitiesList) {
		try {
			final AdProviderDTO image = adProviderEntitiesList
					.get(providerNameToDisplayImageAd);
			adProvidersList.get(providerNameToDisplayImageAd)
					.initializeProviderSDK(
							activity,
							image.getProviderInterstitialAppId(),
							image.getProviderInterstitialAppKey());
			final AdProviderDTO video = adProviderEntitiesList
					.get(providerNameToDisplayVideoAd);
			adProvidersList.get(providerNameToDisplayVideoAd)
					.initializeProviderSDK(
							activity,
							video.getProviderInterstitialAppId(),
							video.getProviderInterstitialAppKey());
		} catch (NullPointerException e) {
			AdsATALog
					.i("#ADSMANAGER-INTERSTITIAL NOTIFICATION: There is no available Interstitial AdProvider for further initialization. Probably was initialized wrong adType.");
		}
	}

	/**
	 * Looks up the current video name in both maps and initializes that provider; any null lookup
	 * is logged and ignored.
	 */
	public void initializeVideoProvider(final Activity activity, final HashMap<String, AdProviderDTO> adProviderEntitiesList) {
		try {
			final AdProviderDTO video = adProviderEntitiesList
					.get(providerNameToDisplayVideoAd);
			adProvidersList.get(providerNameToDisplayVideoAd)
					.initializeProviderSDK(
							activity,
							video.getProviderInterstitialAppId(),
							video.getProviderInterstitialAppKey());
		} catch (NullPointerException e) {
			AdsATALog
					.i("#ADSMANAGER-INTERSTITIAL NOTIFICATION: There is no available Video AdProvider for further initialization. Probably was initialized wrong adType.");
		}
	}
	
	public void initializeImageProvider(final Activity activity, final HashMap<String, AdProviderDTO> adProviderEntitiesList) {
		try {
			final AdProviderDTO image = adProviderEntitiesList
					.get(providerNameToDisplayImageAd);
			adProvidersList.get(providerNameToDisplayImageAd)
					.initializeProviderSDK(
							activity,
							image.getProviderInterstitialAppId(),
							image.getProviderInterstitialAppKey());
		} catch (NullPointerException e) {
			AdsATALog
					.i("#ADSMANAGER-INTERSTITIAL NOTIFICATION: There is no available Image AdProvider for further initialization. Probably was initialized wrong adType.");
		}
	}

	/**
	 * The checks are independent and case-sensitive, so one branch runs for each known value and
	 * none for any other string.
	 */
	public void showInterstitial() {
		if (mAdType.equals("image")) {
			displayImageAd();
		}
		if (mAdType.equals("video")) {
			displayVideoAd();
		}
		if (mAdType.equals("interstitial")) {
			if ((adProviderVideoPriorityList.size() != 0)
					&& (adProviderImagePriorityList.size() != 0)) {
				// Weights are strings parsed as ints, and a tie goes to the image provider: video
				// "5" against image "5" picks image, while "6" against "5" picks video.
				if (Integer.parseInt(
						adProviderVideoPriorityList.get(adVideoProviderIndex)
								.getProviderWeight()) > Integer
						.parseInt(
								adProviderImagePriorityList.get(
										adImageProviderIndex)
										.getProviderWeight())) {
					providerNameToDisplayInterstitialAd = adProviderVideoPriorityList
							.get(adVideoProviderIndex).getProviderName();
				} else {
					providerNameToDisplayInterstitialAd = adProviderImagePriorityList
							.get(adImageProviderIndex).getProviderName();
				}
				displayInterstitial();
			} else {
				AdsATALog
						.i("#ADSMANAGER-INTERSTITIAL NOTIFICATION: There is no available Video AdProvider. Probably you didn't initialize this adType.");
			}
		}
	}

	/**
	 * Takes the type from the argument and leaves mAdType unchanged; it has no "interstitial"
	 * case, so that string shows nothing.
	 */
	public void showInterstitial(String adType) {
		if (adType.equals("image")) {
			displayImageAd();
		}
		if (adType.equals("video")) {
			displayVideoAd();
		}
	}

	private void displayVideoAd() {
		try {
			// If no provider is registered under the current name, get returns null and the
			// NullPointerException is logged instead of thrown.
			adProvidersList.get(providerNameToDisplayVideoAd).showAd();
		} catch (NullPointerException e) {
			AdsATALog
					.i("#ADSMANAGER-INTERSTITIAL NOTIFICATION: There is no available Video AdProvider. Probably you didn't initialize this adType.");
		}
	}

	private void displayImageAd() {
		try {
			adProvidersList.get(providerNameToDisplayImageAd).showAd();
		} catch (NullPointerException e) {
			AdsATALog
					.i("#ADSMANAGER-INTERSTITIAL NOTIFICATION: There is no available Image AdProvider. Probably you didn't initialize this adType.");
		}
	}

	private void displayInterstitial() {
		try {
			adProvidersList.get(providerNameToDisplayInterstitialAd).showAd();
		} catch (NullPointerException e) {
			AdsATALog
					.i("#ADSMANAGER-INTERSTITIAL NOTIFICATION: There is no available Interstitial AdProvider. Probably you didn't initialize this adTtype.");
		}
	}

	/**
	 * Moves to the next image entry and initializes it. Past the end the index goes straight to 0
	 * with nothing initialized and the current name unchanged. With 2 entries, successive calls
	 * give 1, then 0, then 1.
	 */
	public void nextImageProviderToShowAd(final Activity activity) {
		if (adProviderImagePriorityList.size() != 0) {
			adImageProviderIndex++;
			if (adProviderImagePriorityList.size() > adImageProviderIndex) {
				providerNameToDisplayImageAd = adProviderImagePriorityList.get(
						adImageProviderIndex).getProviderName();
				AdsATALog
						.i("#ADSMANAGER-INTERSTITIAL NOTIFICATION: SWITCHED TO THE PROVIDER: "
								+ providerNameToDisplayImageAd);
				initializeImageProvider(activity, adProvidersDTOList);
			} else {
				adImageProviderIndex = 0;
			}
		}
	}

	/**
	 * Video counterpart of nextImageProviderToShowAd; ProviderAdColony calls it when its zone is
	 * off.
	 */
	public void nextVideoProviderToShowAd(final Activity activity) {
		if (adProviderVideoPriorityList.size() != 0) {
			adVideoProviderIndex++;
			if (adProviderVideoPriorityList.size() > adVideoProviderIndex) {
				providerNameToDisplayVideoAd = adProviderVideoPriorityList.get(
						adVideoProviderIndex).getProviderName();
				AdsATALog
						.i("#ADSMANAGER-INTERSTITIAL NOTIFICATION: SWITCHED TO THE PROVIDER: "
								+ providerNameToDisplayVideoAd);
				initializeVideoProvider(activity, adProvidersDTOList);
			} else {
				adVideoProviderIndex = 0;
			}
		}
	}

	/**
	 * adType is passed only to the parser; the branches below test mAdType, which is set
	 * separately through setmAdType.
	 */
	public void createProviderPriorityLists(final JSONObject json,
			final Activity activity, final String adType) {
		AdsATALog
				.i("AdToAppSDK: Interstitial module initialization started.");
		try {
			InterstitialAdProviderParser parser = InterstitialAdProviderParser
					.getInstance();// Instance of the Singleton class that parse
									// providers list from JSONObject json
			adProvidersDTOList = parser.runJSONParser(json, adType);
			// A repeat call replaces the providers of the previous one.
			adProviderInterstitialPriorityList.clear();
			adProviderVideoPriorityList.clear();
			adProviderImagePriorityList.clear();
			adProviderInterstitialPriorityList.addAll(adProvidersDTOList.values());
			adProvidersList.put("Google Admob", new ProviderAdMob());
			adProvidersList.put("AdColony", new ProviderAdColony());
			adProvidersList.put("Applovin", new ProviderAppLovin());
			adProvidersList.put("Chartboost", new ProviderChartBoost());
			adProvidersList.put("InMobi", new ProviderInMobi());
			adProvidersList.put("MyTarget", new ProviderMyTarget());
			adProvidersList.put("StartApp", new ProviderStartApp());
			adProvidersList.put("UnityAds", new ProviderUnityAds());
			for (int i = 0; i < adProvidersDTOList.size(); i++) {
				String adProviderName = adProviderInterstitialPriorityList
						.get(i).getProviderName();
				// AdColony, UnityAds, InMobi and Applovin go to the video list; every other name,
				// including Google Admob, Chartboost, MyTarget and StartApp, goes to the image
				// list.
				if ((adProviderName.equals("AdColony"))
						|| (adProviderName.equals("UnityAds"))
						|| (adProviderName.equals("InMobi"))
						|| (adProviderName.equals("Applovin"))) {
					adProviderVideoPriorityList
							.add(adProviderInterstitialPriorityList.get(i));
				} else {
					adProviderImagePriorityList
							.add(adProviderInterstitialPriorityList.get(i));
				}
			}
			// After a first successful initialization, each later call restarts both groups at
			// their first entry.
			if (InitializationStatus.isInterstitialTypeInitialized) {
				adImageProviderIndex = 0;
				adVideoProviderIndex = 0;
			}
			// The "interstitial" type needs at least one entry in each group; with only one group
			// present, nothing is initialized and the flag stays as it was.
			if (adProviderImagePriorityList.size() != 0
					&& adProviderVideoPriorityList.size() != 0
					&& "interstitial".equals(mAdType)) {
				providerNameToDisplayImageAd = adProviderImagePriorityList.get(
						adImageProviderIndex).getProviderName();
				providerNameToDisplayVideoAd = adProviderVideoPriorityList.get(
						adVideoProviderIndex).getProviderName();
				AdsATALog
						.i("==========\nAdToAppSDK: Instantiating InterstitialProvider with the highest eCPM...");

				initializeAllProvider(activity, adProvidersDTOList);
				InitializationStatus.isInterstitialTypeInitialized = true;
			}

			if (adProviderImagePriorityList.size() != 0
					 && "image".equals(mAdType)) {
				// The "image" and "video" branches always start from entry 0, while the
				// "interstitial" branch uses the current indexes.
				providerNameToDisplayImageAd = adProviderImagePriorityList.get(
						0).getProviderName();
				AdsATALog
						.i("==========\nAdToAppSDK: Instantiating InterstitialProvider with the highest eCPM...");
				initializeImageProvider(activity, adProvidersDTOList);
				InitializationStatus.isInterstitialTypeInitialized = true;
			}
			if (adProviderVideoPriorityList.size() != 0
					&& "video".equals(mAdType)) {
				providerNameToDisplayVideoAd = adProviderVideoPriorityList.get(
						0).getProviderName();
				AdsATALog
						.i("==========\nAdToAppSDK: Instantiating InterstitialProvider with the highest eCPM...");
				initializeVideoProvider(activity, adProvidersDTOList);
				InitializationStatus.isInterstitialTypeInitialized = true;
			}
		} catch (JSONException e) {
			e.printStackTrace();
		} catch (NullPointerException e) {
			e.printStackTrace();
		}
	}
}
