package d.b.a.b.z;

import android.view.View;
import android.widget.AdapterView;

/**
 * Puts the item chosen in the list popup of a {@link p} into that field and closes the popup.
 */
public class o implements AdapterView.OnItemClickListener {

    public final p a;

    public o(p textView) {
        this.a = textView;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        p.a(this.a, parent.getItemAtPosition(position));
        this.a.e.dismiss();
    }
}
