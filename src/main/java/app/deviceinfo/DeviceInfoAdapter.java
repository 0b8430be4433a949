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
    public void onBindViewHolder(@NonNull DeviceInfoViewHolder holder, int position) {
        // Listeners are set anew on every bind, so a recycled holder never acts on the item it
        // showed before.
        DeviceInfo item = items.get(position);
        holder.binding.titleText.setText(item.title);
        holder.binding.idText.setText(item.value);

        holder.binding.copyButton.setOnClickListener(new CopyClickListener(holder, item));
        holder.binding.shareButton.setOnClickListener(new ShareItemClickListener(holder, item));

        // Every visibility is set in both branches because holders are recycled; the permission
        // listener from an earlier bind can remain, but its button is GONE.
        if (!item.showActions) {
            holder.binding.copyButton.setVisibility(View.GONE);
            holder.binding.shareButton.setVisibility(View.GONE);
            holder.binding.permissionButton.setVisibility(View.VISIBLE);
            holder.binding.permissionButton.setOnClickListener(new PermissionClickListener(holder));

        } else {
            holder.binding.copyButton.setVisibility(View.VISIBLE);
            holder.binding.shareButton.setVisibility(View.VISIBLE);
            holder.binding.permissionButton.setVisibility(View.GONE);
        }

        // if there's extra description, show it
        holder.itemView.setOnClickListener(new DetailsClickListener(holder, item));

        // Reset first so a recycled holder does not keep the previous item's warning.
        holder.binding.warningText.setVisibility(View.GONE);
        if (item.note != null) {
            // value must not be null here or equals throws; only items with a note reach this
            // check.
            if (item.value.equals("Unknown") && item.showActions) {
                // the value could not be read
                holder.binding.warningText.setVisibility(View.VISIBLE);
                holder.binding.warningText.setText(item.note);
                holder.binding.warningText.setTextColor(Color.RED);
            }
            // Runs after the red check, so when both match, the same note shows in green.
            if (item.title.contains("Android Device ID") && Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                holder.binding.warningText.setVisibility(View.VISIBLE);
                holder.binding.warningText.setText(item.note);
                holder.binding.warningText.setTextColor(Color.GREEN);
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
