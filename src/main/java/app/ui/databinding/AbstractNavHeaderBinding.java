/*
 * Base binding for the navigation drawer header that keeps its root ConstraintLayout.
 * NavHeaderBindingImpl supplies that root together with the other header views from its mapped
 * array.
 */
package app.ui.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class AbstractNavHeaderBinding extends ViewDataBinding {
  public final ConstraintLayout rootLayout;

  public AbstractNavHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView appCompatImageView, ImageView imageView, ConstraintLayout rootLayout,
      LinearLayout navMoreApps, LinearLayout navPrivacyPolicy, LinearLayout navRateUs,
      LinearLayout navShare, LinearLayout navVersion, TextView textView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
  }
}
