/*
 * Opens a share chooser that offers a plain-text link to the app. The intent is tagged with the
 * calling package and activity.
 */
package app.deviceinfo;

import android.content.ComponentName;
import android.content.Intent;
import android.view.View;

import dalladex.com.deviceid.MainActivity;

public final class ShareClickListener implements View.OnClickListener {

    public final MainActivity activity;

    public ShareClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        ComponentName componentName = activity.getComponentName();
        Intent intent = new Intent().setAction(Intent.ACTION_SEND);
        // The caller's package and activity are stored under both the AndroidX and the older
        // support-library extra keys, so a receiver reading either key finds them.
        intent.putExtra("androidx.core.app.EXTRA_CALLING_PACKAGE", activity.getPackageName());
        intent.putExtra("android.support.v4.app.EXTRA_CALLING_PACKAGE", activity.getPackageName());
        intent.putExtra("androidx.core.app.EXTRA_CALLING_ACTIVITY", componentName);
        intent.putExtra("android.support.v4.app.EXTRA_CALLING_ACTIVITY", componentName);
        // NEW_DOCUMENT lets the chosen share target open as its own entry in recents.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_DOCUMENT);
        intent.putExtra(Intent.EXTRA_TEXT, "https://share.example/app");
        intent.setType("text/plain");
        if(Intent.ACTION_SEND_MULTIPLE.equals(intent.getAction())) {
            intent.setAction(Intent.ACTION_SEND);
            intent.removeExtra(Intent.EXTRA_STREAM);
        }
        // The chooser lets the user pick a target app each time, under the title "Share App".
        activity.startActivity(Intent.createChooser(intent, "Share App"));
    }

}
