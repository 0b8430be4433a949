/*
 * initialize does nothing here, unlike the SDK's.
 */
package com.facebook.ads;

import android.content.Context;

/**
 * Stand-in for the ad service's SDK entry point (an ad service is not rebuilt here): initialising
 * it does nothing.
 */
public final class AudienceNetworkAds {

    private AudienceNetworkAds() {
    }

    public static void initialize(Context context) {
    }
}
