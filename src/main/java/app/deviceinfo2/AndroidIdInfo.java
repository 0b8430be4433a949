/*
 * Report entry for the Android ID: supplies a fixed description and sets the inherited note field
 * after the super call.
 */
package app.deviceinfo2;

import app.deviceinfo.DeviceInfo;

public class AndroidIdInfo extends DeviceInfo {
    public AndroidIdInfo(String title, String info) {
        super(title, info, "A 64-bit number(as a hex string) that is randomly generated on the device's first boot and should remain constant for life of the device. \n" + " (The value may change if a factory reset is performed on the device)");
        note = "Different for each App after Android_N";
    }
}
