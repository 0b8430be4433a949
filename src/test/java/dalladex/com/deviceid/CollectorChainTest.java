/*
 * Robolectric tests that start MainActivity and read the rows the collector chain leaves in its
 * list, keyed by title. They set the device's secure settings, phone permission and telephony
 * values before the start, since the tasks read them while the chain runs. They then check row
 * order, values, placeholders for missing data, warning colours, the hidden progress bar and the
 * ad banner. A fake gservices provider tests the GSF id conversion directly.
 */
package dalladex.com.deviceid;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.ContentProvider;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.view.View;

import com.facebook.ads.AdView;

import java.net.Inet4Address;
import java.net.Inet6Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.ServerSocket;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowContentResolver;

import app.deviceinfo.DeviceInfoAdapter;
import app.deviceinfo2.GsfIdInfo;

@RunWith(RobolectricTestRunner.class)
public class CollectorChainTest {

    /**
     * Must run before Screen.start; without it the three phone rows read Permission Required, as
     * the third test shows.
     */
    private static void grantPhoneState() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE);
    }

    /** LocalIpTask adds its row only where the machine has a non-loopback IPv4 or IPv6 address. */
    private static boolean hasLocalIpv4OrIpv6() throws Exception {
        boolean v4 = false;
        boolean v6 = false;
        for (NetworkInterface networkInterface : Collections.list(NetworkInterface.getNetworkInterfaces())) {
            for (InetAddress address : Collections.list(networkInterface.getInetAddresses())) {
                v4 |= !address.isLoopbackAddress() && address instanceof Inet4Address;
                v6 |= !address.isLoopbackAddress() && address instanceof Inet6Address;
            }
        }
        return v4 || v6;
    }

    @Test
    public void everyRowAppearsInOrderWithTheDevicesValues() throws Exception {
        ContentResolver resolver = RuntimeEnvironment.getApplication().getContentResolver();
        Settings.Secure.putString(resolver, "advertising_id", "38400000-8cf0-11bd-b23e-10b96e40000d");
        Settings.Secure.putString(resolver, "bluetooth_address", "AA:BB:CC:DD:EE:FF");
        // Granted first so the IMEI and SIM values set below can be read.
        grantPhoneState();
        Screen.phone().setDeviceId(0, "490154203237518");
        Screen.phone().setSubscriberId("310150123456789");
        Screen.phone().setSimSerialNumber("89014103211118510720");
        MainActivity activity = Screen.start();

        // The list comparison below treats the map's key order as the row order.
        Map<String, String> rows = Screen.values(activity);
        List<String> titles = new ArrayList<>(Arrays.asList("Android Device ID", "Advertising ID",
                "Testing Device ID", "Google Service Framework (GSF)", "Local IP Address", "Wi-Fi MAC Address",
                "Bluetooth MAC Address", "Hardware Serial", "Device Build Fingerprints", "IMEI",
                "SIM Subscriber ID", "SIM Card Serial", "Public IP"));
        // The Local IP row exists only where such an address exists, so it is dropped from the
        // expected list otherwise.
        if (!hasLocalIpv4OrIpv6()) {
            titles.remove("Local IP Address");
        }
        // Row order is the order in which the chained tasks add their rows.
        assertEquals(titles, new ArrayList<>(rows.keySet()));
        assertEquals(Screen.ANDROID_ID, rows.get("Android Device ID"));
        assertEquals("38400000-8cf0-11bd-b23e-10b96e40000d", rows.get("Advertising ID"));
        // The upper-case MD5 hex that TestDeviceIdTask computes from the ANDROID_ID checked above.
        assertEquals("4032AF8D61035123906E58E067140CC5", rows.get("Testing Device ID"));
        // No gservices provider is registered in this test, so the GSF row reads Unknown.
        assertEquals("Unknown", rows.get("Google Service Framework (GSF)"));
        assertEquals("AA:BB:CC:DD:EE:FF", rows.get("Bluetooth MAC Address"));
        assertEquals(Build.SERIAL, rows.get("Hardware Serial"));
        assertEquals(Build.FINGERPRINT, rows.get("Device Build Fingerprints"));
        assertEquals("490154203237518", rows.get("IMEI"));
        assertEquals("310150123456789", rows.get("SIM Subscriber ID"));
        assertEquals("89014103211118510720", rows.get("SIM Card Serial"));
        assertEquals("127.0.0.1", rows.get("Public IP"));
        // The progress bar is gone once the chain has finished.
        assertEquals(View.GONE, activity.findViewById(R.id.progressBar2).getVisibility());
        assertTrue(activity.binding.bannerContainer.getChildAt(0) instanceof AdView);
        // The banner height is 90 dp in pixels, rounded: at density 2.0 it is 180.
        assertEquals(Math.round(90 * activity.getResources().getDisplayMetrics().density),
                activity.binding.bannerContainer.getHeight());
    }

    @Test
    public void withoutAndroidIdTheTestingIdIsUnknownAndTheChainGoesOn() {
        // With no ANDROID_ID the first row is missing, yet TestDeviceIdTask shows Unknown and
        // still starts the next task, so the chain reaches Public IP.
        Map<String, String> rows = Screen.values(Screen.launch(null).get());
        assertFalse(rows.containsKey("Android Device ID"));
        assertEquals("Unknown", rows.get("Testing Device ID"));
        assertEquals("127.0.0.1", rows.get("Public IP"));
    }

    @Test
    public void withoutAdvertisingIdPermissionOrServerThoseRowsAreMissingOrAskForIt() throws Exception {
        int port;
        // Opens and closes a socket on a free port, so nothing listens there and the Public IP
        // request fails.
        try (ServerSocket socket = new ServerSocket(0)) {
            port = socket.getLocalPort();
        }
        System.setProperty("public_ip_url", "http://127.0.0.1:" + port + "/");
        try {
            MainActivity activity = Screen.start();
            Map<String, String> rows = Screen.values(activity);
            // No advertising_id is set and no server answers, so both rows are left out rather
            // than shown as Unknown.
            assertFalse(rows.containsKey("Advertising ID"));
            assertFalse(rows.containsKey("Public IP"));
            // READ_PHONE_STATE is not granted in this test.
            assertEquals("Permission Required", rows.get("IMEI"));
            assertEquals("Permission Required", rows.get("SIM Subscriber ID"));
            assertEquals("Permission Required", rows.get("SIM Card Serial"));
            assertEquals(View.GONE, activity.findViewById(R.id.progressBar2).getVisibility());
        } finally {
            // Cleared in finally so later tests do not use the closed port.
            System.clearProperty("public_ip_url");
        }
    }

    @Test
    public void imeiRowsFollowThePhoneSlots() {
        grantPhoneState();
        // Two slots turn the single IMEI row into numbered ones; slot 2 has no id and reads
        // Unknown.
        Screen.phone().setPhoneCount(2);
        Screen.phone().setDeviceId(0, "490154203237518");
        Map<String, String> rows = Screen.values(Screen.start());
        assertEquals("490154203237518", rows.get("IMEI 1"));
        assertEquals("Unknown", rows.get("IMEI 2"));
        assertFalse(rows.containsKey("IMEI"));
    }

    @Test
    public void withPermissionAndNoSlotImeiIsUnknownAndWarnsInRed() {
        grantPhoneState();
        // Zero slots with the permission granted still give a single IMEI row, which reads
        // Unknown.
        Screen.phone().setPhoneCount(0);
        MainActivity activity = Screen.start();
        assertEquals("Unknown", Screen.values(activity).get("IMEI"));

        DeviceInfoAdapter.DeviceInfoViewHolder imei = Screen.row(activity, "IMEI");
        assertEquals(View.VISIBLE, imei.binding.warningText.getVisibility());
        assertEquals("Restricted in Android 10 and above", imei.binding.warningText.getText().toString());
        // The IMEI warning is red, the Android Device ID note is green, and rows without a note
        // hide it.
        assertEquals(Color.RED, imei.binding.warningText.getCurrentTextColor());
        DeviceInfoAdapter.DeviceInfoViewHolder androidId = Screen.row(activity, "Android Device ID");
        assertEquals(View.VISIBLE, androidId.binding.warningText.getVisibility());
        assertEquals(Color.GREEN, androidId.binding.warningText.getCurrentTextColor());
        assertEquals(View.GONE, Screen.row(activity, "Hardware Serial").binding.warningText.getVisibility());
    }

    /** Answers a gservices query with one android_id row holding the given value. */
    public static class Gservices extends ContentProvider {
        /**
         * Returned as the value column; null until a test sets it.
         */
        public String value;

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
            MatrixCursor cursor = new MatrixCursor(new String[]{"key", "value"});
            // The key column echoes the first selection argument, so any requested key gets an
            // answer.
            cursor.addRow(new Object[]{args[0], value});
            return cursor;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    @Test
    public void gsfIdIsTheProvidersDecimalIdInHex() {
        // Without a provider for the gservices authority, the query gives null.
        assertNull(GsfIdInfo.queryGsfAndroidId(RuntimeEnvironment.getApplication()));
        Gservices provider = new Gservices();
        ShadowContentResolver.registerProviderInternal("com.google.android.gsf.gservices", provider);
        provider.value = "255";
        // Parsed as a decimal number and written in lower-case hex with no padding.
        assertEquals("ff", GsfIdInfo.queryGsfAndroidId(RuntimeEnvironment.getApplication()));
        provider.value = "-1";
        // A negative value is read as a 64-bit number, so -1 gives all 16 f digits of its two's
        // complement.
        assertEquals("ffffffffffffffff", GsfIdInfo.queryGsfAndroidId(RuntimeEnvironment.getApplication()));
        provider.value = "not a number";
        // Text that is not a decimal number gives null instead of an exception.
        assertNull(GsfIdInfo.queryGsfAndroidId(RuntimeEnvironment.getApplication()));
    }
}
