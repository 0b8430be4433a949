package d.b.a.b.z;

import android.content.Context;

import com.google.android.material.internal.CheckableImageButton;
import com.google.android.material.textfield.TextInputLayout;

import dalladex.com.deviceid.R;

/**
 * Base of an end icon delegate: keeps the text input layout, its context and its end icon view.
 */
public abstract class m {

    public final TextInputLayout a_4;
    public final Context b;
    public final CheckableImageButton c_4;

    public m(TextInputLayout textInputLayout) {
        this.a_4 = textInputLayout;
        this.b = textInputLayout.getContext();
        this.c_4 = textInputLayout.findViewById(R.id.text_input_end_icon);
    }

    /**
     * Sets up the end icon on the layout.
     */
    public abstract void a();
}
