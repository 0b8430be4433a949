/*
 * Reads the SIM serial number through the given TelephonyManager and appends it as a row to the
 * shared adapter, then starts PublicIpTask as the next step of the collection chain. collect
 * returns a String that onCollected casts back, so the two must keep that type.
 */
package app.deviceinfo2;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.telephony.TelephonyManager;

import app.deviceinfo.DeviceInfoAdapter;
import tasks.BaseCollectorTask;
import tasks.CollectorTasks;

public final class SimSerialTask extends BaseCollectorTask {
    public final boolean permissionGranted;
    public final TelephonyManager telephonyManager;
    public final DeviceInfoAdapter adapter;
    public final Activity activity;

    public SimSerialTask(boolean permissionGranted, TelephonyManager telephonyManager, DeviceInfoAdapter adapter, Activity activity) {
        this.permissionGranted = permissionGranted;
        this.telephonyManager = telephonyManager;
        this.adapter = adapter;
        this.activity = activity;
    }

    @SuppressLint("HardwareIds")
    @Override
    public Object collect() {
        final String result;
        // Without the permission, the placeholder text becomes the row value and the manager is
        // not queried.
        if (!permissionGranted)
            result = "Permission Required";
        else {
            try {
                result = telephonyManager.getSimSerialNumber();
            } catch (Exception ex) {
                ex.printStackTrace();
                // Any exception from the query, not only a denied permission, gives the value
                // Unknown.
                return "Unknown";
            }
        }
        return result;
    }

    @Override
    public void onCollected(Object result) {
        final String res = (String) result;
        // A null serial is shown as Unknown, so every result adds exactly one row.
        if (res != null) {
            final SimSerialItem simSerialItem = new SimSerialItem(
                    res, permissionGranted
            );
            adapter.items.add(simSerialItem);
            adapter.notifyDataSetChanged();
        } else {
            final SimSerialItem simSerialItem = new SimSerialItem(
                    "Unknown", permissionGranted
            );
            adapter.items.add(simSerialItem);
            adapter.notifyDataSetChanged();
        }

        // Runs after the row is added in every case, so the public IP lookup always follows.
        new CollectorTasks.TaskRunner().execute(new PublicIpTask(adapter, activity));
    }
}
