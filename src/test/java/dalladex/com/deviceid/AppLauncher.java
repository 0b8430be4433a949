/*
 * Boots the app under Robolectric with device settings taken from system properties, then writes
 * the resulting screen out as text. Each adapter row becomes a block with its title, value,
 * warning and permission button, followed by the drawer header and the drawer's menu entries.
 */
package dalladex.com.deviceid;

import android.content.ContentResolver;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.security.SecureRandom;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.deviceinfo.DeviceInfoAdapter;
import publicip.PublicIpServer;

/**
 * Starts the app with Robolectric as its host, as Android does: the manifest's App (its onCreate
 * runs), then MainActivity through its setup, on a device holding the ANDROID_ID given as
 * -Dandroid_id (a random one when none is given) and the advertising_id and bluetooth_address
 * given likewise. The Public IP row asks the replacement server from stubs/. Prints the screen
 * once the collector chain has ended, each row from the holder that the list itself laid out.
 * Asserts nothing; its name keeps it out of the normal test run: mvn -B test -Dtest=AppLauncher
 */
@RunWith(RobolectricTestRunner.class)
public class AppLauncher {

    @Test
    public void start() throws Exception {
        ContentResolver resolver = RuntimeEnvironment.getApplication().getContentResolver();
        // %016x gives 16 lower-case hex digits with leading zeros, such as 000000000000002a for
        // 42.
        Settings.Secure.putString(resolver, "android_id",
                System.getProperty("android_id", String.format("%016x", new SecureRandom().nextLong())));
        // These two keys are written only when given, so without them the device holds no value
        // for them.
        for (String key : new String[]{"advertising_id", "bluetooth_address"}) {
            if (System.getProperty(key) != null) {
                Settings.Secure.putString(resolver, key, System.getProperty(key));
            }
        }
        // Must be set before Screen.start so the collector chain sees it.
        System.setProperty("public_ip_url", PublicIpServer.start());
        MainActivity activity = Screen.start();

        StringBuilder out = new StringBuilder("\n=== " + activity.getTitle() + " ===\n");
        for (int position = 0; position < Screen.adapter(activity).getItemCount(); position++) {
            DeviceInfoAdapter.DeviceInfoViewHolder row = Screen.row(activity, position);
            // Multi-line values are indented under their title by replacing each line break.
            out.append(row.binding.titleText.getText()).append("\n    ")
                    .append(String.valueOf(row.binding.idText.getText()).replace("\n", "\n    ")).append('\n');
            // Warning and permission button lines appear only for rows where those views are
            // visible.
            if (row.binding.warningText.getVisibility() == View.VISIBLE) {
                out.append("    (").append(row.binding.warningText.getText()).append(")\n");
            }
            if (row.binding.permissionButton.getVisibility() == View.VISIBLE) {
                out.append("    [").append(row.binding.permissionButton.getText()).append("]\n");
            }
        }
        out.append("--- drawer ---\n").append(((TextView) activity.findViewById(R.id.textView)).getText()).append('\n');
        // Each drawer menu entry's text is taken from the first child of its view group.
        for (int id : new int[]{R.id.nav_rate_us, R.id.nav_more_apps, R.id.nav_share, R.id.nav_privacy_policy, R.id.nav_version}) {
            out.append(((TextView) ((ViewGroup) activity.findViewById(id)).getChildAt(0)).getText()).append('\n');
        }
        System.out.println(out);
    }
}
