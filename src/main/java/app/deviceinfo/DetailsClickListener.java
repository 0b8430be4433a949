/*
 * Shows an item's description in a dialog with an OK button when its whole row is tapped. Items
 * whose description is null do nothing on tap.
 */
package app.deviceinfo;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

public class DetailsClickListener implements View.OnClickListener {

    public final DeviceInfo item;

    public DetailsClickListener(DeviceInfoAdapter.DeviceInfoViewHolder holder, DeviceInfo item) {
        this.item = item;
    }

    @Override
    public void onClick(View v) {
        if (item.description != null) {
            // Show a detailed description of it
            AlertDialog.Builder builder = new AlertDialog.Builder(v.getContext());
            builder.setMessage(item.description);
            // OK cancels the dialog through the single shared DialogCancelListener instance.
            builder.setPositiveButton("OK", DialogCancelListener.INSTANCE);
            builder.create().show();
        }
    }

}
