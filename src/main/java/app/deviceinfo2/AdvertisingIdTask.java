/*
 * Fetches the advertising ID, appends it to the shared report list and then starts the next
 * collector. collect() reads the identifier through the AdvertisingId helper using the Activity.
 * onCollected() expects the String that collect() produces and adds an entry only when it is
 * non-null. It then launches TestDeviceIdTask in either case.
 */
package app.deviceinfo2;

import android.app.Activity;

import com.facebook.ads.internal.bridge.gms.AdvertisingId;

import app.deviceinfo.DeviceInfoAdapter;
import tasks.BaseCollectorTask;
import tasks.CollectorTasks;

public final class AdvertisingIdTask extends BaseCollectorTask {
    public final Activity activity;
    public final DeviceInfoAdapter report;

    public AdvertisingIdTask(Activity activity, DeviceInfoAdapter report) {
        this.activity = activity;
        this.report = report;
    }

    @Override
    public Object collect() {
        AdvertisingId adInfoDirect = AdvertisingId.getAdvertisingIdInfoDirectly(this.activity);
        // A missing info object yields null, which onCollected() treats as nothing to add.
        return adInfoDirect != null ? adInfoDirect.getId() : null;
    }

    @Override
    public void onCollected(Object s) {
        String advertisingId = (String) s;
        if (advertisingId != null) {
            report.items.add(new AdvertisingIdInfo("Advertising ID", advertisingId));
            // refresh the list
            report.notifyDataSetChanged();
        }
        // Runs whether or not an ID was found, so the chain always goes on.
        new CollectorTasks.TaskRunner().execute(new TestDeviceIdTask(activity, report));
    }
}
