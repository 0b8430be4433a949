/*
 * Reads the ANDROID_ID secure setting, adds it to the report when present and then hands off to
 * AdvertisingIdTask. After queueing that next task, it makes the progress view visible so the
 * indicator shows while the later collectors run.
 */
package app.deviceinfo2;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.provider.Settings;
import android.view.View;

import app.deviceinfo.DeviceInfoAdapter;
import tasks.BaseCollectorTask;
import tasks.CollectorTasks;
import dalladex.com.deviceid.R;

public final class AndroidIdTask extends BaseCollectorTask {
    public final Activity activity;
    public final DeviceInfoAdapter report;

    public AndroidIdTask(Activity activity, DeviceInfoAdapter report) {
        this.activity = activity;
        this.report = report;
    }

    @SuppressLint({"HardwareIds"})
    @Override
    public Object collect() {
        // The result may be null.
        return Settings.Secure.getString(this.activity.getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    @Override
    public void onCollected(Object o) {
        String androidId = (String) o;
        // A null setting adds no entry, but the chain still continues below.
        if (androidId != null) {
            report.items.add(new AndroidIdInfo("Android Device ID", androidId));
            // refresh the list
            report.notifyDataSetChanged();
        }
        new CollectorTasks.TaskRunner().execute(new AdvertisingIdTask(activity, report));
        View progress = activity.findViewById(R.id.progressBar2);
        // findViewById returns null when the current layout lacks this view; the visibility change
        // is then skipped.
        if (progress!=null){
            progress.setVisibility(View.VISIBLE);
        }
    }
}
