/*
 * Report entry for the Bluetooth MAC address, with a fixed title and description.
 */
package app.deviceinfo2;

import app.deviceinfo.DeviceInfo;

public class BluetoothMacInfo extends DeviceInfo {
    public BluetoothMacInfo(String info) {
        super("Bluetooth MAC Address", info, "The Media Access Control(MAC) address is a unique 12-character identifier for a specific piece of hardware.");
    }
}
