/*
 * Binds the navigation drawer header and writes a fixed version string into its version text. The
 * static table maps eight header view ids to slots 2 to 9. mapBindings() fills a ten-slot array
 * with the root layout at slot 0 and the version text at slot 1, and the constructor hands the
 * other slots to AbstractNavHeaderBinding. The constructor marks bit 1 dirty and requests a
 * rebind. executeBindings() then sets the text only when it differs from what the view already
 * shows.
 */
package app.ui.databinding;

import android.text.Spanned;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import dalladex.com.deviceid.R;

public class NavHeaderBindingImpl extends AbstractNavHeaderBinding {

    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.appCompatImageView, 2);
        sViewsWithIds.put(R.id.imageView, 3);
        sViewsWithIds.put(R.id.textView, 4);
        sViewsWithIds.put(R.id.nav_rate_us, 5);
        sViewsWithIds.put(R.id.nav_privacy_policy, 6);
        sViewsWithIds.put(R.id.nav_share, 7);
        sViewsWithIds.put(R.id.nav_more_apps, 8);
        sViewsWithIds.put(R.id.nav_version, 9);
    }

    public final TextView versionText;
    /**
     * Starts at -1, but the constructor sets it to 1 before returning. executeBindings() reads
     * only bit 1.
     */
    public long dirtyFlags = -1L;

    public NavHeaderBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 10 covers the root, the version text and the eight ids in the table.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, null, sViewsWithIds));
    }

    private NavHeaderBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (ImageView) bindings[2]
                , (ImageView) bindings[3]
                , (ConstraintLayout) bindings[0]
                , (LinearLayout) bindings[8]
                , (LinearLayout) bindings[6]
                , (LinearLayout) bindings[5]
                , (LinearLayout) bindings[7]
                , (LinearLayout) bindings[9]
                , (TextView) bindings[4]
        );
        this.rootLayout.setTag(null);
        // Slot 1 has no entry in sViewsWithIds, yet it is cast and dereferenced here, so
        // mapBindings() must fill it.
        this.versionText = (TextView) bindings[1];
        this.versionText.setTag(null);
        root.setTag(R.id.dataBinding, this);
        synchronized (this) {
            this.dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * Evaluates the pending bindings, setting the version text when it differs from the shown one.
     */
    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Copies and clears the flags under the lock. A concurrent invalidateAll() is then
            // either covered by this pass or leaves the flag set for the next one.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        if ((dirtyFlags & 0x1L) != 0L) {
            TextView versionText = this.versionText;
            CharSequence oldText = versionText.getText();
            CharSequence newText = "Version 1.0.9";
            // Checks reference identity first; the same object needs no further work.
            if (newText != oldText) {
                // A string literal is never Spanned, so the constant always takes the else branch
                // and is compared character by character.
                if (newText instanceof Spanned) {
                    if (newText.equals(oldText)) {
                        return;
                    }
                } else {
                    boolean changed = true;
                    // A null old text counts as changed.
                    if (oldText != null) {
                        int length = newText.length();
                        // Only equal lengths lead to a character walk. For example, a shown
                        // "Version 1.0.8" matches up to its last character and is replaced; a text
                        // of different length is replaced without comparing.
                        if (length == oldText.length()) {
                            changed = false;
                            for (int index = 0; index < length; index++) {
                                if (newText.charAt(index) != oldText.charAt(index)) {
                                    changed = true;
                                    break;
                                }
                            }
                        }
                    }
                    // Returning ends executeBindings() outright; work added after this block would be
                    // skipped whenever the text is unchanged.
                    if (!changed) {
                        return;
                    }
                }
                versionText.setText(newText);
            }
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True from construction, or from invalidateAll(), until executeBindings() clears the
            // flags.
            if (dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 1 is the only one executeBindings() acts on.
            this.dirtyFlags = 1L;
        }
        requestRebind();
    }

    /**
     * This layout declares no variables, so none is set.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
      return false;
    }

    /**
     * No observable fields are bound, so no change needs a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
      return false;
    }
}
