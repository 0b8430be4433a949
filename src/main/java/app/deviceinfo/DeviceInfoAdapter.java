package app.deviceinfo;

import android.graphics.Color;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import app.ui.databinding.AbstractDeviceIdBinding;

import dalladex.com.deviceid.R;

/**
 * Adapter to adapt device info list to view
 * */
public class DeviceInfoAdapter extends RecyclerView.Adapter<DeviceInfoAdapter.DeviceInfoViewHolder> {

    /**
     * Positions passed to onBindViewHolder index straight into this list, and getItemCount reports
     * its size.
     */
    public ArrayList<DeviceInfo> items;

    /**
     * May be null; permission clicks do nothing then.
     */
    public PermissionHost host;

    public DeviceInfoAdapter() {
        this.items = new ArrayList<DeviceInfo>();
    }


    /**
     * Non-static, so each holder keeps a reference to the adapter that created it.
     */
    public class DeviceInfoViewHolder extends RecyclerView.ViewHolder {

        public final AbstractDeviceIdBinding binding;

        // Adapter that created this holder, used by its click listeners
        final DeviceInfoAdapter adapter = DeviceInfoAdapter.this;

        public DeviceInfoViewHolder(AbstractDeviceIdBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    /**
     * Creates a new view holder for the view with the given {@code viewType}.
     */
    @NonNull
    @Override
    public DeviceInfoViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        // Inflated with attachToRoot false, because RecyclerView adds the item view itself.
        AbstractDeviceIdBinding binding = DataBindingUtil.bind(layoutInflater.inflate(R.layout.list_item, parent, false));
        return new DeviceInfoViewHolder(binding);
    }

    /**
     * Binds the information held by this item to view.
     */
    @Override
    public void onBindViewHolder(@NonNull DeviceInfoViewHolder t, int position) {
        // Listeners are set anew on every bind, so a recycled holder never acts on the item it
        // showed before.
        DeviceInfo mItem = items.get(position);
        t.binding.titleText.setText(mItem.title);
        t.binding.idText.setText(mItem.value);

        t.binding.copyButton.setOnClickListener(new CopyClickListener(t, mItem));
        t.binding.shareButton.setOnClickListener(new ShareItemClickListener(t, mItem));

        // Every visibility is set in both branches because holders are recycled; the permission
        // listener from an earlier bind can remain, but its button is GONE.
        if (!mItem.showActions) {
            t.binding.copyButton.setVisibility(View.GONE);
            t.binding.shareButton.setVisibility(View.GONE);
            t.binding.permissionButton.setVisibility(View.VISIBLE);
            t.binding.permissionButton.setOnClickListener(new PermissionClickListener(t));

        } else {
            t.binding.copyButton.setVisibility(View.VISIBLE);
            t.binding.shareButton.setVisibility(View.VISIBLE);
            t.binding.permissionButton.setVisibility(View.GONE);
        }

        // if there's extra description, show it
        t.itemView.setOnClickListener(new DetailsClickListener(t, mItem));

        // Reset first so a recycled holder does not keep the previous item's warning.
        t.binding.warningText.setVisibility(View.GONE);
        if (mItem.note != null) {
            // value must not be null here or equals throws; only items with a note reach this
            // check.
            if (mItem.value.equals("Unknown") && mItem.showActions) {
                // the value could not be read
                t.binding.warningText.setVisibility(View.VISIBLE);
                t.binding.warningText.setText(mItem.note);
                t.binding.warningText.setTextColor(Color.RED);
            }
            // Runs after the red check, so when both match, the same note shows in green.
            if (mItem.title.contains("Android Device ID") && Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                t.binding.warningText.setVisibility(View.VISIBLE);
                t.binding.warningText.setText(mItem.note);
                t.binding.warningText.setTextColor(Color.GREEN);
            }
        }
    }

    /**
     * Returns the total number of items in the data set held by the adapter.
     */
    @Override
    public int getItemCount() {
        return items.size();
    }

    public interface PermissionHost {

    }
}
