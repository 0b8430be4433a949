/*
 * Row for the SIM subscriber ID: passes a fixed title, the given value, a fixed text about the
 * IMSI and the flag to DeviceInfo, then sets the inherited note about Android 10 and above.
 */
package app.deviceinfo2;

import app.deviceinfo.DeviceInfo;

public class SubscriberIdItem extends DeviceInfo {

    public SubscriberIdItem(String value, boolean permissionRequired) {
        super("SIM Subscriber ID", value, "" +
                "International Mobile Subscriber Identity. This is a unique identifier that defines subscriber in the wireless world, including the county and mobile network to which the subscriber belongs. \n It has the format MCC-MNC-MSIN. MCC = Mobile Country Code; MSIN = Mobile Sequential Serial Number. All signaling and messaging in GSM and UMTS networks uses the IMSI as the primary identifier of a subscriber. The IMSI is one of the pieces of information stored on a SIM card", permissionRequired);
        note = "Restricted in Android 10 and above";
    }
}
