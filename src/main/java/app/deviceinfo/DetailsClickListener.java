package app.deviceinfo;

import android.view.View;

import androidx.appcompat.app.AlertController;

public class DetailsClickListener implements View.OnClickListener {

    public final DeviceInfo item;

    public DetailsClickListener(DeviceInfoAdapter.DeviceInfoViewHolder t, DeviceInfo mItem) {
        this.item = mItem;
    }

    @Override
    public void onClick(View v) {
        // Items without a description ignore the click.
        if (item.description != null) {
            // Show a detailed description of it
            c.b.c.g.a builder = new c.b.c.g.a(v.getContext());

            CharSequence charSequence = item.description;
            // The shared listener is attached together with the "OK" label, so pressing it cancels
            // the dialog.
            DialogCancelListener dialogCancelListener = DialogCancelListener.INSTANCE;
            AlertController.b_2 params = builder.a;
            params.f = charSequence;
            params.g = "OK";
            params.h = dialogCancelListener;
            builder.a().show();
        }
    }

}
