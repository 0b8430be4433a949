/*
 * Report entry for an IMEI, which passes the permission flag through to DeviceInfo.
 */
package app.deviceinfo2;

import app.deviceinfo.DeviceInfo;

public class ImeiInfo extends DeviceInfo {
    public ImeiInfo(String title, String info, boolean hasPermission) {
        super(title, info, "The International Mobile Equipment Identity(IMEI) is usually unique number, to identify GSM, WCDMA and iDEN mobile phones, as well as some satellite phones. \n" + " It can also be displayed on the screen of the phone by entering *#06# into the keypad on most phones,", hasPermission);
        // The note is added only when permission was held but no value came back; "Permission
        // Required" entries get no note.
        if (info.equals("Unknown") && hasPermission)
            note = "Restricted in Android 10 and above";
    }
}
