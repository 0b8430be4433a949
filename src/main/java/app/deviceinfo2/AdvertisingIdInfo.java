/*
 * Wraps an advertising identifier as a report entry, passing the given title and value to
 * DeviceInfo together with a fixed explanatory text.
 */
package app.deviceinfo2;

import app.deviceinfo.DeviceInfo;

public class AdvertisingIdInfo extends DeviceInfo {
    public AdvertisingIdInfo(String title, String info) {
        super(title, info, "The advertising ID is a unique, user-resettable ID for advertising, provided by Google Play services. It gives users better controls and provides developers with a simple, standard system to continue to monetize their apps." +
                " It enables users to reset their identifier or opt out of personalized ads (formerly known as interest-based ads) within Google Play apps.");
    }
}
