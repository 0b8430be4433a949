/*
 * Collects one device ID per phone slot when READ_PHONE_STATE was granted, turns them into IMEI
 * entries and then starts SubscriberIdTask. collect() fills a list that onCollected() reads. The
 * list's size decides whether the report shows a single unnumbered entry, numbered entries or one
 * placeholder. The permission flag comes from the caller and also sets the placeholder text and
 * the entry note.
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

import java.util.ArrayList;

import app.deviceinfo.DeviceInfoAdapter;
import tasks.BaseCollectorTask;
import tasks.CollectorTasks;

public final class ImeiTask extends BaseCollectorTask {
    public final boolean hasPermission;
    public final TelephonyManager telephonyManager;
    public final DeviceInfoAdapter report;
    public final Activity activity;

    public ImeiTask(boolean hasPermission, TelephonyManager telephonyManager, DeviceInfoAdapter report, Activity activity) {
        this.hasPermission = hasPermission;
        this.telephonyManager = telephonyManager;
        this.report = report;
        this.activity = activity;
    }

    @SuppressLint({"HardwareIds"})
    @Override
    public Object collect() {
        // Stays empty when permission is missing or the first call throws. Any IDs gathered before
        // an exception are kept.
        ArrayList<String> ids = new ArrayList<>();
        if (this.hasPermission) {
            try {
                // getPhoneCount() and getDeviceId(int) need API 23 (M); older versions use the
                // single-slot call instead.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    int slotCount = this.telephonyManager.getPhoneCount();
                    for (int i = 0; i < slotCount; i++) {
                        // Null IDs are stored as they are and replaced with "Unknown" in
                        // onCollected().
                        ids.add(this.telephonyManager.getDeviceId(i));
                    }
                } else {
                    ids.add(this.telephonyManager.getDeviceId());
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return ids;
    }

    @Override
    public void onCollected(Object o) {
        ArrayList<String> imeiArray = (ArrayList) o;
        // number counts titles from 1 while index walks the list: three ids give "IMEI 1",
        // "IMEI 2", "IMEI 3".
        int number = 1;
        // Exactly one ID gets the plain title "IMEI" with no number.
        if (imeiArray.size() == 1) {
            String imeiString = imeiArray.get(0);
            if (imeiString == null) {
                imeiString = "Unknown";
            }
            report.items.add(new ImeiInfo("IMEI", imeiString, this.hasPermission));
            // refresh the list
            report.notifyDataSetChanged();
        }
        int index;
        // Two or more IDs get numbered titles. For example, a dual-slot list [a, null] gives "IMEI
        // 1" = a and "IMEI 2" = "Unknown".
        if (imeiArray.size() > 1) {
            index = 0;
            while (index < imeiArray.size()) {
                String imei = imeiArray.get(index);
                if (imei == null) {
                    imei = "Unknown";
                }
                report.items.add(new ImeiInfo("IMEI " + number, imei, this.hasPermission));
                // The adapter is refreshed after each entry is added.
                report.notifyDataSetChanged();
                index++;
                number++;
            }
        }
        // An empty list (no permission, a zero slot count or an early exception) adds one
        // placeholder. With permission it reads "Unknown" and carries the note; without permission
        // it reads "Permission Required".
        if (imeiArray.size() == 0) {
            if (this.hasPermission) {
                report.items.add(new ImeiInfo("IMEI", "Unknown", true));
            } else {
                report.items.add(new ImeiInfo("IMEI", "Permission Required", false));
            }
            report.notifyDataSetChanged();
        }
        // Without a telephony manager the chain stops here.
        TelephonyManager telephonyManager = (TelephonyManager) activity.getSystemService(Context.TELEPHONY_SERVICE);
        if (telephonyManager != null) {
            // The check is made again here, not reused from hasPermission.
            boolean permissionGranted = ContextCompat.checkSelfPermission(activity, Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED;
            new CollectorTasks.TaskRunner().execute(new SubscriberIdTask(permissionGranted, telephonyManager, report, activity));
        }
    }
}
