/*
 * Both setters are empty here; the SDK's store these settings.
 */
package com.facebook.ads;

/**
 * Stand-in for the ad service's settings (an ad service is not rebuilt here): the app's settings
 * change nothing, as no ad is ever requested.
 */
public final class AdSettings {

    public enum IntegrationErrorMode {
        INTEGRATION_ERROR_CRASH_DEBUG_MODE
    }

    private AdSettings() {
    }

    public static void setIntegrationErrorMode(IntegrationErrorMode mode) {
    }

    public static void addTestDevice(String deviceIdHash) {
    }
}
