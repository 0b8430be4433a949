/*
 * Auto-complete field for use inside a TextInputLayout. It runs its own modal ListPopupWindow
 * anchored to itself, keeps that popup on the same adapter as the field, and puts a clicked item
 * into the text through PopupItemClickListener. It borrows the enclosing layout's hint. When it is
 * measured with an AT_MOST width, it sizes itself from the items it would show, measuring them one
 * by one through the adapter.
 */
package d.b.a.b.z;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.text.InputType;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.accessibility.AccessibilityManager;
import android.widget.Filterable;
import android.widget.ListAdapter;

import androidx.appcompat.widget.AppCompatAutoCompleteTextView;
import androidx.appcompat.widget.ListPopupWindow;

import com.google.android.material.internal.ThemeEnforcement;
import com.google.android.material.textfield.TextInputLayout;
import com.google.android.material.theme.overlay.MaterialThemeOverlay;

import java.util.Locale;

import dalladex.com.deviceid.R;

/**
 * Text field that, under an AT_MOST width spec, widens itself to fit up to 15 adapter items plus
 * popup padding and the end icon, capped by the spec size.
 */
public class MaterialAutoCompleteTextView extends AppCompatAutoCompleteTextView {

    /**
     * Popup shared with PopupItemClickListener, which dismisses it after a choice; it is also the
     * popup shown under touch exploration.
     */
    public final ListPopupWindow listPopup;
    /**
     * Reused on every measure pass to receive the popup background's padding, so no Rect is
     * allocated while measuring.
     */
    public final Rect popupPadding = new Rect();
    /**
     * Checked for null before use in showDropDown.
     */
    public final AccessibilityManager accessibilityManager;

    public MaterialAutoCompleteTextView(Context context, AttributeSet attrs) {
        // The context is wrapped with the Material theme overlay before super sees it, so
        // getContext below returns the wrapped context and the attributes are read against it.
        super(MaterialThemeOverlay.wrap(context, attrs, R.attr.autoCompleteTextViewStyle, 0), attrs, R.attr.autoCompleteTextViewStyle);
        Context themedContext = this.getContext();

        TypedArray typedArray = ThemeEnforcement.obtainStyledAttributes(themedContext, attrs, R.styleable.MaterialAutoCompleteTextView, R.attr.autoCompleteTextViewStyle, R.style.Widget_AppCompat_AutoCompleteTextView);

        // When android:inputType is present and TYPE_NULL, the key listener is removed so the field
        // takes no typed input.
        if (typedArray.hasValue(R.styleable.MaterialAutoCompleteTextView_android_inputType)
                && typedArray.getInt(R.styleable.MaterialAutoCompleteTextView_android_inputType, InputType.TYPE_NULL) == InputType.TYPE_NULL) {
            this.setKeyListener(null);
        }
        this.accessibilityManager = (AccessibilityManager) themedContext.getSystemService(Context.ACCESSIBILITY_SERVICE);

        // The popup takes whatever adapter super holds at this point; setAdapter copies each later
        // adapter to it, keeping the two in step.
        this.listPopup = new ListPopupWindow(themedContext, null, R.attr.listPopupWindowStyle, 0);
        this.listPopup.setModal(true);
        this.listPopup.setAnchorView(this);
        this.listPopup.setInputMethodMode(ListPopupWindow.INPUT_METHOD_NOT_NEEDED);
        this.listPopup.setAdapter(this.getAdapter());
        this.listPopup.setOnItemClickListener(new PopupItemClickListener(this));

        // Recycled only after the last read of the attributes.
        typedArray.recycle();
    }

    /**
     * Passing false sets the text without filtering, so choosing an item does not start a new
     * completion pass.
     */
    public static void updateText(MaterialAutoCompleteTextView textView, Object selectedItem) {
        textView.setText(textView.convertSelectionToString(selectedItem), false);
    }

    /**
     * Walks up the parents and returns the nearest TextInputLayout, or null when there is none.
     */
    public final TextInputLayout findTextInputLayoutAncestor() {
        // Starts from the direct parent, so a TextInputLayout any number of levels up is found,
        // for example when a FrameLayout sits between them.
        ViewParent parent = this.getParent();
        while (parent != null) {
            if (parent instanceof TextInputLayout) {
                return (TextInputLayout) parent;
            }
            parent = parent.getParent();
        }
        return null;
    }

