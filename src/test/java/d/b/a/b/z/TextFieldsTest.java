/*
 * Robolectric tests for the text field classes, run under the app theme. One test checks the
 * auto-complete field's AT_MOST measuring against its widest adapter item and against the spec
 * cap, then checks a popup choice. The other clicks the password toggle twice and checks the
 * transformation, the selection and the icon state after each click.
 */
package d.b.a.b.z;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.graphics.Rect;
import android.text.InputType;
import android.text.method.PasswordTransformationMethod;
import android.view.ContextThemeWrapper;
import android.view.View;
import android.view.View.MeasureSpec;
import android.widget.ArrayAdapter;
import android.widget.Checkable;
import android.widget.EditText;
import android.widget.ListView;

import com.google.android.material.textfield.TextInputLayout;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import dalladex.com.deviceid.R;

@RunWith(RobolectricTestRunner.class)
public class TextFieldsTest {

    /**
     * Wrapped in the app theme so the Material views find the attributes they read.
     */
    private final Context context = new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme);

    @Test
    public void autoCompleteWidensToItsWidestItemWithinTheSpecAndTakesAChosenItem() {
        TextInputLayout layout = new TextInputLayout(context);
        MaterialAutoCompleteTextView field = new MaterialAutoCompleteTextView(context, null);
        layout.addView(field);
        ArrayAdapter<String> adapter = new ArrayAdapter<>(context, android.R.layout.simple_list_item_1,
                Arrays.asList("a", "an item much wider than the others", "b"));
        // Goes through the override, so the popup holds the same adapter as the field.
        field.setAdapter(adapter);

        int unspecified = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
        View widest = adapter.getView(1, null, layout);
        widest.measure(unspecified, unspecified);
        Rect padding = new Rect();
        // The same background padding that the field adds while measuring.
        field.listPopup.getBackground().getPadding(padding);
        field.measure(MeasureSpec.makeMeasureSpec(5000, MeasureSpec.AT_MOST), unspecified);
        // The expected width counts only the widest item plus the popup padding, which holds while
        // the never-measured end icon adds 0 and super's own width is smaller.
        assertEquals(widest.getMeasuredWidth() + padding.left + padding.right, field.getMeasuredWidth());
        field.measure(MeasureSpec.makeMeasureSpec(40, MeasureSpec.AT_MOST), unspecified);
        // With a 40 px AT_MOST spec, the cap wins over the wider content.
        assertEquals(40, field.getMeasuredWidth());

        ListView popupList = new ListView(context);
        popupList.setAdapter(adapter);
        // A plain ListView on the same adapter serves as the parent, so getItemAtPosition(1)
        // returns the long item; the view and id arguments are not read.
        new PopupItemClickListener(field).onItemClick(popupList, null, 1, 1);
        assertEquals("an item much wider than the others", field.getText().toString());
    }

    @Test
    public void passwordToggleShowsAndHidesThePasswordKeepingTheSelection() {
        TextInputLayout layout = new TextInputLayout(context);
        EditText password = new EditText(context);
        password.setInputType(InputType.TYPE_TEXT_VARIATION_PASSWORD);
        layout.addView(password);
        password.setText("secret");
        new PasswordToggleEndIconDelegate(layout).initialize();
        // The cursor is placed after initialize, which has already hidden the text of this
        // password field.
        password.setSelection(3);
        assertTrue(password.getTransformationMethod() instanceof PasswordTransformationMethod);

        View icon = layout.findViewById(R.id.text_input_end_icon);
        icon.performClick();
        assertNull(password.getTransformationMethod());
        assertEquals(3, password.getSelectionEnd());
        // The icon is expected to read checked while the text is shown and unchecked once it is
        // hidden again.
        assertTrue(((Checkable) icon).isChecked());
        icon.performClick();
        assertTrue(password.getTransformationMethod() instanceof PasswordTransformationMethod);
        assertEquals(3, password.getSelectionEnd());
        assertFalse(((Checkable) icon).isChecked());
    }
}
