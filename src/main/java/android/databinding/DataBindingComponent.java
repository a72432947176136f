package android.databinding;

/**
 * Generated-style component interface: the app declares no binding adapters with instance
 * methods, so it has no members.
 */
public interface DataBindingComponent {
}
