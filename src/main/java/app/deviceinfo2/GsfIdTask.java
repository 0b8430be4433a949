/*
 * Looks up the GSF identifier through GsfIdInfo, adds it to the report and then moves on to
 * LocalIpTask.
 */
package app.deviceinfo2;

import android.annotation.SuppressLint;
import android.app.Activity;

import app.deviceinfo.DeviceInfoAdapter;
import tasks.BaseCollectorTask;
import tasks.CollectorTasks;

public final class GsfIdTask extends BaseCollectorTask {
    public final Activity activity;
    public final DeviceInfoAdapter report;

    public GsfIdTask(Activity activity, DeviceInfoAdapter report) {
        this.activity = activity;
        this.report = report;
    }

    @SuppressLint({"HardwareIds"})
    @Override
    public Object collect() {
        // Any exception from the query is printed. Both an exception and a null result end in
        // "Unknown", so an entry is always added.
        try {
            String query = GsfIdInfo.queryGsfAndroidId(this.activity);
            if (query != null) {
                return query;
            }
        } catch (Exception exp) {
            exp.printStackTrace();
        }
        return "Unknown";
    }

    @Override
    public void onCollected(Object o) {
        String gsfId = (String) o;
        if (gsfId != null) {
            report.items.add(new GsfIdInfo("Google Service Framework (GSF)", gsfId));
            // refresh the list
            report.notifyDataSetChanged();
        }
        // Continues the chain whatever value was found.
        new CollectorTasks.TaskRunner().execute(new LocalIpTask(report, activity));
    }
}
