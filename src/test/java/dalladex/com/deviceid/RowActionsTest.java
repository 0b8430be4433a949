/*
 * Exercises what one row of the device-info list does: copy to the clipboard, share through a
 * chooser, show its description on a tap, and ask for phone-state permission. Rows are reached
 * through Screen.row, which scrolls the list so that a holder exists before its views are clicked.
 * The last test sets telephony values on the shadow phone before launch, answers the permission
 * request first with a denial and then with a grant, and reads the recreated activity once its own
 * chain has ended.
 */
package dalladex.com.deviceid;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.ClipboardManager;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import app.deviceinfo.DeviceInfo;
import app.deviceinfo.DeviceInfoAdapter;

@RunWith(RobolectricTestRunner.class)
public class RowActionsTest {

    @Test
    public void copyPutsTheRowsValueOnTheClipboard() {
        MainActivity activity = Screen.start();
        Screen.row(activity, "Android Device ID").binding.copyButton.performClick();
        ClipboardManager clipboard = activity.getSystemService(ClipboardManager.class);
        // The clip's single item holds the row's value, here the ANDROID_ID that Screen.launch put
        // in Settings.Secure.
        assertEquals(Screen.ANDROID_ID, clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals("Copied to Clipboard!", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void shareSendsTheRowsValueThroughAChooser() {
        MainActivity activity = Screen.start();
        Screen.row(activity, "Android Device ID").binding.shareButton.performClick();
        // The click started a chooser rather than the send itself, and the ACTION_SEND travels
        // inside it as EXTRA_INTENT.
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("text/plain", send.getType());
        assertEquals(Screen.ANDROID_ID, send.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void tapShowsTheDescriptionUntilOkAndAnItemWithoutOneIgnoresIt() {
        MainActivity activity = Screen.start();
        Screen.row(activity, "Hardware Serial").itemView.performClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        TextView message = dialog.findViewById(android.R.id.message);
        assertEquals("A hardware serial number, if available. Alphanumeric only, case-insensitive.",
                message.getText().toString());
        // Pressing OK dismisses the dialog; the idle lets the main looper run pending work before
        // isShowing is read.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Screen.idle(100);
        assertFalse(dialog.isShowing());

        // The item goes straight into the adapter's list with a null description, and
        // notifyDataSetChanged makes the list lay out a row for it.
        Screen.adapter(activity).items.add(new DeviceInfo("No description", "value", null));
        Screen.adapter(activity).notifyDataSetChanged();
        Screen.row(activity, "No description").itemView.performClick();
        // The tap opened no dialog, so the latest one is still the first.
        assertSame(dialog, ShadowDialog.getLatestDialog());
    }

    @Test
    public void permissionButtonAsksForPhoneStateAndTheAnswerRecreatesOrToasts() {
        // Set before launch; without the permission the IMEI row shows Permission Required and not
        // these values.
        Screen.phone().setDeviceId(0, "490154203237518");
        Screen.phone().setSubscriberId("310150123456789");
        Screen.phone().setSimSerialNumber("89014103211118510720");
        ActivityController<MainActivity> controller = Screen.launch();
        MainActivity before = controller.get();
        assertEquals("Permission Required", Screen.values(before).get("IMEI"));
        DeviceInfoAdapter.DeviceInfoViewHolder imei = Screen.row(before, "IMEI");
        // While permission is missing the row hides copy and share and offers only the permission
        // button.
        assertEquals(View.GONE, imei.binding.copyButton.getVisibility());
        assertEquals(View.GONE, imei.binding.shareButton.getVisibility());
        imei.binding.permissionButton.performClick();
        ShadowActivity.PermissionsRequest request = shadowOf(before).getLastRequestedPermission();
        // The answers below reuse this code and these permissions.
        assertEquals(4398, request.requestCode);
        assertArrayEquals(new String[]{Manifest.permission.READ_PHONE_STATE}, request.requestedPermissions);

        // A denial only toasts; the controller still holds the same activity.
        before.onRequestPermissionsResult(4398, request.requestedPermissions, new int[]{PackageManager.PERMISSION_DENIED});
        assertEquals("Permission Denied! This Feature is not Available", ShadowToast.getTextOfLatestToast());
        assertSame(before, controller.get());

        // The grant is recorded in the shadow application first, so that the new activity's
        // collectors are allowed to read phone state.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        before.onRequestPermissionsResult(4398, request.requestedPermissions, new int[]{PackageManager.PERMISSION_GRANTED});
        Screen.idle(0);
        MainActivity after = controller.get();
        // Once the looper has run, the controller holds a new activity, which shows that the grant
        // recreated the screen instead of only toasting.
        assertNotSame(before, after);
        // The new activity runs its own collector chain, so its rows are read only after
        // awaitChain sees that chain end.
        Map<String, String> rows = Screen.values(Screen.awaitChain(after));
        assertEquals("490154203237518", rows.get("IMEI"));
        assertEquals("310150123456789", rows.get("SIM Subscriber ID"));
        assertEquals("89014103211118510720", rows.get("SIM Card Serial"));
    }
}
