package androidx.databinding;

/**
 * The component interface data binding generates; this app binds no adapters through it.
 */
public interface DataBindingComponent {
}
