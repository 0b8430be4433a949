package com.facebook.ads;

/**
 * Stand-in for the ad service's banner sizes (an ad service is not rebuilt here).
 */
public enum AdSize {
    BANNER_HEIGHT_90
}
