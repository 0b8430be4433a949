/*
 * Requests READ_PHONE_STATE when a row's permission button is tapped. The request goes through the
 * adapter's host, which must be the MainActivity.
 */
package app.deviceinfo;

import android.Manifest;
import android.os.Build;
import android.view.View;

import dalladex.com.deviceid.MainActivity;

public class PermissionClickListener implements View.OnClickListener {

    public final DeviceInfoAdapter.DeviceInfoViewHolder holder;

    public PermissionClickListener(DeviceInfoAdapter.DeviceInfoViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onClick(View view) {
        final DeviceInfoAdapter adapter = holder.adapter;
        if (adapter.host != null) {
            // A host that is not a MainActivity makes this cast throw ClassCastException.
            MainActivity activity = (MainActivity) adapter.host;
            // Runtime permission requests exist only from API 23, so below that a tap does
            // nothing.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                activity.requestPermissions(new String[]{Manifest.permission.READ_PHONE_STATE}, 4398);
            }
        }
    }

}
