/*
 * Opens the privacy policy web page in whichever app handles a VIEW intent for that address.
 */
package app.deviceinfo;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import dalladex.com.deviceid.MainActivity;

public final class PrivacyPolicyListener implements View.OnClickListener {

    public final MainActivity activity;

    public PrivacyPolicyListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // startActivity throws ActivityNotFoundException if no installed app can view the link.
        activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://privacy.example/policy")));
    }
}
