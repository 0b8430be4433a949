/*
 * Shared base for the text field's end icon behaviours. The constructor captures the layout, the
 * layout's context and the layout's end icon button once, and subclasses use these in initialize
 * to set the icon's drawable, description and listeners.
 */
package d.b.a.b.z;

import android.content.Context;

import com.google.android.material.internal.CheckableImageButton;
import com.google.android.material.textfield.TextInputLayout;

import dalladex.com.deviceid.R;

/**
 * Base of an end icon delegate: keeps the text input layout, its context and its end icon view.
 */
public abstract class EndIconDelegate {

    public final TextInputLayout textInputLayout;
    public final Context context;
    public final CheckableImageButton endIconView;

    public EndIconDelegate(TextInputLayout textInputLayout) {
        this.textInputLayout = textInputLayout;
        this.context = textInputLayout.getContext();
        this.endIconView = textInputLayout.findViewById(R.id.text_input_end_icon);
    }

    /**
     * Sets up the end icon on the layout.
     */
    public abstract void initialize();
}
