/*
 * Item click handler that MaterialAutoCompleteTextView installs on its popup. It reads the clicked
 * item from the AdapterView, writes it through the field's updateText without starting a new
 * filtering pass, and then dismisses the field's popup.
 */
package d.b.a.b.z;

import android.view.View;
import android.widget.AdapterView;

/**
 * Puts the item chosen in the list popup of a {@link MaterialAutoCompleteTextView} into that field
 * and closes the popup.
 */
public class PopupItemClickListener implements AdapterView.OnItemClickListener {

    public final MaterialAutoCompleteTextView textView;

    public PopupItemClickListener(MaterialAutoCompleteTextView textView) {
        this.textView = textView;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        MaterialAutoCompleteTextView.updateText(this.textView, parent.getItemAtPosition(position));
        this.textView.listPopup.dismiss();
    }
}
