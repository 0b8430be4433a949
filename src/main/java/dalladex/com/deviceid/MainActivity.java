/*
 * Main screen: inflates and binds activity_main, wires the menu button and drawer entries, fills a
 * RecyclerView through one DeviceInfoAdapter, and shows a banner ad. Device details arrive through
 * a chain of collector tasks started with AndroidIdTask; SubscriberIdTask, SimSerialTask and
 * WifiMacTask each add their row and then start another task. Permission results come back here,
 * and a grant recreates the activity so the chain runs again.
 */
package dalladex.com.deviceid;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.DefaultItemAnimator;

import com.facebook.ads.AdSettings;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;

import tasks.CollectorTasks;
import app.deviceinfo.DeviceInfoAdapter;
import app.deviceinfo2.AndroidIdTask;
import app.ui.databinding.ActivityMainBinding;
import app.deviceinfo.DrawerToggleListener;
import app.deviceinfo.ShareClickListener;
import app.deviceinfo.PrivacyPolicyListener;

/**
 * Implements PermissionHost so the adapter can hold this activity as its host, set in onCreate.
 */
public class MainActivity extends AppCompatActivity implements DeviceInfoAdapter.PermissionHost {

    public ActivityMainBinding binding;
    public AdView adView;


    /**
     * Opens a store listing through the market scheme; when no app handles it,
     * ActivityNotFoundException leads to the web page instead.
     */
    public void downloadStatusSaver(View view) {
        try {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=com.example.statussaver")));
        } catch (ActivityNotFoundException anfe) {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.example.statussaver")));

        }

    }

    public void moreAps(View view) {
        try {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/search?q=pub:ExampleDev")));
        } catch (ActivityNotFoundException anfe) {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/search?q=pub:ExampleDev")));
        }
    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // Binds the first child of the content frame, the root that setContentView just inflated,
        // so this must follow that call; DataBinderMapperImpl requires its tag to be
        // layout/activity_main_0.
        binding = DataBindingUtil.bind(((ViewGroup) getWindow().getDecorView()
                .findViewById(android.R.id.content)).getChildAt(0));

        // Makes the ads SDK crash debug builds on integration errors.
        AdSettings.setIntegrationErrorMode(AdSettings.IntegrationErrorMode.INTEGRATION_ERROR_CRASH_DEBUG_MODE);

        binding.menuButton.setOnClickListener(new DrawerToggleListener(MainActivity.this));

        // Method references pass the clicked view on to rateUs and moreAps.
        findViewById(R.id.nav_rate_us).setOnClickListener(this::rateUs);
        findViewById(R.id.nav_more_apps).setOnClickListener(this::moreAps);
        findViewById(R.id.nav_share).setOnClickListener(new ShareClickListener(MainActivity.this));
        findViewById(R.id.nav_privacy_policy).setOnClickListener(new PrivacyPolicyListener(MainActivity.this));


        // One adapter is shared by all collector tasks, which add rows to its items list and
        // notify it.
        final DeviceInfoAdapter adapter = new DeviceInfoAdapter();
        final LinearLayoutManager layoutManager = new LinearLayoutManager(getApplicationContext(), LinearLayoutManager.VERTICAL, false);

        binding.recyclerView.setLayoutManager(layoutManager);
        binding.recyclerView.setItemAnimator(new DefaultItemAnimator());
        // host is set before the adapter is attached and before any task starts, so it is in place
        // when rows appear.
        adapter.host = this;
        binding.recyclerView.setAdapter(adapter);
        // Starts the chain; each later task is started from the previous task's onCollected, not
        // from here.
        new CollectorTasks.TaskRunner().execute(new AndroidIdTask(this, adapter));
        // Add the test device hashed id:
        AdSettings.addTestDevice("YOUR_TEST_DEVICE_HASH");
        // Instantiate an AdView view
        adView = new AdView(
                MainActivity.this,
                "YOUR_PLACEMENT_ID",
                AdSize.BANNER_HEIGHT_90);

        // Find the Ad Container
        ViewGroup adContainer = binding.bannerContainer;

// Add the ad view to your activity layout
        adContainer.addView(adView);

// Request an ad
        AdView.AdViewLoadConfig loadAdConfig = adView.buildLoadAdConfig().build();
        // Loads the banner into the view already placed in bannerContainer; onDestroy releases it.
        adView.loadAd(loadAdConfig);
    }


    /**
     * Opens this app's own store page by package name, with the same market-then-web fallback as
     * downloadStatusSaver.
     */
    public void rateUs(View view) {
        try {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + getPackageName())));
        } catch (ActivityNotFoundException anfe) {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + getPackageName())));

        }

    }

    @Override
    public void onDestroy() {
        // The ad view is destroyed before super.onDestroy; it stays null if onCreate failed before
        // creating it.
        if (adView != null) {
            adView.destroy();
        }
        super.onDestroy();
    }

    @Override
    public void onRequestPermissionsResult(
            int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults
    ) {
        switch (requestCode) {
            // Only request code 4398 is handled. On a grant, recreate() runs onCreate again, and
            // SimSerialTask's permission is then checked against the new state; a denial or a
            // cancelled request, which leaves the results empty, only shows a toast.
            case 4398: {
                // If request is cancelled, the result arrays are empty.
                if (grantResults.length > 0
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    // permission was granted, recreate the activity
                    MainActivity.this.recreate();
                } else {
                    // permission denied
                    Toast.makeText(MainActivity.this, "Permission Denied! This Feature is not Available", Toast.LENGTH_SHORT).show();
                }
            }
        }
    }
}
