package com.facebook.ads.internal.bridge.gms;

import android.content.Context;
import android.provider.Settings;

/**
 * Stand-in for the ad service's reader of the advertising ID (an ad service is not rebuilt here).
 * On a phone, Google Play services keeps that ID; here it is the value that the device holds in
 * Settings.Secure under "advertising_id", and there is none (null) when the device holds none, as
 * on a phone without Play services.
 */
public class AdvertisingId {

    private final String id;

    private AdvertisingId(String id) {
        this.id = id;
    }

    public static AdvertisingId getAdvertisingIdInfoDirectly(Context context) {
        String id = Settings.Secure.getString(context.getContentResolver(), "advertising_id");
        return id != null ? new AdvertisingId(id) : null;
    }

    public String getId() {
        return id;
    }
}
