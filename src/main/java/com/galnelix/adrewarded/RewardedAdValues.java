package com.galnelix.adrewarded;

/**
 * The reward that the app sets and that onRewardedCompleted passes back.
 */
public final class RewardedAdValues {

    public static String name;
    public static String value;
}
