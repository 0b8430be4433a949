/*
 * Collector step that reads the device's ANDROID_ID, turns its MD5 digest into 32 upper-case hex
 * characters and adds the result as a row of the shared list adapter. collect produces the value
 * and onCollected shows it. Only after that does onCollected start GsfIdTask on a new TaskRunner,
 * so each task in the chain begins after the previous row is in place and rows keep their order.
 */
package app.deviceinfo2;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.provider.Settings;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

import app.deviceinfo.DeviceInfoAdapter;
import tasks.BaseCollectorTask;
import tasks.CollectorTasks;

/**
 * Hashes ANDROID_ID with MD5, shows it as "Testing Device ID", then starts GsfIdTask.
 */
public final class TestDeviceIdTask extends BaseCollectorTask {
    /**
     * Supplies the content resolver for ANDROID_ID and is handed on to the next task.
     */
    public final Activity activity;
    /**
     * Shared list whose item list this task appends to; the next task receives the same adapter.
     */
    public final DeviceInfoAdapter adapter;
    public TestDeviceIdTask(Activity activity, DeviceInfoAdapter adapter) {
        this.activity = activity;
        this.adapter = adapter;
    }

    @Override
    public Object collect() {
        @SuppressLint("HardwareIds")
        @SuppressWarnings("Deprecation")
        String deviceId = Settings.Secure.getString(activity.getContentResolver(),
                Settings.Secure.ANDROID_ID);
        // With no ANDROID_ID there is nothing to hash; onCollected shows null as "Unknown".
        if (deviceId == null) {
            return null;
        }
        String md5 = null;
        try {
            //Create MessageDigest object for MD5
            MessageDigest digest = MessageDigest.getInstance("MD5");
            //Update input string in message digest
            digest.update(deviceId.getBytes());
            //Converts message digest value in base 16 (hex)
            byte[] bytes = digest.digest();
            StringBuffer buffer = new StringBuffer();
            // Each byte becomes two hex digits. The & 0xff keeps a negative byte such as -1 as
            // "ff", and 10 gives "a", padded to "0a". MD5's 16 bytes give 32 characters.
            for (int i = 0; i < bytes.length; i++) {
                String hex = Integer.toHexString(bytes[i] & 0xff);
                if (hex.length() == 1) {
                    buffer.append('0');
                }
                buffer.append(hex);
            }
            md5 = buffer.toString();
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
            // Gives toUpperCase a value, so it is shown as "UNKNOWN".
            md5 = "Unknown";
        }
        // md5 is either the hex string or the fallback text here, never null, so upper-casing
        // cannot fail; hex letters such as "4a" become "4A".
        return md5.toUpperCase();
    }

    @Override
    public void onCollected(Object result) {
        final String md5 = (String) result;
        final String deviceId;
        // Only a null result is replaced by "Unknown".
        if (md5 == null) {
            deviceId = "Unknown";
        } else {
            deviceId = md5;
        }
        adapter.items.add(new TestDeviceIdItem("Testing Device ID", deviceId));
        // Redraws the whole list, since the new row goes at the end.
        adapter.notifyDataSetChanged();
        // Started after this row is added.
        new CollectorTasks.TaskRunner().execute(new GsfIdTask(activity, adapter));
    }
}
