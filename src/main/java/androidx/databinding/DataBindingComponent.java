package androidx.databinding;

/**
 * The component that DataBindingUtil hands to every binding. The app's layouts use no binding
 * adapters that need one, so it declares nothing.
 */
public interface DataBindingComponent {
}
