package androidx.databinding;

/**
 * The component that hands binding adapters to the bindings. The data-binding compiler writes this
 * interface per app; this app's bindings use static adapters only, so it declares nothing.
 */
public interface DataBindingComponent {
}
