package app.deviceinfo;

import android.view.View;

import androidx.drawerlayout.widget.DrawerLayout;

import dalladex.com.deviceid.MainActivity;

public final class DrawerToggleListener implements View.OnClickListener {

    public final MainActivity activity;

    public DrawerToggleListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        MainActivity activity = this.activity;

        // Open the start drawer (gravity 8388611 is Gravity.START) when it is closed, else close it
        DrawerLayout drawerLayout = activity.binding.drawerLayout;
        // Gravity 8388611 is Gravity.START.
        View drawerView = drawerLayout.d(8388611);
        // The drawer view is looked up again in each branch.
        if (drawerView == null || !drawerLayout.l(drawerView)) {
            View drawerActionBar = activity.binding.drawerLayout.d(8388611);
            if (drawerActionBar != null) {
                activity.binding.drawerLayout.o(drawerActionBar, true);
            } else {
                // Both branches throw IllegalArgumentException when the lookup returns null, so
                // the layout must hold a drawer at that gravity.
                throw new IllegalArgumentException("No drawer view found with gravity " + DrawerLayout.i(8388611));
            }
        } else {
            View headerActionBar = activity.binding.drawerLayout.d(8388611);
            if (headerActionBar != null) {
                activity.binding.drawerLayout.b(headerActionBar, true);
            } else {
                throw new IllegalArgumentException("No drawer view found with gravity " + DrawerLayout.i(8388611));
            }
        }
    }

}
