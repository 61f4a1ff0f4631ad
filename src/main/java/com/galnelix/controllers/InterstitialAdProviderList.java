package com.galnelix.controllers;

/**
 * Marks the interstitial side of the mediation; it holds no members.
 */
public interface InterstitialAdProviderList {
}
