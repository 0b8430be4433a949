/*
 * Only BANNER_HEIGHT_90 exists here.
 */
package com.facebook.ads;

/**
 * Stand-in for the ad service's banner sizes (an ad service is not rebuilt here).
 */
public enum AdSize {
    BANNER_HEIGHT_90(90);

    /** The banner's height in dp. */
    final int height;

    AdSize(int height) {
        this.height = height;
    }
}
