/*
 * Base binding for the main screen that exposes the drawer, navigation view, menu button, list and
 * banner container as fields. ActivityMainBindingImpl supplies each view from its mapped array.
 * The progress bar and two text views are accepted by the constructor but not stored.
 * AndroidIdTask reaches the progress bar through findViewById.
 */
package app.ui.databinding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.navigation.NavigationView;

public abstract class ActivityMainBinding extends ViewDataBinding {
  public final LinearLayout bannerContainer;

  public final DrawerLayout drawerLayout;

  public final ImageButton menuButton;

  public final NavigationView navigationView;

  public final RecyclerView recyclerView;

  public ActivityMainBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout bannerContainer, DrawerLayout drawerLayout, ImageButton menuButton,
      NavigationView navigationView, ProgressBar progressBar2, RecyclerView recyclerView, View t,
      TextView textView2) {
    // ActivityMainBindingImpl passes 0 for the local field count.
    super(_bindingComponent, _root, _localFieldCount);
    this.bannerContainer = bannerContainer;
    this.drawerLayout = drawerLayout;
    this.menuButton = menuButton;
    this.navigationView = navigationView;
    this.recyclerView = recyclerView;
  }
}
