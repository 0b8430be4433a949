/*
 * Row with a caller-given title and value plus a fixed text on MAC addresses.
 */
package app.deviceinfo2;

import app.deviceinfo.DeviceInfo;

public class WifiMacItem extends DeviceInfo {
    public WifiMacItem(String originName, String value) {
        super(originName, value, "" +
                "The Media Access Control(MAC) address is a unique 12-character identifier for a specific piece of hardware.");
    }
}
