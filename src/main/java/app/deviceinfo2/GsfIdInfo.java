/*
 * Describes the GSF identifier entry and queries its value. queryGsfAndroidId() asks the gservices
 * content provider for the android_id key and turns the returned decimal number into hex.
 * GsfIdTask calls the query and displays the result through this class.
 */
package app.deviceinfo2;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;

import app.deviceinfo.DeviceInfo;

public class GsfIdInfo extends DeviceInfo {
    public GsfIdInfo(String title, String info) {
        super(title, info, "A 64-bit number (as a hex string) that is randomly generated on the device's first(Google Services Framework) GSF login and should remain constant for the lifetime of the device. \n" + " (The value may change if a factory reset is performed or you clear the GSF app data on the device.)");
        note = "Restricted in Android 10 and above";
    }

    public static String queryGsfAndroidId(Context context) {
        Uri uri = Uri.parse("content://com.google.android.gsf.gservices");
        String id_key = "android_id";
        String[] params = new String[]{id_key};
        // The key goes in as a selection argument with no selection string. A null cursor means
        // the provider could not be reached.
        Cursor cursor = context.getContentResolver().query(uri, null, null, params, null);
        // No row, or fewer than two columns, means there is no value. The open cursor then falls
        // through to be closed below.
        if (cursor != null && (!cursor.moveToFirst() || cursor.getColumnCount() < 2)) {
            if (cursor.isClosed()) {
                return null;
            }
        } else if (cursor == null) {
            return null;
        } else {
            try {
                // Column 1 holds the value as decimal text; for example "255" becomes "ff", and
                // "-1" becomes sixteen f's. Null or non-numeric text throws NumberFormatException.
                String gsfId = Long.toHexString(Long.parseLong(cursor.getString(1)));
                if (!cursor.isClosed()) {
                    cursor.close();
                }
                return gsfId;
            } catch (NumberFormatException e) {
                if (cursor.isClosed()) {
                    return null;
                }
            }
        }
        // Reached with an open cursor that gave no usable value; it is closed before returning
        // null.
        cursor.close();
        return null;
    }

}
