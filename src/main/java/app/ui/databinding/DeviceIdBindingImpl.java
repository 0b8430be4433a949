/*
 * Binds one device ID row layout. A static table maps six view ids to slots 1 to 6, and
 * mapBindings() fills a seven-element array with the root at slot 0. The constructor casts each
 * slot into the fields of AbstractDeviceIdBinding. The dirty flag marks a binding pass as pending
 * until executeBindings() clears it. Because the layout has no variables or observed fields, that
 * pass does nothing but reset the flag.
 */
package app.ui.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import dalladex.com.deviceid.R;

public class DeviceIdBindingImpl extends AbstractDeviceIdBinding {
  public final RelativeLayout rootLayout;
  /**
   * -1 sets every bit, but the constructor replaces it with 1 before it returns.
   */
  public long mDirtyFlags = -1L;

  public DeviceIdBindingImpl(DataBindingComponent bindingComponent, View root) {
    // 7 is the slot count: the root plus the six ids in sViewsWithIds.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
  }

  private DeviceIdBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (ImageView) bindings[3]
        , (TextView) bindings[2]
        , (Button) bindings[5]
        , (ImageView) bindings[4]
        , (TextView) bindings[1]
        , (TextView) bindings[6]
        );
    // Slot 0 is the root view, which must be a RelativeLayout or the cast throws.
    this.rootLayout = (RelativeLayout) bindings[0];
    this.rootLayout.setTag(null);
    root.setTag(R.id.dataBinding, this);
    synchronized(this) {
        mDirtyFlags = 0x1L;
    }
    // Schedules a binding pass, which runs executeBindings() and clears the flag.
    requestRebind();
  }

  /**
   * Filled when the class loads, before the constructor reads it through mapBindings().
   */
  public static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.title, 1);
    sViewsWithIds.put(R.id.id, 2);
    sViewsWithIds.put(R.id.copy, 3);
    sViewsWithIds.put(R.id.share, 4);
    sViewsWithIds.put(R.id.permissionBtn, 5);
    sViewsWithIds.put(R.id.warning, 6);
  }

  /**
   * Evaluates the pending bindings; this layout has no bound expressions.
   */
  @Override
  public void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0L;
    }
  }

  /**
   * Pending only until executeBindings() clears the flag set by the constructor or invalidateAll().
   */
  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
      return false;
    }
  }

  @Override
  public void invalidateAll() {
    // Marks the binding dirty again; the rebind requested below clears it.
    synchronized(this) {
        mDirtyFlags = 1L;
    }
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
