package android.databinding;

/**
 * The component interface that data binding passes to bindings; this app declares no binding
 * adapters that need an instance, so it has no methods.
 */
public interface DataBindingComponent {}
