package app.deviceinfo;

import android.view.Gravity;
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
        // Open the start drawer when it is closed, else close it
        DrawerLayout drawerLayout = activity.binding.drawerLayout;
        // Both calls throw IllegalArgumentException ("No drawer view found with gravity ...") when
        // the layout holds no drawer at that gravity.
        if (!drawerLayout.isDrawerOpen(Gravity.START)) {
            drawerLayout.openDrawer(Gravity.START, true);
        } else {
            drawerLayout.closeDrawer(Gravity.START, true);
        }
    }

}
