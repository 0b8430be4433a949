/*
 * Reports Build.FINGERPRINT and then prepares the IMEI step. onCollected() adds the fingerprint
 * entry and looks up the telephony service from the Activity. It then checks READ_PHONE_STATE and
 * starts ImeiTask with that permission result.
 */
package app.deviceinfo2;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.telephony.TelephonyManager;

import androidx.core.content.ContextCompat;

import app.deviceinfo.DeviceInfoAdapter;
import tasks.BaseCollectorTask;
import tasks.CollectorTasks;

public final class BuildFingerprintTask extends BaseCollectorTask {
    public final DeviceInfoAdapter report;
    public final Activity activity;

    public BuildFingerprintTask(DeviceInfoAdapter report, Activity activity) {
        this.report = report;
        this.activity = activity;
    }

    @SuppressLint({"HardwareIds"})
    @Override
    public Object collect() {
        return Build.FINGERPRINT;
    }

    @Override
    public void onCollected(Object o) {
        String fingerprint = (String) o;
        if (fingerprint != null) {
            report.items.add(new BuildFingerprintInfo(fingerprint));
            // refresh the list
            report.notifyDataSetChanged();
        }
        // getSystemService can return null where no telephony service exists. The chain then stops
        // here and no later task runs.
        TelephonyManager telephonyManager = (TelephonyManager) activity.getSystemService(Context.TELEPHONY_SERVICE);
        if (telephonyManager != null) {
            // The grant is read once here and passed in; ImeiTask.collect() relies on this flag
            // rather than checking again.
            boolean granted = ContextCompat.checkSelfPermission(activity, Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED;
            new CollectorTasks.TaskRunner().execute(new ImeiTask(granted, telephonyManager, report, activity));
        }
    }
}
