/*
 * Holds direct references to the views of one device ID row: the title, value and warning texts
 * and the copy, share and permission controls. DeviceIdBindingImpl casts each of these from its
 * mapped view array and passes the root view and field count on to ViewDataBinding.
 */
package app.ui.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class AbstractDeviceIdBinding extends ViewDataBinding {
  public final ImageView copyButton;

  public final TextView idText;

  public final Button permissionButton;

  public final ImageView shareButton;

  public final TextView titleText;

  public final TextView warningText;

  public AbstractDeviceIdBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView copyButton, TextView idText, Button permissionButton, ImageView shareButton,
      TextView titleText, TextView warningText) {
    // DeviceIdBindingImpl passes 0 here, since it tracks no observable fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.copyButton = copyButton;
    this.idText = idText;
    this.permissionButton = permissionButton;
    this.shareButton = shareButton;
    this.titleText = titleText;
    this.warningText = warningText;
  }
}
