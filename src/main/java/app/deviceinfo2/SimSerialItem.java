/*
 * Row for the SIM card serial number: the constructor hands DeviceInfo a fixed title, the given
 * value, a fixed text about ICCIDs and the flag, then sets the inherited note about Android 10 and
 * above.
 */
package app.deviceinfo2;

import app.deviceinfo.DeviceInfo;

public class SimSerialItem extends DeviceInfo {

    public SimSerialItem(String value, boolean permissionRequired) {
        super("SIM Card Serial", value, "" +
                "Each SIM is internationally identified by its integrated circuit card identifier(ICCID). ICCIDs are stored in the SIM cards and are also engraved or printed on the SIM card body during a process called personalisation \n" +
                " GSM Phase 1 defined the ICCID length as 10 octets(20 digits) with operator-specific structure.", permissionRequired);
        note = "Restricted in Android 10 and above";
    }
}
