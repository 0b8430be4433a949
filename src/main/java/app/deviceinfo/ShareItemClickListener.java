/*
 * Click handler for one row's share action: it keeps the row holder and item it was built with,
 * and on click it sends the item's value as plain text through a system chooser started from the
 * holder's context.
 */
package app.deviceinfo;

import android.content.Context;
import android.content.Intent;
import android.view.View;

/**
 * Shares the value of the item given at bind time as plain text, through a chooser.
 */
public class ShareItemClickListener implements View.OnClickListener {

    public final DeviceInfoAdapter.DeviceInfoViewHolder holder;
    public final DeviceInfo item;

    public ShareItemClickListener(DeviceInfoAdapter.DeviceInfoViewHolder holder, DeviceInfo item) {
        this.holder = holder;
        this.item = item;
    }

    @Override
    public void onClick(View view) {
        // The row's own view supplies the context that starts the chooser.
        Context context = holder.itemView.getContext();
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.putExtra(Intent.EXTRA_TEXT, item.value);
        intent.setType("text/plain");
        // The chooser asks the user for a target each time, titled with the row's title.
        context.startActivity(Intent.createChooser(intent, item.title));
    }

}
