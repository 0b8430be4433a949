/*
 * Row whose title and value come from the caller, with a fixed text telling where the test device
 * ID shows up in the logs.
 */
package app.deviceinfo2;

import app.deviceinfo.DeviceInfo;

public class TestDeviceIdItem extends DeviceInfo {

    public TestDeviceIdItem(String originName, String value) {
        super(originName, value, "This ID can be only be found in the logs on both Android and iOS when running your apps. If you are using an Android Device, then you can see the test device ID being logged when you send a live Ad Request from the device logs, preferably using Android Studio's Monitor or Logcat.");
    }
}
