/*
 * Test helper shared by the activity tests. It builds MainActivity through a Robolectric
 * controller after putting the public-IP address and an ANDROID_ID in place, blocks until the
 * collector chain ends, and reaches list rows by title or position. Any phone() values must be set
 * before launch. Time is main-looper time advanced by idle, apart from the real sleeps that
 * awaitChain takes while the pool's threads work.
 */
package dalladex.com.deviceid;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.view.View;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.time.Duration;
import java.util.LinkedHashMap;
import java.util.Map;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowTelephonyManager;

import app.deviceinfo.DeviceInfoAdapter;
import app.ui.databinding.AbstractDeviceIdBinding;
import publicip.PublicIpServer;

/**
 * Starts MainActivity as Android does and runs the main looper while the collector tasks' pool
 * works, until the chain has ended (PublicIpTask hides progressBar2; the layout starts it
 * invisible, not gone). A phone has an ANDROID_ID, so one is set when the test gave none, unless
 * the test launches with none; the Public IP row asks the server from stubs/ unless the test
 * pointed it elsewhere.
 */
public final class Screen {

    /**
     * The default ANDROID_ID, which the row tests compare copied and shared values against.
     */
    public static final String ANDROID_ID = "0123456789abcdef";

    private Screen() {
    }

    /** The emulated phone, which every context of the app shares; give it its values before start. */
    public static ShadowTelephonyManager phone() {
        return shadowOf(RuntimeEnvironment.getApplication().getSystemService(TelephonyManager.class));
    }

    public static MainActivity start() {
        return launch().get();
    }

    public static ActivityController<MainActivity> launch() {
        return launch(ANDROID_ID);
    }

    /** As launch(), with this ANDROID_ID where the test gave none; null leaves the phone without. */
    public static ActivityController<MainActivity> launch(String androidId) {
        try {
            // Starts the server at most once per JVM: later launches find the property set and
            // reuse that address, and a test that set its own address keeps it.
            if (System.getProperty("public_ip_url") == null) {
                System.setProperty("public_ip_url", PublicIpServer.start());
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class);
        // controller.get() creates the activity without running its lifecycle, so the ID is in
        // Settings.Secure before any lifecycle code reads it. A value that is already there is
        // left as it is.
        if (Settings.Secure.getString(controller.get().getContentResolver(), "android_id") == null) {
            Settings.Secure.putString(controller.get().getContentResolver(), "android_id", androidId);
        }
        // setup drives the activity through create, start, resume and visible before the wait
        // begins.
        awaitChain(controller.setup().get());
        return controller;
    }

    public static MainActivity awaitChain(MainActivity activity) {
        // The limit is 30 seconds of wall-clock time, because the pool's threads run in real time
        // while idle only moves the looper's clock.
        long end = System.currentTimeMillis() + 30000;
        View progress = activity.findViewById(R.id.progressBar2);
        // Each pass runs 10 ms of looper time, which delivers what the pool has posted, then
        // sleeps 5 ms of real time so the pool can work.
        while (progress.getVisibility() != View.GONE) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("the collector chain did not end");
            }
            idle(10);
            try {
                Thread.sleep(5);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        idle(100);
        return activity;
    }

    public static void idle(long millis) {
        // idleFor moves the paused main looper's clock forward and runs every task that falls due
        // within that span.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    public static DeviceInfoAdapter adapter(MainActivity activity) {
        return (DeviceInfoAdapter) activity.binding.recyclerView.getAdapter();
    }

    /** Each row's title and value as the list shows them, in the list's order. */
    public static Map<String, String> values(MainActivity activity) {
        Map<String, String> rows = new LinkedHashMap<>();
        // LinkedHashMap keeps the list's order. A repeated title stays at its first place but
        // takes the later row's value.
        for (int position = 0; position < adapter(activity).getItemCount(); position++) {
            AbstractDeviceIdBinding row = row(activity, position).binding;
            rows.put(row.titleText.getText().toString(), row.idText.getText().toString());
        }
        return rows;
    }

    /** The row with this title, as the list itself laid it out once scrolled to it. */
    public static DeviceInfoAdapter.DeviceInfoViewHolder row(MainActivity activity, String title) {
        int position = 0;
        // Linear search in which the first match wins. A title that is not in the list runs the
        // index past the end of items, so the lookup fails there and never returns null.
        while (!adapter(activity).items.get(position).title.equals(title)) {
            position++;
        }
        return row(activity, position);
    }

    /** The row at this position, as the list itself laid it out once scrolled to it. */
    public static DeviceInfoAdapter.DeviceInfoViewHolder row(MainActivity activity, int position) {
        // RecyclerView holds view holders only for rows it has laid out, so it scrolls to the row
        // and idles for the layout pass; otherwise findViewHolderForAdapterPosition would give
        // null.
        activity.binding.recyclerView.scrollToPosition(position);
        idle(100);
        DeviceInfoAdapter.DeviceInfoViewHolder holder = (DeviceInfoAdapter.DeviceInfoViewHolder)
                activity.binding.recyclerView.findViewHolderForAdapterPosition(position);
        if (holder == null) {
            throw new AssertionError("the list did not lay out row " + position);
        }
        return holder;
    }
}
