/*
 * Copies a list item's value to the system clipboard when its copy button is tapped, and shows a
 * short toast once the copy is made. The holder supplies the Context and the item supplies the
 * text. The clipboard service is looked up differently depending on the platform level, and any
 * exception is printed instead of being thrown.
 */
package app.deviceinfo;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Build;
import android.view.View;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

public class CopyClickListener implements View.OnClickListener {

    public final DeviceInfoAdapter.DeviceInfoViewHolder holder;
    public final DeviceInfo item;

    public CopyClickListener(DeviceInfoAdapter.DeviceInfoViewHolder holder, DeviceInfo item) {
        this.holder = holder;
        this.item = item;
    }

    @Override
    public void onClick(View view) {
        Context context = holder.itemView.getContext();
        String value = item.value;
        try {
            int sdkInt = Build.VERSION.SDK_INT;
            Object systemService;
            // From API 23 (M) the service can be fetched directly by its class.
            if (sdkInt >= Build.VERSION_CODES.M) {
                systemService = context.getSystemService(ClipboardManager.class);
            } else {
                // Older versions look the service up by its name
                String serviceName;
                if (sdkInt >= Build.VERSION_CODES.M) {
                    serviceName = context.getSystemServiceName(ClipboardManager.class);
                } else {
                    serviceName = ContextCompat.getSystemServiceName(context, ClipboardManager.class);
                }
                // A null service name gives a null service, so nothing is copied and no toast
                // appears.
                systemService = serviceName != null ? context.getSystemService(serviceName) : null;
            }
            ClipboardManager clipboardManager = (ClipboardManager) systemService;
            if (clipboardManager != null) {
                // "text" is only the clip's label; the item's value is the copied content.
                clipboardManager.setPrimaryClip(ClipData.newPlainText("text", value));
                Toast.makeText(context, "Copied to Clipboard!", Toast.LENGTH_SHORT).show();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
