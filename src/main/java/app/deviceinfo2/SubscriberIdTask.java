/*
 * Reads the subscriber ID through TelephonyManager, appends it as a row to the shared adapter, and
 * then starts SimSerialTask, which in turn starts PublicIpTask. The value travels from collect to
 * onCollected as a String, with "Permission Required" or "Unknown" used when the ID cannot be
 * read.
 */
package app.deviceinfo2;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.telephony.TelephonyManager;

import androidx.core.content.ContextCompat;

import app.deviceinfo.DeviceInfoAdapter;
import tasks.BaseCollectorTask;
import tasks.CollectorTasks;

public final class SubscriberIdTask extends BaseCollectorTask {
    public final boolean permissionGranted;
    public final TelephonyManager telephonyManager;
    public final DeviceInfoAdapter adapter;
    public final Activity activity;

    public SubscriberIdTask(boolean permissionGranted, TelephonyManager telephonyManager, DeviceInfoAdapter adapter, Activity activity) {
        this.permissionGranted = permissionGranted;
        this.telephonyManager = telephonyManager;
        this.adapter = adapter;
        this.activity = activity;
    }

    @SuppressLint("HardwareIds")
    @Override
    public Object collect() {
        final String result;
        // The flag was fixed when this task was built, so a grant given later does not reach it.
        if (!permissionGranted)
            result = "Permission Required";
        else {
            try {
                result = telephonyManager.getSubscriberId();
            } catch (Exception ex) {
                ex.printStackTrace();
                // Returning here skips the null case below; a thrown query and a null ID both end
                // as Unknown in the row.
                return "Unknown";
            }
        }
        return result;
    }

    @Override
    public void onCollected(Object result) {
        final String res = (String) result;
        if (res != null) {
            final SubscriberIdItem subscriberIdItem = new SubscriberIdItem(
                    res, permissionGranted
            );
            adapter.items.add(subscriberIdItem);
            adapter.notifyDataSetChanged();
        } else {
            final SubscriberIdItem subscriberIdItem = new SubscriberIdItem(
                    "Unknown", permissionGranted
            );
            adapter.items.add(subscriberIdItem);
            adapter.notifyDataSetChanged();
        }

        // Takes a fresh TelephonyManager from the activity for the next task; these locals hide
        // the fields of the same names. If the service is null, neither SimSerialTask nor
        // PublicIpTask is started.
        final TelephonyManager telephonyManager = (TelephonyManager) activity.getSystemService(Context.TELEPHONY_SERVICE);
        if (telephonyManager != null) {
            // Rechecks READ_PHONE_STATE at this moment instead of reusing this task's flag.
            final boolean permissionGranted = ContextCompat.checkSelfPermission(activity, Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED;
            new CollectorTasks.TaskRunner().execute(new SimSerialTask(permissionGranted, telephonyManager, adapter, activity));
        }
    }
}
