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
public class r extends m {

    public final TextWatcher d_4 = new TextWatcherAdapter() {

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            r.this.c_4.setChecked(!r.e(r.this));
        }
    };


    public final TextInputLayout.OnEditTextAttachedListener e = new TextInputLayout.OnEditTextAttachedListener() {
        @Override
        public void onEditTextAttached(@NonNull TextInputLayout textInputLayout) {
            final EditText editText = textInputLayout.getEditText();

            // Make the end icon visible and checkable
            textInputLayout.setEndIconVisible(true);
            textInputLayout.setEndIconCheckable(true);

            // Check the icon while the password is shown
            r.this.c_4.setChecked(!r.e(r.this));

            // Remove first so the watcher is never added twice
            editText.removeTextChangedListener(r.this.d_4);

            editText.addTextChangedListener(r.this.d_4);
        }
    };

    public final TextInputLayout.OnEndIconChangedListener f =
            new TextInputLayout.OnEndIconChangedListener() {
                @Override
                public void onEndIconChanged(
                        @NonNull TextInputLayout textInputLayout, int previousIcon) {
                    final EditText editText = textInputLayout.getEditText();
                    if (editText != null
                            && previousIcon == 1) {
                        editText.setTransformationMethod(PasswordTransformationMethod.getInstance());
                        editText.post(
                                new Runnable() {
                                    @Override
                                    public void run() {
                                        editText.removeTextChangedListener(r.this.d_4);
                                    }
                                });
                    }
                }
            };

    public r(TextInputLayout textInputLayout) {
        super(textInputLayout);
    }

    public static boolean e(@NonNull r delegate) {
        final EditText editText = delegate.a_4.getEditText();
        return editText != null
                && (editText.getTransformationMethod() instanceof PasswordTransformationMethod);
    }

    @Override
    public void a() {
        this.a_4.setEndIconDrawable(AppCompatResources.getDrawable(this.b, R.drawable.design_password_eye));
        this.a_4.setEndIconContentDescription(this.a_4.getResources().getText(R.string.password_toggle_content_description));

        a_4.setEndIconOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final EditText editText = a_4.getEditText();
                if (editText == null) {
                    return;
                }

                final int selection = editText.getSelectionEnd();

                // Show the password if it is hidden, else hide it.
                editText.setTransformationMethod(
                        r.e(r.this)
                                ? null
                                : PasswordTransformationMethod.getInstance());

                // And restore back the selection.
                if (selection >= 0) {
                    editText.setSelection(selection);
                }
                a_4.refreshEndIconDrawableState();
            }
        });

        a_4.addOnEditTextAttachedListener(e);
        a_4.addOnEndIconChangedListener(f);

        EditText editText = a_4.getEditText();
        if (editText != null) {

            // Hide the text of password input types
            final boolean isPasswordInput =
                    editText != null
                            && (editText.getInputType() == InputType.TYPE_TEXT_VARIATION_PASSWORD
                            || editText.getInputType() == InputType.TYPE_TEXT_VARIATION_WEB_PASSWORD
                            || editText.getInputType() == InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD
                            || editText.getInputType() == InputType.TYPE_NUMBER_VARIATION_PASSWORD);

            if (isPasswordInput) {
                editText.setTransformationMethod(PasswordTransformationMethod.getInstance());
            }

        }

    }

}
