package com.galnelix.adlisteners;

/**
 * Implemented by the app to hear rewarded events. name and value are the reward from
 * RewardedAdValues.
 */
public interface ATARewardedAdListener {

    void onFirstRewardedLoad(String provider);

    void onRewardedStarted(String provider);

    void onRewardedCompleted(String provider, String name, String value);

    void onRewardedDismissed(String provider);
}
