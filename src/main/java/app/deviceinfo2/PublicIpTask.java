package app.deviceinfo2;

import android.app.Activity;
import android.util.Log;
import android.view.View;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;

import app.deviceinfo.DeviceInfoAdapter;
import tasks.BaseCollectorTask;
import dalladex.com.deviceid.R;

/**
 * Looks up the public IP through an external HTTP service, adds it as one list row, then hides the
 * second progress bar.
 */
public final class PublicIpTask extends BaseCollectorTask {
    public final DeviceInfoAdapter adapter;
    public final Activity activity;

    public PublicIpTask(DeviceInfoAdapter adapter, Activity activity) {
        this.adapter = adapter;
        this.activity = activity;
    }

    @Override
    public Object collect() {
        // Holds every line of the response; it stays empty when the request fails, and
        // onCollected then adds no row.
        ArrayList<String> lines = new ArrayList<>();
        try {
            URL url = new URL(System.getProperty("public_ip_url", "https://api.ipify.org/")); // URL to IP API
            HttpURLConnection connection = (HttpURLConnection) url.openConnection();
            // 60000 ms, so one minute to open the connection.
            connection.setConnectTimeout(60000); // timing out in a minute
            // Closed also when reading throws.
            try (BufferedReader in = new BufferedReader(new InputStreamReader(connection.getInputStream()))) {
                String inputLine;
                while ((inputLine = in.readLine()) != null) //IP is only in first line
                    lines.add(inputLine);
            }
        } catch (Exception e) {
            Log.d("MyTag", e.toString());
        }
        return lines;
    }

    @Override
    public void onCollected(Object result) {
        @SuppressWarnings("unchecked") ArrayList<String> listOfLines = (ArrayList<String>) result;
        // Only the first line becomes the value; an empty list adds nothing but still hides the
        // progress bar.
        if (listOfLines.size() > 0) {
            adapter.items.add(new PublicIpItem("Public IP", listOfLines.get(0)));
            adapter.notifyDataSetChanged();
        }
        // The null check covers a layout without this view.
        View progressBar = activity.findViewById(R.id.progressBar2);
        if (progressBar != null) {
            progressBar.setVisibility(View.GONE);
        }
    }
}
