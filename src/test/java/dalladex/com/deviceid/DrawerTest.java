/*
 * Tests MainActivity's navigation drawer under Robolectric: the menu button toggles the start
 * drawer, each entry shows its label and starts an intent that is read back from the shadow
 * activity, and the rate entry falls back to a web page. Activities come from Screen.start, which
 * returns only after the collector chain has ended.
 */
package dalladex.com.deviceid;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class DrawerTest {

    /**
     * Returns the intent the click started, or null if it started none; each call takes that
     * intent off the shadow's queue, so one click is read once.
     */
    private static Intent click(MainActivity activity, int id) {
        activity.findViewById(id).performClick();
        return shadowOf(activity).getNextStartedActivity();
    }

    /** The drawer slides as it is drawn; Robolectric draws nothing, so the frames are driven here. */
    private static void slide(MainActivity activity) {
        // Sixty 16 ms frames give about a second of looper time, with computeScroll after each so
        // the drawer's scroller moves; without them the drawer stays where the click left it.
        for (int frame = 0; frame < 60; frame++) {
            Screen.idle(16);
            activity.binding.drawerLayout.computeScroll();
        }
    }

    @Test
    public void menuButtonOpensAndClosesTheStartDrawer() {
        MainActivity activity = Screen.start();
        activity.binding.menuButton.performClick();
        slide(activity);
        assertTrue(activity.binding.drawerLayout.isDrawerOpen(Gravity.START));
        activity.binding.menuButton.performClick();
        slide(activity);
        assertFalse(activity.binding.drawerLayout.isDrawerOpen(Gravity.START));
    }

    @Test
    public void eachEntryShowsItsLabelAndStartsItsIntent() {
        MainActivity activity = Screen.start();
        // Each entry is a group whose first child is its label.
        assertEquals("Version 1.0.9", ((TextView) ((ViewGroup) activity.findViewById(R.id.nav_version)).getChildAt(0)).getText().toString());
        assertEquals("Rate Us", ((TextView) ((ViewGroup) activity.findViewById(R.id.nav_rate_us)).getChildAt(0)).getText().toString());

        // By default Robolectric does not check whether any activity resolves an intent, so the
        // market link itself is what comes back.
        assertEquals("market://details?id=dalladex.com.deviceid", click(activity, R.id.nav_rate_us).getDataString());
        assertEquals("http://play.google.com/store/search?q=pub:ExampleDev", click(activity, R.id.nav_more_apps).getDataString());
        assertEquals("https://privacy.example/policy", click(activity, R.id.nav_privacy_policy).getDataString());
        assertEquals("market://details?id=com.example.statussaver", click(activity, R.id.textView).getDataString());
        // Sharing starts a chooser, and the ACTION_SEND carrying the app's link travels inside it
        // as EXTRA_INTENT.
        Intent chooser = click(activity, R.id.nav_share);
        assertEquals("Share App", chooser.getCharSequenceExtra(Intent.EXTRA_TITLE).toString());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("https://share.example/app", send.getCharSequenceExtra(Intent.EXTRA_TEXT).toString());
    }

    @Test
    public void rateUsOpensTheWebPageWhenNoAppTakesTheStoreLink() {
        MainActivity activity = Screen.start();
        Uri web = Uri.parse("https://play.google.com/store/apps/details?id=dalladex.com.deviceid");
        ResolveInfo browser = new ResolveInfo();
        browser.activityInfo = new ActivityInfo();
        browser.activityInfo.packageName = "org.example.browser";
        browser.activityInfo.name = "org.example.browser.Browser";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW, web), browser);
        // Only the browser resolves the web address, and with this check on, an intent that
        // nothing resolves throws ActivityNotFoundException. The market link therefore fails, and
        // the web intent is the one that gets started.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        assertEquals(web, click(activity, R.id.nav_rate_us).getData());
    }
}