    @Override
    public CharSequence getHint() {
        TextInputLayout textInputLayout = this.findTextInputLayoutAncestor();
        // With no enclosing layout, or with its hint turned off, the field's own hint is used.
        if (textInputLayout != null && textInputLayout.isHintEnabled()) {
            return textInputLayout.getHint();
        }
        return super.getHint();
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        TextInputLayout textInputLayout = this.findTextInputLayoutAncestor();
        // The manufacturer is lower-cased with Locale.ENGLISH so locale case rules cannot change
        // the match; an empty hint is set only when this view has no hint of its own.
        if (textInputLayout != null && textInputLayout.isHintEnabled() && super.getHint() == null && "meizu".equals(Build.MANUFACTURER.toLowerCase(Locale.ENGLISH))) {
            this.setHint("");
        }

    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Exact and unspecified specs keep the width from super.
        if (View.MeasureSpec.getMode(widthMeasureSpec) == View.MeasureSpec.AT_MOST) {
            // The width super chose; it is the lower bound of the final result.
            int currentWidth = this.getMeasuredWidth();
            ListAdapter adapter = this.getAdapter();
            TextInputLayout textInputLayout = this.findTextInputLayoutAncestor();
            // Stays 0 when there is no adapter or no enclosing layout, and then the final width is
            // just the one super measured, limited to the spec size.
            int measuredWidth = 0;
            if (adapter != null && textInputLayout != null) {
                // Unspecified, so each item reports its natural width.
                int widthMeasureSpec2 = View.MeasureSpec.makeMeasureSpec(this.getMeasuredWidth(), View.MeasureSpec.UNSPECIFIED);
                int heightMeasureSpec2 = View.MeasureSpec.makeMeasureSpec(this.getMeasuredHeight(), View.MeasureSpec.UNSPECIFIED);
                // Window of at most 15 items from the selected position, or 0 when nothing is
                // selected, moved back to hold 15 where possible: 40 items with 30 selected
                // measures 25 to 39.
                int start = Math.max(0, this.listPopup.isShowing() ? this.listPopup.getSelectedItemPosition() : -1);
                int end = Math.min(adapter.getCount(), start + 15);
                int start2 = Math.max(0, end - 15);
                // One view is passed back into getView as the convert view, so an adapter that
                // reuses it builds only one view per view type.
                View itemView = null;
                int viewType = 0;
                for (int i = start2; i < end; i++) {
                    int positionViewType = adapter.getItemViewType(i);
                    // A convert view is reused only while the item view type stays the same.
                    if (positionViewType != viewType) {
                        viewType = positionViewType;
                        itemView = null;
                    }
                    itemView = adapter.getView(i, itemView, textInputLayout);
                    // Items built without layout params get WRAP_CONTENT ones, so measure has
                    // params to read.
                    if (itemView.getLayoutParams() == null) {
                        itemView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                    }
                    itemView.measure(widthMeasureSpec2, heightMeasureSpec2);
                    measuredWidth = Math.max(measuredWidth, itemView.getMeasuredWidth());
                }
                Drawable popupBackground = this.listPopup.getBackground();
                if (popupBackground != null) {
                    // getPadding fills the shared Rect; only its left and right are used.
                    popupBackground.getPadding(this.popupPadding);
                    measuredWidth += this.popupPadding.left + this.popupPadding.right;
                }
                // The icon's measured width is added whether or not it is shown. With items at
                // most 200 px wide, popup padding of 8 and 8 and a 48 px icon, this gives 264;
                // under an AT_MOST of 250 the field becomes 250, and if super had measured 300 it
                // would still be cut to 250.
                measuredWidth += textInputLayout.findViewById(R.id.text_input_end_icon).getMeasuredWidth();
            }
            // The result never falls below the width super measured and never exceeds the spec
            // size.
            this.setMeasuredDimension(Math.min(Math.max(currentWidth, measuredWidth), View.MeasureSpec.getSize(widthMeasureSpec)), this.getMeasuredHeight());
        }
    }

    @Override
    public <T extends ListAdapter & Filterable> void setAdapter(T adapter) {
        super.setAdapter(adapter);
        // Copies the adapter from super rather than from the argument, so the field and its popup
        // always use the same adapter.
        this.listPopup.setAdapter(this.getAdapter());
    }

    @Override
    public void showDropDown() {
        // Under touch exploration the field's own popup is shown directly instead of through
        // super.
        if (accessibilityManager != null && accessibilityManager.isTouchExplorationEnabled()) {
            this.listPopup.show();
        } else {
            super.showDropDown();
        }
    }

}
