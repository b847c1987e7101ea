package androidx.databinding;

/**
 * The app's binding component, which the data-binding plugin would generate. The project's binding
 * adapters are all static, so it supplies no adapter instances.
 */
public interface DataBindingComponent {
}
