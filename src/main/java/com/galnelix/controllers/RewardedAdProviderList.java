/*
 * Declares five provider name constants spelled like the keys InterstitialAdsManager registers, so
 * comparisons with them must match case exactly.
 */
package com.galnelix.controllers;

public interface RewardedAdProviderList {
	public static final String PROVIDER_ADCOLONY = "AdColony";
	public static final String PROVIDER_UNITYADS = "UnityAds";
	public static final String PROVIDER_INMOBI = "InMobi";
	public static final String PROVIDER_APPLOVIN = "Applovin";
	public static final String PROVIDER_CHARTBOOST = "Chartboost";
}
