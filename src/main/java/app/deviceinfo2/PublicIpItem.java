/*
 * Row type for a device's public IP address: passes the caller's title and value, with a fixed
 * text explaining public IP addresses, to the DeviceInfo constructor. PublicIpTask builds it from
 * the first line of the IP service's response.
 */
package app.deviceinfo2;

import app.deviceinfo.DeviceInfo;

public class PublicIpItem extends DeviceInfo {

    public PublicIpItem(String title, String value) {
        super(title, value, "" +
                "A Public IP address (External) is assigned to every device that connects to the Internet and each IP address is unique. Therefore, there cannot exist two device with the same public IP address. This addressing scheme makes it possible for the devices to \u201cfind each other\u201d online and exchange information. A user has no control over the IP address (public) that is assigned to the device. The public IP address is assigned to the device by the Internet Service Provider as soon as the device is connected to the Internet.\n\nA public IP address can be static, dynamic or shared.");
    }
}
