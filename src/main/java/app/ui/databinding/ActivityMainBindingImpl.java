package app.ui.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.navigation.NavigationView;

import dalladex.com.deviceid.R;

public class ActivityMainBindingImpl extends ActivityMainBinding {
  public static final ViewDataBinding.IncludedLayouts sIncludes;

  public static final SparseIntArray sViewsWithIds;

  /**
   * executeBindings(), hasPendingBindings() and invalidateAll() use this without a null check, so
   * slot 2 must always hold the header binding.
   */
  public final AbstractNavHeaderBinding mboundView11;
  /**
   * -1 sets every bit, so hasPendingBindings() reports pending work from construction until
   * executeBindings() clears it.
   */
  public long mDirtyFlags = -1L;

  static {
    // Nine slots, the same count passed to mapBindings(): slot 0 is the drawer, slot 1 the
    // navigation view and slot 2 the header binding.
    sIncludes = new ViewDataBinding.IncludedLayouts(9);
    // the navigation drawer layout is included at index 1
    sIncludes.layouts[1] = new String[] {"nav_drawer"};
    // Slot 2 receives the nav_drawer binding, read back as mboundView11.
    sIncludes.indexes[1] = new int[] {2};
    sIncludes.layoutIds[1] = new int[] {R.layout.nav_drawer};
    sViewsWithIds = new SparseIntArray();
    // Slots 3 to 8 must match the bindings[] casts in the private constructor; renumbering only
    // one side hands a view the wrong type.
    sViewsWithIds.put(R.id.t, 3);
    sViewsWithIds.put(R.id.menu, 4);
    sViewsWithIds.put(R.id.textView2, 5);
    sViewsWithIds.put(R.id.recyclerView, 6);
    sViewsWithIds.put(R.id.banner_container, 7);
    sViewsWithIds.put(R.id.progressBar2, 8);
  }

  public ActivityMainBindingImpl(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
  }

  private ActivityMainBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (LinearLayout) bindings[7]
        , (DrawerLayout) bindings[0]
        , (ImageButton) bindings[4]
        , (NavigationView) bindings[1]
        , (ProgressBar) bindings[8]
        , (RecyclerView) bindings[6]
        , (View) bindings[3]
        , (TextView) bindings[5]
        );
    this.drawerLayout.setTag(null);
    this.mboundView11 = (AbstractNavHeaderBinding) bindings[2];
    if (this.mboundView11 != null) {
      // the included header binding is contained in this one
      setContainedBinding(this.mboundView11);
    }
    this.navigationView.setTag(null);
    root.setTag(R.id.dataBinding, this);
    invalidateAll();
  }

  /**
   * Evaluates the pending bindings, including those of the included header.
   */
  @Override
  public void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0L;
    }
    executeBindingsOn(mboundView11);
  }

  /**
   * True while either this binding or the included header has pending changes.
   */
  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    if (mboundView11.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  /**
   * Sets only bit 1, but executeBindings() clears every bit.
   */
  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 1L;
    }
    mboundView11.invalidateAll();
    requestRebind();
  }

  /**
   * This layout declares no variables, so none is set.
   */
  @Override
  public boolean setVariable(int variableId, Object variable) {
    return false;
  }

  /**
   * No observable fields are bound, so no change needs a rebind.
   */
  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }
}
