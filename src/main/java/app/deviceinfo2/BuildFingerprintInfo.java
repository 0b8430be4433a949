/*
 * Report entry for the build fingerprint, giving a fixed title and a description of the template
 * the value follows.
 */
package app.deviceinfo2;

import app.deviceinfo.DeviceInfo;

public class BuildFingerprintInfo extends DeviceInfo {
    public BuildFingerprintInfo(String info) {
        super("Device Build Fingerprints", info, "A string that uniquely identifies this build. \n" + " It should be reasonably human-readable. It must follow this template: \n" + " BRAND/PRODUCT/DEVICE/BOARD/:VERSION.RELEASE/ID/VERSION.INCREMENTAL:TYPE/TAGS");
    }
}
