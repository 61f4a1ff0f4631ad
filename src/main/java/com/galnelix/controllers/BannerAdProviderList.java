package com.galnelix.controllers;

/**
 * Marks the banner side of the mediation; it holds no members.
 */
public interface BannerAdProviderList {
}
