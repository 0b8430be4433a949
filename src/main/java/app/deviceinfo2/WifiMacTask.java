/*
 * Finds the MAC address of the interface named wlan0, adds it as a row to the shared adapter and
 * then starts BluetoothMacTask. collect always returns a non-null String: the colon-separated
 * address, an empty string, or a fixed fallback.
 */
package app.deviceinfo2;

import android.annotation.SuppressLint;
import android.app.Activity;

import java.net.NetworkInterface;
import java.util.Collections;
import java.util.List;

import app.deviceinfo.DeviceInfoAdapter;
import tasks.BaseCollectorTask;
import tasks.CollectorTasks;

public final class WifiMacTask extends BaseCollectorTask {
    public final DeviceInfoAdapter adapter;
    public final Activity activity;

    public WifiMacTask(DeviceInfoAdapter adapter, Activity activity) {
        this.adapter = adapter;
        this.activity = activity;
    }

    @SuppressLint("HardwareIds")
    @Override
    public Object collect() {
        try {
            List<NetworkInterface> interfaces = Collections.list(NetworkInterface.getNetworkInterfaces());
            for (NetworkInterface networkInterface : interfaces) {
                // The match ignores case, so WLAN0 also counts; every other interface is skipped.
                if (!networkInterface.getName().equalsIgnoreCase("wlan0")) continue;
                byte[] hardwareAddress = networkInterface.getHardwareAddress();
                // An interface without a readable hardware address gives an empty value rather
                // than the fallback.
                if (hardwareAddress == null) {
                    return "";
                }
                StringBuilder builder = new StringBuilder();
                for (byte address : hardwareAddress) {
                    // Each byte becomes two uppercase hex digits and a colon: bytes 0x02, 0x1A,
                    // 0xFF give "02:1A:FF:", a negative byte printing in its unsigned form.
                    builder.append(String.format("%02X:", address));
                }
                // Drops the trailing colon, giving "02:1A:FF"; the check keeps an empty address
                // from deleting at index -1.
                if (builder.length() > 0) {
                    builder.deleteCharAt(builder.length() - 1);
                }
                return builder.toString();
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        // Reached when no wlan0 interface exists or the lookup throws.
        return "02:00:00:00:00:00";
    }

    @Override
    public void onCollected(Object result) {
        final String macResult = (String) result;
        if (macResult != null) {
            adapter.items.add(new WifiMacItem("Wi-Fi MAC Address", macResult));
            adapter.notifyDataSetChanged();
        }

        // Starts the next collector whatever the result; this constructor takes the activity
        // first.
        new CollectorTasks.TaskRunner().execute(new BluetoothMacTask(activity, adapter));
    }
}
