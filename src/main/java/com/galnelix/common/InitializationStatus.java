package com.galnelix.common;

/**
 * Process-wide flags: which ad types were initialized and which have an ad ready.
 */
public final class InitializationStatus {

    public static boolean isBannerTypeInitialized = false;
    public static boolean isInterstitialTypeInitialized = false;
    public static boolean isRewardedTypeInitialized = false;

    public static boolean isBannerAvailable = false;
    public static boolean isImageInterstitialAvailable = false;
    public static boolean isVideoInterstitialAvailable = false;
    public static boolean isRewardedAdAvailable = false;
}
