/*
 * Maps the app's three data-binding layouts to their generated binding classes. A layout resource
 * id is first turned into a local constant through INTERNAL_LAYOUT_ID_LOOKUP, then the root view's
 * tag must name that same layout before the binding is built; getLayoutId goes the other way, from
 * tag to resource id. collectDependencies adds the library's own mapper.
 */
package dalladex.com.deviceid;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.ui.databinding.ActivityMainBindingImpl;
import app.ui.databinding.DeviceIdBindingImpl;
import app.ui.databinding.NavHeaderBindingImpl;

import java.util.ArrayList;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Local ids must stay above zero, because getDataBinder treats 0 as an unknown layout.
   */
  private static final int LAYOUT_ACTIVITYMAIN = 1;

  private static final int LAYOUT_LISTITEM = 2;

  private static final int LAYOUT_NAVDRAWER = 3;

  /**
   * Maps layout resource ids to the local constants; SparseIntArray.get returns 0 for any id not
   * put here.
   */
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(3);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(dalladex.com.deviceid.R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(dalladex.com.deviceid.R.layout.list_item, LAYOUT_LISTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(dalladex.com.deviceid.R.layout.nav_drawer, LAYOUT_NAVDRAWER);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // Each mapped root view must carry a tag naming its layout, so an untagged view is an error
      // rather than a miss.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYMAIN: {
          // The tag must match the layout resolved from layoutId; a list_item tag on the
          // activity_main layout is rejected.
          if("layout/activity_main_0".equals(tag)) {
            return new ActivityMainBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
        }
        case  LAYOUT_LISTITEM: {
          if("layout/list_item_0".equals(tag)) {
            return new DeviceIdBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for list_item is invalid. Received: " + tag);
        }
        case  LAYOUT_NAVDRAWER: {
          if("layout/nav_drawer_0".equals(tag)) {
            return new NavHeaderBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for nav_drawer is invalid. Received: " + tag);
        }
      }
    }
    // Layout ids missing from the table give null instead of an exception.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is checked.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // The switch has no cases, so even a mapped layout with a tagged first view falls through to
      // null.
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  /**
   * Gives the layout id for a root view's tag, or 0 when the tag is none of these layouts.
   */
  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    switch (tag) {
      case "layout/activity_main_0":
        return dalladex.com.deviceid.R.layout.activity_main;
      case "layout/list_item_0":
        return dalladex.com.deviceid.R.layout.list_item;
      case "layout/nav_drawer_0":
        return dalladex.com.deviceid.R.layout.nav_drawer;
    }
    return 0;
  }

  /**
   * These layouts declare no variables, so no BR id is known here.
   */
  @Override
  public String convertBrIdToString(int localId) {
    return null;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Adds the data-binding library's base adapters mapper so lookups can reach its bindings too.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }
}
