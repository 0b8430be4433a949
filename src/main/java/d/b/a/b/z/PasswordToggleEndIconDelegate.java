/*
 * Turns the layout's end icon into a show/hide switch for its EditText. initialize sets the icon,
 * its description and its click handler, registers two layout listeners and at once hides the text
 * of password input types. Password visibility lives in the EditText's transformation method: a
 * PasswordTransformationMethod means hidden and anything else means shown, and the icon's checked
 * state is kept equal to shown. A text watcher refreshes that state before each text change; it is
 * added when an EditText is attached and removed once the end icon changes away from the password
 * toggle.
 */
package d.b.a.b.z;

import android.text.InputType;
import android.text.TextWatcher;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.EditText;

import androidx.annotation.NonNull;

import androidx.appcompat.content.res.AppCompatResources;

import com.google.android.material.internal.TextWatcherAdapter;
import com.google.android.material.textfield.TextInputLayout;

import dalladex.com.deviceid.R;

/**
 * End icon delegate that toggles the visibility of a password.
 */
public class PasswordToggleEndIconDelegate extends EndIconDelegate {

    /**
     * Created once per delegate, so the same watcher instance can be removed and added again on
     * each attach.
     */
    public final TextWatcher textWatcher = new TextWatcherAdapter() {

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            // Runs before every text change, so the icon is set from whatever transformation is in
            // place at that moment.
            endIconView.setChecked(!hasPasswordTransformation(PasswordToggleEndIconDelegate.this));
        }
    };


    public final TextInputLayout.OnEditTextAttachedListener onEditTextAttachedListener = new TextInputLayout.OnEditTextAttachedListener() {
        @Override
        public void onEditTextAttached(@NonNull TextInputLayout textInputLayout) {
            final EditText editText = textInputLayout.getEditText();

            // Make the end icon visible and checkable
            textInputLayout.setEndIconVisible(true);
            textInputLayout.setEndIconCheckable(true);

            // Check the icon while the password is shown
            endIconView.setChecked(!hasPasswordTransformation(PasswordToggleEndIconDelegate.this));

            // Remove first so the watcher is never added twice
            editText.removeTextChangedListener(textWatcher);

            editText.addTextChangedListener(textWatcher);
        }
    };

    public final TextInputLayout.OnEndIconChangedListener onEndIconChangedListener =
            new TextInputLayout.OnEndIconChangedListener() {
                @Override
                public void onEndIconChanged(
                        @NonNull TextInputLayout textInputLayout, int previousIcon) {
                    final EditText editText = textInputLayout.getEditText();
                    // Only a change away from the password toggle is handled; the text goes back
                    // to hidden so that a password is not left visible after the icon changes.
                    if (editText != null
                            && previousIcon == TextInputLayout.END_ICON_PASSWORD_TOGGLE) {
                        editText.setTransformationMethod(PasswordTransformationMethod.getInstance());
                        // The watcher is removed in a posted Runnable, which runs on a later pass
                        // of the view's message queue rather than inside this callback.
                        editText.post(
                                new Runnable() {
                                    @Override
                                    public void run() {
                                        editText.removeTextChangedListener(textWatcher);
                                    }
                                });
                    }
                }
            };

    public PasswordToggleEndIconDelegate(TextInputLayout textInputLayout) {
        super(textInputLayout);
    }

    /**
     * Returns false when the layout holds no EditText, and callers then treat the text as shown.
     */
    public static boolean hasPasswordTransformation(@NonNull PasswordToggleEndIconDelegate delegate) {
        final EditText editText = delegate.textInputLayout.getEditText();
        return editText != null
                && (editText.getTransformationMethod() instanceof PasswordTransformationMethod);
    }

    @Override
    public void initialize() {
        this.textInputLayout.setEndIconDrawable(AppCompatResources.getDrawable(this.context, R.drawable.design_password_eye));
        this.textInputLayout.setEndIconContentDescription(this.textInputLayout.getResources().getText(R.string.password_toggle_content_description));

        textInputLayout.setEndIconOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final EditText editText = textInputLayout.getEditText();
                if (editText == null) {
                    return;
                }

                // getSelectionEnd is -1 when the text has no selection, and the check below then
                // leaves the selection alone; for "secret" with the cursor at 3, the cursor is put
                // back at 3.
                final int selection = editText.getSelectionEnd();

                // Show the password if it is hidden, else hide it.
                editText.setTransformationMethod(
                        hasPasswordTransformation(PasswordToggleEndIconDelegate.this)
                                ? null
                                : PasswordTransformationMethod.getInstance());

                // And restore back the selection.
                if (selection >= 0) {
                    editText.setSelection(selection);
                }
                textInputLayout.refreshEndIconDrawableState();
            }
        });

        textInputLayout.addOnEditTextAttachedListener(onEditTextAttachedListener);
        textInputLayout.addOnEndIconChangedListener(onEndIconChangedListener);

        EditText editText = textInputLayout.getEditText();
        if (editText != null) {

            // Hide the text of password input types
            final boolean isPasswordInput =
                    editText != null
                            && (editText.getInputType() == InputType.TYPE_TEXT_VARIATION_PASSWORD
                            || editText.getInputType() == InputType.TYPE_TEXT_VARIATION_WEB_PASSWORD
                            || editText.getInputType() == InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD
                            || editText.getInputType() == InputType.TYPE_NUMBER_VARIATION_PASSWORD);

            // The whole input type is compared, so it must equal one of the four variation values
            // exactly; such a field starts with its text hidden.
            if (isPasswordInput) {
                editText.setTransformationMethod(PasswordTransformationMethod.getInstance());
            }

        }

    }

}
