/*
 * Holds one provider entry from the server JSON as plain strings, with no parsing or checks, so
 * the weight and eCPM stay text exactly as sent. A parser fills it through the setters, and
 * callers such as the tests read it back through the getters. Ids and keys are kept per ad type,
 * so a DTO filled by RewardedAdProviderParser carries only the rewarded pair and leaves the banner
 * and interstitial fields null.
 */
package com.galnelix.dto;

/**
 * One provider of the server response: its main parameters and the credentials of each ad type.
 */
public class AdProviderDTO {

    private String providerId;
    private String providerName;
    /**
     * Kept as text, for example "1.0" from the tests' provider entries; nothing here checks that
     * it is a number.
     */
    private String providerECPM;
    /**
     * Also text, for example "5"; any comparison of weights has to convert it first.
     */
    private String providerWeight;
    private String providerBannerAppId;
    private String providerBannerAppKey;
    private String providerInterstitialAppId;
    private String providerInterstitialAppKey;
    /**
     * Stays null for Applovin, because RewardedAdProviderParser reads no credentials for it.
     */
    private String providerRewardedAppId;
    /**
     * Stays null for both InMobi and Applovin, since the rewarded parser reads no second
     * credential key for either of them.
     */
    private String providerRewardedAppKey;

    public void setProviderId(String providerId) {
        this.providerId = providerId;
    }

    public String getProviderName() {
        return providerName;
    }

    public void setProviderName(String providerName) {
        this.providerName = providerName;
    }

    public void setProviderECPM(String providerECPM) {
        this.providerECPM = providerECPM;
    }

    public String getProviderWeight() {
        return providerWeight;
    }

    public void setProviderWeight(String providerWeight) {
        this.providerWeight = providerWeight;
    }

    public String getProviderBannerAppId() {
        return providerBannerAppId;
    }

    public void setProviderBannerAppId(String providerBannerAppId) {
        this.providerBannerAppId = providerBannerAppId;
    }

    public String getProviderBannerAppKey() {
        return providerBannerAppKey;
    }

    public void setProviderBannerAppKey(String providerBannerAppKey) {
        this.providerBannerAppKey = providerBannerAppKey;
    }

    public String getProviderInterstitialAppId() {
        return providerInterstitialAppId;
    }

    public void setProviderInterstitialAppId(String providerInterstitialAppId) {
        this.providerInterstitialAppId = providerInterstitialAppId;
    }

    public String getProviderInterstitialAppKey() {
        return providerInterstitialAppKey;
    }

    public void setProviderInterstitialAppKey(String providerInterstitialAppKey) {
        this.providerInterstitialAppKey = providerInterstitialAppKey;
    }

    public String getProviderRewardedAppId() {
        return providerRewardedAppId;
    }

    public void setProviderRewardedAppId(String providerRewardedAppId) {
        this.providerRewardedAppId = providerRewardedAppId;
    }

    public String getProviderRewardedAppKey() {
        return providerRewardedAppKey;
    }

    public void setProviderRewardedAppKey(String providerRewardedAppKey) {
        this.providerRewardedAppKey = providerRewardedAppKey;
    }
}
