/*
 * Report entry for the hardware serial number, with a fixed title and description.
 */
package app.deviceinfo2;

import app.deviceinfo.DeviceInfo;

public class HardwareSerialInfo extends DeviceInfo {
    public HardwareSerialInfo(String info) {
        super("Hardware Serial", info, "A hardware serial number, if available. Alphanumeric only, case-insensitive.");
    }
}
