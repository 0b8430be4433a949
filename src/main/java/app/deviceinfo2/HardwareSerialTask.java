/*
 * Reports Build.SERIAL and then starts BuildFingerprintTask.
 */
package app.deviceinfo2;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.os.Build;

import app.deviceinfo.DeviceInfoAdapter;
import tasks.BaseCollectorTask;
import tasks.CollectorTasks;

public final class HardwareSerialTask extends BaseCollectorTask {
    public final DeviceInfoAdapter report;
    public final Activity activity;

    public HardwareSerialTask(DeviceInfoAdapter report, Activity activity) {
        this.report = report;
        this.activity = activity;
    }

    @SuppressLint({"HardwareIds"})
    @Override
    public Object collect() {
        return Build.SERIAL;
    }

    @Override
    public void onCollected(Object s) {
        String serial = (String) s;
        // A null serial adds no entry, but the chain still continues.
        if (serial != null) {
            report.items.add(new HardwareSerialInfo(serial));
            // refresh the list
            report.notifyDataSetChanged();
        }
        // The next step reads the build fingerprint.
        new CollectorTasks.TaskRunner().execute(new BuildFingerprintTask(report, activity));
    }

}
