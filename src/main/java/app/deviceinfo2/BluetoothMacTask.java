/*
 * Reads the bluetooth_address secure setting, adds it to the report and then starts
 * HardwareSerialTask.
 */
package app.deviceinfo2;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.provider.Settings;

import app.deviceinfo.DeviceInfoAdapter;
import tasks.BaseCollectorTask;
import tasks.CollectorTasks;

public final class BluetoothMacTask extends BaseCollectorTask {
    public final Activity activity;
    public final DeviceInfoAdapter report;

    public BluetoothMacTask(Activity activity, DeviceInfoAdapter report) {
        this.activity = activity;
        this.report = report;
    }

    @SuppressLint({"HardwareIds"})
    @Override
    public Object collect() {
        String bluetoothMac = Settings.Secure.getString(this.activity.getContentResolver(), "bluetooth_address");
        // A null or empty setting becomes "Unknown", so collect() never returns null and an entry
        // is always added.
        return bluetoothMac != null && bluetoothMac.length() > 0 ? bluetoothMac : "Unknown";
    }

    @Override
    public void onCollected(Object o) {
        String bluetoothMac = (String) o;
        // This check is always true for values from collect(), since collect() substitutes
        // "Unknown".
        if (bluetoothMac != null) {
            report.items.add(new BluetoothMacInfo(bluetoothMac));
            // refresh the list
            report.notifyDataSetChanged();
        }
        // Continues the chain with the serial-number task.
        new CollectorTasks.TaskRunner().execute(new HardwareSerialTask(report, activity));
    }
}
